/*
 * Keeps local shifts, day offs, settings and monthly schedules in step with the company's Firebase
 * tree under companys/<companyServerId>, and passes local reads through to DataManager.
 * checkServerSettings compares the server change counters with the session's Settings and, as
 * needed, chains to getServerShifts and then getServerDayOff. Each chain saves the merged Settings
 * and reports success or failure to the view once. getScheduleChangeCounter tells the view whether
 * a month is stale, and getServerSchedule then replaces that month's rows. Each read is a listener
 * removed in its first callback, and each view call first checks isViewAttached.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.ScheduleRowNode;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.SettingsNode;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.ShiftNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.LeaveOfAbsenceMvpView;

import java.util.ArrayList;

import javax.inject.Inject;

public class LeaveOfAbsencePresenter extends BasePresenter<LeaveOfAbsenceMvpView> {

    /**
     * Local store: shifts, day offs, schedule rows, settings and shared-preference values all go
     * through here.
     */
    @Inject
    DataManager dataManager;

    /**
     * Supplies the user's company id for every Firebase path, and holds the in-memory Settings
     * that the counter checks compare against.
     */
    @Inject
    UserSession userSession;

    /**
     * Root for all reads below; each method builds its own reference under
     * companys/<companyServerId>.
     */
    @Inject
    FirebaseDatabase firebaseDatabase;

    /**
     * All three fields stay null until this inject call returns, so no server method may run
     * before construction ends.
     */
    public LeaveOfAbsencePresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(LeaveOfAbsenceMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    /**
     * Starts the settings sync chain and needs a user in userSession, since getUser() is
     * dereferenced at once. Shift changes are checked first: when both counters differ, shifts are
     * fetched here and getServerShifts then checks the day-off counter. For example, local
     * counters 3 and 5 against server counters 4 and 6 fetch shifts, then day offs, then save
     * Settings.
     */
    public void checkServerSettings() {
        final DatabaseReference settingsReference = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId())
                .child("settings");

        // Adding a value listener and removing it in each callback makes this a one-shot read;
        // without the removal, later server edits would rerun the whole chain.
        settingsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing settings node gives null, which leads to the fail callback below.
                SettingsNode settings = snapshot.getValue(SettingsNode.class);

                if (settings != null) {
                    // The local counter is updated before the download starts; a failed fetch
                    // reloads the stored settings, so the next check sees the difference again.
                    if (userSession.getSettings().getShiftsChangeCounter() != settings.getShiftsChangeCounter()) {
                        userSession.getSettings().setShiftsChangeCounter(settings.getShiftsChangeCounter());

                        getServerShifts(settings);
                    } else if (userSession.getSettings().getDayOffChangeCounter() != settings.getDayOffChangeCounter()) {
                        userSession.getSettings().setDayOffChangeCounter(settings.getDayOffChangeCounter());

                        getServerDayOff(settings);
                    } else {
                        // The counters match, so nothing is downloaded: only the premium finish
                        // time, currency and product id are copied into the session Settings and
                        // saved locally.
                        Settings mSettings = userSession.getSettings();
                        mSettings.setPremiumFinishTime(settings.getPremiumFinishTime());
                        mSettings.setCurrency(settings.getCurrency());
                        mSettings.setProductId(settings.getProductId());
                        userSession.setSettings(mSettings);
                        dataManager.setSettings(mSettings);

                        // The callback arrives asynchronously and the view may have detached in
                        // the meantime; if so, the result is dropped.
                        if (isViewAttached()) {
                            getMvpView().onCheckSettingsForUpdatesSuccess();
                        }
                    }
                } else {
                    if (isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesFail();
                    }
                }

                // Removed after handling on every path, so this listener never fires twice.
                settingsReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Nothing local has changed before this point, so there are no settings to reload
                // here.
                settingsReference.removeEventListener(this);

                if (isViewAttached()) {
                    getMvpView().onCheckSettingsForUpdatesFail();
                }
            }

        });
    }

    /**
     * Downloads every shift of the company and writes each one through dataManager. The
     * SettingsNode is carried along so the day-off counter test and the final Settings copy can
     * use it. It is reached from checkServerSettings after the session's shift counter has been
     * raised.
     */
    public void getServerShifts(final SettingsNode settings) {
        final DatabaseReference shiftsReference = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId())
                .child("shifts");

        shiftsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null) {
                    for (DataSnapshot shiftSnapshot: snapshot.getChildren()) {
                        ShiftNode shiftNode = shiftSnapshot.getValue(ShiftNode.class);

                        Shift shift = new Shift();
                        shift.setColor(shiftNode.getColor());
                        shift.setSalaryPercent(shiftNode.getSalaryPercent());
                        shift.setShortName(shiftNode.getShortName());
                        shift.setName(shiftNode.getName());
                        shift.setTimeFrom(shiftNode.getTimeFrom());
                        shift.setTimeTo(shiftNode.getTimeTo());
                        // The child's Firebase key, not a field of the node, becomes the shift's
                        // server id.
                        shift.setServerId(shiftSnapshot.getKey());
                        shift.setPaidHours(shiftNode.getPaidHours());
                        shift.setStatus(shiftNode.getStatus());
                        shift.setUsed(shiftNode.getUsed());
                        shift.setDesc(shiftNode.getDesc());

                        dataManager.setShift(shift);
                    }

                    // The same day-off test as in checkServerSettings, reached only after the
                    // shifts are stored, so one chain can refresh both lists.
                    if (userSession.getSettings().getDayOffChangeCounter() != settings.getDayOffChangeCounter()) {
                        userSession.getSettings().setDayOffChangeCounter(settings.getDayOffChangeCounter());
                        getServerDayOff(settings);
                    } else {
                        // No day-off change: the chain ends here, saving Settings together with
                        // the shift counter set earlier.
                        Settings mSettings = userSession.getSettings();
                        mSettings.setPremiumFinishTime(settings.getPremiumFinishTime());
                        mSettings.setCurrency(settings.getCurrency());
                        mSettings.setProductId(settings.getProductId());
                        userSession.setSettings(mSettings);
                        dataManager.setSettings(mSettings);

                        if (isViewAttached()) {
                            getMvpView().onCheckSettingsForUpdatesSuccess();
                        }
                    }
                } else {
                    userSession.setSettings(dataManager.getSettings());
                    if (isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesFail();
                    }
                }

                shiftsReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                userSession.setSettings(dataManager.getSettings());
                shiftsReference.removeEventListener(this);

                if (isViewAttached()) {
                    getMvpView().onCheckSettingsForUpdatesFail();
                }
            }

        });
    }

    /**
     * Downloads every day off and stores each one locally. It then finishes the chain by copying
     * premium finish time, currency and product id into the session Settings and saving them,
     * together with whichever counters were raised earlier in the chain.
     */
    public void getServerDayOff(final SettingsNode settings) {
        final DatabaseReference dayOffReference = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId())
                .child("dayOff");

        dayOffReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null) {
                    for (DataSnapshot dayOffSnapshot: snapshot.getChildren()) {
                        DayOffNode dayOffNode = dayOffSnapshot.getValue(DayOffNode.class);

                        DayOff dayOff = new DayOff();
                        dayOff.setName(dayOffNode.getName());
                        dayOff.setShortName(dayOffNode.getShortName());
                        dayOff.setSalaryPercent(dayOffNode.getSalaryPercent());
                        dayOff.setColor(dayOffNode.getColor());
                        dayOff.setPaidHours(dayOffNode.getPaidHours());
                        dayOff.setPay(dayOffNode.getPay());
                        // As with shifts, the child key is the server id.
                        dayOff.setServerId(dayOffSnapshot.getKey());
                        dayOff.setStatus(dayOffNode.getStatus());
                        dayOff.setUsed(dayOffNode.getUsed());
                        dayOff.setDesc(dayOffNode.getDesc());

                        dataManager.setDayOff(dayOff);
                    }

                    // Settings, including the raised counters, are saved only after every day off
                    // is written, so the stored counter is written after the data it describes.
                    Settings mSettings = userSession.getSettings();
                    mSettings.setPremiumFinishTime(settings.getPremiumFinishTime());
                    mSettings.setCurrency(settings.getCurrency());
                    mSettings.setProductId(settings.getProductId());
                    userSession.setSettings(mSettings);
                    dataManager.setSettings(mSettings);

                    if (isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesSuccess();
                    }
                } else {
                    userSession.setSettings(dataManager.getSettings());
                    if (isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesFail();
                    }
                }

                dayOffReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                userSession.setSettings(dataManager.getSettings());
                dayOffReference.removeEventListener(this);

                if (isViewAttached()) {
                    getMvpView().onCheckSettingsForUpdatesFail();
                }
            }
        });
    }

    /**
     * Reads only the month's changeCounter and reports whether the local copy differs, without
     * downloading any rows. The server value goes to the view along with the flag;
     * getServerSchedule takes such a counter as its third argument.
     */
    public void getScheduleChangeCounter(final int year, final int month) {
        // For example, year 2020 and month 3 read companys/<id>/schedule/2020/3/changeCounter,
        // which getServerSchedule later meets as a child of the month node.
        final DatabaseReference scheduleCounterReference = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId())
                .child("schedule").child(String.valueOf(year)).child(String.valueOf(month)).child("changeCounter");

        scheduleCounterReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot != null) {
                    Integer changeCounter = snapshot.getValue(Integer.class);

                    if (changeCounter != null) {
                        // The shared-preference key is the year and month digits joined, so 2020
                        // and 3 give "20203". Any difference, higher or lower, counts as an
                        // update.
                        if (dataManager.getScheduleCounterFromSharedPref(String.valueOf(year) + String.valueOf(month)) != changeCounter) {
                            if (isViewAttached()) {
                                getMvpView().onCheckScheduleChangeCounterSuccess(true, changeCounter);
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().onCheckScheduleChangeCounterSuccess(false, changeCounter);
                            }
                        }
                    } else {
                        // No counter on the server, as for a month never scheduled, is reported as
                        // up to date with counter 0.
                        if (isViewAttached()) {
                            getMvpView().onCheckScheduleChangeCounterSuccess(false, 0);
                        }
                    }
                } else {
                    if (isViewAttached()) {
                        getMvpView().onCheckScheduleChangeCounterFail();
                    }
                }

                scheduleCounterReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                scheduleCounterReference.removeEventListener(this);

                if (isViewAttached()) {
                    getMvpView().onCheckScheduleChangeCounterFail();
                }
            }
        });
    }

    /**
     * Downloads one month, laid out as day, then person, then row node. It replaces that month's
     * stored rows and records serverChangeCounter, so the next getScheduleChangeCounter finds no
     * difference.
     */
    public void getServerSchedule(final int year, final int month, final int serverChangeCounter) {
        final DatabaseReference scheduleReference = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId())
                .child("schedule").child(String.valueOf(year)).child(String.valueOf(month));

        scheduleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Rows are gathered first and stored in one setScheduleRows call after the loop.
                ArrayList<ScheduleRow> scheduleRows = new ArrayList<ScheduleRow>();

                if (snapshot != null) {
                    if (snapshot.hasChildren()) {
                        // Deleting first means rows removed on the server also disappear locally;
                        // for a month with no children the delete is skipped, so the local rows
                        // stay.
                        dataManager.deleteScheduleRowFromMonth(year, month);
                        for (DataSnapshot daySnapshot: snapshot.getChildren()) {
                            // The changeCounter child has no children, so this loop body,
                            // including the Integer.valueOf on the day key, never runs for it.
                            for (DataSnapshot peopleSnapshot: daySnapshot.getChildren()) {
                                ScheduleRowNode scheduleRowNode = peopleSnapshot.getValue(ScheduleRowNode.class);

                                ScheduleRow scheduleRow = new ScheduleRow();
                                scheduleRow.setYear(year);
                                scheduleRow.setMonth(month);
                                // Day keys must be decimal strings; any other key that has
                                // children would throw NumberFormatException here.
                                scheduleRow.setDay(Integer.valueOf(daySnapshot.getKey()));
                                scheduleRow.setPeopleServerId(peopleSnapshot.getKey());
                                scheduleRow.setShift(scheduleRowNode.isShift());
                                scheduleRow.setSecondShiftId(scheduleRowNode.getSecondShiftId());
                                scheduleRow.setShiftOrDayOffServerId(scheduleRowNode.getShiftOrDayOffServerId());
                                // Built from year, month, day key and person key joined with "-",
                                // as DbHelper builds it. For example 2020, 1, "12", "abc" gives
                                // "2020-1-12-abc".
                                scheduleRow.setConflictReplaceDate(String.valueOf(year) + "-" + String.valueOf(month) + "-" + daySnapshot.getKey() + "-" + peopleSnapshot.getKey());
                                scheduleRow.setDesc(scheduleRowNode.getDesc());
                                scheduleRow.setSecondDesc(scheduleRowNode.getSecondDesc());

                                scheduleRows.add(scheduleRow);
                            }

                            // the month node also holds the plain "changeCounter" value
                            if (!daySnapshot.hasChildren()) {
                                Integer changeCounter = daySnapshot.getValue(Integer.class);
                                if (changeCounter != null) {
                                    dataManager.setScheduleCounterInSharedPref(String.valueOf(year) + String.valueOf(month), changeCounter);
                                }
                            }
                        }

                        dataManager.setScheduleRows(scheduleRows);
                    }

                    // Written after the loop, so this value replaces any counter stored inside it,
                    // and it is written even when the month had no children.
                    dataManager.setScheduleCounterInSharedPref(String.valueOf(year) + String.valueOf(month), serverChangeCounter);

                    if (isViewAttached()) {
                        getMvpView().onGetServerScheduleSuccess();
                    }
                } else {
                    if (isViewAttached()) {
                        getMvpView().onGetServerScheduleFail();
                    }
                }

                scheduleReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                scheduleReference.removeEventListener(this);

                if (isViewAttached()) {
                    getMvpView().onGetServerScheduleFail();
                }
            }
        });
    }

    /**
     * From here on, methods only read or write local data and touch no Firebase reference.
     */
    public ArrayList<DayOff> getActiveDayOffs() {
        return dataManager.getActiveDayOffs();
    }

    public ArrayList<ScheduleRow> getYearScheduleRows(int year, String dayOffId, String peopleId) {
        return dataManager.getYearScheduleRows(year, dayOffId, peopleId);
    }

    public ArrayList<DayOff> getAllDayOffs() {
        return dataManager.getAllDayOffs();
    }

    /**
     * The year and day off last chosen on this screen are kept in shared preferences through these
     * four methods.
     */
    public int getLeaveOfAbsenceYearFromSharedPref() {
        return dataManager.getLeaveOfAbsenceYearFromSharedPref();
    }

    public void setLeaveOfAbsenceYearFromSharedPref(int year) {
        dataManager.setLeaveOfAbsenceYearFromSharedPref(year);
    }

    public String getLeaveOfAbsenceDayOffFromSharedPref() {
        return dataManager.getLeaveOfAbsenceDayOffFromSharedPref();
    }

    public void setLeaveOfAbsenceDayOffFromSharedPref(String dayOffServerId) {
        dataManager.setLeaveOfAbsenceDayOffFromSharedPref(dayOffServerId);
    }

    public DayOff getDayOff(String shiftServerId) {
        return dataManager.getDayOff(shiftServerId);
    }
}

/*
 * Syncs a company's people, shifts, days off and monthly schedules from Firebase Realtime Database
 * into local storage through DataManager, and reports each outcome to the attached
 * ScheduleMvpView. checkServerSettings reads the company settings node and compares its people,
 * shifts and dayOff change counters with the session copies. It then fetches only the stale
 * collections, always in the order people, shifts, dayOff, with each stage handing on to the next
 * stale one. Schedule months sync separately: getScheduleChangeCounter tells the view whether to
 * call getServerSchedule. Answering a day-off request runs delete, counter transaction and
 * notification in that order, and most other methods delegate straight to DataManager.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;
import android.os.Build;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.Message;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.ScheduleRowNode;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.SettingsNode;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.ShiftNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.ScheduleMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Every Firebase read here adds a ValueEventListener and removes it inside its own callbacks, so
 * each read delivers one result. Every view callback is guarded by isViewAttached, so a result
 * that arrives after onDetachView is dropped.
 */
public class SchedulePresenter extends BasePresenter<ScheduleMvpView> {
    /**
     * Injected in the constructor; the three injected fields stay null until inject(this) has run.
     */
    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    UserSession userSession;

    /**
     * Used only to read string resources and the app version; the presenter keeps this reference
     * for its whole life.
     */
    private Activity act;
    /**
     * Attempt counter for incrementRequestDayOffCounter, shared by every call on this presenter;
     * it is set back to 0 only in the give-up branch.
     */
    private int retry;

    /**
     * Injection must happen here, before any method touches dataManager, firebaseDatabase or
     * userSession.
     */
    public SchedulePresenter(Activity activity) {
        this.act = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(ScheduleMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    /**
     * The getters and setters from here on pass straight through to DataManager, which owns the
     * local database and shared preferences.
     */
    public ArrayList<People> getActivePeoples() {
        return dataManager.getActivePeoples();
    }

    public int getPeopleOrderNumberFromSharedPref(String serverId) {
        return dataManager.getPeopleOrderNumberFromSharedPref(serverId);
    }

    public void setPeopleOrderNumberFromSharedPref(int value, String serverId) {
        dataManager.setPeopleOrderNumberFromSharedPref(value, serverId);
    }

    public boolean getPeopleOrderFromSharedPref() {
        return dataManager.getPeopleOrderFromSharedPref();
    }

    public void setPeopleOrderFromSharedPref(boolean set) {
        dataManager.setPeopleOrderFromSharedPref(set);
    }

    /**
     * Builds one schedule notification per listed person who opted in, and writes them all under
     * "messages" with a single multi-path update.
     */
    public void sendMessage(ArrayList<String> peopleServerIdList) {
        final DatabaseReference ref = firebaseDatabase.getReference("messages");
        final Map<String, Object> childUpdates = new HashMap<>();
        People people;
        for (String serverId : peopleServerIdList) {
            people = dataManager.getPeople(serverId);
            // People whose scheduleSystemNotification is anything other than NOTIFY's ordinal get
            // no message, so the map can end up empty; the update is still sent.
            if (people.getScheduleSystemNotification() == SystemNotificationEnum.NOTIFY.ordinal()) {
                Message message = new Message(act.getResources().getString(R.string.notification_schedule_desc),
                        serverId, act.getResources().getString(R.string.notification_schedule_title), GeneralUtils.getRandomLong());
                // Keyed by the person's server id, so a new message replaces any earlier one still
                // stored for that person.
                childUpdates.put(serverId, message);
            }
        }
        // updateChildren writes all entries in one call, so the view gets one success or failure
        // for the whole batch.
        ref.updateChildren(childUpdates, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached()) {
                        getMvpView().onSystemNotificationSendFail();
                    }
                } else {
                    if (isViewAttached()) {
                        getMvpView().onSystemNotificationSendSuccess();
                    }
                }
            }
        });
    }

    /**
     * Start of the sync chain. The stored counters are compared one at a time and only the first
     * mismatch triggers a fetch; that fetch checks the remaining counters itself.
     */
    public void checkServerSettings() {
        final DatabaseReference settingsRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("settings");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                SettingsNode settingsNode = dataSnapshot.getValue(SettingsNode.class);
                if (settingsNode != null) {
                    // The new counter value goes into the in-memory session before the fetch. It
                    // is persisted only when a later stage calls dataManager.setSettings, and each
                    // fetch failure reloads the session from dataManager, which undoes this
                    // update.
                    if (userSession.getSettings().getPeopleChangeCounter() != settingsNode.getPeopleChangeCounter()) {
                        userSession.getSettings().setPeopleChangeCounter(settingsNode.getPeopleChangeCounter());
                        //go to people check version
                        getServerPeoples(settingsNode);
                    } else if (userSession.getSettings().getShiftsChangeCounter() != settingsNode.getShiftsChangeCounter()) {
                        userSession.getSettings().setShiftsChangeCounter(settingsNode.getShiftsChangeCounter());
                        //go to shifts check version
                        getServerShifts(settingsNode);
                    } else if (userSession.getSettings().getDayOffChangeCounter() != settingsNode.getDayOffChangeCounter()) {
                        userSession.getSettings().setDayOffChangeCounter(settingsNode.getDayOffChangeCounter());
                        //go to dayOff check version
                        getServerDayOff(settingsNode);
                    } else {
                        // All three counters match, so no collection is fetched; only premium
                        // finish time, currency and product id are copied and saved, to both
                        // session and DataManager.
                        Settings settings = userSession.getSettings();
                        settings.setPremiumFinishTime(settingsNode.getPremiumFinishTime());
                        settings.setCurrency(settingsNode.getCurrency());
                        settings.setProductId(settingsNode.getProductId());
                        userSession.setSettings(settings);
                        dataManager.setSettings(settings);
                        if(isViewAttached()) {
                            getMvpView().onCheckSettingsForUpdatesSuccess();
                        }

                    }
                } else {
                    // A null SettingsNode means the settings node has no value, which is reported
                    // as a failed check.
                    if(isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesFail();
                    }

                }
                // Removing the listener right after the first delivery turns addValueEventListener
                // into a one-shot read.
                settingsRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                settingsRef.removeEventListener(this);
                if(isViewAttached()) {
                    getMvpView().onCheckSettingsForUpdatesFail();
                }

            }
        }; // end valueListener
        // The listener fires asynchronously; the method returns before any settings are read.
        settingsRef.addValueEventListener(valueEventListener);
    }

    /**
     * Called with the SettingsNode already read by checkServerSettings, so the later counter
     * checks compare against that same snapshot and not a fresh read.
     */
    public void getServerPeoples(final SettingsNode settingsNode) {
        final DatabaseReference peoplesRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("peoples");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    // Each child key is a person's server id; every person is written with
                    // DataManager.setPeople, including people whose status is not active.
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        PeopleNode peopleNode = child.getValue(PeopleNode.class);
                        People people = new People();
                        people.setName(peopleNode.getName());
                        people.setSurname(peopleNode.getSurname());
                        people.setServerId(child.getKey());
                        people.setImage(peopleNode.getImage());
                        people.setRate(peopleNode.getRate());
                        people.setPermissions(peopleNode.getPermissions());
                        people.setCode(peopleNode.getCode());
                        people.setStatus(peopleNode.getStatus());
                        people.setSchedulePhoneNumber(peopleNode.getSchedulePhoneNumber());
                        people.setScheduleSystemNotification(peopleNode.getScheduleSystemNotification());
                        people.setDayOffPhoneNumber(peopleNode.getDayOffPhoneNumber());
                        people.setDayOffSystemNotification(peopleNode.getDayOffSystemNotification());
                        dataManager.setPeople(people);
                        // The signed-in user's own record refreshes the session user's permissions
                        // and image, so a permission change on the server takes effect here
                        // without a new sign-in.
                        if (child.getKey().equals(userSession.getUser().getPeopleServerId())) {
                            //trace permission change
                            userSession.getUser().setPermissions(peopleNode.getPermissions());
                            userSession.getUser().setImage(peopleNode.getImage());
                            dataManager.setUser(userSession.getUser());
                            // DELETED is compared by ordinal, so the status integers stored on the
                            // server must keep the enum's declaration order.
                            if (people.getStatus() == PeopleStatus.DELETED.ordinal()) {
                                if(isViewAttached()) {
                                    getMvpView().onDeleteMyPeople();
                                }

                                // Returning here stops the loop and skips the settings save and
                                // the rest of the chain; the view is expected to end the session.
                                peoplesRef.removeEventListener(this);
                                return;
                            }
                        }
                    } // end post data for loop
                    // Reached only after every person was stored; saving settings here also
                    // persists the people counter set earlier in the session, so a later shifts or
                    // dayOff failure does not reload people again.
                    Settings settings = userSession.getSettings();
                    settings.setPremiumFinishTime(settingsNode.getPremiumFinishTime());
                    settings.setCurrency(settingsNode.getCurrency());
                    settings.setProductId(settingsNode.getProductId());
                    userSession.setSettings(settings);
                    dataManager.setSettings(settings);
                    // Shifts are checked before dayOff, so with both stale the chain continues
                    // people, then shifts, then dayOff.
                    if (userSession.getSettings().getShiftsChangeCounter() != settingsNode.getShiftsChangeCounter()) {
                        userSession.getSettings().setShiftsChangeCounter(settingsNode.getShiftsChangeCounter());
                        //go to shifts check version
                        getServerShifts(settingsNode);
                    } else if (userSession.getSettings().getDayOffChangeCounter() != settingsNode.getDayOffChangeCounter()) {
                        userSession.getSettings().setDayOffChangeCounter(settingsNode.getDayOffChangeCounter());
                        //go to dayOff check version
                        getServerDayOff(settingsNode);
                    } else {

                        if(isViewAttached()) {
                            getMvpView().onCheckSettingsForUpdatesSuccess();
                        }
                    }
                } else {
                    if(isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesFail();
                    }
                    // Restores the last saved settings, dropping the unsaved people counter so the
                    // next check retries the fetch.
                    userSession.setSettings(dataManager.getSettings());
                }
                peoplesRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                peoplesRef.removeEventListener(this);
                if(isViewAttached()) {
                    getMvpView().onCheckSettingsForUpdatesFail();
                }
                // Same rollback as the data branch's failure path, so a cancelled read leaves the
                // people counter stale for the next check.
                userSession.setSettings(dataManager.getSettings());
            }
        }; // end valueListener
        peoplesRef.addValueEventListener(valueEventListener);
    }

    /**
     * Second stage of the chain; reached from checkServerSettings or from getServerPeoples.
     */
    public void getServerShifts(final SettingsNode settingsNode) {
        final DatabaseReference shiftsRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("shifts");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    // Each child key is a shift's server id, used as the local serverId.
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        ShiftNode shiftNode = child.getValue(ShiftNode.class);
                        Shift shift = new Shift();
                        shift.setColor(shiftNode.getColor());
                        shift.setSalaryPercent(shiftNode.getSalaryPercent());
                        shift.setShortName(shiftNode.getShortName());
                        shift.setName(shiftNode.getName());
                        shift.setTimeFrom(shiftNode.getTimeFrom());
                        shift.setTimeTo(shiftNode.getTimeTo());
                        shift.setServerId(child.getKey());
                        shift.setPaidHours(shiftNode.getPaidHours());
                        shift.setStatus(shiftNode.getStatus());
                        shift.setUsed(shiftNode.getUsed());
                        shift.setDesc(shiftNode.getDesc());
                        dataManager.setShift(shift);
                    }
                    // Persisting here saves the shifts counter already placed in the session,
                    // together with the premium, currency and product fields.
                    Settings settings = userSession.getSettings();
                    settings.setPremiumFinishTime(settingsNode.getPremiumFinishTime());
                    settings.setCurrency(settingsNode.getCurrency());
                    settings.setProductId(settingsNode.getProductId());
                    userSession.setSettings(settings);
                    dataManager.setSettings(settings);
                    // dayOff is the only stage left; with it current the whole chain ends in
                    // onCheckSettingsForUpdatesSuccess.
                    if (userSession.getSettings().getDayOffChangeCounter() != settingsNode.getDayOffChangeCounter()) {
                        userSession.getSettings().setDayOffChangeCounter(settingsNode.getDayOffChangeCounter());
                        //go to dayOff check version
                        getServerDayOff(settingsNode);
                    } else {

                        if(isViewAttached()) {
                            getMvpView().onCheckSettingsForUpdatesSuccess();
                        }
                    }
                } else {
                    // The restore comes before the view callback, so the view already sees the
                    // rolled-back settings.
                    userSession.setSettings(dataManager.getSettings());
                   if(isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesFail();
                    }
                }
                shiftsRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                userSession.setSettings(dataManager.getSettings());
                shiftsRef.removeEventListener(this);
                if(isViewAttached()) {
                    getMvpView().onCheckSettingsForUpdatesFail();
                }
            }
        }; // end valueListener
        shiftsRef.addValueEventListener(valueEventListener);
    }

    /**
     * Last stage of the chain; it always ends in a success or fail callback and never starts
     * another fetch.
     */
    public void getServerDayOff(final SettingsNode settingsNode) {
        final DatabaseReference dayOffRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("dayOff");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    // Each child key is a day-off type's server id.
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        DayOffNode dayOffNode = child.getValue(DayOffNode.class);
                        DayOff dayOff = new DayOff();
                        dayOff.setName(dayOffNode.getName());
                        dayOff.setShortName(dayOffNode.getShortName());
                        dayOff.setSalaryPercent(dayOffNode.getSalaryPercent());
                        dayOff.setColor(dayOffNode.getColor());
                        dayOff.setPaidHours(dayOffNode.getPaidHours());
                        dayOff.setPay(dayOffNode.getPay());
                        dayOff.setServerId(child.getKey());
                        dayOff.setStatus(dayOffNode.getStatus());
                        dayOff.setUsed(dayOffNode.getUsed());
                        dayOff.setDesc(dayOffNode.getDesc());
                        dataManager.setDayOff(dayOff);
                    }
                    Settings settings = userSession.getSettings();
                    settings.setPremiumFinishTime(settingsNode.getPremiumFinishTime());
                    settings.setCurrency(settingsNode.getCurrency());
                    settings.setProductId(settingsNode.getProductId());
                    userSession.setSettings(settings);
                    dataManager.setSettings(settings);

                    if(isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesSuccess();
                    }
                } else {
                    // Restoring from DataManager drops the unsaved dayOff counter, so the next
                    // check fetches days off again.
                    userSession.setSettings(dataManager.getSettings());

                    if(isViewAttached()) {
                        getMvpView().onCheckSettingsForUpdatesFail();
                    }
                }
                dayOffRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                userSession.setSettings(dataManager.getSettings());
                dayOffRef.removeEventListener(this);
                if(isViewAttached()) {
                    getMvpView().onCheckSettingsForUpdatesFail();
                }
            }
        }; // end valueListener
        dayOffRef.addValueEventListener(valueEventListener);

    }

    /**
     * Reads only the changeCounter leaf of schedule/year/month and tells the view whether the
     * local copy of that month is stale.
     */
    public void getScheduleChangeCounter(final int year, final int month) {
        final DatabaseReference scheduleCounterRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("schedule").child(String.valueOf(year)).child(String.valueOf(month)).child("changeCounter");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null){
                    Integer scheduleChangeCounter = dataSnapshot.getValue(Integer.class);
                    if (scheduleChangeCounter != null){
                        // The local key is year and month joined as text, e.g. year 2024, month 3
                        // gives "20243".
                        int localCounter = dataManager.getScheduleCounterFromSharedPref(String.valueOf(year) + String.valueOf(month));
                        // Any difference counts as stale, even a server counter lower than the
                        // local one; with 5 locally and 7 on the server the view gets (true, 7).
                        if (localCounter != scheduleChangeCounter){
                            if(isViewAttached()) {
                                getMvpView().onCheckScheduleChangeCounterSuccess(true,scheduleChangeCounter);
                            }
                        } else {
                            //counter taki sam jak na serwerze do dalszego flow
                            if(isViewAttached()) {
                                getMvpView().onCheckScheduleChangeCounterSuccess(false,scheduleChangeCounter);
                            }
                        }
                    } else {

                        // A month with no counter on the server is reported as current, with
                        // counter 0.
                        if(isViewAttached()) {
                            getMvpView().onCheckScheduleChangeCounterSuccess(false,0);
                        }
                    }
                } else {

                    if(isViewAttached()) {
                        getMvpView().onCheckScheduleChangeCounterFail();
                    }
                }
                // Removed after the single delivery, as in the other reads.
                scheduleCounterRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                scheduleCounterRef.removeEventListener(this);

                if(isViewAttached()) {
                    getMvpView().onCheckScheduleChangeCounterFail();
                }
            }
        }; // end valueListener
        scheduleCounterRef.addValueEventListener(valueEventListener);
    }

    /**
     * Replaces the local rows of one month with the server's copy. serverChangeCounter is the
     * value getScheduleChangeCounter reported and is stored as the new local counter.
     */
    public void getServerSchedule(final int year, final int month,final int serverChangeCounter) {
        final DatabaseReference refSchedule = firebaseDatabase.getReference("companys").child(
                userSession.getUser().getCompanyServerId()).child("schedule").child(String.valueOf(year)).child(String.valueOf(month));
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Filled across all days and written in one setScheduleRows call after the loops.
                ArrayList<ScheduleRow> scheduleRowArrayList = new ArrayList<>();
                if (dataSnapshot != null) {
                    // Local rows for the month are deleted only when the server has data, so an
                    // empty server month keeps whatever rows exist locally.
                    if (dataSnapshot.hasChildren()) {
                        dataManager.deleteScheduleRowFromMonth(year, month);
                        // A month's children are day nodes, whose children are per-person rows,
                        // plus the changeCounter leaf.
                        for (DataSnapshot child : dataSnapshot.getChildren()) { //day
                            // For the changeCounter leaf this inner loop runs zero times, so
                            // Integer.valueOf is applied only to real day keys and never to
                            // "changeCounter".
                            for (DataSnapshot childRow : child.getChildren()) { //people
                                ScheduleRowNode scheduleRowNode = childRow.getValue(ScheduleRowNode.class);
                                ScheduleRow scheduleRow = new ScheduleRow();
                                scheduleRow.setYear(year);
                                scheduleRow.setMonth(month);
                                // Day keys must be plain integers; a non-numeric key that has
                                // children would make Integer.valueOf throw.
                                scheduleRow.setDay(Integer.valueOf(child.getKey()));
                                scheduleRow.setPeopleServerId(childRow.getKey());
                                scheduleRow.setShift(scheduleRowNode.isShift());
                                scheduleRow.setSecondShiftId(scheduleRowNode.getSecondShiftId());
                                scheduleRow.setShiftOrDayOffServerId(scheduleRowNode.getShiftOrDayOffServerId());
                                // The key joins year, month, day and person with "-", as DbHelper
                                // builds it, e.g. "2024-1-12-" followed by the person key.
                                scheduleRow.setConflictReplaceDate("" + String.valueOf(year) + "-" + String.valueOf(month) + "-" + child.getKey() + "-" + childRow.getKey());
                                scheduleRow.setDesc(scheduleRowNode.getDesc());
                                scheduleRow.setSecondDesc(scheduleRowNode.getSecondDesc());
                                scheduleRowArrayList.add(scheduleRow);
                            }
                            //a child without children is the month counter
                            if (!child.hasChildren()) {
                                // Whatever is stored from the leaf is overwritten a few lines
                                // later by serverChangeCounter under the same key.
                                Integer sum = child.getValue(Integer.class);
                                if (sum != null) {
                                    dataManager.setScheduleCounterInSharedPref(String.valueOf(year) + String.valueOf(month), sum);
                                }
                            }
                        }
                        dataManager.setScheduleRows(scheduleRowArrayList);
                    }
                    // Runs even for an empty month, so the counter is marked current and the next
                    // counter check reports no change.
                    dataManager.setScheduleCounterInSharedPref(String.valueOf(year) + String.valueOf(month), serverChangeCounter);

                    if(isViewAttached()) {
                        getMvpView().onGetServerScheduleSuccess();
                    }
                } else {
                    if(isViewAttached()) {
                        getMvpView().onGetServerScheduleFail();
                    }
                }
                refSchedule.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                refSchedule.removeEventListener(this);
                if(isViewAttached()) {
                    // A cancelled schedule read reports through onCheckSettingsForUpdatesFail, not
                    // onGetServerScheduleFail.
                    getMvpView().onCheckSettingsForUpdatesFail();
                }
            }
        }; // end valueListener
        refSchedule.addValueEventListener(valueEventListener);
    }

    /**
     * Starts the three-step answer to a day-off request: delete the request, bump
     * requestDayOffChangeCounter, then notify the person. A failure at any step ends in
     * onDeleteRequestDayOffFail.
     */
    public void deleteDayOffRequest(final String peopleServerId, String requestServerId, final boolean decision) {
        final DatabaseReference requestDayOffRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("requestDayOff");
        final Map<String, Object> requestDayOffChildUpdates = new HashMap<>();
        // In an updateChildren map a null value deletes that child, so this removes the request
        // node.
        requestDayOffChildUpdates.put(requestServerId, null);
        requestDayOffRef.updateChildren(requestDayOffChildUpdates, new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                        if (databaseError != null) {
                            if(isViewAttached()) {
                                getMvpView().onDeleteRequestDayOffFail();
                            }
                        } else {
                            //utworzenie powiadomienia
                            incrementRequestDayOffCounter(peopleServerId, decision);
                        }
                    }
                });
    }

    //loop regulujemy ilosc prób
    public void incrementRequestDayOffCounter(final String peopleServerId, final boolean decision) {
        // Works on the single counter leaf so the increment can run as a transaction.
        final DatabaseReference settingsRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("settings").child("requestDayOffChangeCounter");
        // A transaction is used because other devices may bump the same counter at the same time;
        // a plain read followed by a write could lose one of the increments.
        settingsRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // doTransaction may be called several times with fresh server data, so it only
                // derives the new value from mutableData and has no other effects.
                Integer counter = mutableData.getValue(Integer.class);
                // A missing counter starts at 1; otherwise it grows by one, e.g. 4 becomes 5.
                if (counter != null) {
                    mutableData.setValue(counter + 1);
                } else {
                    mutableData.setValue(1);
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                if (databaseError != null) {
                    // With retry at 0, 1 and 2 the increment is tried again, giving up to three
                    // retries; a failure with retry at 3 gives up. The retry happens before
                    // retry++, but the transaction answers asynchronously, so the increment lands
                    // before the next onComplete reads it.
                    if (retry < 3) {
                        incrementRequestDayOffCounter(peopleServerId, decision);
                        retry++;
                    } else {
                        if(isViewAttached()) {
                            getMvpView().onDeleteRequestDayOffFail();
                        }
                        // Reset only here; a sequence that ends in success leaves retry at
                        // whatever count it reached.
                        retry = 0;
                    }

                } else if (!committed) {
                    //failed update counter
                    if (retry < 3) {
                        incrementRequestDayOffCounter(peopleServerId, decision);
                        retry++;
                    } else {
                        if(isViewAttached()) {
                            getMvpView().onDeleteRequestDayOffFail();
                        }
                        retry = 0;
                    }

                } else {
                    //succes update counter
                    sendMessageWithRequestAnswer(peopleServerId, decision);
                }
            }
        });
    }

    /**
     * Final step of the request answer. decision picks the accepted or not-accepted title and
     * text, and the single message is written under the person's id in "messages".
     */
    public void sendMessageWithRequestAnswer(String peopleServerId, boolean decision) {
        final DatabaseReference messageRef = firebaseDatabase.getReference("messages");
        final Map<String, Object> childUpdates = new HashMap<>();
        // Both branches build the same kind of Message and differ only in the string resources
        // used.
        if (decision) {
            Message message = new Message(act.getResources().getString(R.string.notify_day_off_accepted_desc),
                    peopleServerId, act.getResources().getString(R.string.notify_day_off_accepted_title), GeneralUtils.getRandomLong());
            childUpdates.put(peopleServerId, message);
        } else {
            Message message = new Message(act.getResources().getString(R.string.notify_day_off_not_accepted_desc),
                    peopleServerId, act.getResources().getString(R.string.notify_day_off_not_accepted_title), GeneralUtils.getRandomLong());
            childUpdates.put(peopleServerId, message);
        }
        // The view's success for the whole answer flow comes only from here, after the delete and
        // counter steps have already succeeded.
        messageRef.updateChildren(childUpdates, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if(isViewAttached()) {
                        getMvpView().onDeleteRequestDayOffFail();
                    }
                } else {
                    if(isViewAttached()) {
                        getMvpView().onDeleteRequestDayOffSuccess();
                    }
                }
            }
        });
    }

    /**
     * The lookups below read only local data and never touch Firebase.
     */
    public RequestDayOff getRequestDayOff(String requestDayOffServerId) {
        return dataManager.getRequestDayOff(requestDayOffServerId);
    }

    /**
     * year is a String here while month is an int; both are passed to DataManager unchanged.
     */
    public ArrayList<ScheduleRow> getPeopleScheduleRowsInSpecificYear(String peopleServerId,String year,int month) {return dataManager.getPeopleScheduleRowsInSpecificYear(peopleServerId,year,  month); }

    public People getPeople(String serverId) {
        return dataManager.getPeople(serverId);
    }

    public Shift getShift(String shiftServerId) {
        return dataManager.getShift(shiftServerId);
    }

    public DayOff getDayOff(String dayOffServerId) {
        return dataManager.getDayOff(dayOffServerId);
    }

    public ArrayList<DayOff> getActiveDayOffs() {
        return dataManager.getActiveDayOffs();
    }

    public ArrayList<Shift> getShifts() {
        return dataManager.getShifts();
    }

    /**
     * Only records the signed-in flag in DataManager; no session state changes here.
     */
    public void setSignIn(boolean set) {dataManager.setSignIn(set);}

    public ArrayList<ScheduleRow> getScheduleRows(int year, int month, String peopleServerId) {
        return dataManager.getScheduleRows(year, month, peopleServerId);
    }

    /**
     * The schedule month and year kept in preferences let the screen reopen on the last month
     * viewed.
     */
    public int getScheduleMonthFromSharedPref() {
        return  dataManager.getScheduleMonthFromSharedPref();
    }

    public void setScheduleMonthFromSharedPref(int month) {
        dataManager.setScheduleMonthFromSharedPref(month);
    }

    public int getScheduleYearFromSharedPref() {
        return dataManager.getScheduleYearFromSharedPref();
    }

    public void setScheduleYearFromSharedPref(int year) {dataManager.setScheduleYearFromSharedPref(year);}

    public int getPreferenceScheduleInstruction(){return dataManager.getPreferenceScheduleInstruction();}

    public void setPreferenceScheduleInstruction(int value){dataManager.setPreferenceScheduleInstruction(value);}

    public int getTimePrefFromSharedPref() {return dataManager.getTimePrefFromSharedPref(); }

    /**
     * Writes a one-line diagnostic text under "report" with a new key; the completion listener is
     * empty, so a failed write passes unnoticed.
     */
    public void sendCrashReport(String message) {
        final DatabaseReference reportRef = firebaseDatabase.getReference("report");
        // push() makes a unique key on the client without a network round trip, so reports from
        // different devices do not overwrite each other.
        String reportKey = reportRef.push().getKey();
        Map<String, Object> messageMap = new HashMap<>();
        String email;
        // User and settings may be null here, so each field falls back to the literal "nulek" and
        // the report is still built.
        if(userSession.getUser() != null) {
            email =  GeneralUtils.stringIntegerToString(userSession.getUser().getEmail());
        } else {
            email = "nulek";
        }
        String createTime;
        if(userSession.getSettings() != null) {
            createTime = String.valueOf(userSession.getSettings().getCreateCompanyTime());
        } else {
            createTime = "nulek";
        }
        // The caller's message is appended last, after create time, email, app version code,
        // Build.DEVICE and the locale's country.
        message = "PDF CRASH!!! createTime: " + createTime + " email: " + email + " version: " + GeneralUtils.getAppVersionCode(act)+ " DEVICE " + Build.DEVICE + " Country: " + act.getResources().getConfiguration().locale.getCountry()  + " " + message;
        messageMap.put(reportKey,
                String.valueOf(message));
        // The map holds just one entry, so this writes a single child under "report".
        reportRef.updateChildren(messageMap, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
            }
        });
    }

}

/*
 * Keeps the local store of people, day-off requests and company settings in step with the Firebase
 * realtime database for the people list screen, and reads work-time records for it.
 * checkServerSettings is the entry point: it reads the company settings node once and compares its
 * change counters with those cached in the session. A changed people counter leads to
 * getServerPeoples; a changed day-off counter, only in the leave-of-absence context, leads to
 * getRequestDayOff; each chain ends with onGetUpdatesSuccess or onGetUpdatesFail on the view, or
 * onDeleteMyPeople. The context field set by checkServerSettings is read again inside
 * getServerPeoples, so the check must run first.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;
import android.os.Build;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.PeopleListContextEnum;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.RequestDayOffNode;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.SettingsNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRCounter;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.PeopleListMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PeopleListPresenter extends BasePresenter<PeopleListMvpView> {

    /**
     * These three fields are set by the component injection in the constructor, so every method
     * below relies on that call having run.
     */
    @Inject DataManager dataManager;
    @Inject UserSession userSession;
    @Inject FirebaseDatabase firebaseDatabase;

    private Activity activity;
    /**
     * Ordinal of PeopleListContextEnum for the current screen; only LEAVEOFABSENCE lets a changed
     * day-off counter trigger a download of requests.
     */
    private int context;

    public PeopleListPresenter(Activity activity) {
        // Injection must come first because dataManager, userSession and firebaseDatabase are set
        // only here.
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        this.activity = activity;
    }

    @Override
    public void onAttachView(PeopleListMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public ArrayList<People> getActivePeoplesWithoutBoss() {
        return dataManager.getActivePeoplesWithoutBoss();
    }

    public People getPeople(String serverId) {
        return dataManager.getPeople(serverId);
    }

    public ArrayList<RequestDayOff> getRequestDayOffs() {
        return dataManager.getRequestDayOffs();
    }

    /**
     * Compares the server settings' change counters with the session copies and downloads only
     * what changed, so an unchanged company costs a single read of the settings node.
     */
    public void checkServerSettings(int context) {
        this.context = context;
        // The path is companys/<companyServerId>/settings, so a user must already be in the
        // session.
        final DatabaseReference databaseReferenceSettings = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("settings");
        // A persistent listener is used but removed at the end of its first callback, so it acts
        // as a one-time read.
        databaseReferenceSettings.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshotSettings) {
                SettingsNode settingsNode = dataSnapshotSettings.getValue(SettingsNode.class);
                if (settingsNode != null) {
                    // DataSnapshot nie jest null
                    userSession.getSettings().setProductId(settingsNode.getProductId());
                    dataManager.setSettings(userSession.getSettings());
                    // People take precedence: when both counters changed, only the people download
                    // starts here and getServerPeoples repeats the day-off check afterwards.
                    // Example: cached people counter 4, server 5 gives a people download; cached
                    // 5, server 5, with day-off counters 2 and 3 in LEAVEOFABSENCE gives a request
                    // download.
                    if (userSession.getSettings().getPeopleChangeCounter() != settingsNode.getPeopleChangeCounter()) {
                        // The new counter is written to the session settings before the download,
                        // so the settings saved after a successful download carry it.
                        userSession.getSettings().setPeopleChangeCounter(settingsNode.getPeopleChangeCounter());
                        getServerPeoples(settingsNode);
                    } else if (userSession.getSettings().getRequestDayOffChangeCounter() != settingsNode.getRequestDayOffChangeCounter() && context == PeopleListContextEnum.LEAVEOFABSENCE.ordinal()) {
                        userSession.getSettings().setRequestDayOffChangeCounter(settingsNode.getRequestDayOffChangeCounter());
                        getRequestDayOff(settingsNode);
                    } else {
                        if (isViewAttached()) {
                            getMvpView().onGetUpdatesSuccess();
                        }
                    }
                } else {
                    if (isViewAttached()) {
                        getMvpView().onGetUpdatesFail();
                    }
                }
                // Removing the listener stops later server changes from starting the chain again.
                databaseReferenceSettings.removeEventListener(this);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseReferenceSettings.removeEventListener(this);
                if (isViewAttached()) {
                    getMvpView().onGetUpdatesFail();
                }
            }
        });
    }

    /**
     * Reads every child of the company's peoples node, turns each into a People saved one at a
     * time through dataManager, then saves settings and goes on to the day-off check or reports
     * success.
     */
    public void getServerPeoples(final SettingsNode settingsNode) {
        final DatabaseReference databaseReferencePeoples = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("peoples");
        databaseReferencePeoples.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    // DataSnapshot nie jest null
                    for (DataSnapshot child: dataSnapshot.getChildren()) {
                        // The server key of each child becomes the person's serverId; the node
                        // itself has no id field.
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
                        // The signed-in user's own entry also refreshes the session user's
                        // permissions and image and saves the user.
                        if (child.getKey().equals(userSession.getUser().getPeopleServerId())) {
                            userSession.getUser().setPermissions(peopleNode.getPermissions());
                            userSession.getUser().setImage(peopleNode.getImage());
                            dataManager.setUser(userSession.getUser());
                            // If the user's own entry is marked DELETED the loop stops at once:
                            // people read before it stay saved, settings are not updated and
                            // neither success nor failure is reported, only onDeleteMyPeople.
                            if (people.getStatus()==PeopleStatus.DELETED.ordinal()) {
                                if (isViewAttached()) {
                                    getMvpView().onDeleteMyPeople();
                                }
                                databaseReferencePeoples.removeEventListener(this);
                                return;
                            }
                        }
                    }
                    // Premium end time, currency and product id from the settings node are saved
                    // only after all people are stored.
                    Settings settings = userSession.getSettings();
                    settings.setPremiumFinishTime(settingsNode.getPremiumFinishTime());
                    settings.setCurrency(settingsNode.getCurrency());
                    settings.setProductId(settingsNode.getProductId());
                    userSession.setSettings(settings);
                    dataManager.setSettings(settings);
                    // Same day-off check as in checkServerSettings, so a change to both counters
                    // runs both downloads one after the other.
                    if (userSession.getSettings().getRequestDayOffChangeCounter() != settingsNode.getRequestDayOffChangeCounter() && context == PeopleListContextEnum.LEAVEOFABSENCE.ordinal()) {
                        userSession.getSettings().setRequestDayOffChangeCounter(settingsNode.getRequestDayOffChangeCounter());
                        getRequestDayOff(settingsNode);
                    } else {
                        if (isViewAttached()) {
                            getMvpView().onGetUpdatesSuccess();
                        }
                    }
                } else {
                    // Replaces the session settings with the ones kept by dataManager before
                    // reporting failure.
                    userSession.setSettings(dataManager.getSettings());
                    if (isViewAttached()) {
                        getMvpView().onGetUpdatesFail();
                    }
                }
                databaseReferencePeoples.removeEventListener(this);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Cancellation restores the session settings from dataManager in the same way
                // before reporting failure.
                userSession.setSettings(dataManager.getSettings());
                databaseReferencePeoples.removeEventListener(this);
                if (isViewAttached()) {
                    getMvpView().onGetUpdatesFail();
                }
            }
        });
    }

    /**
     * Replaces the local day-off requests with the server's full list, then saves settings and
     * reports success.
     */
    public void getRequestDayOff(final SettingsNode settingsNode) {
        final DatabaseReference databaseReferenceRequestDayOff = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("requestDayOff");
        databaseReferenceRequestDayOff.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshotRequestDayOff) {
                if (dataSnapshotRequestDayOff != null) {
                    // DataSnapshot nie jest null
                    dataManager.deleteRequestDayOffs();
                    for (DataSnapshot child: dataSnapshotRequestDayOff.getChildren()) {
                        RequestDayOffNode requestDayOffNode = child.getValue(RequestDayOffNode.class);
                        RequestDayOff requestDayOff = new RequestDayOff();
                        requestDayOff.setInfo(requestDayOffNode.getInfo());
                        requestDayOff.setDayOffServerId(requestDayOffNode.getDayOffServerId());
                        requestDayOff.setPeopleServerId(requestDayOffNode.getPeopleServerId());
                        // As with people, the child key becomes the request's serverId.
                        requestDayOff.setServerId(child.getKey());
                        requestDayOff.setTimefrom(requestDayOffNode.getTimefrom());
                        requestDayOff.setTimeTo(requestDayOffNode.getTimeTo());
                        dataManager.setRequestDayOff(requestDayOff);
                    }
                    Settings settings = userSession.getSettings();
                    settings.setPremiumFinishTime(settingsNode.getPremiumFinishTime());
                    settings.setCurrency(settingsNode.getCurrency());
                    settings.setProductId(settingsNode.getProductId());
                    userSession.setSettings(settings);
                    dataManager.setSettings(settings);
                    if (isViewAttached()) {
                        getMvpView().onGetUpdatesSuccess();
                    }
                } else {
                    userSession.setSettings(dataManager.getSettings());
                    if (isViewAttached()) {
                        getMvpView().onGetUpdatesFail();
                    }
                }
                databaseReferenceRequestDayOff.removeEventListener(this);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                userSession.setSettings(dataManager.getSettings());
                databaseReferenceRequestDayOff.removeEventListener(this);
                if (isViewAttached()) {
                    getMvpView().onGetUpdatesFail();
                }
            }
        });
    }

    /**
     * Splits the range into calendar months, starts one single-value read per month and reports
     * all records together once every month has answered. Example: from 15 March to 10 May gives
     * reads for March, April and May, so the expected count is 3.
     */
    public void getServerWTR(Calendar from, Calendar to, String peopleServerId) {
        Calendar startW = Calendar.getInstance();
        startW.setTime(from.getTime());
        final WTRCounter wtrDateCounter = new WTRCounter();
        wtrDateCounter.setCounter(0);
        final WTRCounter wtrDateGetCounter = new WTRCounter();
        wtrDateGetCounter.setCounter(0);
        final ArrayList<Calendar> arrayList = new ArrayList<>();
        // If from is not before to, no month is queued, no read starts and the view is never
        // called.
        while(startW.before(to)) {
            Calendar result = Calendar.getInstance();
            result.setTime(startW.getTime());
            arrayList.add(result);
            // Moving a month ahead and then to day 1 makes every month after the first start on
            // its first day; a start on 31 January becomes 1 February, not a date in March.
            startW.add(Calendar.MONTH, 1);
            startW.set(Calendar.DAY_OF_MONTH, 1);
            wtrDateCounter.setCounter(wtrDateCounter.getCounter() + 1);
        }
        final ArrayList<WTRNode> wtrNodeArrayList = new ArrayList<>();
        for (Calendar calendar : arrayList) {
            // Calendar.MONTH is zero-based, so January is stored under key 0.
            DatabaseReference databaseReferenceWtr = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("wtr").child(String.valueOf(calendar.get(Calendar.YEAR))).child(String.valueOf(calendar.get(Calendar.MONTH))).child(peopleServerId);
            // Single-value listeners detach themselves, so none are removed here.
            databaseReferenceWtr.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot != null) {
                        // DataSnapshot nie jest null
                        if (dataSnapshot.hasChildren()) {
                            for (DataSnapshot child : dataSnapshot.getChildren()) {
                                WTRNode wtrNode = child.getValue(WTRNode.class);
                                // The child key is kept in the node as its server id.
                                wtrNode.setWtrServerId(child.getKey());
                                wtrNodeArrayList.add(wtrNode);
                            }
                        }
                        // Each answered month counts, even one with no records; success fires only
                        // when answers equal the number of months, and nodes are in the order the
                        // replies arrived.
                        wtrDateGetCounter.setCounter(wtrDateGetCounter.getCounter() + 1);
                        if (wtrDateGetCounter.getCounter() == wtrDateCounter.getCounter()) {
                            if (isViewAttached()) {
                                getMvpView().onGetWTRsDatesSuccess(wtrNodeArrayList);
                            }
                        }
                    } else {
                        if (isViewAttached()) {
                            getMvpView().onGetWTRsFail();
                        }
                    }
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (isViewAttached()) {
                        getMvpView().onGetWTRsFail();
                    }
                }
            });
        }
    }

    /**
     * The month is used as a path key unchanged, so it must match the zero-based Calendar.MONTH
     * keys read by the range overload.
     */
    public void getServerWTR(int year, int month, String peopleServerId) {
        final DatabaseReference databaseReferenceWTR = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("wtr").child(String.valueOf(year)).child(String.valueOf(month)).child(peopleServerId);
        databaseReferenceWTR.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A fresh list per callback; unlike the range overload, wtrServerId is not filled
                // in here.
                final ArrayList<WTRNode> wtrNodeArrayList = new ArrayList<>();
                if (dataSnapshot != null) {
                    // DataSnapshot nie jest null
                    if (dataSnapshot.hasChildren()) {
                        for (DataSnapshot child: dataSnapshot.getChildren()) {
                            WTRNode wtrNode= child.getValue(WTRNode.class);
                            wtrNodeArrayList.add(wtrNode);
                        }
                    }
                    // A month with no records is still a success, reported with an empty list.
                    if (isViewAttached()) {
                        getMvpView().onGetWTRsSuccess(wtrNodeArrayList);
                    }
                } else {
                    if (isViewAttached()) {
                        getMvpView().onGetWTRsFail();
                    }
                }
                databaseReferenceWTR.removeEventListener(this);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseReferenceWTR.removeEventListener(this);
                if (isViewAttached()) {
                    getMvpView().onGetWTRsFail();
                }
            }
        });
    }

    /**
     * This and the following accessors only forward to dataManager and add no logic of their own.
     */
    public int getPeopleOrderNumberFromSharedPref(String peopleServerId) {
        return dataManager.getPeopleOrderNumberFromSharedPref(peopleServerId);
    }

    public void setPeopleOrderNumberFromSharedPref(int orderId, String peopleServerId) {
        dataManager.setPeopleOrderNumberFromSharedPref(orderId, peopleServerId);
    }

    public boolean getPeopleOrderFromSharedPref() {
        return dataManager.getPeopleOrderFromSharedPref();
    }

    public void setPeopleOrderFromSharedPref(boolean order) {
        dataManager.setPeopleOrderFromSharedPref(order);
    }

    public boolean getShowInstructionPeopleOrderFromSharedPref() {
        return dataManager.getShowInstructionPeopleOrderFromSharedPref();
    }

    public void setShowInstructionPeopleOrderFromSharedPref(boolean order) {
        dataManager.setShowInstructionPeopleOrderFromSharedPref(order);
    }

    public void setSignIn(boolean signIn) {
        dataManager.setSignIn(signIn);
    }

    public int getWTRYearFromSharedPref() {
        return dataManager.getWTRYearFromSharedPref();
    }

    public int getWTRMonthFromSharedPref() {
        return dataManager.getWTRMonthFromSharedPref();
    }

    public ArrayList<WTR> getWTRs() {
        return dataManager.getWTRs();
    }

    /**
     * Writes one text entry under a new push key in the top-level report node, prefixing the given
     * text with company creation time, user email, app version code, device and country.
     */
    public void sendCrashReport(String excel) {
        DatabaseReference databaseReference = firebaseDatabase.getReference("report");
        String key = databaseReference.push().getKey();
        Map<String, Object> childUpdates = new HashMap<>();
        // Without a user in the session a fixed placeholder text stands in for the email.
        String email = userSession.getUser()!=null?GeneralUtils.stringIntegerToString(userSession.getUser().getEmail()):"nulek";
        childUpdates.put(key, String.valueOf("EXCEL CRASH!!! createTime: " + (userSession.getSettings()!=null?userSession.getSettings().getCreateCompanyTime():"nulek") + " email: " + email + " version: " + GeneralUtils.getAppVersionCode(activity)) + " DEVICE " + Build.DEVICE + " Country: " +activity.getResources().getConfiguration().locale.getCountry() + " " + excel);
        // The completion result is ignored and the view is never told the outcome.
        databaseReference.updateChildren(childUpdates, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
            }
        });
    }
}

/*
 * Presenter for requesting a leave of absence: it writes a day-off request to the company's remote
 * records, raises a shared change counter, saves the request locally and can notify chosen people.
 * addRequestDayOff writes the request and, only on success, starts incrementRequestDayOffSettings.
 * That method runs a transaction on the counter and, when it commits, stores the pending request
 * and current settings through DataManager before telling the view. The pending request and the
 * retry count are fields, so the counter step depends on state left by the last addRequestDayOff
 * call.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.Message;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.RequestDayOffNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.RequestLeaveOfAbsenceMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RequestLeaveOfAbsencePresenter extends BasePresenter<RequestLeaveOfAbsenceMvpView> {

    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    UserSession userSession;

    private Activity activity;

    /**
     * Local copy of the last request written by addRequestDayOff; it is saved to DataManager only
     * after the counter transaction commits.
     */
    private RequestDayOff requestDayOff;
    /**
     * Counts the counter retries made so far; it goes back to 0 only after the final failed
     * attempt.
     */
    private int retry;

    public RequestLeaveOfAbsencePresenter(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(RequestLeaveOfAbsenceMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public void addRequestDayOff(String info, String dayOffServerId, String peopleServerId, long timefrom, long timeTo) {
        final RequestDayOffNode requestDayOffNode = new RequestDayOffNode();
        requestDayOffNode.setInfo(info);
        requestDayOffNode.setDayOffServerId(dayOffServerId);
        requestDayOffNode.setPeopleServerId(peopleServerId);
        requestDayOffNode.setTimeTo(timeTo);
        requestDayOffNode.setTimefrom(timefrom);
        // The request lives under companys/<company id>/requestDayOff, and the company id is read
        // from the session's user.
        final DatabaseReference databaseReference = firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("requestDayOff");
        // push() makes the key on the device, so the same key can go into the local copy before
        // the write completes.
        final String key = databaseReference.push().getKey();

        requestDayOff = new RequestDayOff();
        requestDayOff.setServerId(key);
        requestDayOff.setInfo(info);
        requestDayOff.setDayOffServerId(dayOffServerId);
        requestDayOff.setPeopleServerId(peopleServerId);
        requestDayOff.setTimeTo(timeTo);
        requestDayOff.setTimefrom(timefrom);

        // Using updateChildren with one entry writes only this key and leaves sibling requests
        // untouched.
        Map<String, Object> update = new HashMap<>();
        update.put(key, requestDayOffNode);
        databaseReference.updateChildren(update, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                // A failed write stops here: the counter is not touched and nothing is saved
                // locally.
                if (databaseError != null) {
                    if (isViewAttached())
                        getMvpView().onAddRequestDayOffFail();
                } else {
                    // increment counter and update local
                    incrementRequestDayOffSettings();
                }
            }
        });
    }

    public void incrementRequestDayOffSettings() {
        // update request day off settings
        firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("settings")
                .child("requestDayOffChangeCounter")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer requestDayOffChangeCounter = mutableData.getValue(Integer.class);
                        // When the counter has no value yet it is left unset, but the transaction
                        // still returns success.
                        if (requestDayOffChangeCounter != null) {
                            mutableData.setValue(requestDayOffChangeCounter + 1);
                        }
                        return Transaction.success(mutableData);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                        if (databaseError != null) { //error
                            // retry starts at 0 and is raised after each retry is started, so at
                            // most three retries follow the first attempt, four transactions in
                            // all, before the view hears of failure.
                            if (retry < 3) {
                                incrementRequestDayOffSettings();
                                retry++;
                            } else {
                                if (isViewAttached())
                                    getMvpView().onAddRequestDayOffFail();
                                retry = 0;
                            }
                        } else { //success
                            // b is the transaction's commit flag; only a committed increment saves
                            // the request and settings locally.
                            if (b) {
                                dataManager.setRequestDayOff(requestDayOff);
                                dataManager.setSettings(userSession.getSettings());
                                if (isViewAttached())
                                    getMvpView().onAddRequestDayOffSuccess();
                            } else {
                                // A transaction that didn't commit is retried under the same limit
                                // as an error.
                                if (retry < 3) {
                                    incrementRequestDayOffSettings();
                                    retry++;
                                } else {
                                    if (isViewAttached())
                                        getMvpView().onAddRequestDayOffFail();
                                    retry = 0;
                                }
                            }
                        }
                    }
                });
    }

    public void sendMessage(ArrayList<String> peopleServerIds) {
        final DatabaseReference databaseReference = firebaseDatabase.getReference("messages");

        Map<String, Object> update = new HashMap<>();

        // Each person is looked up in DataManager and gets a message only if their day-off
        // notification setting equals NOTIFY's ordinal. Messages are keyed by person id, so a
        // duplicate id yields one entry, and each new message replaces any earlier one stored
        // under that id.
        for (String psi : peopleServerIds) {
            People people = dataManager.getPeople(psi);
            if (people.getDayOffSystemNotification() == SystemNotificationEnum.NOTIFY.ordinal()) {
                // Title and description come from the kept activity's string resources, so every
                // recipient gets the same text.
                String desc = activity.getResources().getString(R.string.notification_day_off_desc);
                String title = activity.getResources().getString(R.string.notification_day_off_title);
                Message message = new Message(desc, psi, title, GeneralUtils.getRandomLong());
                update.put(psi, message);
            }
        }
        // All messages go in one updateChildren call, so the view hears one success or one failure
        // for the whole batch.
        databaseReference.updateChildren(update, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached())
                        getMvpView().onSendNotificationFail();
                } else {
                    if (isViewAttached())
                        getMvpView().onSendNotificationSuccess();
                }
            }
        });
    }

    public ArrayList<DayOff> getActiveDayOffs() {
        return dataManager.getActiveDayOffs();
    }

    public String getLeaveOfAbsenceDayOffFromSharedPref() {
        return dataManager.getLeaveOfAbsenceDayOffFromSharedPref();
    }

    public void setLeaveOfAbsenceDayOffFromSharedPref(String serverId) {
        dataManager.setLeaveOfAbsenceDayOffFromSharedPref(serverId);
    }

    public ArrayList<People> getActivePeoples() {
        return dataManager.getActivePeoples();
    }

}

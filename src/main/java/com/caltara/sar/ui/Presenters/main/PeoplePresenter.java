/*
 * Saves edits to one person and signals the change through the company's people change counter.
 * editPeople writes the person node under companys/<company>/peoples/<serverId>; only after that
 * write succeeds does incrementPeopleSettings raise peopleChangeCounter in a transaction, retrying
 * on failure. On commit the local People built in editPeople, held in the people field between the
 * two steps, is saved together with the session counter, and the view hears onEditPeopleSuccess.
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
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.PeopleMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PeoplePresenter extends BasePresenter<PeopleMvpView> {

    @Inject FirebaseDatabase firebaseDatabase;
    @Inject DataManager dataManager;
    @Inject UserSession userSession;
    /**
     * Set by editPeople and saved locally only after the counter transaction commits.
     */
    private People people;
    /**
     * Counts repeated transaction attempts; set back to zero after the final failure.
     */
    private int retry;

    public PeoplePresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(PeopleMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public void editPeople(String name, String surname, String image, String code, double rate, String schedulePhoneNumber, boolean scheduleSystemNotification, Permissions permission, final String serverId, Long peopleId, int status, String dayOffPhoneNumber, int dayOffSystemNotification) {
        final PeopleNode p = new PeopleNode();
        // Name and surname go through stringToStringInteger for both the server node and the local
        // copy.
        p.setName(GeneralUtils.stringToStringInteger(name));
        p.setSurname(GeneralUtils.stringToStringInteger(surname));
        p.setImage(image);
        p.setRate(rate);
        p.setSchedulePhoneNumber(schedulePhoneNumber);
        p.setScheduleSystemNotification((scheduleSystemNotification ? SystemNotificationEnum.NOTIFY : SystemNotificationEnum.DONTNOTIFY).ordinal());
        p.setPermissions(permission.ordinal());
        p.setCode(code);
        p.setStatus(status);
        // Day-off contact settings are kept when the edited person gets SHEDULER or the signed-in
        // user holds one of the two combined permissions; otherwise the server node gets no phone
        // and DONTNOTIFY, while the local copy below takes the passed values unconditionally.
        if (permission.ordinal() == Permissions.SHEDULER.ordinal() || userSession.getUser().getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal() || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal()) {
            p.setDayOffPhoneNumber(dayOffPhoneNumber);
            p.setDayOffSystemNotification(dayOffSystemNotification);
        } else {
            p.setDayOffPhoneNumber(null);
            p.setDayOffSystemNotification(SystemNotificationEnum.DONTNOTIFY.ordinal());
        }

        final DatabaseReference databaseReferencePeoples = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("peoples");
        people = new People();
        people.setId(peopleId);
        people.setServerId(serverId);
        people.setName(GeneralUtils.stringToStringInteger(name));
        people.setSurname(GeneralUtils.stringToStringInteger(surname));
        people.setImage(image);
        people.setRate(rate);
        people.setSchedulePhoneNumber(schedulePhoneNumber);
        people.setScheduleSystemNotification((scheduleSystemNotification ? SystemNotificationEnum.NOTIFY : SystemNotificationEnum.DONTNOTIFY).ordinal());
        people.setPermissions(permission.ordinal());
        people.setCode(code);
        people.setStatus(status);
        people.setDayOffPhoneNumber(dayOffPhoneNumber);
        people.setDayOffSystemNotification(dayOffSystemNotification);

        Map<String, Object> childUpdates = new HashMap<>();
        // Keyed by serverId, updateChildren replaces that person's whole node with p.
        childUpdates.put(serverId, p);
        databaseReferencePeoples.updateChildren(childUpdates, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError!=null) {
                    if (isViewAttached()) {
                        getMvpView().onEditPeopleFail();
                    }
                } else {
                    // The counter is raised only after the person write succeeded.
                    incrementPeopleSettings();
                }
            }
        });
    }

    public void incrementPeopleSettings() {
        DatabaseReference databaseReferenceSettings = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("settings").child("peopleChangeCounter");
        databaseReferenceSettings.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // If the counter node holds no value nothing is written, yet the transaction still
                // commits and the local counter is still raised.
                Integer currentValue = mutableData.getValue(Integer.class);
                if (currentValue != null) {
                    mutableData.setValue(currentValue + 1);
                }
                return Transaction.success(mutableData);
            }
            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                if (databaseError != null) {
                    // Transaction failed, abort or retry
                    if (retry < 3) {
                        incrementPeopleSettings();
                        retry++;
                    } else {
                        if (isViewAttached()) {
                            getMvpView().onEditPeopleFail();
                        }
                        retry=0;
                    }
                } else if (committed) {
                    // Transaction completed
                    dataManager.setPeople(people);
                    // The local counter is raised by one rather than read from the snapshot.
                    // Example: session 7 becomes 8, matching the server only if both were 7
                    // before.
                    int peopleCounter = userSession.getSettings().getPeopleChangeCounter() + 1;
                    userSession.getSettings().setPeopleChangeCounter(peopleCounter);
                    dataManager.setSettings(userSession.getSettings());
                    if (isViewAttached()) { getMvpView().onEditPeopleSuccess(); }
                } else {
                    if (retry < 3) {
                        incrementPeopleSettings();
                        retry++;
                    } else {
                        if (isViewAttached()) {
                            getMvpView().onEditPeopleFail();
                        }
                        retry=0;
                    }
                }
            }
        });
    }
}

/*
 * Saves edits to the signed-in account to Firebase Realtime Database as a chain of asynchronous
 * writes, where each step starts only from the previous write's completion callback. If the email
 * or password changed, the chain writes the user entry, removes the entry under the old email,
 * repoints this device's entry, and then joins the common path. The common path optionally renames
 * the company, then updates the person record, then bumps the company's shared change counter,
 * whose completion alone reports success to the view. Any failed write reports onEditUserFail, if
 * a view is attached, and ends the chain. After each remote write succeeds, the in-memory
 * userSession is updated and saved through dataManager.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.MyAccountMvpView;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MyAccountPresenter extends BasePresenter<MyAccountMvpView> {

    /**
     * Local store that mirrors each value once its remote write has succeeded.
     */
    @Inject
    DataManager dataManager;
    /**
     * Holds the current user and settings in memory; later steps read values that earlier steps
     * have changed here.
     */
    @Inject
    UserSession userSession;
    @Inject
    FirebaseDatabase firebaseDatabase;

    /**
     * Counts reruns of the counter transaction across its own recursive calls; a fourth failure
     * reports failure and resets it to 0.
     */
    private int retry;


    /**
     * The injected fields are null until this injection runs, and every method below depends on
     * them.
     */
    public MyAccountPresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);

    }

    @Override
    public void onAttachView(MyAccountMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    /**
     * removeUser calls this with false before it opens the login screen.
     */
    public void setSignIn(boolean dummySignedIn) {
        dataManager.setSignIn(dummySignedIn);
    }

    /**
     * The email and password are compared after passing through
     * GeneralUtils.stringToStringInteger, so the session stores them in that form. If only the
     * company name differs, nothing is written under users. A null companyName never triggers a
     * rename.
     */
    public void editUser(String email, String password, String image, String dayOffPhoneNumber, int dayOffSystemNotification, String companyName) {
        if (!GeneralUtils.stringToStringInteger(email).equals(userSession.getUser().getEmail()) ||
                !GeneralUtils.stringToStringInteger(password).equals(userSession.getUser().getPassword())) {
            DatabaseReference users = firebaseDatabase.getReference("users");
            // The entry keeps the company and person server ids and stores the password in its
            // converted form.
            UserNode user = new UserNode(userSession.getUser().getCompanyServerId(), GeneralUtils.stringToStringInteger(password), userSession.getUser().getPeopleServerId());
            Map<String, Object> value = new HashMap<>();

            if (!GeneralUtils.stringToStringInteger(email).equals(userSession.getUser().getEmail()))
                value.put(GeneralUtils.stringToStringInteger(email), null);
            else
                value.put(GeneralUtils.stringToStringInteger(email), user);

            value.put(GeneralUtils.stringToStringInteger(email), user);

            // updateChildren touches only the keys in the map, so entries for other users under
            // users are left as they are.
            users.updateChildren(value, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                    if (databaseError != null) {
                        if (isViewAttached())
                            getMvpView().onEditUserFail();
                    } else {
                        // A changed email takes the longer branch, deleteUser then
                        // changeEmailInDeviceNode, which also saves the password locally.
                        // Otherwise only the password is updated in the session here.
                        if (!GeneralUtils.stringToStringInteger(email).equals(userSession.getUser().getEmail()))
                            deleteUser(email, password, image, dayOffPhoneNumber, dayOffSystemNotification, companyName);
                        else {
                            userSession.getUser().setPassword(GeneralUtils.stringToStringInteger(password));
                            dataManager.setUser(userSession.getUser());
                            if (companyName != null && !userSession.getSettings().getCompanyName().equals(GeneralUtils.stringToStringInteger(companyName)))
                                editCompanyName(companyName, image, dayOffPhoneNumber, dayOffSystemNotification);
                            else
                                editPeople(image, dayOffPhoneNumber, dayOffSystemNotification);
                        }
                    }
                }
            });
        } else {
            if (companyName != null && !userSession.getSettings().getCompanyName().equals(GeneralUtils.stringToStringInteger(companyName)))
                editCompanyName(companyName, image, dayOffPhoneNumber, dayOffSystemNotification);
            else
                editPeople(image, dayOffPhoneNumber, dayOffSystemNotification);
        }
    }

    /**
     * The listener ignores the task result, so the user is signed out and sent to login even if
     * the removal fails.
     */
    public void removeUser(final Activity activity, String email) {
        DatabaseReference users = firebaseDatabase.getReference("users");

        users.child(GeneralUtils.stringToStringInteger(email)).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                setSignIn(false);
                activity.startActivity(LoginActivity.getStartIntent(activity));
            }
        });
    }

    /**
     * A null value in updateChildren deletes that child. The key comes from the session's email,
     * which is still the old one at this point because changeEmailInDeviceNode updates it only
     * afterwards.
     */
    public void deleteUser(final String email, final String password, final String image, final String dayOffPhoneNumber, final int dayOffSystemNotification, final String companyName) {
        DatabaseReference users = firebaseDatabase.getReference("users");
        Map<String, Object> value = new HashMap<>();

        value.put(userSession.getUser().getEmail(), null);

        users.updateChildren(value, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached())
                        getMvpView().onEditUserFail();
                } else {
                    changeEmailInDeviceNode(email, password, image, dayOffPhoneNumber, dayOffSystemNotification, companyName);
                }
            }
        });
    }

    /**
     * Maps this device's Build.SERIAL to the new converted email under devices. The session is
     * updated only after this write succeeds, so a failure leaves the old email in place locally.
     */
    public void changeEmailInDeviceNode(final String email, final String password, final String image, final String dayOffPhoneNumber, final int dayOffSystemNotification, final String companyName) {

        DatabaseReference devices = firebaseDatabase.getReference("devices");
        Map<String, Object> newDevice = new HashMap<>();
        newDevice.put(Build.SERIAL, GeneralUtils.stringToStringInteger(email));
        devices.updateChildren(newDevice, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached())
                        getMvpView().onEditUserFail();
                } else {
                    userSession.getUser().setEmail(GeneralUtils.stringToStringInteger(email));
                    userSession.getUser().setPassword(GeneralUtils.stringToStringInteger(password));

                    // A null image keeps the current one.
                    if (image != null)
                        userSession.getUser().setImage(image);

                    dataManager.setUser(userSession.getUser());

                    if (companyName != null && !userSession.getSettings().getCompanyName().equals(GeneralUtils.stringToStringInteger(companyName)))
                        editCompanyName(companyName, image, dayOffPhoneNumber, dayOffSystemNotification);
                    else
                        editPeople(image, dayOffPhoneNumber, dayOffSystemNotification);
                }
            }
        });
    }

    /**
     * Writes the person record under companys/<companyServerId>/peoples/<peopleServerId>. The
     * image is written only when it is non-null. The day-off fields are always written, so a null
     * phone number deletes that child.
     */
    public void editPeople(final String image, final String dayOffPhoneNumber, final int dayOffSystemNotification) {
        DatabaseReference people = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).
                child("peoples").child(userSession.getUser().getPeopleServerId());

        Map<String, Object> peopleObject = new HashMap<>();

        if (image != null)
            peopleObject.put("image", image);

        peopleObject.put("dayOffPhoneNumber", dayOffPhoneNumber);
        peopleObject.put("dayOffSystemNotification", dayOffSystemNotification);


        people.updateChildren(peopleObject, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached())
                        getMvpView().onEditUserFail();
                } else {
                    // The locally stored People is loaded again by server id and changed to match
                    // what was just written.
                    People peopleObject = dataManager.getPeople(userSession.getUser().getPeopleServerId());

                    if (image != null) {
                        peopleObject.setImage(image);
                        userSession.getUser().setImage(image);
                        dataManager.setUser(userSession.getUser());
                    }

                    peopleObject.setDayOffPhoneNumber(dayOffPhoneNumber);
                    peopleObject.setDayOffSystemNotification(dayOffSystemNotification);

                    dataManager.setPeople(peopleObject);
                    // The counter bump is the final step; editUser reports success only through
                    // its callback.
                    incrementPeopleSettings();
                }
            }
        });
    }

    /**
     * Runs a transaction on the company's settings/peopleChangeCounter, which Firebase may call
     * doTransaction for several times when there are concurrent writers.
     */
    public void incrementPeopleSettings() {
        firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).
                child("settings").child("peopleChangeCounter").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer p = mutableData.getValue(Integer.class);

                // A missing counter is left untouched
                if (p != null) {
                    p++;
                    mutableData.setValue(p);
                }

                // Success is returned even for a missing counter, so that case commits unchanged.
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b,
                                   DataSnapshot dataSnapshot) {
                // Each error reruns the transaction while retry is below 3: with retry at 0, 1 and
                // 2 it reruns, and at 3 it reports failure and resets to 0.
                if (databaseError != null) {
                    if (retry < 3) {
                        incrementPeopleSettings();
                        retry++;
                    } else {
                        if (isViewAttached())
                            getMvpView().onEditUserFail();
                        retry = 0;
                    }
                } else {
                    // b tells whether the transaction committed. The local counter is raised by
                    // one from its own value rather than copied from dataSnapshot.
                    if (b) {
                        int peopleChangeCounter = userSession.getSettings().getPeopleChangeCounter();
                        ++peopleChangeCounter;
                        userSession.getSettings().setPeopleChangeCounter(peopleChangeCounter);
                        dataManager.setSettings(userSession.getSettings());
                        if (isViewAttached())
                            getMvpView().onEditUserSuccess();
                    } else {
                        if (retry < 3) {
                            incrementPeopleSettings();
                            retry++;
                        } else {
                            if (isViewAttached())
                                getMvpView().onEditUserFail();
                            retry = 0;
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes only settings/companyName, in converted form, so other settings children are kept.
     * The local settings change after the write succeeds, and then the chain continues to
     * editPeople.
     */
    public void editCompanyName(final String companyName, final String image, final String dayOffPhoneNumber, final int dayOffSystemNotification) {
        DatabaseReference settings = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).
                child("settings");

        Map<String, Object> company = new HashMap<>();
        company.put("companyName", GeneralUtils.stringToStringInteger(companyName));

        settings.updateChildren(company, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached())
                        getMvpView().onEditUserFail();
                } else {
                    userSession.getSettings().setCompanyName(GeneralUtils.stringToStringInteger(companyName));
                    dataManager.setSettings(userSession.getSettings());
                    editPeople(image, dayOffPhoneNumber, dayOffSystemNotification);
                }
            }
        });
    }

    /**
     * Saves straight to dataManager, with no remote write.
     */
    public void setPeople(People people) {
        dataManager.setPeople(people);
    }

    public People getPeople(String PeopleServerId) {
        return dataManager.getPeople(PeopleServerId);
    }
}

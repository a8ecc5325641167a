/*
 * Drives the login screen's sign-in, registration, company creation, join-by-code, password
 * reminder and version check against a Firebase Realtime Database, reporting every outcome to the
 * attached LoginActivityMvpView. Each step reads or writes one database path and starts the next
 * step from its callback, so the flows are chains of nested asynchronous callbacks, not sequential
 * code. Sign-in runs signIn, then checkServerSettings, getPeoples, getServerShifts and
 * getServerDayOff, and can finish early at any link once the cached change counters match the
 * server's. Company creation runs addCompany, addBossToWorker and addServerAndCompanyIdsToUser in
 * that order. Results are cached through DataManager and the shared UserSession, which later links
 * read back.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;
import android.os.AsyncTask;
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
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.AddPeopleNode;
import com.caltara.sar.data.model.Boss;
import com.caltara.sar.data.model.CompanyNode;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.SettingsNode;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.ShiftNode;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.UserNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.LoginActivityMvpView;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.utilities.GMailSender;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Every view callback is guarded by isViewAttached because database callbacks can arrive after the
 * view has detached; in that case the result is dropped silently, but data already written to
 * DataManager and UserSession stays.
 */
public class LoginPresenter extends BasePresenter<LoginActivityMvpView> {

    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    UserSession userSession;
    @Inject @Named("Full")
    SimpleDateFormat simpleDateFormat;
    /**
     * Holds the node read by the joinToCompany transaction so that its onComplete can use it; it
     * is presenter-wide, so overlapping join calls share it.
     */
    AddPeopleNode addPeopleNode;
    private String login;
    /**
     * Set inside the register transaction and read in its onComplete; it only reflects the last
     * run of doTransaction.
     */
    private boolean emailExist;
    /**
     * Same pattern as emailExist, for the joinToCompany transaction.
     */
    private boolean incorrectCode;
    /**
     * Kept for ParserTask, which needs it to resolve the mail subject and text strings on the
     * background thread.
     */
    private Activity activity;

    /**
     * Injection must run here, before any other method, because every method dereferences the
     * injected fields.
     */
    public LoginPresenter(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(LoginActivityMvpView view) {
        super.onAttachView(view);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    /**
     * Allows one registration per device: if the devices path already maps this device's serial to
     * a login, that login is handed to the view instead of registering again.
     */
    public void checkDevices(String login, String password) {
        // Build.SERIAL is the Android hardware serial and serves directly as the child key, so the
        // check is per physical device, not per install.
        DatabaseReference databaseReference = firebaseDatabase.getReference("devices").child(Build.SERIAL);
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String registredLogin = dataSnapshot.getValue(String.class);
                if (registredLogin != null) {
                    if (isViewAttached()) getMvpView().onRegisterDeviceExist(registredLogin);
                } else {
                    register(login, password);
                }
                // Removing the listener on the first callback turns addValueEventListener into a
                // one-shot read; without it, every later server change to this node would rerun
                // the registration logic. All the other readers in this class follow the same
                // pattern.
                databaseReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseReference.removeEventListener(this);
                if (isViewAttached()) getMvpView().onSignInFail();
            }
        });
    }

    /**
     * Claims the users entry keyed by the converted login inside a transaction, so two devices
     * registering the same login cannot both create it. On success it moves on to getAppAddress.
     */
    public void register(String login, String password) {
        User user = new User();
        // Local users always get id 1L here and in signIn, so only one local user record is
        // expected.
        user.setId(1L);
        user.setEmail(GeneralUtils.stringToStringInteger(login));
        user.setPassword(GeneralUtils.stringToStringInteger(password));

        DatabaseReference usersRef = firebaseDatabase.getReference("users").child(GeneralUtils.stringToStringInteger(login));
        // Firebase may call doTransaction more than once, including first with a locally cached
        // null value, and then retry with the server's real value; only the run that commits
        // decides the outcome.
        usersRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // Reset on every run, so an earlier run that saw null cannot leave a stale value
                // after a retry that finds an existing user.
                emailExist = false;
                UserNode userNode = mutableData.getValue(UserNode.class);
                if (userNode == null) {
                    // Writes "0" as both the company and the people server id (UserNode takes
                    // company id, password, people id, as in addServerAndCompanyIdsToUser). signIn
                    // treats exactly this pair as a user who has no company yet.
                    mutableData.setValue(new UserNode("0", GeneralUtils.stringToStringInteger(password), "0"));
                } else {
                    emailExist = true;
                }
                // Success is returned even when the user exists; the data is then unchanged, the
                // transaction still commits, and emailExist alone tells the two cases apart.
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                if (databaseError != null) {
                    if (isViewAttached()) getMvpView().onRegisterFail();
                } else {
                    // b is false when the transaction was aborted, which this handler never asks
                    // for, so it only covers failures reported without a DatabaseError.
                    if (b) { //commited transaction
                        if (emailExist) {
                            if (isViewAttached()) getMvpView().onRegisterEmailExist();
                        } else {
                            // The User built above is not persisted until the app address has been
                            // read, so a failure in getAppAddress leaves the local state unchanged
                            // even though the server entry now exists.
                            getAppAddress(user, login);
                        }
                    } else {
                        if (isViewAttached()) getMvpView().onRegisterFail();
                    }
                }
            }
        });
    }

    /**
     * Reads the single appAddress value. Only when it is present does it commit the new user
     * locally and record the device, so a missing value ends registration with onRegisterFail.
     */
    public void getAppAddress(User user, String login) {
        DatabaseReference appAddressRef = firebaseDatabase.getReference("appAddress");
        appAddressRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String appAddress = dataSnapshot.getValue(String.class);
                if (appAddress != null) {
                    // Order matters here: the app address, the session user, the signed-in flag,
                    // the stored user and the registered flag are all set before setDeviceSerial,
                    // so onRegisterSuccess finds a fully signed-in local state.
                    dataManager.setAppAddressFromSharedPref(appAddress);
                    userSession.setUser(user);
                    dataManager.setSignIn(true);
                    dataManager.setUser(user);
                    dataManager.setRegisterInSharedPref(true);
                    setDeviceSerial(login);
                } else {
                    if (isViewAttached()) getMvpView().onRegisterFail();
                }
                appAddressRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                appAddressRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onSignInFail();
            }
        });


    }

    /**
     * updateChildren touches only this serial's key under devices, leaving other devices' entries
     * in place. The stored value is the converted login, the same value checkDevices later passes
     * to onRegisterDeviceExist.
     */
    private void setDeviceSerial(String login) {
        DatabaseReference devicesRef = firebaseDatabase.getReference("devices");
        Map<String, Object> serialUpdate = new HashMap<>();
        serialUpdate.put(Build.SERIAL, GeneralUtils.stringToStringInteger(login));
        devicesRef.updateChildren(serialUpdate, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached()) getMvpView().onRegisterFail();
                } else {
                    if (isViewAttached()) getMvpView().onRegisterSuccess();
                }
            }
        });
    }

    /**
     * Looks up the user by the converted login and compares passwords in converted form, because
     * register stores both converted. A missing user and a wrong password produce the same view
     * callback.
     */
    public void signIn(String login, String password) {
        DatabaseReference userRef = firebaseDatabase.getReference("users").child(GeneralUtils.stringToStringInteger(login));
        userRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                UserNode userNode = dataSnapshot.getValue(UserNode.class);
                if (userNode != null) {
                    if (GeneralUtils.stringToStringInteger(password).equals(userNode.getPassword())) {
                        // A freshly registered user still has the "0"/"0" pair written by
                        // register, so they are signed in only as a local user and the view is
                        // told no company is attached; no company data is fetched.
                        if ((userNode.getCompanyServerId().equals("0") && userNode.getPeopleServerId().equals("0"))) {
                            userSession.setUser(new User(null, GeneralUtils.stringToStringInteger(login), 1L, null, userNode.getPassword(), null, null));
                            dataManager.setUser(userSession.getUser());
                            if (isViewAttached()) getMvpView().onSignInWithoutCompanySuccess();
                        } else {
                            // If a session user already exists, it is updated in place so its
                            // other cached fields survive, and a full people refetch happens only
                            // when the linked people id changed.
                            if (userSession.getUser() != null) {
                                String peopleServerId = userSession.getUser().getPeopleServerId();
                                userSession.getUser().setCompanyServerId(userNode.getCompanyServerId());
                                userSession.getUser().setPeopleServerId(userNode.getPeopleServerId());
                                userSession.getUser().setPassword(userNode.getPassword());
                                userSession.getUser().setEmail(GeneralUtils.stringToStringInteger(login));
                                dataManager.setUser(userSession.getUser());
                                // Example: the cached people id is "p1" and the server now says
                                // "p2", so peopleChanged is true and checkServerSettings refetches
                                // the people list even if the counters match.
                                checkServerSettings(!userNode.getPeopleServerId().equals(peopleServerId));
                            } else {
                                // With no session user there is no cache to trust, so the whole
                                // company data chain is forced with peopleChanged true.
                                userSession.setUser(new User(userNode.getCompanyServerId(), GeneralUtils.stringToStringInteger(login), 1L, null, GeneralUtils.stringToStringInteger(password), userNode.getPeopleServerId(), 0));
                                dataManager.setUser(userSession.getUser());
                                checkServerSettings(true);
                            }
                        }
                    } else {
                        if (isViewAttached()) getMvpView().onSignInWrongEmailOrPassword();
                    }
                } else {
                    if (isViewAttached()) getMvpView().onSignInWrongEmailOrPassword();
                }
                userRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                userRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onSignInFail();
            }
        });
    }

    /**
     * Reads companys/<companyServerId>/settings and compares its change counters with the cached
     * Settings to choose the first data set that needs refetching. It needs a session user with a
     * company server id set; a missing settings node fails the sign-in.
     */
    public void checkServerSettings(boolean peopleChanged) {
        DatabaseReference settingsRef = firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("settings");

        settingsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                SettingsNode serverSettings = dataSnapshot.getValue(SettingsNode.class);
                if (serverSettings != null) {
                    if (userSession.getSettings() != null) {
                        // People are refetched when the caller says the linked person changed or
                        // the people counter differs. Otherwise only shifts and day-off are
                        // checked, and only the first differing one starts the chain, since
                        // getServerShifts goes on to check day-off itself.
                        if (!peopleChanged && userSession.getSettings().getPeopleChangeCounter() == serverSettings.getPeopleChangeCounter()) {
                            if (userSession.getSettings().getShiftsChangeCounter() != serverSettings.getShiftsChangeCounter()) {
                                getServerShifts(serverSettings);
                            } else if (userSession.getSettings().getDayOffChangeCounter() != serverSettings.getDayOffChangeCounter()) {
                                getServerDayOff(serverSettings);
                            } else {
                                // Every link that ends the chain builds Settings the same way: all
                                // values are copied from the server node and the local id is fixed
                                // at 1L. Storing the server counters here is what lets the next
                                // sign-in skip data that has not changed.
                                Settings settings = new Settings(serverSettings.getCreateCompanyTime(), serverSettings.getDayOffChangeCounter(), 1L,
                                        serverSettings.getPeopleChangeCounter(), serverSettings.getPremiumFinishTime(), serverSettings.getShiftsChangeCounter(),
                                        serverSettings.getCurrency(), serverSettings.getRequestDayOffChangeCounter(),
                                        serverSettings.getProductId(), serverSettings.getCompanyName());
                                userSession.setSettings(settings);
                                dataManager.setSettings(userSession.getSettings());
                                // The signed-in flag is set only after settings are stored, so a
                                // restart never sees signed-in without settings.
                                dataManager.setSignIn(true);
                                if (isViewAttached()) getMvpView().onSignInSuccess();
                            }
                        } else {
                            getPeoples(serverSettings);
                        }
                    } else {
                        // No cached settings means a first sign-in on this device, so the chain
                        // starts from people and falls through to shifts and day-off.
                        getPeoples(serverSettings);
                    }
                } else {
                    if (isViewAttached()) getMvpView().onSignInFail();
                }
                settingsRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                settingsRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onSignInFail();
            }
        });

    }

    /**
     * Copies every person under the company into DataManager and picks the signed-in user's own
     * entry, by its push key, to refresh their permissions and image. It then decides whether
     * shifts or day-off also need fetching.
     */
    public void getPeoples(final SettingsNode serverSettings) {
        DatabaseReference peoplesRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("peoples");
        peoplesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    for (DataSnapshot peopleDataSnapshot : dataSnapshot.getChildren()) {
                        PeopleNode peopleNode = peopleDataSnapshot.getValue(PeopleNode.class);
                        People people = new People();
                        people.setName(peopleNode.getName());
                        people.setSurname(peopleNode.getSurname());
                        // The server id is the push key of the child, not a field inside
                        // PeopleNode.
                        people.setServerId(peopleDataSnapshot.getKey());
                        people.setImage(peopleNode.getImage());
                        people.setRate(peopleNode.getRate());
                        people.setPermissions(peopleNode.getPermissions());
                        people.setCode(peopleNode.getCode());
                        people.setStatus(peopleNode.getStatus());
                        people.setSchedulePhoneNumber(peopleNode.getSchedulePhoneNumber());
                        people.setScheduleSystemNotification(peopleNode.getScheduleSystemNotification());
                        people.setDayOffPhoneNumber(peopleNode.getDayOffPhoneNumber());
                        people.setDayOffSystemNotification(peopleNode.getDayOffSystemNotification());
                        // Every person, including deleted ones, is stored before the self check,
                        // so people already seen before an early return stay saved.
                        dataManager.setPeople(people);
                        if (peopleDataSnapshot.getKey().equals(userSession.getUser().getPeopleServerId())) {
                            userSession.getUser().setPermissions(peopleNode.getPermissions());
                            userSession.getUser().setImage(peopleNode.getImage());
                            dataManager.setUser(userSession.getUser());
                            // If the user's own entry is marked DELETED, the chain stops here: no
                            // settings are stored and the signed-in flag is not set, so the view
                            // must handle onDeleteMyPeople on its own.
                            if (people.getStatus() == PeopleStatus.DELETED.ordinal()) {
                                if (isViewAttached()) getMvpView().onDeleteMyPeople();
                                peoplesRef.removeEventListener(this);
                                return;
                            }
                        }
                    }

                    if (userSession.getSettings() != null) {
                        // Shifts and day-off are only refetched for the three scheduler permission
                        // values compared here. For any other permission the chain ends below,
                        // even when the counters differ.
                        if (userSession.getSettings().getShiftsChangeCounter() != serverSettings.getShiftsChangeCounter() &&
                                (userSession.getUser().getPermissions() == Permissions.SHEDULER.ordinal()
                                        || userSession.getUser().getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()
                                        || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal())) {
                            getServerShifts(serverSettings);
                        } else if (userSession.getSettings().getDayOffChangeCounter() != serverSettings.getDayOffChangeCounter() &&
                                (userSession.getUser().getPermissions() == Permissions.SHEDULER.ordinal()
                                        || userSession.getUser().getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()
                                        || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal())) {
                            getServerDayOff(serverSettings);
                        } else {
                            Settings settings = new Settings(serverSettings.getCreateCompanyTime(), serverSettings.getDayOffChangeCounter(), 1L,
                                    serverSettings.getPeopleChangeCounter(), serverSettings.getPremiumFinishTime(), serverSettings.getShiftsChangeCounter(),
                                    serverSettings.getCurrency(), serverSettings.getRequestDayOffChangeCounter(),
                                    serverSettings.getProductId(), serverSettings.getCompanyName());
                            userSession.setSettings(settings);
                            dataManager.setSettings(userSession.getSettings());
                            dataManager.setSignIn(true);
                            if (isViewAttached()) getMvpView().onSignInSuccess();
                        }
                    } else {
                        // Without cached settings the permission gate is bypassed and shifts, then
                        // day-off, are always fetched.
                        getServerShifts(serverSettings);
                    }

                } else {
                    if (isViewAttached()) getMvpView().onSignInFail();
                }
                peoplesRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                peoplesRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onSignInFail();
            }
        });
    }

    /**
     * Copies all company shifts into DataManager keyed by push key, then either fetches day-off or
     * finishes the sign-in. Its own counter is not checked here; callers only reach it when shifts
     * need fetching.
     */
    public void getServerShifts(final SettingsNode serverSettings) {
        DatabaseReference shiftsRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("shifts");
        shiftsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot shiftDataSnapshot) {
                if (shiftDataSnapshot != null) {
                    for (DataSnapshot shiftDataSnapshot2 : shiftDataSnapshot.getChildren()) {
                        ShiftNode serverShift = shiftDataSnapshot2.getValue(ShiftNode.class);
                        Shift shift = new Shift();
                        shift.setColor(serverShift.getColor());
                        shift.setSalaryPercent(serverShift.getSalaryPercent());
                        shift.setShortName(serverShift.getShortName());
                        shift.setName(serverShift.getName());
                        shift.setTimeFrom(serverShift.getTimeFrom());
                        shift.setTimeTo(serverShift.getTimeTo());
                        shift.setServerId(shiftDataSnapshot2.getKey());
                        shift.setServerId(shiftDataSnapshot2.getKey());
                        shift.setPaidHours(serverShift.getPaidHours());
                        shift.setStatus(serverShift.getStatus());
                        shift.setUsed(serverShift.getUsed());
                        shift.setDesc(serverShift.getDesc());
                        dataManager.setShift(shift);
                    }

                    // Only the day-off counter is left to compare; with no cached settings,
                    // day-off is always fetched.
                    if (userSession.getSettings() != null) {
                        if (userSession.getSettings().getDayOffChangeCounter() != serverSettings.getDayOffChangeCounter()) {
                            getServerDayOff(serverSettings);
                        } else {
                            Settings settings = new Settings(serverSettings.getCreateCompanyTime(), serverSettings.getDayOffChangeCounter(), 1L,
                                    serverSettings.getPeopleChangeCounter(), serverSettings.getPremiumFinishTime(), serverSettings.getShiftsChangeCounter(),
                                    serverSettings.getCurrency(), serverSettings.getRequestDayOffChangeCounter(),
                                    serverSettings.getProductId(), serverSettings.getCompanyName());
                            userSession.setSettings(settings);
                            dataManager.setSettings(userSession.getSettings());
                            dataManager.setSignIn(true);
                            if (isViewAttached()) getMvpView().onSignInSuccess();
                        }
                    } else {
                        getServerDayOff(serverSettings);
                    }
                } else {
                    if (isViewAttached()) getMvpView().onSignInFail();
                }
                shiftsRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                shiftsRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onSignInFail();
            }
        });
    }

    /**
     * Last link of the sign-in chain: it copies all day-off entries into DataManager, then
     * unconditionally stores the server settings and reports success, since nothing is left to
     * compare.
     */
    public void getServerDayOff(final SettingsNode serverSettings) {
        DatabaseReference dayOffRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("dayOff");
        dayOffRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dayOffDataSnapshot) {
                if (dayOffDataSnapshot != null) {
                    for (DataSnapshot dayOffDataSnapshot2 : dayOffDataSnapshot.getChildren()) {
                        DayOffNode serverDayOff = dayOffDataSnapshot2.getValue(DayOffNode.class);
                        DayOff dayOff = new DayOff();
                        dayOff.setName(serverDayOff.getName());
                        dayOff.setShortName(serverDayOff.getShortName());
                        dayOff.setSalaryPercent(serverDayOff.getSalaryPercent());
                        dayOff.setColor(serverDayOff.getColor());
                        dayOff.setPaidHours(serverDayOff.getPaidHours());
                        dayOff.setPay(serverDayOff.getPay());
                        dayOff.setServerId(dayOffDataSnapshot2.getKey());
                        dayOff.setStatus(serverDayOff.getStatus());
                        dayOff.setUsed(serverDayOff.getUsed());
                        dayOff.setDesc(serverDayOff.getDesc());
                        dataManager.setDayOff(dayOff);
                    }

                    Settings settings = new Settings(serverSettings.getCreateCompanyTime(), serverSettings.getDayOffChangeCounter(), 1L,
                            serverSettings.getPeopleChangeCounter(), serverSettings.getPremiumFinishTime(), serverSettings.getShiftsChangeCounter(),
                            serverSettings.getCurrency(), serverSettings.getRequestDayOffChangeCounter(),
                            serverSettings.getProductId(), serverSettings.getCompanyName());
                    userSession.setSettings(settings);
                    dataManager.setSettings(userSession.getSettings());
                    dataManager.setSignIn(true);
                    if (isViewAttached()) getMvpView().onSignInSuccess();
                } else {
                    if (isViewAttached()) getMvpView().onSignInFail();
                }
                dayOffRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dayOffRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onSignInFail();
            }
        });
    }

    /**
     * Creates a new company owned by the current user, then chains to addBossToWorker and
     * addServerAndCompanyIdsToUser. The session user falls back to the one stored in DataManager;
     * if neither exists, the user is signed out and sent back to a fresh LoginActivity.
     */
    public void addCompany(String companyName, String currency, final Activity activity) {
        String companyId;
        if (userSession.getUser() == null) {
            userSession.setUser(getUser());
        }
        if (userSession.getUser() == null) {
            setSignIn(false);
            // finish is called before startActivity; both act on the passed activity, not on the
            // activity field.
            activity.finish();
            activity.startActivity(LoginActivity.getStartIntent(activity));
        } else {
            final DatabaseReference databaseReference = firebaseDatabase.getReference("companys");
            // push().getKey() creates a unique, time-ordered key on the client with no network
            // round trip, so the id is known before anything is written.
            companyId = databaseReference.push().getKey();

            CompanyNode companyNode = new CompanyNode();
            // The boss record copies the session user's email and password exactly as stored in
            // the session, that is, already converted.
            companyNode.setBoss(new Boss(userSession.getUser().getEmail(), userSession.getUser().getPassword()));

            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Premium ends 50 days after creation: a company created on day D gets D + 50 as its
            // premium finish time, both formatted with the injected "Full" format.
            cal.add(Calendar.DATE, 50);

            // The company name is stored converted with stringToStringInteger, like logins and
            // passwords.
            final SettingsNode settingsNode = new SettingsNode(simpleDateFormat.format(date), 0, 0, simpleDateFormat.format(cal.getTime()), 0, currency, 0, "none", GeneralUtils.stringToStringInteger(companyName));
            companyNode.setSettings(settingsNode);
            final String finalCompanyServerId = companyId;
            databaseReference.child(companyId).setValue(companyNode, new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                    if (databaseError != null) {
                        if (isViewAttached()) getMvpView().onAddCompanyFail();
                    } else {
                        // The local Settings mirrors the node just written, with zero counters, so
                        // the first sign-in afterwards finds matching counters for whatever has
                        // not changed since.
                        userSession.setSettings(new Settings(settingsNode.getCreateCompanyTime(), 0, 1L, 0, settingsNode.getPremiumFinishTime(),
                                0, settingsNode.getCurrency(), settingsNode.getRequestDayOffChangeCounter(),
                                settingsNode.getProductId(), settingsNode.getCompanyName()));
                        dataManager.setSettings(userSession.getSettings());
                        // finalCompanyServerId exists because the anonymous listener can only
                        // capture effectively final locals.
                        addBossToWorker(finalCompanyServerId);
                    }
                }
            });
        }
    }

    /**
     * Rewrites the user's entry under users with a company id, a people id and the session
     * password, then updates the session user and the stored user. add selects the ending: true
     * reports company creation, false starts the sign-in chain for a joined company. It needs a
     * session user to be present.
     */
    public void addServerAndCompanyIdsToUser(final String companyServerId, final String peopleServerId, final Permissions permissions, final boolean add) {
        DatabaseReference usersRef = firebaseDatabase.getReference("users");
        final UserNode userNode = new UserNode(companyServerId, userSession.getUser().getPassword(), peopleServerId);
        Map<String, Object> users = new HashMap<>();
        // The key is the session user's email, which register and signIn both set to the converted
        // login, so it points at the same entry those methods read. The whole entry is replaced,
        // not merged.
        users.put(userSession.getUser().getEmail(), userNode);
        usersRef.updateChildren(users, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached()) getMvpView().onAddCompanyFail();
                } else {

                    userSession.getUser().setCompanyServerId(companyServerId);
                    userSession.getUser().setPeopleServerId(peopleServerId);
                    userSession.getUser().setPermissions(permissions.ordinal());
                    dataManager.setUser(userSession.getUser());
                    // add is true from addBossToWorker and false from joinToCompany.
                    if (add) {
                        if (isViewAttached()) getMvpView().onAddCompanySuccess();
                    } else {
                        checkServerSettings(true);
                    }
                }
            }
        });
    }

    /**
     * Reads the addPeople/<code> invitation node through a transaction and, if it exists, links
     * the user to the company and person it names. An empty or unknown code is reported as a wrong
     * code.
     */
    public void joinToCompany(String code) {
        // Cleared first so a node left over from an earlier join cannot leak into this one.
        addPeopleNode = null;
        DatabaseReference addPeopleRef = firebaseDatabase.getReference("addPeople")
                .child(code);
        addPeopleRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                incorrectCode = false;
                addPeopleNode = mutableData.getValue(AddPeopleNode.class);
                if (addPeopleNode == null) {
                    incorrectCode = true;
                }
                // The data is returned unchanged: the transaction is used only to read the
                // invitation, not to consume or modify it.
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                if (databaseError != null) {
                    if (isViewAttached()) getMvpView().onJoinToCompanyFail();
                } else {
                    if (b) { //commited transaction
                        if (incorrectCode) {
                            if (isViewAttached()) getMvpView().onJoinToCompanyWrongCode();
                        } else {
                            // The stored permission number must be a valid index into
                            // Permissions.values(); any other value throws here instead of
                            // reaching the view.
                            addServerAndCompanyIdsToUser(addPeopleNode.getCompanyServerId(), addPeopleNode.getPeopleServerId(),
                                    Permissions.values()[addPeopleNode.getPermissions()], false);
                        }
                    } else {
                        if (isViewAttached()) getMvpView().onJoinToCompanyFail();
                    }
                }
            }
        });
    }

    /**
     * Looks up the user by converted login and mails their stored password, passed through
     * stringIntegerToString, to the login as typed. The mail is sent off the main thread by
     * ParserTask.
     */
    public void forgotPassword(final String login) {
        DatabaseReference userRef = firebaseDatabase.getReference("users").child(GeneralUtils.stringToStringInteger(login));
        userRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                UserNode userNode = dataSnapshot.getValue(UserNode.class);
                if (userNode != null) {
                    // The lookup key is converted but the recipient is the raw login, so the login
                    // must be a deliverable mail address.
                    ParserTask parserTask = new ParserTask(login, GeneralUtils.stringIntegerToString(userNode.getPassword()));
                    parserTask.execute();
                } else {
                    if (isViewAttached()) getMvpView().onForgotPasswordWrongEmail();
                }
                userRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                userRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onForgotPasswordFail();
            }
        });
    }

    /**
     * Adds the company creator as a person with BOSS permission, active status and day-off
     * notifications on, under a new push key. It stores a matching local People only after the
     * server write succeeds.
     */
    public void addBossToWorker(final String companyServerId) {
        PeopleNode peopleNode = new PeopleNode();
        peopleNode.setPermissions(Permissions.BOSS.ordinal());
        peopleNode.setDayOffSystemNotification(SystemNotificationEnum.NOTIFY.ordinal());
        peopleNode.setStatus(PeopleStatus.ACTIVE.ordinal());
        DatabaseReference companyRef = firebaseDatabase.getReference("companys").child(companyServerId).child("peoples");
        // The key is generated locally, so the server node and the local People share the same
        // server id before either is saved.
        String peopleId = companyRef.push().getKey();
        // The local People carries only the fields also set on the PeopleNode; name, surname and
        // the rest stay unset in both.
        final People people = new People();
        people.setServerId(peopleId);
        people.setPermissions(Permissions.BOSS.ordinal());
        people.setDayOffSystemNotification(SystemNotificationEnum.NOTIFY.ordinal());
        people.setStatus(PeopleStatus.ACTIVE.ordinal());
        Map<String, Object> user = new HashMap<>();
        user.put(peopleId, peopleNode);
        final String peopleServerId = peopleId;
        companyRef.updateChildren(user, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached()) getMvpView().onAddCompanyFail();
                } else {
                    // The local save comes after a successful server write, so a failed write
                    // leaves no orphan person in DataManager.
                    dataManager.setPeople(people);
                    addServerAndCompanyIdsToUser(companyServerId, peopleServerId, Permissions.BOSS, true);
                }
            }
        });
    }

    /**
     * Reads the single version value, which is stored as a string, and reports it to the view as a
     * Long so it can be compared with the app's own version.
     */
    public void checkVersion() {
        DatabaseReference versionRef = firebaseDatabase.getReference("version");
        versionRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String versionValue = dataSnapshot.getValue(String.class);
                // The stored value must be a plain decimal integer string for Long.valueOf to
                // parse it; a missing value reports failure.
                Long version = versionValue != null ? Long.valueOf(versionValue) : null;
                if (version != null) {
                    if (isViewAttached()) getMvpView().onCheckForUpdatesSuccess(version);
                } else {
                    if (isViewAttached()) getMvpView().onCheckForUpdatesFail();
                }
                versionRef.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                versionRef.removeEventListener(this);
                if (isViewAttached()) getMvpView().onCheckForUpdatesFail();
            }
        });
    }

    /**
     * These accessors pass straight through to DataManager so the view can check persisted state,
     * for example whether to skip the login screen, without touching the data layer itself.
     */
    public boolean isRegisterSharedPref() {
        return dataManager.isRegisterSharedPref();
    }

    public User getUser() {
        return dataManager.getUser();
    }

    public Settings getSettings() {
        return dataManager.getSettings();
    }

    public boolean isSignIn() {
        return dataManager.isSignIn();
    }

    /**
     * Changes only the stored flag; the session user and settings are left as they are.
     */
    public void setSignIn(boolean isSignIn) {
        dataManager.setSignIn(isSignIn);
    }

    /**
     * Sends the password reminder mail. AsyncTask runs doInBackground on a worker thread, where
     * network I/O is allowed, and onPostExecute on the main thread, where the view may be touched.
     */
    private class ParserTask extends AsyncTask<Void, Void, Boolean> {
        private String email;
        private String password;

        public ParserTask(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                GMailSender sender = new GMailSender("contact@mail.example", "YOUR_MAIL_PASSWORD");
                sender.sendMail(activity.getString(R.string.email_subject),
                        activity.getString(R.string.email_text, password),
                        "contact@mail.example",
                        email);
            } catch (Exception e) {
                // Any exception, such as a network or authentication error, becomes false and ends
                // as onForgotPasswordFail; no detail is passed on.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                if (isViewAttached()) getMvpView().onForgotPasswordSuccess();
            } else {
                if (isViewAttached()) getMvpView().onForgotPasswordFail();
            }
        }
    }
}

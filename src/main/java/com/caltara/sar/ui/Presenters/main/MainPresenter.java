/*
 * Presenter for the main screen that connects the attached MainActivityMvpView, a local
 * DataManager and the Firebase Realtime Database. Most public methods simply pass through to
 * DataManager for preferences, people, settings and WTR records. The Firebase methods read or
 * write under company-scoped paths built from the session user's company server id. They report
 * back through view callbacks guarded by isViewAttached(), because results arrive asynchronously
 * and the view may have detached by then. Read listeners remove themselves after their first
 * delivery, so each call yields one result, and the dependencies are injected in the constructor
 * before any other method can run.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.SettingsNode;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.MainActivityMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainActivityMvpView> {

    /**
     * Local persistence behind preferences, people, settings and WTR records; every pass-through
     * method below delegates here.
     */
    @Inject
    DataManager dataManager;
    /**
     * Holds the signed-in user and the current settings in memory. Every company path is built
     * from its user's company server id, so it must hold a user before any server method is
     * called.
     */
    @Inject
    UserSession userSession;
    @Inject
    FirebaseDatabase firebaseDatabase;

    /**
     * Used only so sendReport can read the app version code.
     */
    private Activity activity;

    public MainPresenter(Activity activity) {
        this.activity = activity;
        // Fills the three @Inject fields, which stay null until this line; it runs in the
        // constructor so no other method can see them unset.
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    public void onAttachView(MainActivityMvpView view) {
        super.onAttachView(view);
    }

    public void onDetachView() {
        super.onDetachView();
    }

    /**
     * @return true: first Run, false: not first Run
     */
    public boolean isFirstRunSharedPref() {
        return dataManager.isFirstRunSharedPref();
    }

    /**
     * Marks the first run as done.
     */
    public void setFirstRunInSharedPref(){
        // Always writes false; nothing in this class sets the flag back to true.
        dataManager.setFirstRunInSharedPref(false);
    }

    /**
     * @param time id of system time format
     */
    public void setTimePrefFromSharedPref(int time){
        dataManager.setTimePrefInSharedPref(time);
    }

    /**
     * Get user from db
     *
     * @return user
     */
    public User getUser() {
        return dataManager.getUser();
    }

    public void setSignIn(boolean signIn) {
        dataManager.setSignIn(signIn);
    }

    /**
     * Get settings from db
     *
     * @return settings
     */
    public Settings getSettings() {
        return dataManager.getSettings();
    }


    /**
     * <p>
     * Get from db all peoples, include active people and no active people.
     * </p>
     *
     * @return ArrayList<People> with data.
     */
    public ArrayList<People> getAllPeoples() {
        return dataManager.getAllPeoples();
    }

    /**
     * <p>
     * Get all active peoples from db.
     * </p>
     *
     * @return ArrayList<People> with data.
     */
    public ArrayList<People> getActivePeoples() {
        return dataManager.getActivePeoples();
    }


    /**
     * <p>
     * Check version in db
     * </p>
     */
    public void checkVersion() {

        // Reads the top-level version node, which does not depend on the user's company.
        final DatabaseReference mFirebaseDatabaseReference = firebaseDatabase.getReference("version");

        // A continuous listener that removes itself in both callbacks, so it delivers only one
        // result per call.
        mFirebaseDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);
                // The node stores the version as a string, so "42" becomes 42L. A missing node
                // yields null and leads to the fail callback. A non-numeric string makes
                // Long.valueOf throw before the listener is removed.
                Long version = value != null ? Long.valueOf(value) : null;

                if (version != null) {
                    // The callback can arrive after the view has detached, hence the check before
                    // every view call.
                    if (isViewAttached())
                        getMvpView().onCheckForUpdatesSuccess(version);
                } else {
                    if (isViewAttached())
                        getMvpView().onCheckForUpdatesFail();
                }

                mFirebaseDatabaseReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                mFirebaseDatabaseReference.removeEventListener(this);
                if (isViewAttached())
                    getMvpView().onCheckForUpdatesFail();
            }
        });

    }


    /**
     * Gets the company peoples from the server and stores them in the local db
     */
    public void getServerPeoples() {

        // Path is companys/{companyServerId}/peoples, and each child key is one person's server
        // id.
        final DatabaseReference mFirebaseDatabaseReference = firebaseDatabase
                .getReference("companys").child(userSession.getUser().getCompanyServerId())
                .child("peoples");

        mFirebaseDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot!=null){
                    // Every child is copied field by field into a new People and saved through
                    // dataManager, so the local records follow the server list.
                    for (DataSnapshot data : snapshot.getChildren()) {
                        PeopleNode peopleNode = data.getValue(PeopleNode.class);
                        People people = new People();
                        people.setName(peopleNode.getName());
                        people.setSurname(peopleNode.getSurname());
                        // The server id comes from the snapshot key, not from the node body.
                        people.setServerId(data.getKey());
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

                        // For the signed-in user's own entry, the server's permissions and image
                        // replace the session copy, which is then persisted.
                        if (data.getKey().equals(userSession.getUser().getPeopleServerId())) {
                            userSession.getUser().setPermissions(peopleNode.getPermissions());
                            userSession.getUser().setImage(peopleNode.getImage());
                            dataManager.setUser(userSession.getUser());
                            // Status is compared by enum ordinal, so the PeopleStatus order must
                            // match the numbers stored on the server. On a deleted own entry the
                            // loop ends at once, and later children are not saved locally.
                            if (people.getStatus() == PeopleStatus.DELETED.ordinal()) {
                                if(isViewAttached())
                                    getMvpView().onDeleteMyPeople();
                                mFirebaseDatabaseReference.removeEventListener(this);
                                return;
                            }
                        }
                    }
                }

                mFirebaseDatabaseReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The error is dropped and the view gets no callback.
                mFirebaseDatabaseReference.removeEventListener(this);
            }
        });

    }

    /**
     * <p>
     * Check the server for update settings
     * </p>
     */
    public void checkServerSettings() {

        // Only the productId leaf under the company settings is read, not the whole settings node.
        final DatabaseReference mFirebaseDatabaseReference = firebaseDatabase
                .getReference("companys").child(userSession.getUser().getCompanyServerId())
                    .child("settings").child("productId");

        mFirebaseDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String verL = dataSnapshot.getValue(String.class);

                // A present value is written into the session settings and persisted, so the local
                // copy follows the server. An absent value is reported as a failure and leaves
                // local settings unchanged.
                if (verL != null) {
                    Log.i("jejejej", "verL " + verL);
                    userSession.getSettings().setProductId(verL);
                    dataManager.setSettings(userSession.getSettings());
                    if (isViewAttached())
                        getMvpView().onGetUpdatesSuccess();
                } else {
                    if (isViewAttached())
                        getMvpView().onGetUpdatesFail();
                }

                mFirebaseDatabaseReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                mFirebaseDatabaseReference.removeEventListener(this);
                if (isViewAttached())
                    getMvpView().onGetUpdatesFail();
            }
        });

    }


    /**
     * <p>
     *     Add the new wtr
     * </p>
     * @param wtr the wrt to update in the server and delete from the local db
     */
    public void addWTR(final WTR wtr, final double paid, final long timeTo, final double payment,
                       final boolean single, final int breakHoursCurrent,
                       final int breakMinutesCurrent, final double breakMillis,
                       final int overtimeHoursCurrent, final int overtimeMinutesCurrent,
                       final int overtimePercentageCurrent, final double overtimeMillis) {

        // The WTR start time picks the year and month folder, so a record is filed by when it
        // started even if timeTo falls in a later month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(wtr.getTimeFrom()));

        // Path is companys/{company}/wtr/{year}/{month}/{peopleServerId}. Calendar.MONTH is
        // zero-based, so a January start lands under month 0.
        final DatabaseReference mFirebaseDatabaseReference = firebaseDatabase
                .getReference("companys").child(userSession.getUser().getCompanyServerId())
                .child("wtr").child(String.valueOf(calendar.get(Calendar.YEAR)))
                .child(String.valueOf(calendar.get(Calendar.MONTH))).child(wtr.getPeopleServerId());

        // push() creates a unique, time-ordered key on the client without a network round trip.
        String id = mFirebaseDatabaseReference.push().getKey();

        WTRNode wtrNode = new WTRNode();
        wtrNode.setTimeFrom(wtr.getTimeFrom());
        wtrNode.setTimeTo(timeTo);
        wtrNode.setPaidHours(paid);
        wtrNode.setBreakHours(breakMillis);
        wtrNode.setOvertimeHours(overtimeMillis);
        wtrNode.setOvertimePercentage((double) overtimePercentageCurrent);
        // Percentage is always 100 here; only overtimePercentage carries the caller's value.
        wtrNode.setPercentage(100d);
        wtrNode.setPayment(payment);


        // updateChildren with a single key adds this record without replacing the sibling records
        // under the same person's node.
        Map<String, Object> wtrValues = new HashMap<>();
        wtrValues.put(id, wtrNode);

        mFirebaseDatabaseReference.updateChildren(wtrValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    if (isViewAttached())
                        getMvpView().onAddWtrsFail();
                } else {
                    // The local row is deleted only after the server confirms the write; on
                    // failure it stays in the local db.
                    dataManager.deleteWTR(wtr.getId());
                    // breakHoursCurrent, breakMinutesCurrent, overtimeHoursCurrent and
                    // overtimeMinutesCurrent are not stored on the server; they only travel back
                    // to the view along with the original wtr.
                    if (isViewAttached())
                        getMvpView().onAddWtrsSuccess(single, wtr, breakHoursCurrent,
                                breakMinutesCurrent, overtimeHoursCurrent, overtimeMinutesCurrent,
                                overtimePercentageCurrent);
                }
            }
        });
    }

    /**
     * Set user for premiun fynctions
     *
     * @param  productId premium product id
     */
    public void setPremiumSettings(final String productId) {

        // The transaction runs on the company's whole settings node.
        final DatabaseReference mFirebaseDatabaseReference = firebaseDatabase
                .getReference("companys").child(userSession.getUser().getCompanyServerId())
                    .child("settings");

        // Built once, outside the transaction, from the session's current settings with only
        // productId replaced. Every other field is whatever the session held, and the transaction
        // writes all of them over the server node.
        final SettingsNode settingsNode = new SettingsNode();
        settingsNode.setCurrency(userSession.getSettings().getCurrency());
        settingsNode.setCompanyName(userSession.getSettings().getCompanyName());
        settingsNode.setCreateCompanyTime(userSession.getSettings().getCreateCompanyTime());
        settingsNode.setDayOffChangeCounter(userSession.getSettings().getDayOffChangeCounter());
        settingsNode.setProductId(productId);
        settingsNode.setPeopleChangeCounter(userSession.getSettings().getPeopleChangeCounter());
        settingsNode.setPremiumFinishTime(userSession.getSettings().getPremiumFinishTime());
        settingsNode.setShiftsChangeCounter(userSession.getSettings().getShiftsChangeCounter());
        settingsNode.setRequestDayOffChangeCounter(userSession.getSettings().getRequestDayOffChangeCounter());


        mFirebaseDatabaseReference.runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {

                // Firebase may call this more than once: first with cached data that can be null,
                // and again if the server value differs.
                SettingsNode lastSettings = mutableData.getValue(SettingsNode.class);

                // When the node reads as empty, the data is returned unchanged and this pass
                // writes nothing new.
                if (lastSettings != null) {
                    mutableData.setValue(settingsNode);
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {

                // There are three outcomes. An error reports its message and fails. A commit
                // updates the session productId, persists settings and succeeds. An uncommitted
                // result (b is false) reports and fails.
                if (databaseError != null) {
                    sendReport("subscribe ok payment fail: " + databaseError.getMessage());
                    if (isViewAttached())
                        getMvpView().onPaymentFail();
                } else if (b) {
                    // Local settings change only after the server commit, which keeps both sides
                    // in step.
                    userSession.getSettings().setProductId(productId);
                    dataManager.setSettings(userSession.getSettings());
                    if (isViewAttached())
                        getMvpView().onPaymentSuccess();
                } else {
                    sendReport("subscribe ok payment fail: else");
                    if (isViewAttached())
                        getMvpView().onPaymentFail();
                }
            }
        });
    }

    /**
     * <p>
     * return the value that indicate if the rate us button was click.
     * </p>
     *
     * @return true: rated click false: not clicked
     */
    public boolean getPreferenceRateUsClick() {
        return dataManager.getPreferenceRateUsClick();
    }

    /**
     * <p>
     * Set value that indicate if the rate us button was click.
     * </p>
     *
     * @param clicked true: rated click false: not clicked
     */
    public void setPreferenceRateUsClick(boolean clicked) {
        dataManager.setPreferenceRateUsClick(clicked);
    }

    public void setSettings(Settings settings) {
        dataManager.setSettings(settings);
    }

    /**
     * <p>
     * return the selected value for rate us.
     * </p>
     */
    public int getPreferenceRateUs() {
        return dataManager.getPreferenceRateUs();
    }

    /**
     * <p>
     * Set the selected value for rate us.
     * </p>
     */
    public void setPreferenceRateUs(int rate) {
        dataManager.setPreferenceRateUs(rate);
    }


    public boolean getPreferenceNotificationPermission() {
        return dataManager.getPreferenceNotificationPermission();
    }

    public void setPreferenceNotificationPermission() {
        dataManager.setPreferenceNotificationPermission();
    }


    /**
     * Fire-and-forget: the completion listener is empty, so a failed report is neither retried nor
     * shown.
     */
    public void sendReport(String msg) {

        final DatabaseReference mFirebaseDatabaseReference = firebaseDatabase.getReference("report");

        String id = mFirebaseDatabaseReference.push().getKey();

        Map<String, Object> reportValue = new HashMap<>();
        // The entry text is the app version code, a space, then msg; version 12 with msg "x" gives
        // "12 x".
        reportValue.put(id, String.valueOf(GeneralUtils.getAppVersionCode(activity)) + " " + msg
        );

        mFirebaseDatabaseReference.updateChildren(reportValue, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
            }
        });
    }

    /**
     * <p>
     * Insert wtr in the db.
     * </p>
     *
     * @param wtr: wtr object to add to the db
     * @return (id) row number
     */
    public long setWTR(WTR wtr) {
        // Returns the row id DataManager gives back, which getWTR and deleteWTR take as their id.
        return dataManager.setWTR(wtr);
    }

    /**
     * <p>
     * Get all wtrs from the db.
     * </p>
     * @return ArrayList<WTR> with data.
     */
    public ArrayList<WTR> getWTRs() {
        return dataManager.getWTRs();
    }

    /**
     * <p>
     * Get people by id.
     * </p>
     *
     * @param peopleId: people id
     * @return people
     */
    public People getPeople(String peopleId) {
        return dataManager.getPeople(peopleId);
    }

    /**
     * <p>
     * Get wtr by id.
     * </p>
     *
     * @param id: wtr id
     * @return wtr
     */
    public WTR getWTR(long id) {
        return dataManager.getWTR(id);
    }


    /**
     * <p>
     * return wtr started.
     * </p>
     *
     * @return wtr
     */
    public WTR getStartedWTR() {
        return dataManager.getStartedWTR();
    }

    /**
     * Resets the schedule counter for the month 90 days and one month back and deletes the schedule rows
     */
    public void deleteScheduleRows(){

        // Starts from now, moves back 90 days, then one more month. The month step clamps the day
        // of month when the target month is shorter.
        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.setTime(new Date());
        calendarFrom.add(Calendar.DAY_OF_MONTH,-90);
        calendarFrom.add(Calendar.MONTH,-1);

        // The key is the year followed by the zero-based month index, so year Y with MONTH 4 gives
        // the key "Y4". Only that one month's counter is reset to 0.
        dataManager.setScheduleCounterInSharedPref(calendarFrom.get(Calendar.YEAR) +
                String.valueOf(calendarFrom.get(Calendar.MONTH)),0);

        // Rows are deleted through DataManager, and this method passes no date range.
        dataManager.deleteScheduleRows();
    }


    /**
     * <p>
     * Delete wtr from the db.
     * </p>
     *
     * @param id: the id of the wtr to delete
     */
    public void deleteWTR(long id) {
        dataManager.deleteWTR(id);
    }

    /**
     * <p>
     * Delete all wtrs from the db.
     * </p>
     */
    public void deleteWTRs() {
        // Calls the no-argument overload, which is separate from deleteWTR(long) above.
        dataManager.deleteWTR();
    }

    /**
     * <p>
     * Set that true if the free trial expire to 7 days.
     * </p>
     */
    public void set7DaysExpireSharedPref(boolean warning){
        dataManager.set7DaysExpireSharedPref(warning);
    }

    /**
     * <p>
     * Get that true if the free trial expire to 7 days.
     * </p>
     */
    public boolean get7DaysExpireFromSharedPref(){
       return dataManager.get7DaysExpireFromSharedPref();
    }

    /**
     * <p>
     * Set that true if the free trial expire to 3 days.
     * </p>
     */
    public void set3DaysExpireSharedPref(boolean warning){
        dataManager.set3DaysExpireSharedPref(warning);
    }

    /**
     * <p>
     * Get that true if the free trial expire to 3 days.
     * </p>
     */
    public boolean get3DaysExpireFromSharedPref(){
        return dataManager.get3DaysExpireFromSharedPref();
    }

    /**
     * <p>
     * Set that true if the help was opened.
     * </p>
     */
    public void setHelpReadedSharedPref(boolean readed){
        dataManager.setHelpReadedSharedPref(readed);
    }

    /**
     * <p>
     * Get that true if the help was opened.
     * </p>
     */
    public boolean getHelpReadedFromSharedPref(){
        return dataManager.getHelpReadedFromSharedPref();
    }

    public String getPreferenceWatchAd(){
       return dataManager.getPreferenceWatchAd();
    }

    public void setPreferenceWatcheAd(String version) {
        dataManager.setPreferenceWatcheAd(version);
    }

    public int getPreferenceShowMyApp() {
        return dataManager.getPreferenceShowMyApp();
    }

    public void setPreferenceShowMyApp(int version) {
        dataManager.setPreferenceShowMyApp(version);
    }

    /**
     * These break and overtime "for all" values are kept in local preferences only; nothing in
     * this class sends them to the server.
     */
    public boolean getPreferenceBreakForAllVisibility(){
        return dataManager.getPreferenceBreakForAllVisibility();
    }

    public void setPreferenceBreakForAllVisibility(boolean visibility){
        dataManager.setPreferenceBreakForAllVisibility(visibility);
    }
    public int getPreferenceBreakForAllHours(){
        return dataManager.getPreferenceBreakForAllHours();
    }

    public void setPreferenceBreakForAllHours(int hours){
        dataManager.setPreferenceBreakForAllHours(hours);
    }

    public int getPreferenceBreakForAllMinutes(){
        return dataManager.getPreferenceBreakForAllMinutes();
    }

    public void setPreferenceBreakForAllMinutes(int minutes){
        dataManager.setPreferenceBreakForAllMinutes(minutes);
    }

    public boolean getPreferenceOvertimeForAllVisibility(){
        return dataManager.getPreferenceOvertimeForAllVisibility();
    }

    public void setPreferenceOvertimeForAllVisibility(boolean visibility){
        dataManager.setPreferenceOvertimeForAllVisibility(visibility);
    }

    public int getPreferenceOvertimeForAllHours(){
        return dataManager.getPreferenceOvertimeForAllHours();
    }

    public void setPreferenceOvertimeForAllHours(int hours){
        dataManager.setPreferenceOvertimeForAllHours(hours);
    }

    public int getPreferenceOvertimeForAllMinutes(){
        return dataManager.getPreferenceOvertimeForAllMinutes();
    }

    public void setPreferenceOvertimeForAllMinutes(int minutes){
        dataManager.setPreferenceOvertimeForAllMinutes(minutes);
    }

    public int getPreferenceOvertimeForAllPercentage(){
        return dataManager.getPreferenceOvertimeForAllPercentage();
    }

    public void setPreferenceOvertimeForAllPercentage(int percentage){
        dataManager.setPreferenceOvertimeForAllPercentage(percentage);
    }
}

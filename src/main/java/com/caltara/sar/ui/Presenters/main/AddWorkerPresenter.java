/*
 * Presenter for the add-worker screen, plus private routines that walk and prune the companys and
 * users nodes of a Firebase Realtime Database. A worker is added in three chained steps:
 * createAddPeople reserves a phone code under addPeople in a transaction, addWorker writes the
 * worker record under the current company's peoples, and incrementPeopleSettings bumps the
 * company's peopleChangeCounter and then saves the worker locally. Each step starts the next from
 * its completion callback, and the people, retry and codeExist fields carry state between those
 * callbacks. The pruning routines fetch a page of keys into a list field and handle its head
 * entry, then call themselves again from each asynchronous callback. Results reach the attached
 * view only while isViewAttached() is true.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.AddPeopleNode;
import com.caltara.sar.data.model.CompanyClearNode;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.SettingsNode;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.UserClearNode;
import com.caltara.sar.data.model.UserNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.AddWorkerMvpView;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Every callback that reports to the view first checks isViewAttached(), so a result that arrives
 * after onDetachView is dropped without error.
 */
public class AddWorkerPresenter extends BasePresenter<AddWorkerMvpView> {

    /**
     * The three injected fields are filled by the constructor's inject call and must not be used
     * before it runs.
     */
    @Inject DataManager dataManager;
    @Inject FirebaseDatabase firebaseDatabase;
    @Inject UserSession userSession;

    /**
     * Work queue for the company pruning pass: replaced by each fetched page and consumed from
     * index 0 by clearCompanys, one entry per asynchronous round.
     */
    ArrayList<CompanyClearNode> companyArrayList;
    /**
     * Work queue for the user pruning pass, filled by getUsers and consumed from index 0 by
     * clearUsers.
     */
    ArrayList<UserClearNode> usersArrayList;
    /**
     * Local copy of the worker built by addWorker; incrementPeopleSettings stores it through
     * dataManager only after the server counter transaction commits.
     */
    private People people;
    /**
     * Number of failed counter transactions so far, shared across calls; it is reset to 0 only
     * when the third retry is exhausted, not on success.
     */
    private int retry;
    /**
     * Counts key-based page fetches and is only written to the log.
     */
    private int counter;
    /**
     * Set inside the addPeople transaction and read in its onComplete to choose between retrying
     * with a new code and continuing to addWorker.
     */
    private boolean codeExist;

    /**
     * Injection has to run here because every public method reads the injected database, session
     * and data manager.
     */
    public AddWorkerPresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    /**
     * Only delegates; the attach state kept by BasePresenter is what isViewAttached() checks in
     * every callback below.
     */
    @Override
    public void onAttachView(AddWorkerMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }


    /**
     * Queries users whose password field equals the encoded literal, and logs the match count and
     * each key, raw and passed through stringIntegerToString; nothing is written or removed.
     */
    private void getUser(){
        DatabaseReference databaseReference = firebaseDatabase.getReference("users");
        databaseReference
                .orderByChild("password")
                .equalTo(GeneralUtils.stringToStringInteger("PASSWORD_PLACEHOLDER")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot != null) {
                    Log.i("j2jfam", "USER COUNT: " + dataSnapshot.getChildrenCount());
                    for (DataSnapshot user : dataSnapshot.getChildren()) {
                        Log.i("j2jfam ", "REMOVE USER-------" + user.getKey() + " -------");
                        Log.i("j2jfam ", "REMOVE USER2-------" + GeneralUtils.stringIntegerToString(user.getKey()) + " -------");
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.i("j2jfam", "!!!!!!!!!!! NIE WYWALIL USERA CANCEL");
            }
        });
    }

    /**
     * Second step of adding a worker, normally called from createAddPeople with the key it
     * reserved. It writes the remote PeopleNode, keeps a matching People in the field for the
     * final step, and on success hands the same phone code to incrementPeopleSettings.
     */
    public void addWorker(String name, String surname, String image, String phoneCode, double rate, String phoneNumberOnSchedule, boolean sysNotification, Permissions permissions, int dayBeforeNotification, String workerId) {
        // Target is companys/<companyServerId>/peoples, so a user session with a company id must
        // exist before this runs.
        DatabaseReference companyRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("peoples");
        PeopleNode peopleNode = new PeopleNode();
        // Name and surname go through GeneralUtils.stringToStringInteger before storage, both
        // remotely and in the local People, so readers must decode them with the matching helper.
        peopleNode.setName(GeneralUtils.stringToStringInteger(name));
        peopleNode.setSurname(GeneralUtils.stringToStringInteger(surname));
        peopleNode.setImage(image);
        peopleNode.setRate(rate);
        peopleNode.setSchedulePhoneNumber(phoneNumberOnSchedule);
        // Enums are stored as ordinals, so reordering the constants of SystemNotificationEnum,
        // Permissions or PeopleStatus changes what existing records mean.
        peopleNode.setScheduleSystemNotification((sysNotification ? SystemNotificationEnum.NOTIFY:SystemNotificationEnum.DONTNOTIFY).ordinal());
        peopleNode.setPermissions(permissions.ordinal());
        peopleNode.setCode(phoneCode );
        peopleNode.setDayOffSystemNotification(dayBeforeNotification);
        peopleNode.setStatus(PeopleStatus.ACTIVE.ordinal());

        // Unlike the PeopleNode, the local People also carries the server id, which is what ties
        // the local row to peoples/<workerId>.
        people = new People();
        people.setServerId(workerId);
        people.setName(GeneralUtils.stringToStringInteger(name));
        people.setSurname(GeneralUtils.stringToStringInteger(surname));
        people.setImage(image);
        people.setRate(rate);
        people.setScheduleSystemNotification((sysNotification ? SystemNotificationEnum.NOTIFY:SystemNotificationEnum.DONTNOTIFY).ordinal());
        people.setPermissions(permissions.ordinal());
        people.setCode(phoneCode);
        people.setSchedulePhoneNumber(phoneNumberOnSchedule);
        people.setDayOffSystemNotification(dayBeforeNotification);
        people.setStatus(PeopleStatus.ACTIVE.ordinal());

        // updateChildren with a single key writes only peoples/<workerId> and leaves the company's
        // other workers untouched.
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put(workerId, peopleNode);
        companyRef.updateChildren(childUpdates, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                // A failed write stops the chain here; the addPeople reservation made earlier is
                // left in place.
                if(databaseError != null){
                    if (isViewAttached()) getMvpView().onAddWorkerFail();
                }else{
                    // The phone code is passed on only so it can be reported back through
                    // onAddWorkerSuccess.
                    incrementPeopleSettings(phoneCode);
                }
            }
        });
    }

    /**
     * Reads the users entry stored under an encoded literal key and logs the decoded password
     * field, or a null marker if the entry is absent.
     */
    private void checkEmailAndPassword(){
        Log.i("j2j55", "checkEmailAndPassword");
        final DatabaseReference usersReference = firebaseDatabase.getReference("users").child(GeneralUtils.stringToStringInteger("worker@mail.example"));
        usersReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                UserNode userNode = dataSnapshot.getValue(UserNode.class);
                if(userNode != null) {
                    Log.i("j2j55", "Password: " + GeneralUtils.stringIntegerToString(userNode.getPassword()));
                }else {
                    Log.i("j2j55", "NULLL");
                }
                // addValueEventListener keeps firing on every change, so removing the listener
                // inside the first callback makes this a one-shot read.
                usersReference.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads straight from the local data manager; no network call is made.
     */
    public ArrayList<People> getActivePeoples(){
        return dataManager.getActivePeoples();
    }

    /**
     * Starts the company pruning pass for one page and hands the parsed page to clearCompanys.
     */
    private void getCompanys(String key){
        // Any non-empty key returns here, so only the empty-key call fetches anything.
        if(key.length() > 0){
            Log.i("j2jfam ","id.length() > 0 STOP!!!! ");
            return;
        }

        Log.i("j2jfam ","getCompanys !!!! " + counter);
        final DatabaseReference companysReference = firebaseDatabase.getReference("companys");
        if(key.equals("")){
            // The first page is the first 200 children in the node's default key order.
            companysReference.limitToFirst(200).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.i("j2jfam ","onDataChange !!!!");
                    if(dataSnapshot != null){
                        // The list is replaced for every page, so entries left from an earlier
                        // page are discarded.
                        companyArrayList = new ArrayList<>();
                        if(dataSnapshot.getChildrenCount() > 220){
                            Log.i("j2jfam ","COMPANY SIZE:  > 6 RETURN !!!! " + dataSnapshot.getChildrenCount());
                            return;
                        }
                        for (DataSnapshot company : dataSnapshot.getChildren()) {
                            CompanyClearNode companyClearNode = new CompanyClearNode();
                            companyClearNode.setId(company.getKey());
                            // Only four child keys are inspected: peoples, wtr, schedule and
                            // settings; any other child of a company is ignored.
                            for (DataSnapshot companyChild : company.getChildren()) {
                                if(companyChild.getKey().equals("peoples")){
                                    Log.i("j2jfam ","KEY peoples");
                                    // Of each worker only the phone code is kept, since
                                    // clearCompanys needs the codes solely to delete their
                                    // addPeople entries.
                                    ArrayList<People> people = new ArrayList<>();
                                    for (DataSnapshot child : companyChild.getChildren()) {
                                        Log.i("j2jfam ","KEY peoples children ");
                                        PeopleNode peopleNode = child.getValue(PeopleNode.class);
                                        People peopleClear = new People();
                                        if(peopleNode.getCode() != null) {
                                            Log.i("j2jfam ", "KEY ADD CODE " + peopleNode.getCode());
                                            peopleClear.setCode(peopleNode.getCode());
                                        }
                                        people.add(peopleClear);
                                    }
                                    companyClearNode.setPeoples(people);
                                }
                                // wtr and schedule each set their flag only when they contain a
                                // child named by the fixed year literal in the condition; any
                                // other year leaves the flag false.
                                if(companyChild.getKey().equals("wtr")){
                                    Log.i("j2jfam ","KEY WTR ");
                                    for (DataSnapshot companyChildChild : companyChild.getChildren()) {
                                        Log.i("j2jfam ","KEY WTR children " + companyChildChild.getKey());
                                        if(companyChildChild.getKey().equals("2020")){
                                            companyClearNode.setWtrExist(true);
                                            Log.i("j2jfam ","KEY WTR setWtrExist " + company.getKey());
                                        }
                                    }
                                }
                                if(companyChild.getKey().equals("schedule")){
                                    Log.i("j2jfam ","KEY schedule ");
                                    for (DataSnapshot companyChildChild : companyChild.getChildren()) {
                                        Log.i("j2jfam ","KEY schedule children " + companyChildChild.getKey());
                                        if(companyChildChild.getKey().equals("2020")){
                                            Log.i("j2jfam ","KEY schedule 2019 " + company.getKey());
                                            companyClearNode.setScheduleExist(true);
                                        }
                                    }
                                }
                                // Settings are kept so clearCompanys can read createCompanyTime
                                // from them.
                                if(companyChild.getKey().equals("settings")){
                                    Log.i("j2jfam ","KEY settings");
                                    SettingsNode settings = companyChild.getValue(SettingsNode.class);
                                    companyClearNode.setSettings(settings);
                                }

                            }

                            companyArrayList.add(companyClearNode);
                        }
                        Log.i("j2jfam ","COMPANY SIZE:  " + companyArrayList.size());
                        // Processing moves to clearCompanys only after the whole page is parsed
                        // into companyArrayList.
                        clearCompanys();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }else {
            counter = counter + 1;
            companysReference.orderByKey().startAt(key).limitToFirst(100).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.i("j2jfam ","onDataChange !!!! ");
                    if(dataSnapshot != null){
                        companyArrayList = new ArrayList<>();
                        if(dataSnapshot.getChildrenCount() > 200){
                            Log.i("j2jfam ","COMPANY SIZE:  > 10 RETURN !!!! " + dataSnapshot.getChildrenCount());
                            return;
                        }
                        if(dataSnapshot.getChildrenCount() < 50){
                            if (isViewAttached())
                                getMvpView().onAddFail("koniec!!!!!!!");
                            Log.i("j2jfam ","KONIEC " + dataSnapshot.getChildrenCount());
                            return;
                        }
                        for (DataSnapshot company : dataSnapshot.getChildren()) {
                            CompanyClearNode companyClearNode = new CompanyClearNode();
                            companyClearNode.setId(company.getKey());
                            for (DataSnapshot companyChild : company.getChildren()) {
                                if(companyChild.getKey().equals("peoples")){
                                    Log.i("j2jfam ","KEY peoples");
                                    ArrayList<People> people = new ArrayList<>();
                                    for (DataSnapshot child : companyChild.getChildren()) {
                                        Log.i("j2jfam ","KEY peoples children");
                                        PeopleNode peopleNode = child.getValue(PeopleNode.class);
                                        People peopleClear = new People();
                                        if(peopleNode.getCode() != null) {
                                            Log.i("j2jfam ", "KEY ADD CODE " + peopleNode.getCode());
                                            peopleClear.setCode(peopleNode.getCode());
                                        }
                                        people.add(peopleClear);
                                    }
                                    companyClearNode.setPeoples(people);
                                }
                                if(companyChild.getKey().equals("wtr")){
                                    Log.i("j2jfam ","KEY WTR");
                                    for (DataSnapshot companyChildChild : companyChild.getChildren()) {
                                        Log.i("j2jfam ","KEY WTR children " + companyChildChild.getKey());
                                        if(companyChildChild.getKey().equals("2019")){
                                            Log.i("j2jfam ","KEY WTR setWtrExist " + company.getKey());
                                            companyClearNode.setWtrExist(true);
                                        }
                                    }
                                }
                                if(companyChild.getKey().equals("schedule")){
                                    Log.i("j2jfam ","KEY schedule ");
                                    for (DataSnapshot companyChildChild : companyChild.getChildren()) {
                                        Log.i("j2jfam ","KEY schedule children " + companyChildChild.getKey());
                                        if(companyChildChild.getKey().equals("2019")){
                                            Log.i("j2jfam ","KEY schedule 2019 " + company.getKey());
                                            companyClearNode.setScheduleExist(true);
                                        }
                                    }
                                }
                                if(companyChild.getKey().equals("settings")){
                                    Log.i("j2jfam ","KEY settings");
                                    SettingsNode settings = companyChild.getValue(SettingsNode.class);
                                    companyClearNode.setSettings(settings);
                                }

                            }

                            companyArrayList.add(companyClearNode);
                        }
                        Log.i("j2jfam ","COMPANY SIZE:  " + companyArrayList.size());
                        clearCompanys();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }

    }

    private void clearCompanys(){
        // createCompanyTime must match this exact pattern; any other format throws ParseException
        // below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date dt = new Date();
        // The cutoff keeps the current time of day but fixes year, month index and day; day 0 is
        // rolled back by the lenient Calendar to the last day of the preceding month.
        Calendar date3 = Calendar.getInstance();
        date3.setTime(dt);
        date3.set(Calendar.YEAR, 2020);
        date3.set(Calendar.MONTH, 7);
        date3.set(Calendar.DAY_OF_MONTH, 0);
        Log.i("j2jfam ","clearCompanys " + companyArrayList.size());
        // With one entry left, its key is passed to getCompanys, which returns at once for a
        // non-empty key, so the pass ends without a view callback.
        if(companyArrayList.size() == 1){
            getCompanys(companyArrayList.get(0).getId());
            Log.i("j2jfam ", " return" + companyArrayList.get(0).getId());
        }else if(companyArrayList.size() > 0){
            boolean isActiveMember = false;
            try {
                Date date1 = null;

                // Without settings or a creation time, date1 stays null and only the schedule and
                // wtr flags can mark the company active.
                if(companyArrayList.get(0).getSettings() != null && companyArrayList.get(0).getSettings().getCreateCompanyTime() != null) {
                    date1 = sdf.parse(companyArrayList.get(0).getSettings().getCreateCompanyTime());
                    Log.i("j2jfame ", "DATE: " + sdf.format(date1));
                    Log.i("j2jfame ", "DATE2: " + sdf.format(date3.getTime()));
                }

                // A company created after the cutoff counts as active whatever its flags; an older
                // one, or one with no parsable date, counts as active only if schedule or wtr was
                // flagged.
                if(date1 != null && date1.after(date3.getTime())){
                    isActiveMember = true;
                    Log.i("j2jfame ", "isActiveMember 1 ");
                }else{

                    if(companyArrayList.get(0).isScheduleExist()){
                        isActiveMember = true;
                        Log.i("j2jfame ", "isActiveMember 2 ");
                    }

                    if(companyArrayList.get(0).isWtrExist()) {
                        isActiveMember = true;
                        Log.i("j2jfame ", "isActiveMember 3 ");
                    }

                }


            } catch (ParseException e) {
                // A ParseException jumps past the flag checks, so isActiveMember stays false and
                // the company is removed.
                Log.i("j2jfame ", "CATCH!!!!!!! e " + e.getMessage());
                e.printStackTrace();
            }

            // Only inactive companies are deleted; active ones go to the else branch, which just
            // drops the entry and moves on.
            if(!isActiveMember){
                Log.i("j2jfam ","REMOVE COMPANY -------" + companyArrayList.get(0).getId() + " -------");
                // Removing the company node deletes its peoples, settings, schedule and wtr
                // subtrees together.
                firebaseDatabase.getReference("companys").child(companyArrayList.get(0).getId()).removeValue()
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {

                                // The completion handler does not check whether the removal task
                                // succeeded, so the walk continues either way.
                                Log.i("j2jfam ","REMOVE COMPANYS onComplete------- " + companyArrayList.size());
                                boolean addPeopleExist = false;
                                // The pre-scan avoids sending an empty update when no worker of
                                // the company had a phone code.
                                if(companyArrayList.get(0).getPeoples() != null) {
                                    for (People people : companyArrayList.get(0).getPeoples()) {
                                        if(people.getCode() != null){
                                            addPeopleExist = true;
                                        }
                                    }
                                }

                                if(addPeopleExist) {
                                    // Putting null under a key in updateChildren deletes that key,
                                    // so this removes every addPeople reservation that still
                                    // points at the deleted company, all in one update.
                                    Map<String, Object> childUpdates = new HashMap<>();
                                    for (People people : companyArrayList.get(0).getPeoples()) {
                                        if(people.getCode() != null) {
                                            childUpdates.put(people.getCode(), null);
                                            Log.i("j2jfam ", "USUWA ADD CODE " + people.getCode());
                                        }
                                    }

                                    firebaseDatabase.getReference("addPeople")
                                            .updateChildren(childUpdates)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(Task<Void> task) {
                                                    Log.i("j2jfam ","REMOVE ADD PEOPLE onComplete------- " + companyArrayList.size());
                                                    // Index 0 is removed only after both deletes
                                                    // complete, because the callbacks above still read
                                                    // companyArrayList.get(0).
                                                    companyArrayList.remove(0);
                                                    clearCompanys();
                                                }
                                            });
                                }else {
                                    Log.i("j2jfam ","ADD PEOPLE NIE EXIST onComplete------- " + companyArrayList.size());
                                    companyArrayList.remove(0);
                                    clearCompanys();
                                }



                            }
                        });

            }else{
                // An active company is kept; removing its entry and recursing moves the walk on to
                // the next company of the page.
                companyArrayList.remove(0);
                clearCompanys();
            }
        }
        else {
            // An empty queue means the page is done, and the view is told through onAddFail with a
            // fixed message string.
            if (isViewAttached())
                getMvpView().onAddFail("poszlo!!!!!!!");
        }
    }

    /**
     * Fetches one page of up to 100 users and hands it to clearUsers; an empty key loads the first
     * page, a non-empty key loads the page starting at that key.
     */
    private void getUsers(String key){
        Log.i("j2jfam ","getUsers !!!! " + counter);
        final DatabaseReference companysReference = firebaseDatabase.getReference("users");
        if(key.equals("")){
            // Only the key and companyServerId of each user are kept, which is all clearUsers
            // needs.
            companysReference.limitToFirst(100).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.i("j2jfam ","onDataChange !!!!");
                    if(dataSnapshot != null){
                        usersArrayList = new ArrayList<>();
                        if(dataSnapshot.getChildrenCount() > 200){
                            Log.i("j2jfam ","USER SIZE: > 10 RETURN !!!! " + dataSnapshot.getChildrenCount());
                            return;
                        }
                        for (DataSnapshot user : dataSnapshot.getChildren()) {
                            // Each user is mapped to User.class; the entry's key, not a field of
                            // the value, becomes the id.
                            User userClear = user.getValue(User.class);
                            Log.i("j2jfam ","USER COMP ID:  " + userClear.getCompanyServerId());
                            Log.i("j2jfam ","USER ID:  " + user.getKey());
                            UserClearNode userClearNode = new UserClearNode();
                            userClearNode.setId(user.getKey());
                            userClearNode.setCompanyId(userClear.getCompanyServerId());

                            usersArrayList.add(userClearNode);
                        }
                        Log.i("j2jfam ","USER SIZE:  " + usersArrayList.size());
                        clearUsers();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }else {
            // startAt is inclusive, so the key passed in is also the first child of the new page.
            // For example, after u1..u100, clearUsers handles u1..u99 and passes u100, and this
            // query returns u100 onward.
            counter = counter + 1;
            companysReference.orderByKey().startAt(key).limitToFirst(100).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.i("j2jfam ","onDataChange !!!! ");
                    if(dataSnapshot != null){
                        usersArrayList = new ArrayList<>();
                        if(dataSnapshot.getChildrenCount() > 200){
                            Log.i("j2jfam ","USER SIZE:  > 10 RETURN !!!! " + dataSnapshot.getChildrenCount());
                            return;
                        }
                        // A page of fewer than 50 users is treated as the last one: the view is
                        // told and none of those users are checked.
                        if(dataSnapshot.getChildrenCount() < 50){
                            if (isViewAttached())
                                getMvpView().onAddFail("koniec!!!!!!!");
                            Log.i("j2jfam ","KONIEC " + dataSnapshot.getChildrenCount());
                            return;
                        }
                        for (DataSnapshot user : dataSnapshot.getChildren()) {
                            User userClear = user.getValue(User.class);
                            UserClearNode userClearNode = new UserClearNode();
                            userClearNode.setId(user.getKey());
                            userClearNode.setCompanyId(userClear.getCompanyServerId());

                            usersArrayList.add(userClearNode);
                        }
                        Log.i("j2jfam ","USER SIZE:  " + usersArrayList.size());
                        clearUsers();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }

    }

    private void clearUsers(){
        // The last entry is not checked here but becomes the start key of the next page, where it
        // is processed as that page's first entry.
        if(usersArrayList.size() == 1){
            getUsers(usersArrayList.get(0).getId());
            Log.i("j2jfam ", " return" + usersArrayList.get(0).getId());
        }else if(usersArrayList.size() > 0){
            Log.i("j2jfam", "!!!!!!!!!!! GET USERS " + usersArrayList.get(0).getCompanyId());
            // Each user is checked by a single read of companys/<companyId>, handling one user per
            // round trip.
            firebaseDatabase.getReference("companys").child(usersArrayList.get(0).getCompanyId()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.i("j2jfam", "!!!!!!!!!!! GET COMPANY onDataChange");
                    if(dataSnapshot != null ) {

                        // A snapshot whose value is null means no company exists at that path, and
                        // only then is the user removed.
                        if(dataSnapshot.getValue() != null) {
                            Log.i("j2jfam", "!!!!!!!!!!! JEST COMPANY " + dataSnapshot.getKey());
                            usersArrayList.remove(0);
                            clearUsers();
                        } else {
                            Log.i("j2jfam", "!!!!!NIE MA COMPANY!!!");
                            // The entry is removed from the list only inside the completion
                            // callback, because the path above reads usersArrayList.get(0).
                            firebaseDatabase.getReference("users").child(usersArrayList.get(0).getId()).removeValue()
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            Log.i("j2jfam", "!!!!!USUNAL USERA onComplete!!!");
                                            usersArrayList.remove(0);
                                            clearUsers();
                                        }
                                    });

                        }
                    } else {
                        Log.i("j2jfam", "!!!!!NIE MA COMPANY bo dataSnapshot null!!!");
                        usersArrayList.remove(0);
                        clearUsers();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled read keeps the user and skips to the next entry, so one failed
                    // lookup does not stop the pass.
                    Log.i("j2jfam", "!!!!!!!!!!! NIE Ma COMPANY CANCEL");
                    usersArrayList.remove(0);
                    clearUsers();
                }
            });


        }
        else {
            // The page is exhausted; as with companies, the view is told through onAddFail with a
            // fixed message.
            if (isViewAttached())
                getMvpView().onAddFail("poszlo!!!!!!!");
        }
    }

    /**
     * Entry point for adding a worker: reserves addPeople/<phoneCode> for the current company and,
     * once the code is free and reserved, continues to addWorker with a new worker key.
     */
    public void createAddPeople(final String name, final String surname, final String image
            , final String phoneCode, final double rate, final String phoneNumberOnSchedule
            , final boolean sysNotification, final Permissions permissions, final int dayBeforeNotification) {
        DatabaseReference companyRef = firebaseDatabase.getReference("companys").child(userSession.getUser().getCompanyServerId()).child("peoples");
        // push().getKey() makes a unique child key on the client without writing anything; the
        // same key is stored in the reservation and later used by addWorker.
        final String peopleServerId = companyRef.push().getKey();

        // The phone code itself is the key, which makes a code unique across all companies.
        DatabaseReference userRef = firebaseDatabase.getReference("addPeople").child(phoneCode);
        userRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {

                // The handler may run more than once while the transaction retries against newer
                // server data, so the flag is reset on every run and onComplete sees the value
                // from the final one.
                codeExist = false;
                AddPeopleNode addPeopleNode = mutableData.getValue(AddPeopleNode.class);
                // An empty slot is claimed by writing the company id, the new worker key, the
                // permission ordinal and the current time in milliseconds.
                if (addPeopleNode == null) {
                    addPeopleNode = new AddPeopleNode();
                    addPeopleNode.setCompanyServerId(userSession.getUser().getCompanyServerId());
                    addPeopleNode.setPeopleServerId(peopleServerId);
                    addPeopleNode.setPermissions(permissions.ordinal());
                    addPeopleNode.setDate(new Date().getTime());
                    mutableData.setValue(addPeopleNode);
                }else {
                    // A taken code leaves the existing data unchanged but still returns success,
                    // so the transaction commits and onComplete tells the two cases apart by
                    // codeExist.
                    codeExist = true;
                }

                // Returning success with unchanged data on a taken code makes the commit flag
                // true, which is why codeExist and not that flag decides the retry.
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                // A database error ends the flow with onAddWorkerFail and no retry.
                if(databaseError != null){
                    if (isViewAttached()) getMvpView().onAddWorkerFail();
                }else{
                    // A false commit flag without an error also ends the flow as a failure.
                    if(b){
                        if(codeExist){
                            // code already taken, retry with a new random one
                            createAddPeople(name, surname, image
                                    , GeneralUtils.getRandomCode(), rate, phoneNumberOnSchedule
                                    , sysNotification, permissions, dayBeforeNotification);
                        }else {
                            // The worker is written under the key generated before the
                            // transaction, matching the peopleServerId stored in the reservation.
                            addWorker(name, surname, image
                                    , phoneCode, rate, phoneNumberOnSchedule
                                    , sysNotification, permissions, dayBeforeNotification, peopleServerId);
                        }
                    }else{
                        if (isViewAttached()) getMvpView().onAddWorkerFail();
                    }
                }

            }
        });

    }

    /**
     * Final step: increments companys/<company>/settings/peopleChangeCounter in a transaction,
     * retrying up to three times, and only on commit saves the worker and settings locally and
     * reports success.
     */
    public void incrementPeopleSettings(final String phoneCode) {
        DatabaseReference ref = firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("settings")
                .child("peopleChangeCounter");

        ref.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // The value is read as a nullable Integer so an absent counter can be told apart
                // from zero.
                Integer currentCounterValue = mutableData.getValue(Integer.class);
                // When the counter is absent the data is left as is, yet the transaction still
                // succeeds, so the local counter below is incremented while the server gets no
                // counter.
                if (currentCounterValue != null) {
                    currentCounterValue++;
                    mutableData.setValue(currentCounterValue);
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                if(databaseError != null){
                    // A retry is started before retry is incremented; starting from 0 this gives
                    // three more attempts, and the fourth failure reports onAddWorkerFail and
                    // resets the count.
                    if(retry < 3){
                        incrementPeopleSettings(phoneCode);
                        retry++;
                    }else {
                        if (isViewAttached()) getMvpView().onAddWorkerFail();
                        retry = 0;
                    }

                }else{
                    if(b){
                        // The people field set by addWorker is persisted here, so this method has
                        // to run after addWorker and before another worker replaces the field.
                        dataManager.setPeople(people);
                        // The local counter is raised by one from its own value, not copied from
                        // the server; for example a local 4 becomes 5 whatever the server now
                        // holds.
                        int counter = userSession.getSettings().getPeopleChangeCounter() + 1;
                        userSession.getSettings().setPeopleChangeCounter(counter);
                        dataManager.setSettings(userSession.getSettings());
                        if (isViewAttached()) getMvpView().onAddWorkerSuccess(phoneCode);

                    }else{
                        // A transaction that completes without error but without committing is
                        // retried under the same three-attempt limit.
                        if(retry < 3){
                            incrementPeopleSettings(phoneCode);
                            retry++;
                        }else {
                            if (isViewAttached()) getMvpView().onAddWorkerFail();
                            retry = 0;
                        }
                    }
                }

            }
        });

    }


    /**
     * Reads from the local data manager only; no database call is made.
     */
    public String getAppAddressFromSharedPref(){
        return dataManager.getAppAddressFromSharedPref();
    }
}

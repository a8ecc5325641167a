/*
 * Shared steps for the Robolectric tests. idle drains the main looper that both the UI and the
 * database callbacks run on. signUpBoss creates the first account through the login screen and
 * remembers the resulting MainActivity. addWorker uses that activity, so it must come after
 * signUpBoss. dbValue and dbSet read and write database paths directly and wait for the answer
 * with idle.
 */
package com.caltara.sar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.People;
import com.caltara.sar.ui.Presenters.main.AddWorkerPresenter;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.utilities.GeneralUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared steps of the tests: the looper, a boss with a company, a worker, the database.
 */
public final class TestSupport {

    /**
     * Every test signs up the boss with these credentials.
     */
    public static final String BOSS_EMAIL = "boss@mail.example";
    public static final String BOSS_PASSWORD = "secret1";

    /**
     * Set by signUpBoss and read by addWorker. It is static, so it holds the last activity built
     * in this JVM until the next signUpBoss.
     */
    private static MainActivity mainActivity;

    private TestSupport() {
    }

    /** Runs the main looper until nothing is queued (the database answers on it). */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Running the queue can post new work, for example a callback that starts another read, so
        // the loop repeats until nothing is left.
        do {
            looper.idle();
        } while (!looper.isIdle());
    }

    /**
     * Registers BOSS_EMAIL and creates the company "Boss company" on the login screen as a user
     * does, then returns the main screen it opens, resumed and visible.
     */
    public static MainActivity signUpBoss() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(BOSS_EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(BOSS_PASSWORD);
        // The company field is filled only after the register click's work has run on the looper,
        // hence the idle before it.
        login.findViewById(R.id.registerButton).performClick();
        idle();
        ((EditText) login.findViewById(R.id.addCompanyNameEditText)).setText("Boss company");
        login.findViewById(R.id.addCompanyButton).performClick();
        idle();
        // Robolectric records a started activity but does not launch it, so MainActivity is built
        // from the recorded intent.
        Intent started = shadowOf(login).getNextStartedActivity();
        mainActivity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle();
        return mainActivity;
    }

    /**
     * Adds an active worker to the boss's company through AddWorkerPresenter (join code, people
     * node, counter, local people) and returns its peopleServerId. Needs signUpBoss() first.
     */
    public static String addWorker(String name, String surname) {
        AddWorkerPresenter presenter = new AddWorkerPresenter(mainActivity);
        // The random join code is the only handle used afterwards to find the new worker among the
        // local people.
        String code = GeneralUtils.getRandomCode();
        presenter.createAddPeople(name, surname, null, code, 0, null, false, Permissions.WORKER,
                SystemNotificationEnum.DONTNOTIFY.ordinal());
        idle();
        // Searches only active people. If no code matches, the worker counts as not added.
        for (People people : new DataManager(RuntimeEnvironment.getApplication()).getActivePeoples()) {
            if (code.equals(people.getCode())) return people.getServerId();
        }
        throw new AssertionError("worker " + name + " was not added");
    }

    /** The value stored at a database path (e.g. "users/..."), as type, or null. */
    public static <T> T dbValue(String path, Class<T> type) {
        // A one-element array lets the anonymous listener store the snapshot, because captured
        // locals must be effectively final.
        DataSnapshot[] answer = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                answer[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        // A path without data still answers, and getValue then gives null. If the read is
        // cancelled, nothing is stored and this line throws.
        return answer[0].getValue(type);
    }

    /** Writes a value (a node object, String, number...) at a database path, as another device would. */
    public static void dbSet(String path, Object value) {
        // The completion callback is empty, so a failed write only shows in later reads. idle
        // waits for the write to be applied.
        FirebaseDatabase.getInstance().getReference(path).setValue(value, (error, reference) -> { });
        idle();
    }
}

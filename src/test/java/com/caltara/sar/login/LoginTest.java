/*
 * Robolectric tests that drive LoginActivity through its views by typing into EditTexts and
 * clicking buttons. Each test then checks three things: the remote store through TestSupport's
 * dbSet and dbValue, the device state through a fresh DataManager, and the next activity the login
 * screen started. Tests that need an existing company call seedCompany before starting the
 * activity, so the records are already there when sign-in or join reads them. The forgot-password
 * test runs a one-mail SMTP server on a loopback socket thread and points the app at it with
 * system properties, which the @After method removes again.
 */
package com.caltara.sar.login;

import static com.caltara.sar.TestSupport.dbSet;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.local.DbOpenHelper;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.model.AddPeopleNode;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.PeopleNode;
import com.caltara.sar.data.model.SettingsNode;
import com.caltara.sar.data.model.ShiftNode;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.UserNode;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.utilities.GeneralUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Both are stored encoded through enc, so assertions on stored values compare against
     * enc(EMAIL) and enc(PASSWORD), not the raw strings.
     */
    private static final String EMAIL = "anna@mail.example";
    private static final String PASSWORD = "secret1";

    /**
     * Runs after every test, so the SMTP host and port set by the forgot-password test cannot
     * reach later tests in the same JVM; clearing a property that was never set does nothing.
     */
    @After
    public void clearMailSetting() {
        System.clearProperty("sar.smtp.host");
        System.clearProperty("sar.smtp.port");
    }

    @Test
    public void registerWritesTheAccountAndShowsTheJoinOrCreatePanel() {
        LoginActivity login = start(null);
        register(login);

        assertEquals(View.VISIBLE, login.findViewById(R.id.joinScrollView).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.registerRelativeLayout).getVisibility());
        UserNode account = dbValue("users/" + enc(EMAIL), UserNode.class);
        assertEquals(enc(PASSWORD), account.getPassword());
        // "0" is the same company id the other tests seed for an account that has not joined or
        // created a company yet.
        assertEquals("0", account.getCompanyServerId());
        DataManager dataManager = dataManager();
        // The app address kept on the device must equal the one stored under "appAddress" in the
        // remote store.
        assertEquals(dbValue("appAddress", String.class), dataManager.getAppAddressFromSharedPref());
        assertEquals(enc(EMAIL), dataManager.getUser().getEmail());
        // The e-mail is the account's key: only digits and "-", and it reads back whole.
        assertTrue(enc(EMAIL).matches("[0-9-]+"));
        assertEquals(EMAIL, GeneralUtils.stringIntegerToString(dataManager.getUser().getEmail()));
    }

    @Test
    public void signInSyncsTheCompanyIntoSqliteAndOpensTheMainScreen() {
        // The account was registered on this device (its people id is still unknown here), got
        // its company on another device, and the user has signed out.
        register(start(null));
        seedCompany();
        dbSet("users/" + enc(EMAIL), new UserNode("c1", enc(PASSWORD), "p1"));
        // Each dataManager() call builds a new instance, so this sign-out is seen by later
        // instances only through the app-wide storage they share.
        dataManager().setSignIn(false);

        LoginActivity login = start(null);
        type(login, R.id.emailEditText, EMAIL);
        type(login, R.id.passwordEditText, PASSWORD);
        // No modeTextView click here, unlike the sign-ins on a fresh device below: after a
        // registration on this device, the same button signs in.
        click(login, R.id.registerButton);

        assertStarted(login, MainActivity.class);
        DataManager dataManager = dataManager();
        User user = dataManager.getUser();
        assertEquals("c1", user.getCompanyServerId());
        assertEquals("p1", user.getPeopleServerId());
        // The BOSS permission comes from people record p1; the account node only holds the company
        // id, the encoded password and the people id.
        assertEquals(Permissions.BOSS.ordinal(), (int) user.getPermissions());
        // Two means p1 and p2, both seeded with PeopleStatus.ACTIVE.
        assertEquals(2, dataManager.getActivePeoples().size());
        assertEquals("s1", dataManager.getShifts().get(0).getServerId());
        assertEquals("d1", dataManager.getActiveDayOffs().get(0).getServerId());
        // The company name stays encoded in the local settings, as it is in the remote store.
        assertEquals(enc("Anna's shop"), dataManager.getSettings().getCompanyName());
        assertTrue(dataManager.isSignIn());
    }

    @Test
    public void signInOnADatabaseOlderThanVersion5RebuildsItsTables() {
        // An install from before schema version 5: no desc column and no other tables.
        File file = RuntimeEnvironment.getApplication().getDatabasePath(DbOpenHelper.DATABASE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE shifts (id INTEGER PRIMARY KEY, server_id TEXT, name TEXT)");
        // This sets SQLite's user_version to 4, so DbOpenHelper upgrades the file on first open;
        // the shifts assertion at the end passes only if the synced rows fit the rebuilt table.
        old.setVersion(4);
        old.close();
        seedCompany();
        dbSet("users/" + enc(EMAIL), new UserNode("c1", enc(PASSWORD), "p1"));

        LoginActivity login = start(null);
        // This device has no registration of its own, so the form must first be switched to
        // sign-in.
        click(login, R.id.modeTextView);
        register(login);

        assertStarted(login, MainActivity.class);
        assertEquals("s1", dataManager().getShifts().get(0).getServerId());
    }

    @Test
    public void forgotPasswordMailsTheStoredPassword() throws Exception {
        dbSet("users/" + enc(EMAIL), new UserNode("0", enc(PASSWORD), "0"));
        StringBuilder mail = new StringBuilder();
        // Port 0 lets the system pick a free port, and the backlog is 1 because one connection is
        // expected. Closing this socket at the end of the block also ends an accept that is still
        // waiting.
        try (ServerSocket smtp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The server runs on its own thread because the test thread has to keep pumping the
            // main looper while the app sends the mail.
            Thread server = new Thread(() -> receiveMail(smtp, mail));
            server.start();
            System.setProperty("sar.smtp.host", "127.0.0.1");
            System.setProperty("sar.smtp.port", String.valueOf(smtp.getLocalPort()));

            LoginActivity login = start(null);
            click(login, R.id.modeTextView);
            click(login, R.id.forgotPasswordTextView);
            type(login, R.id.emailEditText, EMAIL);
            click(login, R.id.registerButton);
            TextView error = login.findViewById(R.id.errorTextView);
            // Polls at most 400 times at 50 ms, about 20 seconds, calling idle each turn so the
            // result posted back to the main thread can fill errorTextView, which here carries the
            // info message.
            for (int i = 0; i < 400 && error.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                idle();
            }

            assertEquals(login.getString(R.string.email_send_info), error.getText().toString());
            // The 5-second limit keeps a server that never saw QUIT from hanging the test.
            server.join(5000);
        }
        // The transcript is the failure message, so a failed check shows the whole SMTP exchange.
        // The recipient is the plain EMAIL and the mail body holds the plain PASSWORD, not their
        // encoded forms.
        assertTrue(mail.toString(), mail.toString().contains("RCPT TO:<" + EMAIL + ">"));
        assertTrue(mail.toString(), mail.toString().contains(PASSWORD));
    }

    /** On a phone with no mobile network (country "") the company's currency follows the locale. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void createCompanyWritesItAndOpensTheMainScreen() {
        LoginActivity login = start(null);
        register(login);
        // An empty name must only show the fill-name error; the second click, after a name is
        // typed, creates the company.
        click(login, R.id.addCompanyButton);
        assertEquals(login.getString(R.string.fill_company_name_field),
                ((TextView) login.findViewById(R.id.addCompanyErrorTextView)).getText().toString());

        type(login, R.id.addCompanyNameEditText, "Anna's shop");
        click(login, R.id.addCompanyButton);

        assertStarted(login, MainActivity.class);
        User user = dataManager().getUser();
        String company = "companys/" + user.getCompanyServerId();
        SettingsNode settings = dbValue(company + "/settings", SettingsNode.class);
        assertEquals(enc("Anna's shop"), settings.getCompanyName());
        assertEquals("EUR", settings.getCurrency());
        // The times are strings in one fixed-width format, so compareTo orders them the same way
        // as the times they hold.
        assertTrue(settings.getPremiumFinishTime().compareTo(settings.getCreateCompanyTime()) > 0);
        PeopleNode boss = dbValue(company + "/peoples/" + user.getPeopleServerId(), PeopleNode.class);
        assertEquals(Permissions.BOSS.ordinal(), (int) boss.getPermissions());
        // Creating a company also writes the new company id back into the account node.
        assertEquals(user.getCompanyServerId(), dbValue("users/" + enc(EMAIL) + "/companyServerId", String.class));
    }

    @Test
    public void joinWithAWorkersCodeOpensTheMainScreenAndAWrongCodeIsRefused() {
        seedCompany();
        LoginActivity login = start(null);
        register(login);

        // No addPeople record exists for 999999, so the code is refused. The code 123456 maps to
        // c1 and p2 through addPeople/123456.
        type(login, R.id.joinToCompanyEditText, "999999");
        click(login, R.id.joinToCompanyButton);
        assertEquals(login.getString(R.string.wrong_code),
                ((TextView) login.findViewById(R.id.joinToCompanyErrorTextView)).getText().toString());

        type(login, R.id.joinToCompanyEditText, "123456");
        click(login, R.id.joinToCompanyButton);

        assertStarted(login, MainActivity.class);
        UserNode account = dbValue("users/" + enc(EMAIL), UserNode.class);
        assertEquals("c1", account.getCompanyServerId());
        // The people id comes from the join code's record, not from a new people node.
        assertEquals("p2", account.getPeopleServerId());
        User user = dataManager().getUser();
        assertEquals(Permissions.WORKER.ordinal(), (int) user.getPermissions());
        assertEquals(2, dataManager().getActivePeoples().size());
    }

    @Test
    public void accountWithoutCompanySignsInOnAFreshStartAndJoins() {
        seedCompany();
        dbSet("users/" + enc(EMAIL), new UserNode("0", enc(PASSWORD), "0"));
        LoginActivity login = start(null);
        // A fresh device, so sign-in mode first; because the account's company is "0", the join
        // panel appears instead of the main screen.
        click(login, R.id.modeTextView);
        register(login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.joinScrollView).getVisibility());

        type(login, R.id.joinToCompanyEditText, "123456");
        click(login, R.id.joinToCompanyButton);

        assertStarted(login, MainActivity.class);
        UserNode account = dbValue("users/" + enc(EMAIL), UserNode.class);
        assertEquals("c1", account.getCompanyServerId());
        assertEquals("p2", account.getPeopleServerId());
        assertEquals(enc(EMAIL), dataManager().getUser().getEmail());
        assertEquals(Permissions.WORKER.ordinal(), (int) dataManager().getUser().getPermissions());
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        LoginActivity login = start(null);
        click(login, R.id.ppTextTextView);

        // Robolectric records the VIEW intent instead of opening a browser, so the test reads it
        // back from the shadow.
        Intent view = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app-docs.example/pp.html", view.getDataString());
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreenFromANotification() {
        LoginActivity first = start(null);
        register(first);
        // The join panel is already showing after register, so typing the name and clicking once
        // creates the company and leaves the user signed in.
        type(first, R.id.addCompanyNameEditText, "Anna's shop");
        click(first, R.id.addCompanyButton);

        // A second launch carrying the notification extra: a signed-in user skips the form, the
        // extra is passed on to MainActivity, and the login screen finishes.
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(MainActivity.SCHEDULE_NOTIFICATION_KEY_EXTRAS, true));

        Intent main = assertStarted(login, MainActivity.class);
        assertTrue(main.getBooleanExtra(MainActivity.SCHEDULE_NOTIFICATION_KEY_EXTRAS, false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() {
        dbSet("users/" + enc(EMAIL), new UserNode("0", enc(PASSWORD), "0"));
        LoginActivity login = start(null);
        click(login, R.id.modeTextView);
        type(login, R.id.emailEditText, EMAIL);
        type(login, R.id.passwordEditText, "secret2");
        click(login, R.id.registerButton);

        TextView error = login.findViewById(R.id.errorTextView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(login.getString(R.string.wrong_email_or_password), error.getText().toString());
        // A refused sign-in must not start any activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static LoginActivity start(Intent intent) {
        // setup runs the activity through create, start and resume; the idle after it runs the
        // work posted during startup.
        LoginActivity login = (intent == null ? Robolectric.buildActivity(LoginActivity.class)
                : Robolectric.buildActivity(LoginActivity.class, intent)).setup().get();
        idle();
        return login;
    }

    /** Sends EMAIL and PASSWORD from the form: sign-up on a new device, or sign-in after modeTextView. */
    private static void register(LoginActivity login) {
        type(login, R.id.emailEditText, EMAIL);
        type(login, R.id.passwordEditText, PASSWORD);
        click(login, R.id.registerButton);
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        // Idling after each click lets the work the click posted to the main looper finish before
        // the next step or assertion.
        idle();
    }

    private static Intent assertStarted(LoginActivity login, Class<?> activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one. If
        // nothing was started, started is null and the check below throws.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return started;
    }

    private static DataManager dataManager() {
        // A new instance each time, over the application context, reading the state the activity
        // saved.
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    private static String enc(String text) {
        // The test shows the result holds only digits and "-" and reads back through
        // GeneralUtils.stringIntegerToString.
        return GeneralUtils.stringToStringInteger(text);
    }

    /**
     * Company c1 as other devices wrote it: boss p1, worker p2 with the join code 123456, shift s1
     * and leave type d1.
     */
    private static void seedCompany() {
        // Written straight to the remote store before any activity starts. The join code 123456 is
        // stored both on p2 and as the key addPeople/123456, which points back to c1 and p2 with
        // worker permissions.
        dbSet("companys/c1/settings", new SettingsNode("2026-01-05 10:00:00.000", 1, 2,
                "2026-02-24 10:00:00.000", 1, "USD", 0, "none", enc("Anna's shop")));
        dbSet("companys/c1/peoples/p1", new PeopleNode(null, null, 1, null, enc("Anna"),
                Permissions.BOSS.ordinal(), 0.0, null, 0, PeopleStatus.ACTIVE.ordinal(), enc("Smith")));
        dbSet("companys/c1/peoples/p2", new PeopleNode("123456", null, 0, null, enc("Ben"),
                Permissions.WORKER.ordinal(), 20.0, null, 0, PeopleStatus.ACTIVE.ordinal(), enc("Jones")));
        dbSet("addPeople/123456", new AddPeopleNode("c1", "p2", Permissions.WORKER.ordinal()));
        // The sign-in tests find this shift and this leave type after the sync by their ids s1 and
        // d1.
        dbSet("companys/c1/shifts/s1", new ShiftNode(8.0, 0, 100.0, 0xFF4CAF50, 8 * 3600000L,
                enc("Morning"), null, enc("M"), 16 * 3600000L, 0));
        dbSet("companys/c1/dayOff/d1", new DayOffNode(0, 0xFFFF9800, enc("Holiday"), 8.0, 1, 100.0,
                enc("H"), null, 0));
    }

    /** A minimal SMTP server for one mail: answers each command and keeps what it was sent. */
    private static void receiveMail(ServerSocket smtp, StringBuilder mail) {
        // accept blocks until the app connects. If the test closes the server socket first, accept
        // throws and the catch records the exception.
        try (Socket client = smtp.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
            OutputStream out = client.getOutputStream();
            // The client waits for this 220 greeting before it sends its first command.
            out.write("220 localhost\r\n".getBytes());
            // data is true while the mail body is being read; body lines get no reply until a line
            // holding only ".".
            boolean data = false;
            for (String line; (line = in.readLine()) != null; ) {
                // The lock is on mail, the same builder the test reads once the thread has been
                // joined.
                synchronized (mail) {
                    mail.append(line).append('\n');
                }
                String reply = null;
                if (data) {
                    if (line.equals(".")) {
                        data = false;
                        reply = "250 OK";
                    }
                } else if (line.startsWith("DATA")) {
                    data = true;
                    reply = "354 Go on";
                } else if (line.startsWith("QUIT")) {
                    // QUIT is answered with 221, and the return closes the client socket through
                    // try-with-resources.
                    out.write("221 Bye\r\n".getBytes());
                    return;
                } else {
                    // Any other command, including the RCPT TO line the test later looks for, gets
                    // 250, which lets the client go on to the next command.
                    reply = "250 OK";
                }
                if (reply != null) out.write((reply + "\r\n").getBytes());
            }
        } catch (Exception e) {
            synchronized (mail) {
                // The exception text goes into the transcript, so it shows up in the failure
                // message of the assertions.
                mail.append(e);
            }
        }
    }
}

/*
 * Exercises the main screen after sign-up: drawer navigation and sign-out, the new-version and
 * trial dialogs, the inactive-company dialogs for boss and worker, removal from the company, the
 * first-run prompts, a purchase, and the start-up cleanup of old schedule rows. Most tests start
 * from signUpBoss, change stored settings or database nodes, then call reopen, which replays a
 * cold start through the LoginActivity redirect into a fresh MainActivity. Dialogs are found by
 * searching every dialog shown so far for a TextView with exactly the given text, so counts build
 * up across reopens within one test. RewardedAds and StoreBilling are driven through their static
 * hooks to provide an ad or a paid answer.
 */
package com.caltara.sar.main;

import static com.caltara.sar.TestSupport.dbSet;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static com.caltara.sar.TestSupport.signUpBoss;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.PeopleListContextEnum;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.User;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.HelpFragment;
import com.caltara.sar.ui.fragments.MyAccountFragment;
import com.caltara.sar.ui.fragments.MyAppFragment;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.ui.fragments.PremiumFragment;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.caltara.sar.ui.fragments.SettingsFragment;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ads.RewardedAds;
import billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void drawerItemsOpenTheirScreensAndLogOutSignsOut() {
        MainActivity main = signUpBoss();

        // The company name is shown decoded, not in its stored encoded form.
        assertEquals("Boss company", text(main, R.id.companyNameAutofitTextView));
        assertTrue(ScheduleFragment.class.isInstance(open(main, R.id.nav_schedule, "schedule_fragment")));
        assertEquals(PeopleListContextEnum.PEOPLELIST.ordinal(),
                ((PeopleListFragment) open(main, R.id.nav_people, "people_list_fragment")).getPeopleListContext());
        assertEquals(PeopleListContextEnum.RECORDINGWORKINGTIME.ordinal(),
                ((PeopleListFragment) open(main, R.id.nav_recording_working_time, "people_list_fragment")).getPeopleListContext());
        assertEquals(PeopleListContextEnum.LEAVEOFABSENCE.ordinal(),
                ((PeopleListFragment) open(main, R.id.nav_leave_of_absence, "people_list_fragment")).getPeopleListContext());
        assertTrue(MyAccountFragment.class.isInstance(open(main, R.id.nav_my_account, "my_account_fragment")));
        assertTrue(SettingsFragment.class.isInstance(open(main, R.id.nav_settings, "settings_fragment")));
        assertTrue(PremiumFragment.class.isInstance(open(main, R.id.nav_premium, "premium_fragment")));
        assertTrue(HelpFragment.class.isInstance(open(main, R.id.nav_help, "help_fragment")));

        // Log out must start LoginActivity, finish the main screen and clear the sign-in flag.
        main.findViewById(R.id.logOutTextView).performClick();
        idle();

        assertStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(dataManager().isSignIn());
    }

    @Test
    public void newerVersionShowsTheNewVersionDialogThatOpensTheStore() {
        signUpBoss();
        // Publishing the version node before the next start is what brings up the new-version
        // dialog asserted below.
        dbSet("version", "232");

        MainActivity main = reopen();

        Dialog dialog = dialogWith(main.getString(R.string.new_version_info));
        dialog.findViewById(R.id.okTextView).performClick();
        // OK is expected to open the store page for the app's package.
        assertEquals("market://details?id=com.caltara.sar",
                shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void trialEndingWarnsSevenAndThreeDaysBefore() {
        MainActivity main = signUpBoss();
        String fiveDays = main.getString(R.string.premium_expire_info_boss, "5");
        String twoDays = main.getString(R.string.premium_expire_info_boss, "2");

        // 5 × DAY − 60000 is 4 days 23 h 59 min ahead, and the expected text says 5, so the
        // remaining time is counted up to whole days; likewise 2 × DAY − 60000 reads as 2.
        setPremiumFinishTime(5 * DAY - 60000);
        // Each window is reopened twice, yet each warning is expected exactly once, so a warning
        // shows only once per threshold.
        reopen();
        reopen();
        setPremiumFinishTime(2 * DAY - 60000);
        reopen();
        reopen();

        assertEquals(1, dialogsWith(fiveDays));
        assertEquals(1, dialogsWith(twoDays));
    }

    @Test
    public void endedTrialKeepsTheBossOnThePremiumScreen() {
        signUpBoss();
        // The trial ended a day ago, so the company is inactive for the boss at the next start.
        setPremiumFinishTime(-DAY);

        MainActivity main = reopen();
        Dialog inactive = dialogWith(main.getString(R.string.company_inactive_boss));
        inactive.findViewById(R.id.okTextView).performClick();
        idle();
        PremiumFragment premium = (PremiumFragment) main.getSupportFragmentManager().findFragmentByTag("premium_fragment");
        // Closing the premium screen without paying leaves the inactive dialog showing and the
        // product id unchanged.
        premium.getView().findViewById(R.id.closeTextView).performClick();
        idle();

        assertTrue(inactive.isShowing());
        assertEquals("none", dataManager().getSettings().getProductId());
    }

    @Test
    public void endedTrialLetsAWorkerInForTheDayOnlyAfterAnAd() {
        signUpBoss();
        User user = dataManager().getUser();
        // Only the local user is demoted, and that alone selects the worker's version of the
        // inactive dialog.
        user.setPermissions(Permissions.WORKER.ordinal());
        dataManager().setUser(user);
        setPremiumFinishTime(-DAY);

        MainActivity main = reopen();
        Dialog inactive = dialogWith(main.getString(R.string.company_inactive_worker));
        // Yes with no ad available does nothing, and the dialog stays open.
        inactive.findViewById(R.id.yesTextView).performClick();
        idle();
        assertTrue(inactive.isShowing());

        RewardedAds.giveAd();
        inactive.findViewById(R.id.yesTextView).performClick();
        idle();
        assertFalse(inactive.isShowing());
        // A second start on the same day must not ask again, because the day the ad was watched is
        // saved.
        reopen();

        assertEquals(1, dialogsWith(main.getString(R.string.company_inactive_worker)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), dataManager().getPreferenceWatchAd());
    }

    @Test
    public void removedFromTheCompanySignsOut() {
        signUpBoss();
        User user = dataManager().getUser();
        // Marking the signed-in person as deleted must send the user back to the login screen at
        // the next start.
        dbSet("companys/" + user.getCompanyServerId() + "/peoples/" + user.getPeopleServerId() + "/status",
                PeopleStatus.DELETED.ordinal());

        MainActivity main = reopen();

        assertStarted(main, LoginActivity.class);
        assertFalse(dataManager().isSignIn());

        // A later change to the company's people signs out no more.
        shadowOf(main).clearNextStartedActivities();
        dbSet("companys/" + user.getCompanyServerId() + "/peoples/" + user.getPeopleServerId() + "/rate", 12.0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void promptsShowTheTourThenHelpThenTheOtherAppThenRateUs() {
        // The first start shows the ShowcaseView tour and stores the time format taken from the
        // system's 24-hour setting.
        MainActivity first = signUpBoss();
        assertNotNull(find(first.getWindow().getDecorView(), ShowcaseView.class));
        assertEquals(DateFormat.is24HourFormat(first) ? TimePref.H24.ordinal() : TimePref.AMPM.ordinal(),
                dataManager().getTimePrefFromSharedPref());

        // The second start offers help, and OK opens the help screen.
        MainActivity second = reopen();
        dialogWith(second.getString(R.string.dialog_help_desc)).findViewById(R.id.okTextView).performClick();
        idle();
        assertTrue(second.getSupportFragmentManager().findFragmentByTag("help_fragment") instanceof HelpFragment);

        // The third start opens the other-app screen by itself.
        MainActivity third = reopen();
        assertTrue(third.getSupportFragmentManager().findFragmentByTag("my_app_fragment") instanceof MyAppFragment);

        Settings settings = dataManager().getSettings();
        // A company created 8 days ago is old enough for the rate-us prompt; the negative button
        // leads to the follow-up dialog and sets the rate-us preference.
        settings.setCreateCompanyTime(full(new Date().getTime() - 8 * DAY));
        dataManager().setSettings(settings);
        reopen();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        dialogWith(third.getString(R.string.rate_dont_like_info));
        assertTrue(dataManager().getPreferenceRateUsClick());
    }

    @Test
    public void paidPurchaseWritesThePlanToTheCompany() {
        MainActivity main = signUpBoss();
        PremiumFragment premium = (PremiumFragment) open(main, R.id.nav_premium, "premium_fragment");

        // The store's next purchase is answered as paid, so the pay button completes without a
        // real store.
        StoreBilling.answerNextPurchasePaid();
        premium.getView().findViewById(R.id.payButton).performClick();
        idle();

        // The plan must land in both the database and the local settings, and the premium screen
        // must close.
        assertEquals("1_worker_24", dbValue(company() + "/settings/productId", String.class));
        assertEquals("1_worker_24", dataManager().getSettings().getProductId());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("premium_fragment"));
    }

    // Helpers

    static DataManager dataManager() {
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    /**
     * The database path of the signed-in user's company.
     */
    static String company() {
        return "companys/" + dataManager().getUser().getCompanyServerId();
    }

    /**
     * The signed-in app started again: the login screen sends the user on to the main screen.
     */
    static MainActivity reopen() {
        // Restarting the login screen while signed in makes it start MainActivity; that same
        // intent builds the new main screen, so any extras reach it as they would at runtime.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent started = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle();
        return main;
    }

    static void assertStarted(android.app.Activity activity, Class<?> started) {
        assertEquals(started.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment open(MainActivity main, int itemId, String tag) {
        NavigationView navigationView = main.findViewById(R.id.navigationView);
        // Triggers the drawer item as if it were tapped.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(fragment);
        // The other screens are DialogFragments and are dismissed so the next open starts clean;
        // the premium screen is left open because the tests go on to use its view.
        if (itemId != R.id.nav_premium) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
            idle();
        }
        return fragment;
    }

    private static void setPremiumFinishTime(long fromNow) {
        Settings settings = dataManager().getSettings();
        settings.setPremiumFinishTime(full(new Date().getTime() + fromNow));
        dataManager().setSettings(settings);
    }

    /**
     * Formats a time in the same pattern as the stored premium and creation timestamps.
     */
    private static String full(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(time));
    }

    /** The latest shown dialog that has the text. */
    static Dialog dialogWith(String text) {
        // Keeps overwriting on every match, so the last matching dialog in show order wins.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (hasText(dialog.getWindow().getDecorView(), text)) found = dialog;
        }
        assertNotNull("no dialog with " + text, found);
        return found;
    }

    /** At start the main screen clears the schedule rows older than 90 days, of every year. */
    @Test
    public void startClearsScheduleRowsOlderThanNinetyDays() {
        signUpBoss();
        DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH);
        // A row dated day 3 of November two years back is always more than 90 days old, while one
        // in the current month is not; the month from Calendar is zero-based, as the app's row
        // keys use it.
        dataManager.setScheduleRow(new ScheduleRow((year - 2) + "-11-3-p", 3, null, 11, "p", 0, "s", year - 2, null, null, null));
        dataManager.setScheduleRow(new ScheduleRow(year + "-" + month + "-3-p", 3, null, month, "p", 0, "s", year, null, null, null));

        Robolectric.buildActivity(MainActivity.class).setup();
        idle();

        // Only the old row is removed at start-up; the current one survives.
        assertNull(dataManager.getScheduleRow(year - 2, 11, 3, "p"));
        assertNotNull(dataManager.getScheduleRow(year, month, 3, "p"));
    }

    static int dialogsWith(String text) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (hasText(dialog.getWindow().getDecorView(), text)) count++;
        }
        return count;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first view of the given type, or null if there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Robolectric tests of the leave screens: a worker's own leave overview as the server has it, a
 * boss opening a worker's leave, sending a leave request and its refusal with reversed dates, and
 * the day and month schedule summaries. Each test signs up a boss, often adds a worker who joins
 * with a code, and writes server data with dbSet as another device would. It drives the UI by
 * clicks, drains the looper with idle, and asserts on visible text and database contents. The
 * fields main, company, boss and worker are filled by the setup helpers and read by the others.
 * Month index 2 is March throughout, since Calendar months count from 0.
 */
package com.caltara.sar.leave;

import static com.caltara.sar.TestSupport.dbSet;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.R;
import com.caltara.sar.TestSupport;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.DayOffPaidEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffStatus;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.Message;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.RequestDayOffNode;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.ScheduleRowNode;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.utilities.GeneralUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    private static final String WORKER_EMAIL = "ann@mail.example";

    /**
     * The year follows the clock, so every expected date string is built from it rather than
     * fixed.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private MainActivity main;
    private String company;
    private String boss;
    private String worker;

    @Test
    public void leaveOverviewShowsTheWorkersLeaveOfTheYearAsTheServerHasIt() {
        signUpWorker();
        // Day 12 holds two shifts and a second description but no leave, so it must not be
        // counted.
        ScheduleRowNode twoShifts = new ScheduleRowNode(ShiftOrDayOffEnum.SHIFT.ordinal(), "s1", null);
        twoShifts.setSecondShiftId("s2");
        twoShifts.setSecondDesc("late");
        // The layout is schedule/<year>/<month>/<day>/<person> -> row, plus a changeCounter. The
        // worker has leave on days 10 and 11, and the boss also has leave on day 10. The worker's
        // total is therefore 2, and the boss's leave is not counted.
        dbSet(company + "/schedule/" + year + "/2", node("changeCounter", 1,
                "10", node(worker, leave(), boss, leave()), "11", node(worker, leave()), "12", node(worker, twoShifts)));

        View overview = openOwnLeave();
        assertEquals("2", text(overview, R.id.totalDayOffsTextView));
        View first = ((RecyclerView) overview.findViewById(R.id.summaryRecyclerView)).getChildAt(0);
        // Month index 2 is shown as 03 in the date text.
        assertEquals(year + "-03-10", text(first, R.id.dateTextView));
        assertEquals("Holiday", text(first, R.id.nameDayOffTextView));
        // Checks that the second description of day 12 reached local storage, not only the screen.
        assertEquals("late", dataManager().getScheduleRow(year, 2, 12, worker).getSecondDesc());

        // The boss takes day 11 back on another device.
        dbSet(company + "/schedule/" + year + "/2/11", null);
        // After the day is removed, changeCounter is raised. Reopening the overview must then show
        // 1 instead of 2.
        dbSet(company + "/schedule/" + year + "/2/changeCounter", 2);
        // Closes the overview so that openOwnLeave opens a new one and does not find the old one
        // by its tag.
        overview.findViewById(R.id.backTextView).performClick();
        idle();
        assertEquals("1", text(openOwnLeave(), R.id.totalDayOffsTextView));
    }

    /** For a manager: a worker's overview, opened from the people list, has its full height. */
    @Test
    public void theBossSeesAWorkersLeaveBelowTheHeader() {
        main = TestSupport.signUpBoss();
        company = "companys/" + dataManager().getUser().getCompanyServerId();
        worker = TestSupport.addWorker("Ann", "Lee");
        dbSet(company + "/dayOff/d1", new DayOffNode(ShiftOrDayOffStatus.ACTIVE.ordinal(), 0xFF4CAF50,
                enc("Holiday"), 8.0, DayOffPaidEnum.PAY.ordinal(), 100.0, enc("H"), null, 0));
        // The leave-type counter is set after the leave type has been written, as in the worker
        // setup.
        dbSet(company + "/settings/dayOffChangeCounter", 1);
        dbSet(company + "/schedule/" + year + "/2", node("changeCounter", 1,
                "10", node(worker, leave()), "11", node(worker, leave())));

        // The drawer's leave item opens the people list; its pick reaches the main screen here.
        main.onLeaveOfAbsencePeopleClick(dataManager().getPeople(worker));
        // Runs the fragment transaction the click started, so the fragment can be found by its
        // tag.
        idle();

        View overview = shown("leave_of_absence_fragment").getView();
        assertEquals("2", text(overview, R.id.totalDayOffsTextView));
        assertEquals(2, ((RecyclerView) overview.findViewById(R.id.summaryRecyclerView)).getChildCount());
        // The totals row must start at or below the bottom of the leave list, so the two do not
        // overlap.
        assertTrue(overview.findViewById(R.id.totalRelativeLayout).getTop()
                >= overview.findViewById(R.id.dayOffLinearLayout).getBottom());
    }

    @Test
    public void workerRequestsLeaveAndTheBossIsNotified() {
        signUpWorker();
        View request = openRequest();
        // Month 5 is June: the request runs from June 3 to June 5.
        pickDate(request, R.id.startDateButton, 5, 3);
        pickDate(request, R.id.finishDateButton, 5, 5);
        ((EditText) request.findViewById(R.id.infoEditText)).setText("Wedding");
        click(request, R.id.sendButton);

        RequestDayOff stored = dataManager().getRequestDayOffs().get(0);
        RequestDayOffNode sent = dbValue(company + "/requestDayOff/" + stored.getServerId(), RequestDayOffNode.class);
        // The form never chooses a leave type, so d1, the only one, is expected.
        assertEquals("d1", sent.getDayOffServerId());
        assertEquals(worker, sent.getPeopleServerId());
        assertEquals("Wedding", sent.getInfo());
        // getInstance keeps the current time of day, and set changes only the date. Both
        // millisecond values therefore come from the two GeneralUtils conversions.
        Calendar day = Calendar.getInstance();
        day.set(year, 5, 3);
        assertEquals(GeneralUtils.calendarToPrevMidnightMillis(day), (long) sent.getTimefrom());
        day.set(year, 5, 5);
        assertEquals(GeneralUtils.calendarToMidnightMillis(day), (long) sent.getTimeTo());
        // The notification is stored under the boss's id. The next check makes sure none was
        // stored under the worker's.
        Message message = dbValue("messages/" + boss, Message.class);
        assertEquals(main.getString(R.string.notification_day_off_title), message.getTitle());
        assertEquals(main.getString(R.string.notification_day_off_desc), message.getDesc());
        assertNull(dbValue("messages/" + worker, Message.class));
        // A successful send closes the request dialog.
        assertNull(shown("request_leave_of_absence_fragment"));
    }

    @Test
    public void aRequestThatEndsBeforeItStartsIsRefused() {
        signUpWorker();
        View request = openRequest();
        pickDate(request, R.id.startDateButton, 5, 5);
        pickDate(request, R.id.finishDateButton, 5, 3);
        click(request, R.id.sendButton);

        // The error text is searched for anywhere under the request's root view.
        assertTrue(showsText(request.getRootView(), main.getString(R.string.wrong_dates)));
        // Nothing is written under requestDayOff, and the dialog stays open.
        assertNull(dbValue(company + "/requestDayOff", Object.class));
        assertNotNull(shown("request_leave_of_absence_fragment"));
    }

    @Test
    public void daySummaryGroupsTheDaysPeopleByShiftAndLeave() {
        seedMonthAsTheScheduleSyncedIt();
        // The arguments are year, month 2 (March) and day 2.
        main.onDayScheduleSummaryClick(year, 2, 2);
        idle();

        View summary = shown("day_schedule_summary_fragment").getView();
        assertEquals(year + "-03-02", text(summary, R.id.barTitleTextView));
        RecyclerView list = summary.findViewById(R.id.summaryRecyclerView);
        // The three groups are Morning (Ann and Ben), Evening (Ann's second shift) and Holiday
        // (Cy). Ann appears in two groups.
        assertEquals(3, list.getChildCount());
        assertGroup(list.getChildAt(0), "Morning", "Ann Lee", "Ben Kim");
        assertGroup(list.getChildAt(1), "Evening", "Ann Lee");
        assertGroup(list.getChildAt(2), "Holiday", "Cy Fox");
    }

    @Test
    public void monthSummaryCountsAPersonsShiftsAndLeaveOnce() {
        seedMonthAsTheScheduleSyncedIt();
        // Ann has Evening (4 h) on day 1 and Morning plus Evening (8 + 4 h) on day 2, which gives
        // 3 shifts and 16 h. Her Holiday on day 3 gives 1 leave day of 8 h.
        main.onPeopleScheduleSummaryClick(worker, year, 2);
        idle();

        View summary = shown("people_schedule_summary_fragment").getView();
        assertEquals(year + " March", text(summary, R.id.barTitleTextView));
        assertEquals("3", text(summary, R.id.numberOfWorkingDaysTextView));
        assertEquals("16:00 h", text(summary, R.id.totalWorkingHoursTextView));
        assertEquals("1", text(summary, R.id.numberOfDayOffDaysTextView));
        assertEquals("08:00 h", text(summary, R.id.totalDayOffHoursTextView));
    }

    /** The boss signs up and adds Ann, who joins with her code on the sign-in screen. */
    private void signUpWorker() {
        main = TestSupport.signUpBoss();
        DataManager dataManager = dataManager();
        company = "companys/" + dataManager.getUser().getCompanyServerId();
        boss = dataManager.getUser().getPeopleServerId();
        worker = TestSupport.addWorker("Ann", "Lee");
        // The join code is read from the boss's local people data before the device switches to
        // Ann.
        String code = dataManager.getPeople(worker).getCode();
        // Marks the device as signed out before Ann's login screen is built.
        dataManager.setSignIn(false);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        click(login.getWindow().getDecorView(), R.id.modeTextView);
        ((EditText) login.findViewById(R.id.emailEditText)).setText(WORKER_EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret2");
        click(login.getWindow().getDecorView(), R.id.registerButton);
        ((EditText) login.findViewById(R.id.joinToCompanyEditText)).setText(code);
        click(login.getWindow().getDecorView(), R.id.joinToCompanyButton);
        // MainActivity is built from the intent the login screen recorded after joining.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();

        // Later the boss adds a leave type on another device.
        dbSet(company + "/dayOff/d1", new DayOffNode(ShiftOrDayOffStatus.ACTIVE.ordinal(), 0xFF4CAF50,
                enc("Holiday"), 8.0, DayOffPaidEnum.PAY.ordinal(), 100.0, enc("H"), null, 0));
        // The leave type is written after Ann has signed in, so it arrives as a change from
        // another device.
        dbSet(company + "/settings/dayOffChangeCounter", 1);
    }

    /** The worker's own leave overview, from the drawer. */
    private View openOwnLeave() {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.nav_leave_of_absence, 0);
        // The menu action is triggered by its id, without opening the drawer. idle then runs the
        // fragment transaction.
        idle();
        return shown("leave_of_absence_fragment").getView();
    }

    private View openRequest() {
        click(openOwnLeave(), R.id.sendRequestButton);
        return shown("request_leave_of_absence_fragment").getView();
    }

    /** Picks a day of this year (month from 0) in the date dialog that the button opens. */
    private void pickDate(View screen, int button, int month, int day) {
        // The button opens the dialog, and getLatestDialog picks it up.
        click(screen, button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // Pressing the positive button after updateDate hands the chosen date to the app's date
        // listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Shifts, a leave type and March's rows in SQLite as the schedule's sync leaves them: Ann has
     * Evening on day 1 and Morning with a second Evening on day 2, Ben Morning and Cy Holiday on
     * day 2, Ann Holiday on day 3.
     */
    private void seedMonthAsTheScheduleSyncedIt() {
        // Unlike signUpWorker, this sets no company or boss fields, because these tests never read
        // them.
        main = TestSupport.signUpBoss();
        worker = TestSupport.addWorker("Ann", "Lee");
        String ben = TestSupport.addWorker("Ben", "Kim");
        String cy = TestSupport.addWorker("Cy", "Fox");
        DataManager dataManager = dataManager();
        // Shifts, the leave type and the rows are written straight to local storage through
        // DataManager, not through the database.
        dataManager.setShift(shift("s1", "Morning", 8.0));
        dataManager.setShift(shift("s2", "Evening", 4.0));
        DayOff holiday = new DayOff();
        holiday.setServerId("d1");
        holiday.setName(enc("Holiday"));
        holiday.setPaidHours(8.0);
        holiday.setSalaryPercent(100.0);
        holiday.setPay(DayOffPaidEnum.PAY.ordinal());
        holiday.setStatus(ShiftOrDayOffStatus.ACTIVE.ordinal());
        dataManager.setDayOff(holiday);
        ArrayList<ScheduleRow> rows = new ArrayList<>();
        // The arguments are day, person, row type, shift or leave id, and the id of an optional
        // second shift.
        rows.add(row(1, worker, ShiftOrDayOffEnum.SHIFT, "s2", null));
        rows.add(row(2, worker, ShiftOrDayOffEnum.SHIFT, "s1", "s2"));
        rows.add(row(2, ben, ShiftOrDayOffEnum.SHIFT, "s1", null));
        rows.add(row(2, cy, ShiftOrDayOffEnum.DAYOFF, "d1", null));
        rows.add(row(3, worker, ShiftOrDayOffEnum.DAYOFF, "d1", null));
        dataManager.setScheduleRows(rows);
    }

    private Shift shift(String serverId, String name, double paidHours) {
        Shift shift = new Shift();
        shift.setServerId(serverId);
        shift.setName(enc(name));
        shift.setPaidHours(paidHours);
        shift.setSalaryPercent(100.0);
        shift.setStatus(ShiftOrDayOffStatus.ACTIVE.ordinal());
        return shift;
    }

    private ScheduleRow row(int day, String people, ShiftOrDayOffEnum type, String id, String secondShiftId) {
        // The row id joins the year, month index 2, the day and the person id with dashes.
        return new ScheduleRow(year + "-2-" + day + "-" + people, day, null, 2, people, type.ordinal(), id, year,
                null, null, secondShiftId);
    }

    private static void assertGroup(View item, String name, String... people) {
        assertEquals(name, text(item, R.id.shiftOrDayOffNameTextView));
        assertEquals(String.valueOf(people.length), text(item, R.id.numberOfPeopleTextView));
        LinearLayout list = item.findViewById(R.id.peopleLinearLayout);
        // Names are compared by position, so the order of people within a group is checked too.
        for (int i = 0; i < people.length; i++) {
            assertEquals(people[i], text(list.getChildAt(i), R.id.nameTextView));
        }
    }

    private static ScheduleRowNode leave() {
        return new ScheduleRowNode(ShiftOrDayOffEnum.DAYOFF.ordinal(), "d1", null);
    }

    /**
     * Takes alternating keys and values. An odd number of arguments throws an index error, and a
     * key that is not a String throws a cast error.
     */
    private static Map<String, Object> node(Object... keysAndValues) {
        Map<String, Object> node = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            node.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return node;
    }

    /**
     * Gives null when no fragment has this tag, which is what the assertNull checks rely on.
     */
    private DialogFragment shown(String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean showsText(View view, String text) {
        // Only an exact match of the whole text counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static DataManager dataManager() {
        // Each call builds a new DataManager over the application context.
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    private static String enc(String text) {
        // Names are stored in the form stringToStringInteger produces, while the screens are
        // expected to show the plain text, as the assertions on "Holiday" and "Morning" check.
        return GeneralUtils.stringToStringInteger(text);
    }
}

/*
 * Robolectric tests that drive the schedule screen through its real views: a boss is signed up
 * with one worker, one shift type and one leave type are written at the company's database paths,
 * and the schedule is opened from the main screen's drawer. Each test then drags tiles onto day
 * cells, clicks or long-presses cells, or taps the toolbar actions. It checks three places that
 * must agree: the database path of the month, the local row read back through DataManager, and the
 * text of the redrawn cell. After every action the helpers call idle() before asserting, so queued
 * work finishes first.
 */
package com.caltara.sar.schedule;

import static com.caltara.sar.TestSupport.dbSet;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.R;
import com.caltara.sar.TestSupport;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.DayOffPaidEnum;
import com.caltara.sar.data.enums.ScheduleInstruction;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.ScheduleDateItem;
import com.caltara.sar.data.model.ScheduleRowNode;
import com.caltara.sar.data.model.ShiftNode;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.caltara.sar.utilities.GeneralUtils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

/**
 * Runs on Robolectric, so each test gets a fresh application and a signed-up boss from setUp.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private MainActivity main;
    private DataManager dataManager;
    private String companyId;
    private String workerId;
    /**
     * Both fields are read when the test instance is built, so every path and header in a test
     * uses the current year and the zero-based month of the clock, for example 2 in March.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private final int month = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * Stays null when the schedule fragment never appears, which
     * aFailedSyncClosesTheProgressAndTheSchedule relies on.
     */
    private ScheduleFragment schedule;

    @Before
    public void setUp() {
        // The returned activity is the one whose drawer, dialogs and started intents every later
        // step uses.
        main = TestSupport.signUpBoss();
        workerId = TestSupport.addWorker("Anna", "Nowak");
        dataManager = new DataManager(RuntimeEnvironment.getApplication());
        // Every database path in this class is built under this company id through company().
        companyId = dataManager.getUser().getCompanyServerId();

        // A shift and a leave type, as another manager's device would add them.
        ShiftNode shift = new ShiftNode();
        // Names are stored encoded with stringToStringInteger, which is also how the tests decode
        // notes later on.
        shift.setName(GeneralUtils.stringToStringInteger("Morning"));
        shift.setShortName(GeneralUtils.stringToStringInteger("M"));
        shift.setColor(0xff2196f3);
        shift.setTimeFrom(0L);
        shift.setTimeTo(0L);
        shift.setSalaryPercent(100.0);
        shift.setPaidHours(8.0);
        dbSet(company("shifts/s1"), shift);
        DayOffNode dayOff = new DayOffNode();
        dayOff.setName(GeneralUtils.stringToStringInteger("Holiday"));
        dayOff.setShortName(GeneralUtils.stringToStringInteger("H"));
        dayOff.setColor(0xffff9800);
        dayOff.setPay(DayOffPaidEnum.NOPAY.ordinal());
        dayOff.setStatus(0);
        dayOff.setUsed(0);
        dbSet(company("dayOff/d1"), dayOff);
        // Both counters under settings are raised after the shift and leave nodes are written, so
        // the first open sees them as changed.
        bumpCounter("shiftsChangeCounter");
        bumpCounter("dayOffChangeCounter");
    }

    @Test
    public void openingSyncsAndShowsThePeopleByDaysWithTheirShifts() {
        // The row is stored under the month path with the day as its key, here day 3, next to a
        // changeCounter of 1.
        ScheduleRowNode row = new ScheduleRowNode(ShiftOrDayOffEnum.SHIFT.ordinal(), "s1", null);
        row.setSecondShiftId("000");
        dbSet(month() + "/3/" + workerId, row);
        dbSet(month() + "/changeCounter", 1);

        open();

        // Day 3 shows the shift's short name, while day 2, which has no row, shows an empty name.
        assertEquals("M", name(cell(3)));
        assertEquals("", name(cell(2)));
        // The first header is day 1 of the one-based month, so month 2 (March) gives "1-3".
        assertEquals("1-" + (month + 1), headerText(0));
        RecyclerView guideY = view(R.id.guideY);
        assertEquals(1, guideY.getChildCount());
        assertEquals("Anna", ((TextView) guideY.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
        assertNotNull(tile("s1"));
        assertNotNull(tile("d1"));
        // The open also copied the row from the database into the local store.
        assertEquals("s1", dataManager.getScheduleRow(year, month, 3, workerId).getShiftOrDayOffServerId());
    }

    @Test
    public void pickingAnotherMonthShowsItsDays() {
        open();
        Spinner monthSpinner = view(R.id.monthSpinner);

        // Moves one entry forward in the spinner.
        monthSpinner.setSelection(monthSpinner.getSelectedItemPosition() + 1);
        idle();

        // The month wraps around with % 12: from month 11 (December), (11+1)%12 is 0, so the
        // header reads "1-1" and the stored month is 0.
        assertEquals("1-" + ((month + 1) % 12 + 1), headerText(0));
        assertEquals((month + 1) % 12, dataManager.getScheduleMonthFromSharedPref());
    }

    /** A shift type edited from the strip's edit target is redrawn in the grid's cells at once. */
    @Test
    public void editingAShiftTypeRedrawsTheCellsThatHoldIt() {
        open();
        // The cell must hold the shift first, or there would be nothing in the grid to redraw.
        drop(tile("s1"), cell(2));
        // Dropping a tile on the edit target opens the shift editor, which is looked up by the tag
        // "shift_fragment".
        drop(tile("s1"), view(R.id.editShiftOrDayOffTextView));
        View shiftView = main.getSupportFragmentManager().findFragmentByTag("shift_fragment").getView();
        ((EditText) shiftView.findViewById(R.id.shortNameEditText)).setText("E");
        shiftView.findViewById(R.id.addShiftButton).performClick();
        idle();

        assertEquals("E", name(cell(2)));
    }

    /** Rows of month 1 day 12 and month 11 day 2 keep keys of their own in SQLite. */
    @Test
    public void rowsOfFebruaryTwelfthAndDecemberSecondAreKeptApart() {
        // Joining month and day without a separator turns both 1,12 and 11,2 into 112, so a key
        // built that way would make one row overwrite the other.
        int next = year + 1;
        dbSet(company("schedule/" + next + "/1/12/" + workerId), new ScheduleRowNode(ShiftOrDayOffEnum.SHIFT.ordinal(), "s1", null));
        dbSet(company("schedule/" + next + "/1/changeCounter"), 1);
        dbSet(company("schedule/" + next + "/11/2/" + workerId), new ScheduleRowNode(ShiftOrDayOffEnum.DAYOFF.ordinal(), "d1", null));
        dbSet(company("schedule/" + next + "/11/changeCounter"), 1);
        open();

        // Both months are visited so that each month's sync stores its own row before the reads
        // below.
        selectMonth(next, 1);
        selectMonth(next, 11);

        assertEquals("s1", dataManager.getScheduleRow(next, 1, 12, workerId).getShiftOrDayOffServerId());
        assertEquals("d1", dataManager.getScheduleRow(next, 11, 2, workerId).getShiftOrDayOffServerId());
    }

    @Test
    public void droppingAShiftWritesTheDayAndRedrawsTheCell() {
        open();
        // A bare start event shows the edit and delete targets for the whole drag.
        schedule.getDialog().getWindow().getDecorView().dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(tile("s1")).build());
        idle();
        assertEquals(View.VISIBLE, view(R.id.editShiftOrDayOffTextView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.deleteShiftOrDayOffTextView).getVisibility());

        // The drop and the end event then hide those targets again.
        drop(tile("s1"), cell(2));

        assertEquals(View.GONE, view(R.id.editShiftOrDayOffTextView).getVisibility());
        ScheduleRowNode node = dbValue(month() + "/2/" + workerId, ScheduleRowNode.class);
        assertEquals("s1", node.getShiftOrDayOffServerId());
        assertEquals(ShiftOrDayOffEnum.SHIFT.ordinal(), node.isShift());
        assertEquals(Integer.valueOf(1), dbValue(month() + "/changeCounter", Integer.class));
        // The shared preference key joins the year with the zero-based month, and it holds the
        // same counter value as the database.
        assertEquals(1, dataManager.getScheduleCounterFromSharedPref("" + year + month));
        assertEquals("s1", dataManager.getScheduleRow(year, month, 2, workerId).getShiftOrDayOffServerId());
        assertEquals("M", name(cell(2)));
    }

    @Test
    public void aSecondShiftDroppedOnADayWithAShiftSplitsTheDayAndLeaveReplacesBoth() {
        ShiftNode evening = new ShiftNode();
        evening.setName(GeneralUtils.stringToStringInteger("Evening"));
        evening.setShortName(GeneralUtils.stringToStringInteger("E"));
        evening.setColor(0xff9c27b0);
        evening.setTimeFrom(0L);
        evening.setTimeTo(0L);
        dbSet(company("shifts/s2"), evening);
        bumpCounter("shiftsChangeCounter");
        open();

        drop(tile("s1"), cell(2));
        // A second, different shift dropped on a day that already holds a shift goes into
        // secondShiftId and does not replace the first.
        drop(tile("s2"), cell(2));

        assertEquals("s2", dbValue(month() + "/2/" + workerId, ScheduleRowNode.class).getSecondShiftId());
        assertEquals("s2", dataManager.getScheduleRow(year, month, 2, workerId).getSecondShiftId());
        // With two shifts the cell switches to its two-shift layout, so name() would return ""
        // here.
        assertEquals(View.VISIBLE, cell(2).findViewById(R.id.twoShiftMainRelativeLayout).getVisibility());
        assertEquals("E", ((TextView) cell(2).findViewById(R.id.twoShiftSecondNameTextView)).getText().toString());

        // A leave dropped on the split day replaces both shifts.
        drop(tile("d1"), cell(2));

        ScheduleRowNode node = dbValue(month() + "/2/" + workerId, ScheduleRowNode.class);
        assertEquals(ShiftOrDayOffEnum.DAYOFF.ordinal(), node.isShift());
        assertNull(node.getSecondShiftId());
        assertEquals("H", name(cell(2)));
    }

    @Test
    public void longPressClearsTheDay() {
        open();
        drop(tile("s1"), cell(2));

        // A long press removes the row from the database and from the local store, and it empties
        // the cell.
        cell(2).performLongClick();
        idle();

        assertNull(dbValue(month() + "/2/" + workerId, ScheduleRowNode.class));
        assertNull(dataManager.getScheduleRow(year, month, 2, workerId));
        assertEquals("", name(cell(2)));
    }

    @Test
    public void notesOfADayAreShownAndEdited() {
        open();
        drop(tile("s1"), cell(2));

        // A click opens a notes dialog that shows the no_extra_des text while the row has no
        // description.
        cell(2).performClick();
        idle();
        Dialog notes = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.no_extra_des), text(notes, R.id.infoTextView));
        // The info icon switches the dialog to editing, and yes saves the text.
        notes.findViewById(R.id.infoIconTextView).performClick();
        ((EditText) notes.findViewById(R.id.descEditText)).setText("Bring the keys");
        notes.findViewById(R.id.yesTextView).performClick();
        idle();

        // The description is stored encoded in both places, so it is decoded before the
        // comparison.
        assertEquals("Bring the keys", GeneralUtils.stringIntegerToString(
                dbValue(month() + "/2/" + workerId, ScheduleRowNode.class).getDesc()));
        assertEquals("Bring the keys", GeneralUtils.stringIntegerToString(
                dataManager.getScheduleRow(year, month, 2, workerId).getDesc()));
        assertEquals(View.VISIBLE, cell(2).findViewById(R.id.oneShiftDescIconTextView).getVisibility());
        cell(2).performClick();
        idle();
        assertEquals("Bring the keys", text(ShadowDialog.getLatestDialog(), R.id.infoTextView));
    }

    @Test
    public void notifyingTellsTheWorkersWhoseDaysChanged() {
        // The worker is marked for notification, and the people counter is raised so the open
        // picks this up.
        dbSet(company("peoples/" + workerId + "/scheduleSystemNotification"), SystemNotificationEnum.NOTIFY.ordinal());
        bumpCounter("peopleChangeCounter");
        open();
        drop(tile("s1"), cell(2));

        // The notify action writes a message for each worker whose days changed and closes the
        // schedule.
        view(R.id.notificationTextView).performClick();
        idle();

        assertEquals(main.getString(R.string.notification_schedule_title), dbValue("messages/" + workerId + "/title", String.class));
        assertFalse(schedule.isAdded());
    }

    @Test
    public void pdfOfTheMonthIsWrittenOnceStorageIsAllowedAndOfferedToAViewer() {
        // AsyncTasks run inline on the calling thread, so the PDF is complete by the time idle()
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open();
        // The name is the schedule menu string, the one-based month and the year, for example "
        // 3.<year>.pdf" in March.
        File pdf = new File(main.getFilesDir(), main.getString(R.string.main_menu_schedule) + " " + (month + 1) + "." + year + ".pdf");

        // Without the storage permission the first click only asks for it and writes nothing.
        view(R.id.pdfCreatorTextView).performClick();
        idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(pdf.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view(R.id.pdfCreatorTextView).performClick();
        idle();

        assertTrue(pdf.exists());
        // A PDF file begins with the ASCII bytes "%PDF".
        assertEquals("%PDF", new String(readStart(pdf)));
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The file is shared through a content provider whose authority is the package name
        // followed by ".my.package.name.provider", and the viewer is given read access to it.
        assertEquals(main.getPackageName() + ".my.package.name.provider", viewer.getData().getAuthority());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(main.getString(R.string.pdf_successfully), text(ShadowDialog.getLatestDialog(), R.id.infoTextView));
    }

    @Test
    public void acceptingALeaveRequestNeedsAChangeThenDeletesItAndTellsTheWorker() {
        Calendar from = Calendar.getInstance();
        // The request starts on day 2 of the current month, the same day the leave is dropped on
        // below.
        from.set(year, month, 2, 0, 0, 0);
        RequestDayOff request = new RequestDayOff("d1", null, "", "r1", from.getTimeInMillis(),
                GeneralUtils.calendarToMidnightMillis(from), workerId);
        dbSet(company("requestDayOff/r1/peopleServerId"), workerId);
        // The request is put in the local store, while only its peopleServerId is written to the
        // database.
        dataManager.setRequestDayOff(request);
        open();
        // The schedule opened by open() is closed first, so that the request's schedule can be
        // shown under the same tag.
        view(R.id.backTextView).performClick();
        idle();

        ScheduleFragment.newInstanceWithDayOffRequest("r1").show(main.getSupportFragmentManager(), "schedule_fragment");
        idle();
        schedule = (ScheduleFragment) main.getSupportFragmentManager().findFragmentByTag("schedule_fragment");
        assertEquals("Holiday", ((TextView) view(R.id.leaveOfAbsenceTypeTextView)).getText().toString());

        // Accepting before any matching change is refused with a snackbar, and the request stays
        // in the database.
        view(R.id.acceptButton).performClick();
        idle();
        assertEquals(main.getString(R.string.fill_request_leave_of_absence), snackbar());
        assertEquals(workerId, dbValue(company("requestDayOff/r1/peopleServerId"), String.class));

        // Once the leave is on day 2, accepting deletes the request node, writes the acceptance
        // message to the worker and closes the schedule.
        drop(tile("d1"), cell(2));
        view(R.id.acceptButton).performClick();
        idle();

        assertNull(dbValue(company("requestDayOff/r1/peopleServerId"), String.class));
        assertEquals(main.getString(R.string.notify_day_off_accepted_title), dbValue("messages/" + workerId + "/title", String.class));
        assertFalse(schedule.isAdded());
    }

    @Test
    public void guidedTourShowsEachStepOnceAndRemembersIt() {
        open();

        int steps = 0;
        ShowcaseView step;
        // The loop stops when no tour step is showing. The cap of 10 ends the test even if a step
        // never hides.
        while ((step = showcase()) != null && steps < 10) {
            clickEndButton(step);
            idle();
            steps++;
            // After each step the stored progress equals the number of steps done so far, so a
            // reopened screen resumes where the tour stopped.
            assertEquals(steps, dataManager.getPreferenceScheduleInstruction());
        }

        // One step is shown for each ScheduleInstruction value.
        assertEquals(ScheduleInstruction.values().length, steps);
    }

    @Test
    public void aDropMadeOfflineIsRefusedAndLeavesNobodyToNotify() {
        open();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as a disconnected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        // The drop is refused with a snackbar, and nothing is written to the database, the local
        // store or the cell.
        drop(tile("s1"), cell(2));

        assertEquals(main.getString(R.string.check_internet_connection), snackbar());
        assertNull(dbValue(month() + "/2/" + workerId, ScheduleRowNode.class));
        assertNull(dataManager.getScheduleRow(year, month, 2, workerId));
        assertEquals("", name(cell(2)));

        // Since the refused drop recorded no change, notify has nobody to tell and reports so.
        view(R.id.notificationTextView).performClick();
        idle();
        assertEquals(main.getString(R.string.no_changes_to_schedule), snackbar());
    }

    @Test
    public void aFailedSyncClosesTheProgressAndTheSchedule() {
        // Writing null at settings makes the open's sync fail.
        dbSet(company("settings"), null);

        open();

        // The failed sync removes the progress fragment, and the schedule fragment is never left
        // in the manager.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("progress_fragment"));
        assertNull(schedule);
    }

    // Steps

    /** Opens the schedule from the drawer of the main screen. */
    private void open() {
        // The menu action is run directly on the drawer, the way a tap on its item would run it.
        NavigationView navigationView = main.findViewById(R.id.navigationView);
        navigationView.getMenu().performIdentifierAction(R.id.nav_schedule, 0);
        idle();
        schedule = (ScheduleFragment) main.getSupportFragmentManager().findFragmentByTag("schedule_fragment");
    }

    /**
     * A drag as the platform delivers it: the start and the end to every view of the screen, the
     * drop to the cell; the dragged view is the tile itself.
     */
    private void drop(View tile, View cell) {
        // The start and end events go to the dialog's decor view, so every target in the window
        // can react to them, for example by showing or hiding the edit and delete targets.
        View root = schedule.getDialog().getWindow().getDecorView();
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(tile).build());
        // The drop goes only to the cell. All three events carry the tile as local state, which is
        // how the screen tells which shift or leave was dragged.
        cell.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(tile).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(tile).build());
        idle();
    }

    private void selectMonth(int year, int month) {
        Spinner monthSpinner = view(R.id.monthSpinner);
        // All entries are checked with no early exit, so if several match, the last one is
        // selected. The item's year is a String, hence parseInt.
        for (int i = 0; i < monthSpinner.getCount(); i++) {
            ScheduleDateItem item = (ScheduleDateItem) monthSpinner.getItemAtPosition(i);
            if (Integer.parseInt(item.getYear()) == year && item.getMonth() == month) monthSpinner.setSelection(i);
        }
        idle();
    }

    private void bumpCounter(String counter) {
        // A missing counter starts at 1, otherwise it is raised by one.
        Integer value = dbValue(company("settings/" + counter), Integer.class);
        dbSet(company("settings/" + counter), value == null ? 1 : value + 1);
    }

    // Lookups

    private String company(String path) {
        return "companys/" + companyId + "/" + path;
    }

    private String month() {
        return company("schedule/" + year + "/" + month);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // The cast is unchecked, so a wrong target type fails with a ClassCastException at the
        // caller.
        return (T) schedule.getView().findViewById(id);
    }

    /** The worker's visible cell of the day. */
    private View cell(int day) {
        // Cells are found by the day stored under tag_day, so only cells that the RecyclerView has
        // laid out can be found.
        View cell = find(view(R.id.recycler_view), R.string.tag_day, day);
        assertNotNull("no cell of day " + day, cell);
        return cell;
    }

    private View tile(String serverId) {
        return find(view(R.id.shiftsAndDayOffListView), R.string.tag_shift_or_day_off_server_id, serverId);
    }

    private static View find(View view, int tag, Object value) {
        // The search is depth-first and returns the first view whose tag equals the value,
        // starting with the view itself. The day is boxed, so it compares equal to an Integer tag.
        if (value.equals(view.getTag(tag))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tag, value);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String name(View cell) {
        // Returns "" when the one-shift layout is hidden, which covers both an empty day and a day
        // with two shifts.
        if (cell.findViewById(R.id.oneShiftRelativeLayout).getVisibility() != View.VISIBLE) return "";
        return ((TextView) cell.findViewById(R.id.oneShiftNameTextView)).getText().toString();
    }

    private String headerText(int position) {
        RecyclerView guideX = view(R.id.guideX);
        // Keeps only the first line of the header's text, for example "1-3".
        return ((TextView) guideX.getChildAt(position).findViewById(R.id.text1)).getText().toString().split("\n")[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String snackbar() {
        // The schedule runs in its own dialog, so its snackbar is looked up in the dialog window
        // and not in the activity.
        TextView text = schedule.getDialog().getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text.getText().toString();
    }

    private ShowcaseView showcase() {
        ViewGroup mainRelativeLayout = view(R.id.mainRelativeLayout);
        for (int i = 0; i < mainRelativeLayout.getChildCount(); i++) {
            View child = mainRelativeLayout.getChildAt(i);
            // Returns the first tour step that is showing among the children of the layout.
            if (child instanceof ShowcaseView && ((ShowcaseView) child).isShowing()) return (ShowcaseView) child;
        }
        return null;
    }

    /** The step's check button, which the schedule puts in place of the showcase's own. */
    private static void clickEndButton(ShowcaseView step) {
        for (int i = 0; i < step.getChildCount(); i++) {
            // The first Button child is clicked.
            if (step.getChildAt(i) instanceof android.widget.Button) {
                step.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when a step has no button to click.
        throw new AssertionError("no button on the tour step");
    }

    private static byte[] readStart(File file) {
        try {
            byte[] start = new byte[4];
            // Copying four bytes throws if the file is shorter than four bytes.
            System.arraycopy(Files.readAllBytes(file.toPath()), 0, start, 0, 4);
            return start;
        } catch (java.io.IOException e) {
            // Read errors fail the test and keep their cause.
            throw new AssertionError(e);
        }
    }
}

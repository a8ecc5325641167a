/*
 * Robolectric tests of one worker's working-time screen. Entries are written straight to the
 * remote store with dbSet under the worker's month path. RecordingWorkingTimeFragment is then
 * shown for that worker, and the tests check the day rows and the totals. Other tests open an
 * entry's edit dialog to delete it, save it unchanged, move it, or have a bad break refused, then
 * read the node back with dbValue. Helpers work the range-time dialog and the platform date dialog
 * as a user would. Every date lies in the current month, whose zero-based Calendar.MONTH forms the
 * path.
 */
package com.caltara.sar.wtr;

import static com.caltara.sar.TestSupport.dbSet;
import static com.caltara.sar.TestSupport.dbValue;
import static com.caltara.sar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.R;
import com.caltara.sar.TestSupport;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.RecordingWorkingTimeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkingTimeTest {

    private MainActivity main;
    /**
     * The worker whose month is shown; rate 20 is saved before the screen opens.
     */
    private People anna;
    private String companyId;
    /**
     * Current month's node prefix for anna; it ends with a slash so an entry key can be appended.
     */
    private String monthPath;

    /**
     * anna is read back after addWorker, given rate 20 and saved with setPeople, so the record the
     * screen loads carries that rate. The asserted times are in 24-hour form, as set here.
     */
    @Before
    public void bossWithAWorker() {
        main = TestSupport.signUpBoss();
        DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());
        anna = dataManager.getPeople(TestSupport.addWorker("Anna", "Lee"));
        anna.setRate(20.0);
        dataManager.setPeople(anna);
        dataManager.setTimePrefInSharedPref(TimePref.H24.ordinal());
        companyId = dataManager.getUser().getCompanyServerId();
        monthPath = monthPath(Calendar.getInstance());
    }

    @Test
    public void monthShowsEachDaysEntriesAndTheTotals() {
        // Two entries on day 2 of this month and one on day 2 of last month. Only this month's
        // count: paid 4.0 + 4.5 = 8.5 shows as 08:30 h, break 0.5 as 00:30 h, payment 80 + 80 as
        // 160.0.
        dbSet(monthPath + "e1", entry(2, 8, 0, 12, 0, 4.0, 0.0, 100.0, 80.0));
        dbSet(monthPath + "e2", entry(2, 13, 0, 17, 30, 4.5, 0.5, 100.0, 80.0));
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        dbSet(monthPath(lastMonth) + "e3", entry(2, 8, 0, 16, 0, 8.0, 0.0, 100.0, 160.0));

        View screen = openWorkingTime();

        assertEquals("Anna Lee", text(screen, R.id.nameTextView));
        // Month names are indexed by the zero-based Calendar.MONTH.
        assertEquals(main.getResources().getStringArray(R.array.main_month_names)[Calendar.getInstance().get(Calendar.MONTH)],
                text(screen, R.id.monthTextView));
        ViewGroup day2 = dayEntries(screen, 2);
        // The day's row holds one child per entry, in start order.
        assertEquals(2, day2.getChildCount());
        assertEquals("08:00 - 12:00", text(day2.getChildAt(0), R.id.timeFromToTextView));
        assertEquals("13:00 - 17:30", text(day2.getChildAt(1), R.id.timeFromToTextView));
        assertEquals("00:30 h", text(day2.getChildAt(1), R.id.breakHoursTextView));
        assertEquals("08:30 h", text(screen, R.id.totalPaiHoursTextView));
        assertEquals("00:30 h", text(screen, R.id.totalBreakHoursTextView));
        assertEquals("160.0", text(screen, R.id.totalPaymentTextView));
    }

    @Test
    public void deletingAnEntryRemovesItAndReloadsTheMonth() {
        dbSet(monthPath + "e1", entry(2, 8, 0, 16, 0, 8.0, 0.0, 100.0, 160.0));
        View screen = openWorkingTime();

        View edit = openEntry(screen, 2);
        // The delete switch makes the finish button delete the entry instead of saving it.
        edit.findViewById(R.id.deleteWTRSwitch).performClick();
        edit.findViewById(R.id.finishWorkButton).performClick();
        idle();

        // The node is gone, and the same screen view now shows the month reloaded: no rows on day
        // 2 and a payment total of 0.0.
        assertNull(dbValue(monthPath + "e1", WTRNode.class));
        assertEquals(0, dayEntries(screen, 2).getChildCount());
        assertEquals("0.0", text(screen, R.id.totalPaymentTextView));
    }

    @Test
    public void savingAnEntryUnchangedKeepsItsPayment() {
        // 8 h with a half-hour unpaid break at rate 20 pays 150, not 8 x 20.
        dbSet(monthPath + "e1", entry(2, 8, 0, 16, 0, 8.0, 0.5, 100.0, 150.0));
        View screen = openWorkingTime();

        View edit = openEntry(screen, 2);
        // The same figure is read three times: in the dialog on opening, in the stored node after
        // OK, and in the month total after the reload.
        assertEquals("150.0", text(edit, R.id.paymentTextView));
        edit.findViewById(R.id.finishWorkButton).performClick();
        idle();

        assertEquals(150.0, dbValue(monthPath + "e1", WTRNode.class).getPayment(), 0.001);
        assertEquals("150.0", text(screen, R.id.totalPaymentTextView));
    }

    @Test
    public void movingAnEntryKeepsTheTimeAndTheDatePickedBefore() {
        dbSet(monthPath + "e1", entry(2, 8, 0, 16, 0, 8.0, 0.0, 100.0, 160.0));
        View screen = openWorkingTime();

        // A time, then a date: the start keeps the picked time.
        View edit = openEntry(screen, 2);
        // The time is picked first and the day second; the entry must land on day 3 with the
        // picked times.
        pickTimes(edit, 9, 0, 17, 0);
        pickDay(edit, 3);
        edit.findViewById(R.id.finishWorkButton).performClick();
        idle();
        WTRNode moved = dbValue(monthPath + "e1", WTRNode.class);
        assertEquals(at(3, 9, 0), minute(moved.getTimeFrom()));
        assertEquals(at(3, 17, 0), minute(moved.getTimeTo()));

        // A date, then a time: both ends stay on the picked day.
        edit = openEntry(screen, 3);
        pickDay(edit, 4);
        pickTimes(edit, 10, 0, 18, 0);
        edit.findViewById(R.id.finishWorkButton).performClick();
        idle();
        moved = dbValue(monthPath + "e1", WTRNode.class);
        assertEquals(at(4, 10, 0), minute(moved.getTimeFrom()));
        assertEquals(at(4, 18, 0), minute(moved.getTimeTo()));
    }

    @Test
    public void breakLongerThanThePaidTimeIsRefused() {
        dbSet(monthPath + "e1", entry(2, 8, 0, 12, 0, 4.0, 0.0, 100.0, 80.0));
        View screen = openWorkingTime();

        // A 5-hour break on a 4-hour entry must be refused.
        View edit = openEntry(screen, 2);
        edit.findViewById(R.id.breakSwitch).performClick();
        ((NumberPicker) edit.findViewById(R.id.breakHoursNumberPicker)).setValue(5);
        edit.findViewById(R.id.finishWorkButton).performClick();
        idle();

        // The message is searched for in every TextView of the edit dialog's window. The stored
        // node keeps break 0.0 and payment 80.0.
        assertTrue(shows(edit.getRootView(), main.getString(R.string.finish_wtr_break)));
        WTRNode stored = dbValue(monthPath + "e1", WTRNode.class);
        assertEquals(0.0, stored.getBreakHours(), 0.001);
        assertEquals(80.0, stored.getPayment(), 0.001);
    }

    /** Opens the person's working time as MainActivity does for a picked person. */
    private View openWorkingTime() {
        // The tag is how the fragment is fetched back; its view holds the list and the totals.
        RecordingWorkingTimeFragment.newInstance(anna).show(main.getSupportFragmentManager(), "recording_working_time_fragment");
        idle();
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("recording_working_time_fragment")).getView();
    }

    /** Taps the first entry of the day and returns the edit dialog's view. */
    private View openEntry(View screen, int day) {
        dayEntries(screen, day).getChildAt(0).performClick();
        idle();
        // The edit dialog is found by its tag, wtr_finish_fragment.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("wtr_finish_fragment")).getView();
    }

    /**
     * There is one row per day of the month, at position day - 1. Scrolling first lays that row
     * out; otherwise findViewHolderForAdapterPosition returns null and this throws.
     */
    private ViewGroup dayEntries(View screen, int day) {
        RecyclerView list = screen.findViewById(R.id.summaryRecyclerView);
        list.scrollToPosition(day - 1);
        idle();
        return list.findViewHolderForAdapterPosition(day - 1).itemView.findViewById(R.id.wtrsLinearLayout);
    }

    /** Sets both times in the time-range dialog and confirms. */
    private void pickTimes(View edit, int fromHour, int fromMinute, int toHour, int toMinute) {
        edit.findViewById(R.id.timeButton).performClick();
        idle();
        // The range dialog is a platform DialogFragment, found by its Datepickerdialog tag on
        // getFragmentManager(). Index 0 is its start picker and index 1 its end.
        AlertDialog dialog = (AlertDialog) ((android.app.DialogFragment) main.getFragmentManager()
                .findFragmentByTag("Datepickerdialog")).getDialog();
        List<TimePicker> pickers = new ArrayList<>();
        collectTimePickers(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setHour(fromHour);
        pickers.get(0).setMinute(fromMinute);
        pickers.get(1).setHour(toHour);
        pickers.get(1).setMinute(toMinute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickDay(View edit, int day) {
        edit.findViewById(R.id.dateButton).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        // Only the day changes; year and month stay today's, so the entry stays under monthPath.
        dialog.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * A TimePicker is itself a ViewGroup, so the walk also goes inside it; pickers are added depth
     * first, start before end.
     */
    private static void collectTimePickers(View view, List<TimePicker> pickers) {
        if (view instanceof TimePicker) pickers.add((TimePicker) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTimePickers(((ViewGroup) view).getChildAt(i), pickers);
        }
    }

    /**
     * Depth-first search for a TextView with exactly this text; it returns true on the first
     * match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Calendar.MONTH is zero-based, so January gives the segment 0.
     */
    private String monthPath(Calendar month) {
        return "companys/" + companyId + "/wtr/" + month.get(Calendar.YEAR) + "/" + month.get(Calendar.MONTH)
                + "/" + anna.getServerId() + "/";
    }

    /** The app keeps the seconds of the moment a time is picked; entries are compared to the minute. */
    private static long minute(long time) {
        // Integer division drops the remainder: 125000 ms becomes 2 x 60000 = 120000.
        return time / 60000 * 60000;
    }

    /** A moment of this month, to the minute. */
    private static long at(int day, int hour, int minute) {
        // Seconds and milliseconds are zeroed so that results match minute(); the day is set
        // within the current month and year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static WTRNode entry(int day, int fromHour, int fromMinute, int toHour, int toMinute,
                                 double paidHours, double breakHours, double percentage, double payment) {
        // Arguments are placed in WTRNode's constructor order: break hours, 0.0, 100.0, paid
        // hours, payment, start, end, percentage. Both ends fall on the same day.
        return new WTRNode(breakHours, 0.0, 100.0, paidHours, payment, at(day, fromHour, fromMinute),
                at(day, toHour, toMinute), percentage);
    }
}

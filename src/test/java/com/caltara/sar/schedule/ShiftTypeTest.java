/*
 * Robolectric tests that drive the schedule screen of a newly signed-up boss. Each test opens the
 * shift or leave editor from the strip's add button, fills its fields and presses save. The result
 * is then checked in three places: the local record through DataManager, the remote node under
 * companyPath read with TestSupport.dbValue, and the text of the strip tile. Editing and deleting
 * go through drop(), which hands the strip's first tile to a target view, so a type must be saved
 * before it can be dragged. Every click that opens a dialog or saves is followed by
 * TestSupport.idle() before anything is read.
 */
package com.caltara.sar.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.caltara.sar.R;
import com.caltara.sar.TestSupport;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.data.enums.DayOffPaidEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffStatus;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.DayOffFragment;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.caltara.sar.ui.fragments.ShiftFragment;
import com.caltara.sar.utilities.GeneralUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shift and leave types: added, edited and deleted from the schedule's strip as the boss
 * does it, through ShiftFragment, DayOffFragment, ShiftDragListener, the presenters, SQLite and the
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftTypeTest {

    /**
     * Activity from TestSupport.signUpBoss(); find() searches its support fragment manager for the
     * editor dialogs.
     */
    private MainActivity main;
    /**
     * Root view of ScheduleFragment, holding the add button, the strip RecyclerView and the edit
     * and delete drop targets.
     */
    private View schedule;
    /**
     * Made after sign-up, so getUser() already returns the boss whose company the paths use.
     */
    private DataManager dataManager;
    /**
     * Prefix of every remote node the tests read, built from the signed-up user's company server
     * id.
     */
    private String companyPath;

    /**
     * Runs before each test: a fresh boss, then the schedule picked from the navigation menu as a
     * tap would pick it, then the fields filled in. The schedule fragment is looked up only after
     * idle(), once the menu action has had its turn.
     */
    @Before
    public void openSchedule() {
        main = TestSupport.signUpBoss();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.nav_schedule, 0);
        TestSupport.idle();
        schedule = find(ScheduleFragment.class).getView();
        dataManager = new DataManager(RuntimeEnvironment.getApplication());
        companyPath = "companys/" + dataManager.getUser().getCompanyServerId();
    }

    /** A shift with its times set in the start-and-end dialog lands in SQLite, the database and the strip. */
    @Test
    public void addShiftType() {
        // Read before the save so the test can later require a rise of exactly one; if the node
        // were missing, counter + 1 would throw on unboxing null.
        Integer counter = TestSupport.dbValue(companyPath + "/settings/shiftsChangeCounter", Integer.class);
        View shiftView = openNewType(R.id.addShiftTextView, ShiftFragment.class);
        ((EditText) shiftView.findViewById(R.id.nameEditText)).setText("Morning");
        ((EditText) shiftView.findViewById(R.id.shortNameEditText)).setText("M");

        // Tapping the preview area opens the colour dialog; hue 120, saturation 100 and lightness
        // 50 is pure green in HSL, asserted below as opaque 0xff00ff00.
        shiftView.findViewById(R.id.shiftContentRelativeLayout).performClick();
        TestSupport.idle();
        Dialog colorDialog = ShadowDialog.getLatestDialog();
        ((SeekBar) colorDialog.findViewById(R.id.hueSeekBar)).setProgress(120);
        ((SeekBar) colorDialog.findViewById(R.id.saturationSeekBar)).setProgress(100);
        ((SeekBar) colorDialog.findViewById(R.id.lightnessSeekBar)).setProgress(50);
        colorDialog.findViewById(R.id.okButton).performClick();

        // The range dialog is a platform DialogFragment tagged Datepickerdialog, so it is found
        // through getFragmentManager() and not the support manager.
        shiftView.findViewById(R.id.timeButton).performClick();
        TestSupport.idle();
        AlertDialog timeDialog = (AlertDialog) ((TimePickerDialog) main.getFragmentManager()
                .findFragmentByTag("Datepickerdialog")).getDialog();
        // Pickers are collected in view order, start above end, so index 0 is the start and index
        // 1 the end.
        List<TimePicker> pickers = new ArrayList<>();
        findTimePickers(timeDialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setHour(6);
        pickers.get(0).setMinute(0);
        pickers.get(1).setHour(14);
        pickers.get(1).setMinute(30);
        // Confirming fills the duration pickers from the range: 06:00 to 14:30 is 8 h 30 min,
        // checked as 8 and 30.
        timeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(8, ((NumberPicker) shiftView.findViewById(R.id.hoursNumberPicker)).getValue());
        assertEquals(30, ((NumberPicker) shiftView.findViewById(R.id.minutesNumberPicker)).getValue());

        shiftView.findViewById(R.id.addShiftButton).performClick();
        TestSupport.idle();

        // Saving closes the editor, so find() no longer sees it and returns null.
        assertNull(find(ShiftFragment.class));
        Shift shift = dataManager.getShifts().get(0);
        assertEquals("Morning", GeneralUtils.stringIntegerToString(shift.getName()));
        // 8.5 paid hours is the picked duration: 8 + 30 / 60.
        assertEquals(8.5, shift.getPaidHours(), 0.001);
        assertEquals(0xff00ff00, (int) shift.getColor());
        // Only shortName is compared, against the local record's own value, so the check holds
        // whatever form the app stores it in.
        Map<?, ?> node = TestSupport.dbValue(companyPath + "/shifts/" + shift.getServerId(), Map.class);
        assertEquals(shift.getShortName(), node.get("shortName"));
        // Each save raises shiftsChangeCounter by one.
        assertEquals(counter + 1, (int) TestSupport.dbValue(companyPath + "/settings/shiftsChangeCounter", Integer.class));
        assertEquals("M", stripText(0));
    }

    /** A leave type dragged onto the edit target opens filled in; the change is saved and shown. */
    @Test
    public void editLeaveTypeDraggedOntoEditTarget() {
        // The leave type is created first so the strip has a tile to drag.
        View dayOffView = openNewType(R.id.addDayOffTextView, DayOffFragment.class);
        ((EditText) dayOffView.findViewById(R.id.nameEditText)).setText("Holiday");
        ((EditText) dayOffView.findViewById(R.id.shortNameEditText)).setText("H");
        dayOffView.findViewById(R.id.addDayOffButton).performClick();
        TestSupport.idle();

        // The drop reopens DayOffFragment filled from the dragged record; its view is fetched
        // again because the first dialog has closed.
        drop(R.id.editShiftOrDayOffTextView);
        dayOffView = find(DayOffFragment.class).getView();
        assertEquals("Holiday", ((EditText) dayOffView.findViewById(R.id.nameEditText)).getText().toString());
        ((EditText) dayOffView.findViewById(R.id.shortNameEditText)).setText("PH");
        // Turning the switch on makes the leave paid, so the 8 hours set next are what
        // getPaidHours() must return.
        dayOffView.findViewById(R.id.paidDayOffSwitch).performClick();
        ((NumberPicker) dayOffView.findViewById(R.id.hoursNumberPicker)).setValue(8);
        dayOffView.findViewById(R.id.addDayOffButton).performClick();
        TestSupport.idle();

        assertNull(find(DayOffFragment.class));
        // Exactly one active leave type shows the edit changed the record instead of adding a
        // second one.
        assertEquals(1, dataManager.getActiveDayOffs().size());
        DayOff dayOff = dataManager.getActiveDayOffs().get(0);
        // Pay is stored as the ordinal of DayOffPaidEnum.
        assertEquals(DayOffPaidEnum.PAY.ordinal(), (int) dayOff.getPay());
        assertEquals(8.0, dayOff.getPaidHours(), 0.001);
        assertEquals(dayOff.getShortName(), TestSupport.dbValue(companyPath + "/dayOff/" + dayOff.getServerId() + "/shortName", String.class));
        assertEquals("PH", stripText(0));
    }

    /** A shift dragged onto the delete target and confirmed is marked deleted and leaves the strip. */
    @Test
    public void deleteShiftDraggedOntoDeleteTarget() {
        // Hours are set straight on the duration picker; no time dialog is opened here.
        View shiftView = openNewType(R.id.addShiftTextView, ShiftFragment.class);
        ((EditText) shiftView.findViewById(R.id.nameEditText)).setText("Night");
        ((EditText) shiftView.findViewById(R.id.shortNameEditText)).setText("N");
        ((NumberPicker) shiftView.findViewById(R.id.hoursNumberPicker)).setValue(8);
        shiftView.findViewById(R.id.addShiftButton).performClick();
        TestSupport.idle();
        // Kept before the delete because the record then drops out of getShifts().
        String serverId = dataManager.getShifts().get(0).getServerId();

        // The drop asks for confirmation; only the yes entry carries out the delete.
        drop(R.id.deleteShiftOrDayOffTextView);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesTextView).performClick();
        TestSupport.idle();

        // Locally the shift is gone, but the remote node remains with its status set to the
        // DELETED ordinal.
        assertTrue(dataManager.getShifts().isEmpty());
        assertEquals(ShiftOrDayOffStatus.DELETED.ordinal(),
                (int) TestSupport.dbValue(companyPath + "/shifts/" + serverId + "/status", Integer.class));
        // With no types left, the strip's empty placeholder is visible.
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.noShiftOrDayOffRelativeLayout).getVisibility());
    }

    /** Paid leave needs its paid hours: without them nothing is saved and the dialog says so. */
    @Test
    public void paidLeaveWithoutHoursIsRefused() {
        View dayOffView = openNewType(R.id.addDayOffTextView, DayOffFragment.class);
        ((EditText) dayOffView.findViewById(R.id.nameEditText)).setText("Holiday");
        ((EditText) dayOffView.findViewById(R.id.shortNameEditText)).setText("H");
        // The switch is on but no paid hours are set.
        dayOffView.findViewById(R.id.paidDayOffSwitch).performClick();
        dayOffView.findViewById(R.id.addDayOffButton).performClick();
        TestSupport.idle();

        // The editor stays open and nothing is stored.
        assertNotNull(find(DayOffFragment.class));
        assertTrue(dataManager.getActiveDayOffs().isEmpty());
        // The snackbar sits inside the dialog's window, so it is looked up from that window's
        // decor view, not the activity's.
        TextView snackbar = find(DayOffFragment.class).getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.fill_number_of_paid_hours_field), snackbar.getText().toString());
    }

    /** Taps the strip's add button, then the shift or leave entry of its selector; returns the dialog's view. */
    private View openNewType(int selectorEntryId, Class<? extends Fragment> type) {
        // Shift and leave share one add button; it opens a selector dialog whose entry picks the
        // editor.
        schedule.findViewById(R.id.addShiftTextView).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(selectorEntryId).performClick();
        TestSupport.idle();
        // If the editor did not open, find() returns null and getView() throws, failing the test.
        return find(type).getView();
    }

    /** Drags the strip's first tile onto a drop target of the schedule (as ShiftOrDayOffAdapter starts it). */
    private void drop(int targetId) {
        // Only ACTION_DROP is sent, with the tile as local state; getChildAt(0) returns null if
        // the strip has laid out no child, and the call then throws.
        RecyclerView strip = schedule.findViewById(R.id.shiftsAndDayOffListView);
        View tile = strip.getChildAt(0).findViewById(R.id.mainRelativeLayout);
        schedule.findViewById(targetId).dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DROP).setLocalState(tile).build());
        TestSupport.idle();
    }

    /**
     * Indexes laid-out child views, which match adapter positions only while the strip is
     * unscrolled.
     */
    private String stripText(int position) {
        RecyclerView strip = schedule.findViewById(R.id.shiftsAndDayOffListView);
        return ((TextView) strip.getChildAt(position).findViewById(R.id.nameTextView)).getText().toString();
    }

    /**
     * Returns the first attached support fragment of the class, or null; the cast is unchecked but
     * guarded by isInstance.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        return null;
    }

    /**
     * Depth-first walk that collects pickers in child order; because of the else, it does not look
     * inside a TimePicker.
     */
    private static void findTimePickers(View view, List<TimePicker> pickers) {
        if (view instanceof TimePicker) {
            pickers.add((TimePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findTimePickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }
}

/*
 * Turns a shift or leave tile dropped on a schedule cell into that person's entry for the day.
 * onDrag reads the tile's kind and server id and the cell's person, date and time range from view
 * tags, then hands them to setScheduleRow. setScheduleRow decides whether the drop becomes a
 * second shift, redraws the cell at once and writes the day node. Only after that write succeeds
 * is the month's changeCounter raised in a transaction, and only after that do the local counter,
 * the SQLite row and the bus event follow. Every failure along this chain is posted as an error
 * OnScheduleChangeEvent instead.
 */
package com.caltara.sar.utilities;

import android.graphics.Typeface;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.events.OnDragShiftOrDayOffEvent;
import com.caltara.sar.data.events.OnScheduleChangeEvent;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.ScheduleRowNode;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.UserSession;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Drag listener of the schedule cells: a shift or leave type dropped onto a person's day is
 * written to the database and SQLite, and the cell is redrawn. A shift dropped onto a day that
 * holds one other shift becomes that day's second shift; any other drop replaces the day's entry.
 */
public class MyDragListener implements View.OnDragListener {

    /**
     * Used by drawShift to format shift times whenever timePref is not the AMPM ordinal.
     */
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    /**
     * Used by drawShift only when timePref equals TimePref.AMPM's ordinal.
     */
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;
    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    UserSession userSession;
    @Inject
    Typeface typeface;
    @Inject
    Bus bus;
    /**
     * One injected instance is flipped and reposted on every drag start and end, so subscribers
     * always receive the same mutable object.
     */
    @Inject
    OnDragShiftOrDayOffEvent onDragShiftOrDayOffEvent;

    private MyApplication myApplication;
    /**
     * Used for the connectivity check and by postError to resolve messages, so setFragmentActivity
     * must be called before any drop reaches this listener.
     */
    private FragmentActivity fragmentActivity;
    /**
     * A TimePref ordinal.
     */
    private int timePref;

    public MyDragListener(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Fills every @Inject field; none of them is set before this call returns.
        MyApplication.get(myApplication).getApplicationComponent().inject(this);
    }

    /**
     * Every cell answers the start and the end of a drag, so the screen swaps in its edit and
     * delete targets while a tile is dragged. The tile is the drag's local state; it carries its
     * kind and server id as tags, and the cell carries its person, day and time range.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            // Android delivers DRAG_STARTED and DRAG_ENDED to every view holding a drag listener,
            // so each cell posts the event once per drag.
            case DragEvent.ACTION_DRAG_STARTED:
                onDragShiftOrDayOffEvent.setDragged(true);
                bus.post(onDragShiftOrDayOffEvent);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                onDragShiftOrDayOffEvent.setDragged(false);
                bus.post(onDragShiftOrDayOffEvent);
                break;
            case DragEvent.ACTION_DROP:
                View tile = (View) event.getLocalState();
                // The tag is compared as a string with the SHIFT ordinal; any other value is
                // treated as a day off.
                int isShift = ((String) tile.getTag(R.string.tag_is_shift))
                        .equals(String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()))
                        ? ShiftOrDayOffEnum.SHIFT.ordinal() : ShiftOrDayOffEnum.DAYOFF.ordinal();
                String shiftOrDayOffServerId = (String) tile.getTag(R.string.tag_shift_or_day_off_server_id);

                // When offline nothing is written and the cell is not redrawn; only the error is
                // posted.
                if (ConnectionManager.isConnected(fragmentActivity)) {
                    // The cell tags must hold Integer year, month and day, and Long epoch
                    // milliseconds for the time range, or these casts throw.
                    setScheduleRow(v, (String) v.getTag(R.string.tag_people_server_id),
                            (int) v.getTag(R.string.tag_year),
                            (int) v.getTag(R.string.tag_month),
                            (int) v.getTag(R.string.tag_day),
                            isShift, shiftOrDayOffServerId,
                            new Date((long) v.getTag(R.string.tag_time_from)),
                            new Date((long) v.getTag(R.string.tag_time_to)));
                } else {
                    postError(R.string.check_internet_connection);
                }
                break;
            default:
                break;
        }
        // Returning true for every action, including DRAG_STARTED, keeps this cell receiving the
        // rest of the drag, ACTION_DROP among them.
        return true;
    }

    public void setTimePref(int timePref) {
        this.timePref = timePref;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Draws the new entry into the cell at once, then writes this person's node for the day under
     * companys/<companyServerId>/schedule/<year>/<month>/<day>, with the month counted from 0.
     */
    private void setScheduleRow(View cell, final String peopleServerId, final int year, final int month,
                                final int day, final int isShift, String shiftOrDayOffServerId,
                                final Date timeFrom, final Date timeTo) {
        ScheduleRow oldRow = dataManager.getScheduleRow(year, month, day, peopleServerId);
        // "000" is the marker for no second shift here, in drawCell and in the posted event.
        String secondShiftId = "000";
        String desc = null;

        // Example: the day holds shift A with no second shift and shift B is dropped, so A stays
        // first, B becomes second and A's desc is kept. Dropping A again, dropping on a day that
        // already has two shifts, or dropping onto a day off all fall through and replace the
        // entry with the dropped item alone.
        if (isShift == ShiftOrDayOffEnum.SHIFT.ordinal() && oldRow != null
                && oldRow.getShift() == ShiftOrDayOffEnum.SHIFT.ordinal()
                && (oldRow.getSecondShiftId() == null || oldRow.getSecondShiftId().length() == 0
                || oldRow.getSecondShiftId().equals("000"))
                && !oldRow.getShiftOrDayOffServerId().equals(shiftOrDayOffServerId)) {
            secondShiftId = shiftOrDayOffServerId;
            shiftOrDayOffServerId = oldRow.getShiftOrDayOffServerId();
            desc = oldRow.getDesc();
        }

        // The cell is drawn before any network write, so the screen changes even if the write
        // later fails.
        drawCell(cell, isShift, shiftOrDayOffServerId, secondShiftId);

        // The row id joins year, month, day and person with dashes, using the same 0-based month
        // as the database path. desc is null unless a second shift was added, so a replacing drop
        // clears it.
        final ScheduleRow scheduleRow = new ScheduleRow(year + "-" + month + "-" + day + "-" + peopleServerId,
                day, null, month, peopleServerId, isShift, shiftOrDayOffServerId, year, desc, null,
                isShift == ShiftOrDayOffEnum.SHIFT.ordinal() ? secondShiftId : null);

        // secondShiftId is set only for shifts. For a day off the node leaves it unset and the row
        // stores null.
        ScheduleRowNode scheduleRowNode = new ScheduleRowNode(isShift, shiftOrDayOffServerId, desc);
        if (isShift == ShiftOrDayOffEnum.SHIFT.ordinal()) {
            scheduleRowNode.setSecondShiftId(secondShiftId);
        }

        Map<String, Object> scheduleRowNodeValues = new HashMap<>();
        // updateChildren overwrites only the child keyed by this person, leaving other people's
        // entries for the day untouched.
        scheduleRowNodeValues.put(peopleServerId, scheduleRowNode);

        firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("schedule")
                .child(String.valueOf(year))
                .child(String.valueOf(month))
                .child(String.valueOf(day))
                .updateChildren(scheduleRowNodeValues, new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                        // On failure the counter is not raised and nothing is stored locally.
                        if (databaseError != null) {
                            postError(R.string.something_goes_wrong);
                        } else {
                            incrementScheduleCounter(scheduleRow, timeFrom, timeTo);
                        }
                    }
                });
    }

    /**
     * Raises the month's change counter (a missing one starts at 1) and keeps the new value as the
     * local counter, so this device does not fetch the month again for its own change. Then the
     * row is stored and the screen told.
     */
    private void incrementScheduleCounter(final ScheduleRow scheduleRow, final Date timeFrom, final Date timeTo) {
        // changeCounter sits in the month node beside the day keys.
        firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("schedule")
                .child(String.valueOf(scheduleRow.getYear()))
                .child(String.valueOf(scheduleRow.getMonth()))
                .child("changeCounter")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        // Firebase may run this function more than once, first against a locally
                        // cached value that can be null, and retries when the server value
                        // differs. Null therefore starts the count at 1.
                        Integer currentValue = mutableData.getValue(Integer.class);
                        mutableData.setValue(currentValue == null ? 1 : currentValue + 1);
                        return Transaction.success(mutableData);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                        // b is the commit flag; an uncommitted transaction is treated as an error
                        // too.
                        if (databaseError != null || !b) {
                            postError(R.string.something_goes_wrong);
                        } else {
                            // Year and month are concatenated without a separator, so month index
                            // 1 produces the year's digits followed by "1".
                            dataManager.setScheduleCounterInSharedPref(String.valueOf(scheduleRow.getYear())
                                    + String.valueOf(scheduleRow.getMonth()), dataSnapshot.getValue(Integer.class));
                            // The SQLite row is written only after both the day node and the
                            // counter have succeeded on the server.
                            dataManager.setScheduleRow(scheduleRow);
                            // A day-off row carries a null second shift id, which is sent as
                            // "000".
                            bus.post(new OnScheduleChangeEvent(scheduleRow.getPeopleServerId(), scheduleRow.getShift(),
                                    scheduleRow.getShiftOrDayOffServerId(), timeFrom, timeTo, false, false, null, false,
                                    scheduleRow.getSecondShiftId() != null ? scheduleRow.getSecondShiftId() : "000"));
                        }
                    }
                });
    }

    private void postError(int message) {
        // An error event carries only the error flag and the resolved message text.
        OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
        onScheduleChangeEvent.setError(true);
        onScheduleChangeEvent.setMsg(fragmentActivity.getString(message));
        bus.post(onScheduleChangeEvent);
    }

    /**
     * Shows the entry in the cell (a view of item_grid_2) the way GridItem binds it; a failed
     * write rebuilds the whole timetable, which takes it back.
     */
    private void drawCell(View cell, int isShift, String shiftOrDayOffServerId, String secondShiftId) {
        // The two-shift layout is used only when the entry is a shift with a real second id, and
        // each half is drawn from its own Shift lookup.
        if (isShift == ShiftOrDayOffEnum.SHIFT.ordinal() && !secondShiftId.equals("000")) {
            cell.findViewById(R.id.oneShiftRelativeLayout).setVisibility(View.GONE);
            cell.findViewById(R.id.twoShiftMainRelativeLayout).setVisibility(View.VISIBLE);
            drawShift(dataManager.getShift(shiftOrDayOffServerId),
                    cell.findViewById(R.id.twoShiftFirstNameTextView),
                    cell.findViewById(R.id.twoShiftFirstFromTextView),
                    cell.findViewById(R.id.twoShiftFirstToTextView),
                    cell.findViewById(R.id.twoShiftFirstRelativeLayout));
            drawShift(dataManager.getShift(secondShiftId),
                    cell.findViewById(R.id.twoShiftSecondNameTextView),
                    cell.findViewById(R.id.twoShiftSecondFromTextView),
                    cell.findViewById(R.id.twoShiftSecondToTextView),
                    cell.findViewById(R.id.twoShiftSecondRelativeLayout));
        } else {
            // The single layout covers a lone shift and any day off.
            cell.findViewById(R.id.oneShiftRelativeLayout).setVisibility(View.VISIBLE);
            cell.findViewById(R.id.twoShiftMainRelativeLayout).setVisibility(View.GONE);
            if (isShift == ShiftOrDayOffEnum.SHIFT.ordinal()) {
                drawShift(dataManager.getShift(shiftOrDayOffServerId),
                        cell.findViewById(R.id.oneShiftNameTextView),
                        cell.findViewById(R.id.oneShiftFromTextView),
                        cell.findViewById(R.id.oneShiftToTextView),
                        cell);
            } else {
                // A day off shows only its short name with empty times, and its colour tints the
                // whole cell.
                DayOff dayOff = dataManager.getDayOff(shiftOrDayOffServerId);
                ((TextView) cell.findViewById(R.id.oneShiftNameTextView))
                        .setText(GeneralUtils.stringIntegerToString(dayOff.getShortName()));
                ((TextView) cell.findViewById(R.id.oneShiftFromTextView)).setText("");
                ((TextView) cell.findViewById(R.id.oneShiftToTextView)).setText("");
                GeneralUtils.setColorFilter(dayOff.getColor(), cell);
            }
        }
    }

    private void drawShift(Shift shift, TextView nameTextView, TextView fromTextView, TextView toTextView, View colorView) {
        nameTextView.setText(GeneralUtils.stringIntegerToString(shift.getShortName()));
        fromTextView.setText("");
        toTextView.setText("");
        // Times are shown only when both are nonzero; a zero on either side leaves both fields
        // blank.
        if (shift.getTimeFrom() != 0 && shift.getTimeTo() != 0) {
            SimpleDateFormat format = timePref == TimePref.AMPM.ordinal() ? simpleDateFormatAmPm : simpleDateFormat;
            fromTextView.setText(format.format(shift.getTimeFrom()));
            toTextView.setText(format.format(shift.getTimeTo()));
        }
        // colorView is the whole cell for a single shift, or that half's layout in the two-shift
        // layout.
        GeneralUtils.setColorFilter(shift.getColor(), colorView);
    }
}

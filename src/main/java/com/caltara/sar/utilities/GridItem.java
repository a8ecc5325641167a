/*
 * Draws one cell of a schedule grid shown through FastAdapter in a RecyclerView. A cell covers one
 * person on one day and shows a single shift, a day off, two shifts, or nothing. bindView clears
 * the recycled views and loads the day's ScheduleRow from DataManager. It then fills and colours
 * the one-shift or two-shift layout and attaches click, long-click and drag handling. Saving from
 * the note dialog goes through editScheduleRow, and deleting on long press goes through
 * deleteScheduleRow. Both write the day node under
 * companys/<company>/schedule/<year>/<month>/<day> in Firebase. On success,
 * incrementScheduleCounter bumps the month's changeCounter in a transaction and posts an
 * OnScheduleChangeEvent on the Otto bus; any failure posts an error event instead.
 */
package com.caltara.sar.utilities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.events.OnScheduleChangeEvent;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.ScheduleRowNode;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.UserSession;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Grid cell item whose view type and layout are fixed, so every GridItem shares recycled views
 * with every other; position comes from row and column rather than adapter order.
 */
public class GridItem extends AbstractItem<GridItem, GridItem.ViewHolder> {
    /**
     * Null for an empty cell. The name splits into two parts: the first is compared with the SHIFT
     * ordinal and the second is a shift or day-off server id. The person name also splits in two:
     * the first part is the people server id, and the second is a second shift id, where empty or
     * "000" means none.
     */
    private final IGridItem model;
    /**
     * Copied with column into FixedGridLayoutManager.LayoutParams on every bind so the layout
     * manager can place the cell.
     */
    private final int row;
    private final int column;
    /**
     * Source of resources, strings, connectivity checks, dialogs and the input method service; it
     * is also handed to the drag listener on bind.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean isStart;
    /**
     * Only stored and returned here; bindView does not use it.
     */
    private boolean isToday;
    /**
     * Picks the weekend background drawable in bindView; must be set before the item is bound to
     * take effect.
     */
    private boolean isWeekend;
    /**
     * When non-null and matching this cell's person and time range, the cell gets the
     * request-day-off background instead of the normal one.
     */
    private RequestDayOff requestDayOff;
    /**
     * Instance-wide count of counter-transaction retries, shared by every incrementScheduleCounter
     * call made on this item; reset to 0 only after the fourth failed attempt.
     */
    private int retry;
    /**
     * Compared against TimePref.AMPM.ordinal() to choose between the AM/PM and the HoursAndMinutes
     * formatter; also passed to the drag listener on each bind.
     */
    private int timePref;

    @Inject
    DataManager dataManager;

    @Inject
    Typeface typeface;

    @Inject
    UserSession userSession;

    @Inject
    FirebaseDatabase firebaseDatabase;

    @Inject
    MyDragListener myDragListener;

    @Inject
    Bus bus;

    /**
     * Formats shift start and end times whenever timePref is anything other than AMPM.
     */
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;

    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormatFull;

    /**
     * Formats shift start and end times when timePref equals the AMPM ordinal.
     */
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;

    /**
     * Builds an empty cell with model left null. bindView then only resets the views and sets the
     * background, and the cell gets no listeners or tags.
     */
    public GridItem(final int row, final int column, FragmentActivity fragmentActivity, int timePref, RequestDayOff requestDayOff) {
        // Populates the injected fields through the application component reached from the
        // activity.
        MyApplication.get(fragmentActivity).getApplicationComponent().inject(this);
        this.fragmentActivity = fragmentActivity;

        this.model = null;
        this.row = row;
        this.column = column;
        this.timePref = timePref;
        this.requestDayOff = requestDayOff;
    }

    /**
     * Builds a cell for a model; the type parameter only restricts the argument to IGridItem
     * implementations and is not kept.
     */
    public <T extends IGridItem> GridItem(final T model, final int row, final int column,
                                          FragmentActivity fragmentActivity, int timePref, RequestDayOff requestDayOff) {

        MyApplication.get(fragmentActivity).getApplicationComponent().inject(this);
        this.fragmentActivity = fragmentActivity;

        this.model = model;
        this.row = row;
        this.column = column;
        this.timePref = timePref;
        this.requestDayOff = requestDayOff;
    }

    /**
     * Each instance gets its own identifier even when two items hold equal data, so the adapter
     * never treats a rebuilt item as the old one.
     */
    @Override
    public long getIdentifier() {
        // identityHashCode values are usually distinct per object, though Java does not promise
        // they are unique.
        return System.identityHashCode(this);
    }

    /**
     * Rebinds a possibly recycled holder. It resets every view and listener, applies the
     * background, and returns early in effect for empty cells. For non-empty names it fills the
     * one- or two-shift layout and sets listeners. For any model it tags the view and attaches the
     * drag listener.
     */
    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Wraps the existing params so size settings are kept and adds row and column; views
        // without params are left untouched.
        if (holder.itemView.getLayoutParams() != null) {
            final FixedGridLayoutManager.LayoutParams lp =
                    new FixedGridLayoutManager.LayoutParams(holder.itemView.getLayoutParams());
            lp.column = column;
            lp.row = row;
            holder.itemView.setLayoutParams(lp);
        }

        // Holders are reused across cells, so every text, icon and layout is cleared before
        // filling; otherwise times or icons from the previous cell would remain visible.
        holder.oneShiftFromTextView.setText("");
        holder.oneShiftToTextView.setText("");
        holder.oneShiftDescIconTextView.setVisibility(View.GONE);

        holder.twoShiftFirstFromTextView.setText("");
        holder.twoShiftFirstToTextView.setText("");
        holder.twoShiftFirstDescIconTextView.setVisibility(View.GONE);

        holder.twoShiftSecondFromTextView.setText("");
        holder.twoShiftSecondToTextView.setText("");
        holder.twoShiftSecondDescIconTextView.setVisibility(View.GONE);

        holder.oneShiftRelativeLayout.setVisibility(View.GONE);
        holder.twoShiftMainRelativeLayout.setVisibility(View.GONE);

        // Removing listeners keeps an empty cell from firing the handlers of whatever cell last
        // used this holder.
        holder.mainRelativeLayout.setOnClickListener(null);
        holder.mainRelativeLayout.setOnLongClickListener(null);
        holder.mainRelativeLayout.setOnDragListener(null);

        holder.itemView.setBackgroundColor(ResourcesCompat.getColor(fragmentActivity.getResources(),
                R.color.white, null));

        // The drawable replaces the colour set just above; weekend cells get their own background.
        holder.itemView.setBackgroundResource(isWeekend ? R.drawable.item_weekend_bg : R.drawable.item_bg);

        // The highlight applies only when the request's people server id equals the first part of
        // the person name and the cell lies inside the request. Example: a request from 08:00 to
        // 16:00 highlights a 09:00 to 15:00 cell but not a 07:00 to 15:00 one.
        if (requestDayOff != null && this.model != null
                && GeneralUtils.getFirstSubstring(this.model.getPersonName()).equals(requestDayOff.getPeopleServerId())
                && isWithin(requestDayOff.getTimefrom(), requestDayOff.getTimeTo())) {

            holder.itemView.setBackgroundResource(R.drawable.item_request_day_off_bg);
        }

        // A model with an empty name gets no content or click handling, but still receives the
        // tags and drag listener below, so it can act as a drop target.
        if (this.model != null) {
            if (this.model.getName().length() != 0) {
                // The start calendar supplies the lookup key; Calendar.MONTH is zero-based, so
                // January is passed as 0 here and in every Firebase path built later.
                final Calendar calendar = this.model.getTimeRange().getStart();

                // This row is dereferenced below without a null check, so DataManager must hold a
                // row for every cell whose name is non-empty.
                final ScheduleRow scheduleRow = dataManager.getScheduleRow(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                        GeneralUtils.getFirstSubstring(this.model.getPersonName()));

                // A click opens the note dialog. The type argument is SHIFT when the first part of
                // the name equals the SHIFT ordinal as text, and DAYOFF otherwise. In the
                // one-shift branch this listener is later replaced by an identical one.
                holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar calendar = model.getTimeRange().getStart();

                        showNoteDialog(GeneralUtils.getFirstSubstring(model.getPersonName()),
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                                (GeneralUtils.getFirstSubstring(model.getName()).equals(String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()))
                                        ? ShiftOrDayOffEnum.SHIFT : ShiftOrDayOffEnum.DAYOFF).ordinal(),
                                model.getTimeRange().getStart().getTime(),
                                model.getTimeRange().getEnd().getTime(),
                                GeneralUtils.getSecondSubstring(model.getName()));
                    }
                });

                // A long press deletes the cell's entry, but only for users whose permission is
                // none of WORKER, SUPERVISOR or WORK_TIME_REGISTRATION. It returns true in every
                // case, so the press is consumed and no click follows.
                holder.mainRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!(userSession.getUser().getPermissions() == Permissions.WORKER.ordinal())
                                && !(userSession.getUser().getPermissions() == Permissions.SUPERVISOR.ordinal())
                                && !(userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION.ordinal())) {
                            Calendar calendar = model.getTimeRange().getStart();

                            // The shift and day-off branches pass the same arguments apart from
                            // the type ordinal. The second shift id falls back to "000" when the
                            // row has none.
                            if (GeneralUtils.getFirstSubstring(model.getName()).equals(String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()))) {
                                // When offline, nothing is written; an error event carrying the
                                // check-connection message is posted so the screen can report it.
                                if (ConnectionManager.isConnected(fragmentActivity)) {
                                    deleteScheduleRow(GeneralUtils.getFirstSubstring(model.getPersonName()),
                                            calendar.get(Calendar.YEAR),
                                            calendar.get(Calendar.MONTH),
                                            calendar.get(Calendar.DAY_OF_MONTH),
                                            ShiftOrDayOffEnum.SHIFT.ordinal(),
                                            model.getTimeRange().getStart().getTime(),
                                            model.getTimeRange().getEnd().getTime(),
                                            GeneralUtils.getSecondSubstring(model.getName()),
                                            scheduleRow.getSecondShiftId() != null ? scheduleRow.getSecondShiftId() : "000");
                                } else {
                                    OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                                    onScheduleChangeEvent.setError(true);
                                    onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.check_internet_connection));
                                    bus.post(onScheduleChangeEvent);
                                }
                            } else {
                                if (ConnectionManager.isConnected(fragmentActivity)) {
                                    deleteScheduleRow(GeneralUtils.getFirstSubstring(model.getPersonName()),
                                            calendar.get(Calendar.YEAR),
                                            calendar.get(Calendar.MONTH),
                                            calendar.get(Calendar.DAY_OF_MONTH),
                                            ShiftOrDayOffEnum.DAYOFF.ordinal(),
                                            model.getTimeRange().getStart().getTime(),
                                            model.getTimeRange().getEnd().getTime(),
                                            GeneralUtils.getSecondSubstring(model.getName()),
                                            scheduleRow.getSecondShiftId() != null ? scheduleRow.getSecondShiftId() : "000");
                                } else {
                                    OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                                    onScheduleChangeEvent.setError(true);
                                    onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.check_internet_connection));
                                    bus.post(onScheduleChangeEvent);
                                }
                            }
                        }

                        return true;
                    }
                });

                // The two-shift layout is used when the person name's second part is non-empty and
                // not "000". For example, a second part of "000" falls through to the one-shift
                // layout.
                if (GeneralUtils.getSecondSubstring(this.model.getPersonName()).length() > 0
                        && !GeneralUtils.getSecondSubstring(this.model.getPersonName()).equals("000")) {

                    // Each half shows its description icon only when its own description is
                    // non-empty; the icons use the injected typeface.
                    if (scheduleRow.getDesc() != null && scheduleRow.getDesc().length() > 0) {
                        holder.twoShiftFirstDescIconTextView.setTypeface(typeface);
                        holder.twoShiftFirstDescIconTextView.setVisibility(View.VISIBLE);
                    }

                    if (scheduleRow.getSecondDesc() != null && scheduleRow.getSecondDesc().length() > 0) {
                        holder.twoShiftSecondDescIconTextView.setTypeface(typeface);
                        holder.twoShiftSecondDescIconTextView.setVisibility(View.VISIBLE);
                    }

                    holder.oneShiftRelativeLayout.setVisibility(View.GONE);
                    holder.twoShiftMainRelativeLayout.setVisibility(View.VISIBLE);

                    // The first shift id comes from the second part of the name and the second
                    // shift id from the second part of the person name; either lookup may return
                    // null, which leaves that half blank.
                    Shift firstShift = dataManager.getShift(GeneralUtils.getSecondSubstring(this.model.getName()));
                    Shift secondShift = dataManager.getShift(GeneralUtils.getSecondSubstring((this.model.getPersonName())));

                    if (firstShift != null) {
                        holder.twoShiftFirstNameTextView.setText(GeneralUtils.stringIntegerToString(firstShift.getShortName()));

                        // Times appear only when both ends are non-zero; a shift with a zero start
                        // or end shows just its short name, because the text was cleared earlier.
                        if (firstShift.getTimeFrom() != 0 && firstShift.getTimeTo() != 0) {
                            if (timePref == TimePref.AMPM.ordinal()) {
                                holder.twoShiftFirstFromTextView.setText(simpleDateFormatAmPm.format(firstShift.getTimeFrom()));
                                holder.twoShiftFirstToTextView.setText(simpleDateFormatAmPm.format(firstShift.getTimeTo()));
                            } else {
                                holder.twoShiftFirstFromTextView.setText(simpleDateFormat.format(firstShift.getTimeFrom()));
                                holder.twoShiftFirstToTextView.setText(simpleDateFormat.format(firstShift.getTimeTo()));
                            }
                        }

                        // Only the first half's layout is tinted here, unlike the one-shift case,
                        // which tints the whole item view.
                        GeneralUtils.setColorFilter(firstShift.getColor(), holder.twoShiftFirstRelativeLayout);
                    }

                    if (secondShift != null) {
                        holder.twoShiftSecondNameTextView.setText(GeneralUtils.stringIntegerToString(secondShift.getShortName()));

                        if (secondShift.getTimeFrom() != 0 && secondShift.getTimeTo() != 0) {
                            if (timePref == TimePref.AMPM.ordinal()) {
                                holder.twoShiftSecondFromTextView.setText(simpleDateFormatAmPm.format(secondShift.getTimeFrom()));
                                holder.twoShiftSecondToTextView.setText(simpleDateFormatAmPm.format(secondShift.getTimeTo()));
                            } else {
                                holder.twoShiftSecondFromTextView.setText(simpleDateFormat.format(secondShift.getTimeFrom()));
                                holder.twoShiftSecondToTextView.setText(simpleDateFormat.format(secondShift.getTimeTo()));
                            }
                        }

                        GeneralUtils.setColorFilter(secondShift.getColor(), holder.twoShiftSecondRelativeLayout);
                    }

                } else {
                    // Single-entry layout: one description icon, and either a shift or a day off
                    // filling the same name and time views.
                    if (scheduleRow.getDesc() != null && scheduleRow.getDesc().length() > 0) {
                        holder.oneShiftDescIconTextView.setTypeface(typeface);
                        holder.oneShiftDescIconTextView.setVisibility(View.VISIBLE);
                    }

                    holder.oneShiftRelativeLayout.setVisibility(View.VISIBLE);
                    holder.twoShiftMainRelativeLayout.setVisibility(View.GONE);

                    // The first part of the name equal to the SHIFT ordinal as text selects a
                    // shift lookup; any other value is treated as a day off.
                    if (GeneralUtils.getFirstSubstring(this.model.getName()).equals(String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()))) {
                        Shift shift = dataManager.getShift(GeneralUtils.getSecondSubstring(this.model.getName()));

                        if (shift != null) {
                            holder.oneShiftNameTextView.setText(GeneralUtils.stringIntegerToString(shift.getShortName()));

                            if (shift.getTimeFrom() != 0 && shift.getTimeTo() != 0) {
                                if (timePref == TimePref.AMPM.ordinal()) {
                                    holder.oneShiftFromTextView.setText(simpleDateFormatAmPm.format(shift.getTimeFrom()));
                                    holder.oneShiftToTextView.setText(simpleDateFormatAmPm.format(shift.getTimeTo()));
                                } else {
                                    holder.oneShiftFromTextView.setText(simpleDateFormat.format(shift.getTimeFrom()));
                                    holder.oneShiftToTextView.setText(simpleDateFormat.format(shift.getTimeTo()));
                                }
                            }

                            // Tints the whole cell view with the shift's colour.
                            GeneralUtils.setColorFilter(shift.getColor(), holder.itemView);
                        }
                    } else {
                        // A day off has no times, so both time views are blanked and only the
                        // short name and colour are shown.
                        DayOff dayOff = dataManager.getDayOff(GeneralUtils.getSecondSubstring(this.model.getName()));

                        if (dayOff != null) {
                            holder.oneShiftNameTextView.setText(GeneralUtils.stringIntegerToString(dayOff.getShortName()));
                            holder.oneShiftFromTextView.setText("");
                            holder.oneShiftToTextView.setText("");

                            GeneralUtils.setColorFilter(dayOff.getColor(), holder.itemView);
                        }
                    }

                    // Same dialog behaviour as the earlier click listener; it overwrites that one
                    // for one-entry cells.
                    holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Calendar calendar = model.getTimeRange().getStart();

                            showNoteDialog(
                                    GeneralUtils.getFirstSubstring(model.getPersonName()),
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH),
                                    (GeneralUtils.getFirstSubstring(model.getName()).equals(String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()))
                                            ? ShiftOrDayOffEnum.SHIFT : ShiftOrDayOffEnum.DAYOFF).ordinal(),
                                    model.getTimeRange().getStart().getTime(),
                                    model.getTimeRange().getEnd().getTime(),
                                    GeneralUtils.getSecondSubstring(model.getName()));
                        }
                    });

                    // Same delete behaviour and permission rule as the earlier long-click
                    // listener; it overwrites that one for one-entry cells.
                    holder.mainRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!(userSession.getUser().getPermissions() == Permissions.WORKER.ordinal())
                                    && !(userSession.getUser().getPermissions() == Permissions.SUPERVISOR.ordinal())
                                    && !(userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION.ordinal())) {
                                Calendar calendar = model.getTimeRange().getStart();

                                if (GeneralUtils.getFirstSubstring(model.getName()).equals(String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()))) {
                                    if (ConnectionManager.isConnected(fragmentActivity)) {
                                        deleteScheduleRow(GeneralUtils.getFirstSubstring(model.getPersonName()),
                                                calendar.get(Calendar.YEAR),
                                                calendar.get(Calendar.MONTH),
                                                calendar.get(Calendar.DAY_OF_MONTH),
                                                ShiftOrDayOffEnum.SHIFT.ordinal(),
                                                model.getTimeRange().getStart().getTime(),
                                                model.getTimeRange().getEnd().getTime(),
                                                GeneralUtils.getSecondSubstring(model.getName()),
                                                scheduleRow.getSecondShiftId() != null ? scheduleRow.getSecondShiftId() : "000");
                                    } else {
                                        OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                                        onScheduleChangeEvent.setError(true);
                                        onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.check_internet_connection));
                                        bus.post(onScheduleChangeEvent);
                                    }
                                } else {
                                    if (ConnectionManager.isConnected(fragmentActivity)) {
                                        deleteScheduleRow(GeneralUtils.getFirstSubstring(model.getPersonName()),
                                                calendar.get(Calendar.YEAR),
                                                calendar.get(Calendar.MONTH),
                                                calendar.get(Calendar.DAY_OF_MONTH),
                                                ShiftOrDayOffEnum.DAYOFF.ordinal(),
                                                model.getTimeRange().getStart().getTime(),
                                                model.getTimeRange().getEnd().getTime(),
                                                GeneralUtils.getSecondSubstring(model.getName()),
                                                scheduleRow.getSecondShiftId() != null ? scheduleRow.getSecondShiftId() : "000");
                                    } else {
                                        OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                                        onScheduleChangeEvent.setError(true);
                                        onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.check_internet_connection));
                                        bus.post(onScheduleChangeEvent);
                                    }
                                }
                            }

                            return true;
                        }
                    });

                }
            }

            // These tags store the person id, zero-based month, day and the start and end as epoch
            // millis on the view itself, so code holding only the view can identify the cell.
            Calendar cal = this.model.getTimeRange().getStart();

            holder.mainRelativeLayout.setTag(R.string.tag_people_server_id,
                    GeneralUtils.getFirstSubstring(this.model.getPersonName()));
            holder.mainRelativeLayout.setTag(R.string.tag_year, cal.get(Calendar.YEAR));
            holder.mainRelativeLayout.setTag(R.string.tag_month, cal.get(Calendar.MONTH));
            holder.mainRelativeLayout.setTag(R.string.tag_day, cal.get(Calendar.DAY_OF_MONTH));
            holder.mainRelativeLayout.setTag(R.string.tag_time_from, this.model.getTimeRange().getStart().getTime().getTime());
            holder.mainRelativeLayout.setTag(R.string.tag_time_to, this.model.getTimeRange().getEnd().getTime().getTime());
            // The drag listener is injected and configured on every bind, so it keeps the time
            // preference and activity from the most recently bound item.
            holder.mainRelativeLayout.setOnDragListener(myDragListener);

            myDragListener.setTimePref(timePref);
            myDragListener.setFragmentActivity(fragmentActivity);
        }
    }

    /**
     * Shows the description dialog for the day's row. It displays both shift names when a second
     * shift exists and prefills the description fields. The confirm button saves through
     * editScheduleRow only when a description changed. Nothing happens for a model with an empty
     * name.
     */
    private void showNoteDialog(final String peopleServerId, final int year, final int month, final int day, final int isShift,
                                final Date timeFrom, final Date timeTo, final String shiftOrDayOffServerId) {
        if (model.getName().length() == 0)
            return;

        // Uses the custom transparent style without a title bar; the content comes from the
        // dialog_desc layout.
        final Dialog dialog = new Dialog(fragmentActivity, R.style.CustomTransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_desc);
        dialog.setTitle("");

        final TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
        infoIconTextView.setTypeface(typeface);
        final TextView nameTextView = dialog.findViewById(R.id.nameTextView);
        final TextView infoTextView = dialog.findViewById(R.id.infoTextView);
        final TextView yesTextView = dialog.findViewById(R.id.yesTextView);
        final EditText descEditText = dialog.findViewById(R.id.descEditText);

        final TextView secondInfoIconTextView = dialog.findViewById(R.id.secondInfoIconTextView);
        secondInfoIconTextView.setTypeface(typeface);
        final TextView secondNameTextView = dialog.findViewById(R.id.secondNameTextView);
        final TextView secondInfoTextView = dialog.findViewById(R.id.secondInfoTextView);
        final EditText secondDescEditText = dialog.findViewById(R.id.secondDescEditText);

        // The row is read again when the dialog opens, so it reflects DataManager at that moment.
        // When it is null, the fields stay unfilled and the confirm button does nothing, leaving
        // the dialog open.
        final ScheduleRow scheduleRow = dataManager.getScheduleRow(year, month, day, peopleServerId);

        if (scheduleRow != null) {
            // A second shift exists only when its id is non-null, non-empty and not "000";
            // otherwise the whole second section is hidden.
            if (scheduleRow.getSecondShiftId() != null && scheduleRow.getSecondShiftId().length() > 0
                    && !scheduleRow.getSecondShiftId().equals("000")) {
                Shift shift = dataManager.getShift(scheduleRow.getShiftOrDayOffServerId());
                Shift secondShift = dataManager.getShift(scheduleRow.getSecondShiftId());

                nameTextView.setText(GeneralUtils.stringIntegerToString(shift.getName()));
                secondNameTextView.setText(GeneralUtils.stringIntegerToString(secondShift.getName()));
            } else {
                dialog.findViewById(R.id.secondInfoRelativeLayout).setVisibility(View.GONE);
            }

            // Descriptions are stored in a converted form. stringIntegerToString turns them back
            // for display, and typed text goes through stringToStringInteger before it is compared
            // or saved.
            if (scheduleRow.getDesc() != null && scheduleRow.getDesc().length() > 0) {
                infoTextView.setText(GeneralUtils.stringIntegerToString(scheduleRow.getDesc()));
                descEditText.setText(GeneralUtils.stringIntegerToString(scheduleRow.getDesc()));
            } else {
                infoTextView.setText(fragmentActivity.getText(R.string.no_extra_des));
                descEditText.setText("");
            }

            if (scheduleRow.getSecondDesc() != null && scheduleRow.getSecondDesc().length() > 0) {
                secondInfoTextView.setText(GeneralUtils.stringIntegerToString(scheduleRow.getSecondDesc()));
                secondDescEditText.setText(GeneralUtils.stringIntegerToString(scheduleRow.getSecondDesc()));
            } else {
                secondInfoTextView.setText(fragmentActivity.getText(R.string.no_extra_des));
                secondDescEditText.setText("");
            }
        }

        // A second reference to the same dialog, used by the lambdas below to reach its window.
        final Dialog dialogHolder = dialog;

        // Tapping the first info icon switches that section to editing once, showing the edit
        // field and hiding the text and icon. Each tap then forces the keyboard up and puts the
        // cursor after the existing text.
        infoIconTextView.setOnClickListener((v) -> {
            if (descEditText.getVisibility() == View.GONE) {
                descEditText.setVisibility(View.VISIBLE);
                infoTextView.setVisibility(View.GONE);
                infoIconTextView.setVisibility(View.GONE);
            }

            // Asks the dialog window to keep the soft keyboard visible while the edit field has
            // focus.
            dialogHolder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            descEditText.setFocusableInTouchMode(true);
            descEditText.requestFocus();
            descEditText.setSelection(descEditText.getText().length());
            InputMethodManager imm = (InputMethodManager) fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED toggles the keyboard, so a second toggle elsewhere could hide it again.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        });

        // Same editing switch as the first section, applied to the second description.
        secondInfoIconTextView.setOnClickListener((v) -> {
            if (secondDescEditText.getVisibility() == View.GONE) {
                secondDescEditText.setVisibility(View.VISIBLE);
                secondInfoTextView.setVisibility(View.GONE);
                secondInfoIconTextView.setVisibility(View.GONE);
            }

            dialogHolder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            secondDescEditText.setFocusableInTouchMode(true);
            secondDescEditText.requestFocus();
            secondDescEditText.setSelection(secondDescEditText.getText().length());
            InputMethodManager imm = (InputMethodManager) fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        });

        // Confirm saves only real changes. For each description, a stored value is compared with
        // the converted typed text; with no stored value, any typed text counts as a change.
        // Example: an empty stored description with "late" typed counts as changed.
        yesTextView.setOnClickListener((v) -> {
            if (scheduleRow != null) {
                boolean isChanged =
                        (scheduleRow.getDesc() != null && scheduleRow.getDesc().length() > 0
                                ? !scheduleRow.getDesc().equals(GeneralUtils.stringToStringInteger(descEditText.getText().toString()))
                                : descEditText.getText().toString().length() > 0)

                        || (scheduleRow.getSecondDesc() != null && scheduleRow.getSecondDesc().length() > 0
                        ? !scheduleRow.getSecondDesc().equals(GeneralUtils.stringToStringInteger(secondDescEditText.getText().toString()))
                        : secondDescEditText.getText().toString().length() > 0);

                // The dialog closes right away in both cases; the save runs in the background and
                // its result arrives later as a bus event.
                if (isChanged) {
                    editScheduleRow(scheduleRow, peopleServerId, year, month, day, isShift, timeFrom, timeTo,
                            shiftOrDayOffServerId, descEditText.getText().toString(),
                            secondDescEditText.getText().toString(),
                            scheduleRow.getSecondShiftId() != null ? scheduleRow.getSecondShiftId() : "000");

                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setIsToday(boolean today) {
        isToday = today;
    }

    public boolean getIsWeekend() {
        return isWeekend;
    }

    public void setIsWeekend(boolean weekend) {
        isWeekend = weekend;
    }

    public IGridItem getModel() {
        return model;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /**
     * True when the item was built without a model or with a null one; such cells never get
     * listeners or tags.
     */
    public boolean isEmpty() {
        return model == null;
    }

    /**
     * All grid cells share this single view type, which is why bindView must fully reset recycled
     * holders.
     */
    @Override
    public int getType() {
        return R.id.timetable_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_grid_2;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Finds every child view once per inflated layout. The one-shift and two-shift groups both
     * live in item_grid_2, and bindView chooses between them by visibility.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout mainRelativeLayout;
        protected RelativeLayout oneShiftRelativeLayout;
        protected TextView oneShiftFromTextView;
        protected TextView oneShiftDescIconTextView;
        protected TextView oneShiftToTextView;
        protected TextView oneShiftNameTextView;
        protected RelativeLayout twoShiftMainRelativeLayout;
        protected RelativeLayout twoShiftFirstRelativeLayout;
        protected TextView twoShiftFirstFromTextView;
        protected TextView twoShiftFirstDescIconTextView;
        protected TextView twoShiftFirstToTextView;
        protected TextView twoShiftFirstNameTextView;
        protected RelativeLayout twoShiftSecondRelativeLayout;
        protected TextView twoShiftSecondFromTextView;
        protected TextView twoShiftSecondDescIconTextView;
        protected TextView twoShiftSecondToTextView;
        protected TextView twoShiftSecondNameTextView;

        public ViewHolder(View view) {
            super(view);

            this.mainRelativeLayout = view.findViewById(R.id.mainRelativeLayout);
            this.oneShiftRelativeLayout = view.findViewById(R.id.oneShiftRelativeLayout);
            this.oneShiftFromTextView = view.findViewById(R.id.oneShiftFromTextView);
            this.oneShiftDescIconTextView = view.findViewById(R.id.oneShiftDescIconTextView);
            this.oneShiftToTextView = view.findViewById(R.id.oneShiftToTextView);
            this.oneShiftNameTextView = view.findViewById(R.id.oneShiftNameTextView);
            this.twoShiftMainRelativeLayout = view.findViewById(R.id.twoShiftMainRelativeLayout);
            this.twoShiftFirstRelativeLayout = view.findViewById(R.id.twoShiftFirstRelativeLayout);
            this.twoShiftFirstFromTextView = view.findViewById(R.id.twoShiftFirstFromTextView);
            this.twoShiftFirstDescIconTextView = view.findViewById(R.id.twoShiftFirstDescIconTextView);
            this.twoShiftFirstToTextView = view.findViewById(R.id.twoShiftFirstToTextView);
            this.twoShiftFirstNameTextView = view.findViewById(R.id.twoShiftFirstNameTextView);
            this.twoShiftSecondRelativeLayout = view.findViewById(R.id.twoShiftSecondRelativeLayout);
            this.twoShiftSecondFromTextView = view.findViewById(R.id.twoShiftSecondFromTextView);
            this.twoShiftSecondDescIconTextView = view.findViewById(R.id.twoShiftSecondDescIconTextView);
            this.twoShiftSecondToTextView = view.findViewById(R.id.twoShiftSecondToTextView);
            this.twoShiftSecondNameTextView = view.findViewById(R.id.twoShiftSecondNameTextView);
        }
    }

    /**
     * Overwrites the person's child under the day node with a new ScheduleRowNode holding the
     * edited descriptions. On success it updates DataManager with the descriptions as typed and
     * then bumps the month counter. On failure it posts an error event.
     */
    private void editScheduleRow(final ScheduleRow scheduleRow, final String peopleServerId,
                                 final int year, final int month, final int day, final int isShift,
                                 final Date timeFrom, final Date timeTo, final String shiftOrDayOffServerId,
                                 final String desc, final String secondDesc, final String secondShiftId) {

        // Path is companys/<company id>/schedule/<year>/<zero-based month>/<day>; the person's
        // node sits directly under this day node.
        DatabaseReference schedulesReference = firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("schedule")
                .child(String.valueOf(year))
                .child(String.valueOf(month))
                .child(String.valueOf(day));

        // A shift node gets the type, ids, second shift id (with a "000" fallback) and both
        // converted descriptions. A day-off node gets only the type, id and first description.
        ScheduleRowNode scheduleRowNode = new ScheduleRowNode();

        if (isShift == ShiftOrDayOffEnum.SHIFT.ordinal()) {
            scheduleRowNode.setShift(ShiftOrDayOffEnum.SHIFT.ordinal());
            // The server id is taken from the stored row, not from the shiftOrDayOffServerId
            // parameter; that parameter is only forwarded to the change event.
            scheduleRowNode.setShiftOrDayOffServerId(scheduleRow.getShiftOrDayOffServerId());
            scheduleRowNode.setSecondShiftId(scheduleRow.getSecondShiftId() != null ? scheduleRow.getSecondShiftId() : "000");
            scheduleRowNode.setDesc(GeneralUtils.stringToStringInteger(desc));
            scheduleRowNode.setSecondDesc(GeneralUtils.stringToStringInteger(secondDesc));
        } else {
            scheduleRowNode.setShift(ShiftOrDayOffEnum.DAYOFF.ordinal());
            scheduleRowNode.setShiftOrDayOffServerId(scheduleRow.getShiftOrDayOffServerId());
            scheduleRowNode.setDesc(GeneralUtils.stringToStringInteger(desc));
        }

        Map<String, Object> scheduleRowNodeValues = new HashMap<>();
        // updateChildren with a one-entry map replaces only that person's child; the other
        // people's rows on the same day are left alone.
        scheduleRowNodeValues.put(peopleServerId, scheduleRowNode);

        schedulesReference.updateChildren(scheduleRowNodeValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                    onScheduleChangeEvent.setError(true);
                    onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.something_goes_wrong));
                    bus.post(onScheduleChangeEvent);
                } else {
                    // The local copy is changed only after the server write succeeds, and the
                    // success event waits for the counter transaction.
                    dataManager.updateScheduleRow(year, month, day, peopleServerId, desc, secondDesc);
                    incrementScheduleCounter(year, month, day, peopleServerId, isShift, timeFrom, timeTo,
                            shiftOrDayOffServerId, false, secondShiftId);
                }
            }
        });
    }

    /**
     * Removes the person's entry for the day from Firebase. On success it bumps the month counter,
     * and the local row is deleted only once that transaction commits.
     */
    private void deleteScheduleRow(final String peopleServerId, final int year, final int month, final int day,
                                   final int isShift, final Date timeFrom, final Date timeTo,
                                   final String shiftOrDayOffServerId, final String secondShiftId) {

        DatabaseReference schedulesReference = firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("schedule")
                .child(String.valueOf(year))
                .child(String.valueOf(month))
                .child(String.valueOf(day));

        Map<String, Object> scheduleRowNodeValues = new HashMap<>();
        // In updateChildren a null value deletes the child at that key, so this removes just the
        // person's row for the day.
        scheduleRowNodeValues.put(peopleServerId, null);

        schedulesReference.updateChildren(scheduleRowNodeValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError != null) {
                    OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                    onScheduleChangeEvent.setError(true);
                    onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.something_goes_wrong));
                    bus.post(onScheduleChangeEvent);
                } else {
                    incrementScheduleCounter(year, month, day, peopleServerId, isShift, timeFrom, timeTo,
                            shiftOrDayOffServerId, true, secondShiftId);
                }
            }
        });
    }

    /**
     * Atomically increments the month's changeCounter. If an error occurs or the transaction does
     * not commit, it calls itself again, allowing three retries. Once the counter commits, it
     * deletes the local row for removals and posts a change event.
     */
    public void incrementScheduleCounter(final int year, final int month, final int day, final String peopleServerId,
                                         final int isShift, final Date timeFrom, final Date timeTo,
                                         final String shiftOrDayOffServerId, final boolean deleted, final String secondShiftId) {
        // The counter lives at month level, next to the day nodes, so every edit or deletion in
        // that month bumps the same value.
        DatabaseReference numberOfRelatedReference = firebaseDatabase.getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("schedule")
                .child(String.valueOf(year))
                .child(String.valueOf(month))
                .child("changeCounter");

        numberOfRelatedReference.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // A missing node reads as null and starts at 1. Otherwise the value rises by one
                // and is also cached in shared preferences under year and month joined as text
                // with no separator. Example: 41 becomes 42.
                Integer currentValue = mutableData.getValue(Integer.class);

                if (currentValue == null) {
                    mutableData.setValue(1);
                } else {
                    mutableData.setValue(currentValue + 1);
                    // Firebase may run doTransaction several times with different current values,
                    // so this cache can be written more than once per increment. It is not written
                    // at all when the counter starts at 1.
                    dataManager.setScheduleCounterInSharedPref(String.valueOf(year) + String.valueOf(month), currentValue + 1);
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                // Retry count trace: attempts with retry at 0, 1 and 2 each start one more call,
                // so four attempts run in total. The fourth failure posts an error event and
                // resets retry to 0.
                if (databaseError != null) {
                    if (retry < 3) {
                        incrementScheduleCounter(year, month, day, peopleServerId, isShift, timeFrom, timeTo,
                                shiftOrDayOffServerId, deleted, secondShiftId);
                        retry++;
                    } else {
                        OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                        onScheduleChangeEvent.setError(true);
                        onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.something_goes_wrong));
                        bus.post(onScheduleChangeEvent);

                        retry = 0;
                    }
                } else {
                    // b reports whether the transaction committed; a clean but uncommitted result
                    // is retried the same way as an error.
                    if (b) {
                        // A deletion removes the local row before posting. The two events differ
                        // only in the ninth constructor argument, false for a deletion and true
                        // for an edit.
                        if (deleted) {
                            Log.i("j3j", "USUWAA");
                            dataManager.deleteScheduleRow(year, month, day, peopleServerId);
                            bus.post(new OnScheduleChangeEvent(peopleServerId, isShift, shiftOrDayOffServerId, timeFrom,
                                    timeTo, deleted, false, null, false, secondShiftId));
                        } else {
                            bus.post(new OnScheduleChangeEvent(peopleServerId, isShift, shiftOrDayOffServerId, timeFrom,
                                    timeTo, deleted, false, null, true, secondShiftId));
                        }
                    } else {
                        // Same bounded retry as the error branch, shared through the same retry
                        // field.
                        if (retry < 3) {
                            incrementScheduleCounter(year, month, day, peopleServerId, isShift, timeFrom, timeTo,
                                    shiftOrDayOffServerId, deleted, secondShiftId);
                            retry++;
                        } else {
                            OnScheduleChangeEvent onScheduleChangeEvent = new OnScheduleChangeEvent();
                            onScheduleChangeEvent.setError(true);
                            onScheduleChangeEvent.setMsg(fragmentActivity.getString(R.string.something_goes_wrong));
                            bus.post(onScheduleChangeEvent);

                            retry = 0;
                        }
                    }
                }
            }
        });
    }

    /**
     * Both bounds are inclusive and compared as epoch millis; the model must be non-null. Example:
     * a cell from 09:00 to 17:00 is within 09:00 to 17:00, but not within 09:30 to 17:00.
     */
    public final boolean isWithin(long timeFrom, long timeTo) {
        return this.model.getTimeRange().getStart().getTimeInMillis() >= timeFrom
                && this.model.getTimeRange().getEnd().getTimeInMillis() <= timeTo;
    }
}

/*
 * Handles drops of shift or day-off items onto a target TextView. While an item is dragged over
 * the target it turns the target's text pink, and it restores grey when the drag ends. On a drop
 * it either passes the item to the schedule fragment for editing or asks the user to confirm
 * deleting it. A delete first rewrites the item's server node with a deleted status, then, on
 * success, updates the local copy, refreshes the fragment's list and bumps a company-wide change
 * counter in a Firebase transaction. setScheduleFragment must be called before any drop, because
 * the drop, failure and success paths all call into that fragment.
 */
package com.caltara.sar.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.DayOffPaidEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffOption;
import com.caltara.sar.data.enums.ShiftOrDayOffStatus;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.DayOffNode;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.ShiftNode;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.fragments.ScheduleFragment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class ShiftDragListener implements View.OnDragListener {

    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;

    /**
     * The target view from the most recent enter, end or drop event; every event overwrites it.
     */
    private Activity activity;
    private TextView container;
    private ScheduleFragment scheduleFragment;
    /**
     * Counts re-runs of a failed counter transaction; both increment methods share it.
     */
    private int retry;

    long timeFrom;
    long timeTo;

    /**
     * Injection runs inside the constructor, so the injected fields are set before the listener
     * can receive any drag event.
     */
    public ShiftDragListener(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();

        switch (action) {
            case DragEvent.ACTION_DRAG_ENTERED:
                // Casting to TextView assumes this listener is only attached to TextViews; any
                // other view type would throw here.
                container = (TextView) v;

                container.setTextColor(ResourcesCompat.getColor(
                        activity.getResources(),
                        R.color.main_pink,
                        null));
                break;
            // Android sends ACTION_DRAG_ENDED to every view that took part in the drag, so this
            // resets the tint of all targets, not only the last one entered.
            case DragEvent.ACTION_DRAG_ENDED:
                container = (TextView) v;

                container.setTextColor(ResourcesCompat.getColor(
                        activity.getResources(),
                        R.color.light_grey,
                        null));
                break;
            case DragEvent.ACTION_DROP:
                // Connectivity is checked before any Firebase work, so an offline drop only
                // reports a message through the fragment.
                if (ConnectionManager.isConnected(activity)) {
                    editOrRemoveShift(v, event);
                } else {
                    scheduleFragment.onChangeScheduleFail(activity.getString(
                            R.string.check_internet_connection));
                }
                break;
            default:
                break;
        }

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // registered for the rest of the drag, which is what lets it receive the drop.
        return true;
    }

    // This method sets the Fragment to communicate with the user activity
    public void setScheduleFragment(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    /**
     * The dragged view arrives as the drag's local state, and its tags give both the item's kind
     * and its server id. The target's tag then chooses between edit and delete. Any is-shift tag
     * other than the SHIFT ordinal string is treated as a day off. The edit/delete tag is unboxed
     * to int, so it must be set on the target.
     */
    public void editOrRemoveShift(View v, DragEvent event) {
        final View view = (View) event.getLocalState();
        container = (TextView) v;

        if (((String) view.getTag(R.string.tag_is_shift))
                .equals(String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()))) {
            final Shift shift = dataManager
                    .getShift((String) view.getTag(R.string.tag_shift_or_day_off_server_id));

            if ((int) container.getTag(R.string.tag_delete_or_edit_shift_or_day_off) ==
                    ShiftOrDayOffOption.EDIT.ordinal()) {
                scheduleFragment.onShiftEdit(shift);
            } else {
                showDeleteDialog(shift, null);
            }
        } else {
            final DayOff dayOff = dataManager
                    .getDayOff((String) view.getTag(R.string.tag_shift_or_day_off_server_id));

            if ((int) container.getTag(R.string.tag_delete_or_edit_shift_or_day_off) ==
                    ShiftOrDayOffOption.EDIT.ordinal()) {
                scheduleFragment.onDayOffEdit(dayOff);
            } else {
                showDeleteDialog(null, dayOff);
            }
        }
    }

    /**
     * Expects exactly one of shift and dayOff to be non-null; when shift is non-null it wins. The
     * dialog is dismissed right after the delete starts, without waiting for the asynchronous
     * server result.
     */
    private void showDeleteDialog(final Shift shift, final DayOff dayOff) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_finish_wtr);
        dialog.setTitle("");

        TextView info = dialog.findViewById(R.id.infoTextView);
        TextView iconInfo = dialog.findViewById(R.id.infoIconTextView);
        iconInfo.setTypeface(typeface);

        if (shift != null) {
            info.setText(activity.getString(R.string.remove_shift_or_dayoff_info,
                    GeneralUtils.stringIntegerToString(shift.getName())));
        } else {
            info.setText(activity.getString(R.string.remove_shift_or_dayoff_info,
                    GeneralUtils.stringIntegerToString(dayOff.getName())));
        }

        TextView yes = dialog.findViewById(R.id.yesTextView);
        TextView no = dialog.findViewById(R.id.noTextView);

        yes.setOnClickListener(v -> {
            if (shift != null) {
                deleteShift(shift);
                dialog.dismiss();
            } else {
                deleteDayOff(dayOff);
                dialog.dismiss();
            }
        });

        no.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

    }

    /**
     * Performs a soft delete. It writes a complete ShiftNode with status DELETED under the shift's
     * server id, and updateChildren replaces that child's whole value. Because of that, every
     * field the node should keep is copied from the shift here. The local shift is only marked
     * deleted in the success callback, so a failed write leaves the local data unchanged.
     */
    private void deleteShift(final Shift shift) {

        DatabaseReference shiftsReference = firebaseDatabase
                .getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("shifts");

        ShiftNode shiftNode = new ShiftNode();
        shiftNode.setName(shift.getName());
        shiftNode.setShortName(shift.getShortName());
        shiftNode.setColor(shift.getColor());
        shiftNode.setTimeFrom(shift.getTimeFrom());
        shiftNode.setTimeTo(shift.getTimeTo());
        shiftNode.setSalaryPercent(shift.getSalaryPercent());
        shiftNode.setStatus(ShiftOrDayOffStatus.DELETED.ordinal());
        shiftNode.setPaidHours(shift.getPaidHours());

        Map<String, Object> shiftUpdate = new HashMap<>();
        shiftUpdate.put(shift.getServerId(), shiftNode);

        shiftsReference.updateChildren(shiftUpdate, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(@Nullable DatabaseError databaseError,
                                   @NonNull DatabaseReference databaseReference) {
                if (databaseError != null) {
                    scheduleFragment.onChangeScheduleFail(activity
                            .getString(R.string.something_goes_wrong));
                } else {

                    shift.setStatus(ShiftOrDayOffStatus.DELETED.ordinal());

                    dataManager.setShift(shift);

                    scheduleFragment.setShiftsAndDayOffRecyclerView();

                    incrementShiftSettings();
                }
            }
        });
    }

    /**
     * Uses the same soft-delete scheme as deleteShift, but writes to the dayOff branch.
     */
    private void deleteDayOff(final DayOff dayOff) {

        DatabaseReference dayOffReference = firebaseDatabase
                .getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("dayOff");

        DayOffNode dayOffNode = new DayOffNode();
        dayOffNode.setName(dayOff.getName());
        dayOffNode.setShortName(dayOff.getShortName());
        dayOffNode.setPay(dayOff.getPay());
        dayOffNode.setColor(dayOff.getColor());
        dayOffNode.setStatus(ShiftOrDayOffStatus.DELETED.ordinal());

        // Paid hours and salary percent are set on the node only for paid days off; for any other
        // pay value they are not set before the node replaces the stored one.
        if (dayOff.getPay() == DayOffPaidEnum.PAY.ordinal()) {
            dayOffNode.setPaidHours(dayOff.getPaidHours());
            dayOffNode.setSalaryPercent(dayOff.getSalaryPercent());
        }

        Map<String, Object> dayOffUpdate = new HashMap<>();
        dayOffUpdate.put(dayOff.getServerId(), dayOffNode);

        dayOffReference.updateChildren(dayOffUpdate, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(@Nullable DatabaseError databaseError,
                                   @NonNull DatabaseReference databaseReference) {
                if (databaseError != null) {
                    scheduleFragment.onChangeScheduleFail(activity
                            .getString(R.string.something_goes_wrong));
                } else {

                    dayOff.setStatus(ShiftOrDayOffStatus.DELETED.ordinal());

                    dataManager.setDayOff(dayOff);

                    scheduleFragment.setShiftsAndDayOffRecyclerView();

                    incrementDayOffSettings();
                }
            }
        });
    }

    /**
     * The transaction adds one to the server counter. If the counter has no value, the data is
     * left as is but still returned as success. After a commit, the local settings counter is
     * raised by one from its own local value, not copied from the server's. If the transaction
     * errors or does not commit, it re-runs while retry is 0, 1 or 2, which allows at most three
     * extra attempts; the next failure sets retry back to 0.
     */
    public void incrementDayOffSettings() {
        final DatabaseReference refDayOffChangeCounter = firebaseDatabase
                .getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("settings")
                .child("dayOffChangeCounter");

        refDayOffChangeCounter.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                Integer dayOffChangeCounter = mutableData.getValue(Integer.class);
                if (dayOffChangeCounter != null) {
                    mutableData.setValue(dayOffChangeCounter + 1);
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean b,
                                   @Nullable DataSnapshot dataSnapshot) {

                if (databaseError != null) {
                    if (retry < 3) {
                        incrementDayOffSettings();
                        retry++;
                    } else {
                        retry = 0;
                    }
                } else if (b) { //Boolean b is true so the transaction was committed
                    int dayOffChangeCounterFirebase = userSession.getSettings()
                            .getDayOffChangeCounter();

                    userSession.getSettings()
                            .setDayOffChangeCounter(dayOffChangeCounterFirebase + 1);
                    dataManager.setSettings(userSession.getSettings());

                } else {
                    if (retry < 3) {
                        incrementDayOffSettings();
                        retry++;
                    } else {
                        retry = 0;
                    }
                }
            }
        });
    }

    // This method will make the transaction for the shiftsChangeCounter field
    public void incrementShiftSettings() {
        final DatabaseReference refShiftsChangeCounter = firebaseDatabase
                .getReference("companys")
                .child(userSession.getUser().getCompanyServerId())
                .child("settings")
                .child("shiftsChangeCounter");

        refShiftsChangeCounter.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                Integer shiftsChangeCounter = mutableData.getValue(Integer.class);
                if (shiftsChangeCounter != null) {
                    mutableData.setValue(shiftsChangeCounter + 1);
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean b,
                                   @Nullable DataSnapshot dataSnapshot) {

                if (databaseError != null) {
                    if (retry < 3) {
                        incrementShiftSettings();
                        retry++;
                    } else {
                        retry = 0;
                    }
                } else if (b) { //Boolean b is true so the transaction was committed
                    int shiftsChangeCounterFirebase = userSession.getSettings()
                            .getShiftsChangeCounter();

                    userSession.getSettings()
                            .setShiftsChangeCounter(shiftsChangeCounterFirebase + 1);
                    dataManager.setSettings(userSession.getSettings());

                } else {
                    if (retry < 3) {
                        incrementShiftSettings();
                        retry++;
                    } else {
                        retry = 0;
                    }
                }
            }
        });
    }
}

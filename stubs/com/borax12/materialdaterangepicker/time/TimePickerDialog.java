/*
 * Stands in for com.borax12.materialdaterangepicker.time.TimePickerDialog (not served): a dialog
 * that picks a start and an end time. It shows two platform TimePickers (start, end); OK reports
 * both times to the OnTimeSetListener, Cancel closes it. Only the members the app calls.
 */
package com.borax12.materialdaterangepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ScrollView;

/**
 * Builds an AlertDialog around the two-picker layout: OK passes start and end to the listener, and
 * Cancel only closes. The library's dialog draws its own layout and buttons, so casting
 * getDialog() to AlertDialog works only here.
 */
@SuppressWarnings("deprecation")
public class TimePickerDialog extends DialogFragment {
    private OnTimeSetListener onTimeSetListener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;
    private int hourOfDayEnd;
    private int minuteEnd;

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute,
                                               boolean is24HourMode, int hourOfDayEnd, int minuteEnd) {
        TimePickerDialog timePickerDialog = new TimePickerDialog();
        timePickerDialog.onTimeSetListener = callback;
        timePickerDialog.hourOfDay = hourOfDay;
        timePickerDialog.minute = minute;
        timePickerDialog.is24HourMode = is24HourMode;
        timePickerDialog.hourOfDayEnd = hourOfDayEnd;
        timePickerDialog.minuteEnd = minuteEnd;
        return timePickerDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout radialPickerLayout = new RadialPickerLayout(getActivity(), is24HourMode,
                hourOfDay, minute, hourOfDayEnd, minuteEnd);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(radialPickerLayout);

        return new AlertDialog.Builder(getActivity())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onTimeSetListener != null) {
                        onTimeSetListener.onTimeSet(radialPickerLayout,
                                radialPickerLayout.getHourOfDay(), radialPickerLayout.getMinute(),
                                radialPickerLayout.getHourOfDayEnd(), radialPickerLayout.getMinuteEnd());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}

/*
 * Stands in for com.borax12.materialdaterangepicker.time.RadialPickerLayout (not served): the view
 * of the start-and-end time dialog, here two platform TimePickers, start above end.
 */
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

/**
 * Lays out two labelled platform TimePickers, Start above End, and reads hours and minutes from
 * them; the library's RadialPickerLayout is a touch-driven clock face instead.
 */
@SuppressWarnings("deprecation")
public class RadialPickerLayout extends LinearLayout {
    private final TimePicker startTimePicker;
    private final TimePicker endTimePicker;

    RadialPickerLayout(Context context, boolean is24HourMode, int hourOfDay, int minute,
                       int hourOfDayEnd, int minuteEnd) {
        super(context);
        setOrientation(VERTICAL);
        startTimePicker = addTimePicker("Start", is24HourMode, hourOfDay, minute);
        endTimePicker = addTimePicker("End", is24HourMode, hourOfDayEnd, minuteEnd);
    }

    private TimePicker addTimePicker(String label, boolean is24HourMode, int hourOfDay, int minute) {
        TextView labelTextView = new TextView(getContext());
        labelTextView.setText(label);
        addView(labelTextView);

        TimePicker timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(is24HourMode);
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
        addView(timePicker);
        return timePicker;
    }

    int getHourOfDay() {
        return startTimePicker.getCurrentHour();
    }

    int getMinute() {
        return startTimePicker.getCurrentMinute();
    }

    int getHourOfDayEnd() {
        return endTimePicker.getCurrentHour();
    }

    int getMinuteEnd() {
        return endTimePicker.getCurrentMinute();
    }
}

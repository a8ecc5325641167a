/*
 * Holds one schedule cell's two strings and its time span for the grid, with no colour and no
 * click action of its own.
 */
package com.caltara.sar.utilities;

import android.view.View;

import java.util.Date;

/**
 * One person's entry for one day of the schedule. The person name holds the person's server id
 * and the second shift id; the name holds the entry type ordinal and the shift or day-off server
 * id, or is empty for a day without an entry.
 */
public class EmployeePlanItem implements IGridItem {
    private String personName;
    private String name;
    private TimeRange timeRange;

    public EmployeePlanItem(String personName, String name, Date timeFrom, Date timeTo) {
        this.personName = personName;
        this.name = name;
        // The two dates are wrapped once here, and getTimeRange returns this same object each
        // time.
        this.timeRange = new TimeRange(timeFrom, timeTo);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TimeRange getTimeRange() {
        return timeRange;
    }

    @Override
    public int getItemColor() {
        // Always 0: the item carries no colour.
        return 0;
    }

    @Override
    public String getPersonName() {
        return personName;
    }

    /**
     * Clicks do nothing.
     */
    @Override
    public void onClick(View v) {
    }
}

/*
 * Holds a time span between two Calendar instants. The overlap and containment tests compare epoch
 * milliseconds with both ends inclusive, and getColumnCount counts day steps from start to end.
 * The constructors copy their inputs into new Calendar objects, while the setters and getters
 * share references with callers.
 */
package com.caltara.sar.utilities;

import java.util.Calendar;
import java.util.Date;

public class TimeRange {

    private Calendar start;

    private Calendar end;

    /**
     * Copying the millisecond values into fresh Calendars means later changes to the caller's
     * objects do not move this range. The copies use the default time zone and locale.
     */
    public TimeRange(Calendar start, Calendar end) {
        this.start = Calendar.getInstance();
        this.end = Calendar.getInstance();
        this.start.setTimeInMillis(start.getTimeInMillis());
        this.end.setTimeInMillis(end.getTimeInMillis());
    }

    public TimeRange(Date start, Date end) {
        this.start = Calendar.getInstance();
        this.start.setTime(start);
        this.end = Calendar.getInstance();
        this.end.setTime(end);
    }

    public TimeRange(long start, long end) {
        this.start = Calendar.getInstance();
        this.start.setTimeInMillis(start);
        this.end = Calendar.getInstance();
        this.end.setTimeInMillis(end);
    }

    /**
     * Both ends are inclusive, so ranges that touch overlap. For example, [10, 20] and [20, 30]
     * give 10 <= 30 and 20 >= 20, which is true.
     */
    public final boolean overlaps(TimeRange other) {
        return start.getTimeInMillis() <= other.getEnd().getTimeInMillis() &&
                end.getTimeInMillis() >= other.getStart().getTimeInMillis();
    }

    public final boolean isWithin(Calendar calendar) {
        return calendar.getTimeInMillis() >= start.getTimeInMillis() &&
                calendar.getTimeInMillis() <= end.getTimeInMillis();
    }

    /**
     * Steps a copy of start forward one calendar day until it reaches or passes end, so any
     * partial day counts as a whole column. For example, start Monday 09:00 and end Wednesday
     * 08:00: Tuesday 09:00 is still before end, and Wednesday 09:00 is not, giving 2. An end at or
     * before start gives 0.
     */
    public final int getColumnCount() {
        int columns = 0;

        Calendar tempCal = Calendar.getInstance();
        tempCal.setTimeInMillis(start.getTimeInMillis());

        while (tempCal.getTimeInMillis() < end.getTimeInMillis()) {
            tempCal.add(Calendar.DATE, 1);
            columns++;
        }

        return columns;
    }

    public Calendar getStart() {
        return start;
    }

    /**
     * Stores the given Calendar itself, not a copy, so later changes by the caller change this
     * range.
     */
    public void setStart(Calendar start) {
        this.start = start;
    }

    public Calendar getEnd() {
        return end;
    }

    public void setEnd(Calendar end) {
        this.end = end;
    }
}

/*
 * Pairs a long date with a day-off name for one leave entry. The no-argument constructor leaves
 * date at 0 and the name null.
 */
package com.caltara.sar.data.model;

public class LeaveOfAbsenceItem {
    private long date;
    private String dayOffName;

    public LeaveOfAbsenceItem() {

    }

    public LeaveOfAbsenceItem(long date, String dayOffName) {
        this.date = date;
        this.dayOffName = dayOffName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDayOffName() {
        return dayOffName;
    }

    public void setDayOffName(String dayOffName) {
        this.dayOffName = dayOffName;
    }

    /**
     * Prints date as the raw long, with no formatting.
     */
    @Override
    public String toString() {
        return "LeaveOfAbsenceItem{" +
                "date=" + date +
                ", dayOffName='" + dayOffName + '\'' +
                '}';
    }
}

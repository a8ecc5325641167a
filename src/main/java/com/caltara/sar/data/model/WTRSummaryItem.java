/*
 * Groups one day's WTRNode rows with that day's date string, day name and shift or day-off name in
 * a plain holder that is not Parcelable.
 */
package com.caltara.sar.data.model;

import java.util.ArrayList;

/**
 * this will hold multiple {@link WTRNode} Model instances for one day
 */
public class WTRSummaryItem{

    //the day to which this item belongs
    private String date;
    private String dayName;
    private ArrayList<WTRNode> wtrNodes;
    private String shiftOrDayOffName;

    public WTRSummaryItem() {

    }

    /**
     * Stores the given list reference without copying, so later changes the caller makes to that
     * list show through getWtrNodes.
     */
    public WTRSummaryItem(String date, String dayName, ArrayList<WTRNode> wtrNodes, String shiftOrDayOffName) {
        this.date = date;
        this.dayName = dayName;
        this.wtrNodes = wtrNodes;
        this.shiftOrDayOffName = shiftOrDayOffName;
    }

    /**
     * getDay and setDay read and write the date field.
     */
    public String getDay() {
        return date;
    }

    public void setDay(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, which is null when built with the no-arg constructor and
     * never set.
     */
    public ArrayList<WTRNode> getWtrNodes() {
        return wtrNodes;
    }

    public void setWtrNodes(ArrayList<WTRNode> wtrNodes) {
        this.wtrNodes = wtrNodes;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getShiftOrDayOffName() {
        return shiftOrDayOffName;
    }

    public void setShiftOrDayOffName(String shiftOrDayOffName) {
        this.shiftOrDayOffName = shiftOrDayOffName;
    }

    @Override
    public String toString() {
        return "WTRSummaryItem{" +
                "day=" + date +
                ", dayName='" + dayName + '\'' +
                ", shiftOrDayOffName='" + shiftOrDayOffName + '\'' +
                ", wtrNodes=" + wtrNodes +
                '}';
    }
}

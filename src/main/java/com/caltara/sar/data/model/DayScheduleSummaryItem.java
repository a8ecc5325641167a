/*
 * Groups, for one shift or day off identified by name and server id, the People involved together
 * with a count held in numberOfPoeple. The count is stored apart from the list, and nothing here
 * keeps it equal to the list size. Code that changes one must update the other.
 */
package com.caltara.sar.data.model;

import java.util.ArrayList;

public class DayScheduleSummaryItem {
    private Integer numberOfPoeple;
    private String shiftOrDayOffName;

    private ArrayList<People> peoples;
    private String shiftOrDayOffServerId;


    public DayScheduleSummaryItem() {

    }

    /**
     * Stores the caller's list reference without copying it, so later edits to that list appear
     * here, and edits made through getPeoples reach the caller.
     */
    public DayScheduleSummaryItem(Integer numberOfPoeple, ArrayList<People> peoples, String shiftOrDayOffName, String shiftOrDayOffServerId) {
        this.numberOfPoeple = numberOfPoeple;
        this.peoples = peoples;
        this.shiftOrDayOffName = shiftOrDayOffName;
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
    }

    public Integer getNumberOfPoeple() {
        return numberOfPoeple;
    }

    public void setNumberOfPoeple(Integer numberOfPoeple) {
        this.numberOfPoeple = numberOfPoeple;
    }

    public ArrayList<People> getPeoples() {
        return peoples;
    }

    public void setPeoples(ArrayList<People> peoples) {
        this.peoples = peoples;
    }

    public String getShiftOrDayOffName() {
        return shiftOrDayOffName;
    }

    public void setShiftOrDayOffName(String shiftOrDayOffName) {
        this.shiftOrDayOffName = shiftOrDayOffName;
    }

    public String getShiftOrDayOffServerId() {
        return shiftOrDayOffServerId;
    }

    public void setShiftOrDayOffServerId(String shiftOrDayOffServerId) {
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
    }

    /**
     * Prints each People in full through People.toString, so one item with many people makes a
     * long string.
     */
    @Override
    public String toString() {
        return "DayScheduleSummaryItem{" +
                "numberOfPoeple=" + numberOfPoeple +
                ", shiftOrDayOffName='" + shiftOrDayOffName + '\'' +
                ", peoples=" + peoples +
                ", shiftOrDayOffServerId='" + shiftOrDayOffServerId + '\'' +
                '}';
    }
}

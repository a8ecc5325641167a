/*
 * Holds the per-entry part of a schedule row with no id, date or person fields: an int shift, a
 * shift-or-day-off identifier, a description, and an optional second identifier with its
 * description. toString prints both second fields even when they are null, as the text null.
 */
package com.caltara.sar.data.model;

public class ScheduleRowNode {
    /**
     * Primitive, so it reads 0 when never set and can never be null.
     */
    private int shift;
    private String shiftOrDayOffServerId;

    private String desc;

    private String secondDesc;
    private String secondShiftId;

    public ScheduleRowNode() {
    }

    /**
     * Sets only the first three fields; secondDesc and secondShiftId stay null until their setters
     * are called.
     */
    public ScheduleRowNode(int shift, String shiftOrDayOffServerId, String desc) {
        this.shift = shift;
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
        this.desc = desc;
    }

    public int isShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public String getShiftOrDayOffServerId() {
        return shiftOrDayOffServerId;
    }

    public void setShiftOrDayOffServerId(String shiftOrDayOffServerId) {
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSecondShiftId() {
        return secondShiftId;
    }

    public void setSecondShiftId(String secondShiftId) {
        this.secondShiftId = secondShiftId;
    }

    public String getSecondDesc() {
        return secondDesc;
    }

    public void setSecondDesc(String secondDesc) {
        this.secondDesc = secondDesc;
    }

    @Override
    public String toString() {
        return "ScheduleRowNode{" +
                "shift=" + shift +
                ", shiftOrDayOffServerId='" + shiftOrDayOffServerId + '\'' +
                ", desc='" + desc + '\'' +
                ", secondDesc='" + secondDesc + '\'' +
                ", secondShiftId='" + secondShiftId + '\'' +
                '}';
    }
}

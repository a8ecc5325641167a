/*
 * Plain mutable carrier with a full constructor and a getter and setter per field. It does no
 * checks, so any combination of flags can be set. The no-argument constructor leaves references
 * null, booleans false and shift 0, which is SHIFT's ordinal. When error is set, msg carries the
 * text, while remove and editDesc tell apart the other kinds of change.
 */
package com.caltara.sar.data.events;

import java.util.Date;

/**
 * Bus event: one person's day in the schedule changed (or the change failed, with error and msg
 * set). timeFrom and timeTo are the time range of the timetable item of that day, so the
 * receiver can find the item it replaces.
 */
public class OnScheduleChangeEvent {

    private String peopleServerId;
    /**
     * Holds a ShiftOrDayOffEnum ordinal.
     */
    private int shift;
    /**
     * Read together with shift to tell whether the id refers to a shift or a leave type.
     */
    private String shiftOrDayOffServerId;
    private Date timeFrom;
    private Date timeTo;
    /**
     * True when the day's entry was removed.
     */
    private boolean remove;
    private boolean error;
    private String msg;
    /**
     * True when only the notes of the day changed, so the timetable items stay as they are.
     */
    private boolean editDesc;
    private String secondShiftId;

    public OnScheduleChangeEvent() {
    }

    /**
     * Arguments are stored as given, with no validation. The Dates are kept by reference, so
     * changing them afterwards changes the event too.
     */
    public OnScheduleChangeEvent(String peopleServerId, int shift, String shiftOrDayOffServerId, Date timeFrom,
                                 Date timeTo, boolean remove, boolean error, String msg, boolean editDesc,
                                 String secondShiftId) {
        this.peopleServerId = peopleServerId;
        this.shift = shift;
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.remove = remove;
        this.error = error;
        this.msg = msg;
        this.editDesc = editDesc;
        this.secondShiftId = secondShiftId;
    }

    public String getPeopleServerId() {
        return peopleServerId;
    }

    public void setPeopleServerId(String peopleServerId) {
        this.peopleServerId = peopleServerId;
    }

    public int getShift() {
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

    public Date getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(Date timeFrom) {
        this.timeFrom = timeFrom;
    }

    public Date getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(Date timeTo) {
        this.timeTo = timeTo;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isEditDesc() {
        return editDesc;
    }

    public void setEditDesc(boolean editDesc) {
        this.editDesc = editDesc;
    }

    public String getSecondShiftId() {
        return secondShiftId;
    }

    public void setSecondShiftId(String secondShiftId) {
        this.secondShiftId = secondShiftId;
    }
}

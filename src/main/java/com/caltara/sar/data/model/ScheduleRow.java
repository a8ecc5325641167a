/*
 * Carries one schedule entry: a Long id and separate Integer year, month and day values. It also
 * holds a person identifier, an Integer shift, a shift-or-day-off identifier, a description, and
 * an optional second identifier with its own description. Every field is boxed, so each can be
 * null until set, and toString prints the text null for those. The type only stores and returns
 * values; it does not check that the day fits the month or that the second identifier and second
 * description are set together.
 */
package com.caltara.sar.data.model;

public class ScheduleRow {

    private String conflictReplaceDate;
    private Integer day;
    private Long id;
    private Integer month;
    private String peopleServerId;
    /**
     * May be null, unlike the int shift in ScheduleRowNode. Handing a null Integer to an int
     * parameter unboxes it and throws NullPointerException.
     */
    private Integer shift;
    private String shiftOrDayOffServerId;
    private Integer year;
    private String desc;

    private String secondDesc;
    private String secondShiftId;

    public ScheduleRow() {
    }

    /**
     * Parameters follow the field declaration order, so day, month and year are not adjacent: in
     * new ScheduleRow(null, 5, 1L, 3, ...) day is 5, id is 1 and month is 3. The Integer day,
     * month, shift and year can be swapped without a compile error, so each caller must keep every
     * value in its own slot.
     */
    public ScheduleRow(String conflictReplaceDate, Integer day, Long id, Integer month, String peopleServerId, Integer shift, String shiftOrDayOffServerId, Integer year, String desc, String secondDesc, String secondShiftId) {
        this.conflictReplaceDate = conflictReplaceDate;
        this.day = day;
        this.id = id;
        this.month = month;
        this.peopleServerId = peopleServerId;
        this.shift = shift;
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
        this.year = year;
        this.desc = desc;
        this.secondDesc = secondDesc;
        this.secondShiftId = secondShiftId;
    }

    public String getConflictReplaceDate() {
        return conflictReplaceDate;
    }

    public void setConflictReplaceDate(String conflictReplaceDate) {
        this.conflictReplaceDate = conflictReplaceDate;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public String getPeopleServerId() {
        return peopleServerId;
    }

    public void setPeopleServerId(String peopleServerId) {
        this.peopleServerId = peopleServerId;
    }

    public Integer getShift() {
        return shift;
    }

    public void setShift(Integer shift) {
        this.shift = shift;
    }

    public String getShiftOrDayOffServerId() {
        return shiftOrDayOffServerId;
    }

    public void setShiftOrDayOffServerId(String shiftOrDayOffServerId) {
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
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
        return "ScheduleRow{" +
                "id=" + id +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", peopleServerId='" + peopleServerId + '\'' +
                ", shift=" + shift +
                ", shiftOrDayOffServerId='" + shiftOrDayOffServerId + '\'' +
                ", conflictReplaceDate='" + conflictReplaceDate + '\'' +
                ", desc='" + desc + '\'' +
                ", secondDesc='" + secondDesc + '\'' +
                ", secondShiftId='" + secondShiftId + '\'' +
                '}';
    }
}

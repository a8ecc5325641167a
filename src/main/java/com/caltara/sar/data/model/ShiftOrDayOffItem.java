/*
 * Lets one list hold both shifts and leave types. A reader tells the kind of tile by checking
 * which of dayOff and shift is non-null, so exactly one of the two should be set when an item is
 * built.
 */
package com.caltara.sar.data.model;

/**
 * One tile of the draggable strip: either a leave type or a shift, the other one is null.
 */
public class ShiftOrDayOffItem {

    private DayOff dayOff;
    private Shift shift;

    public ShiftOrDayOffItem() {
    }

    public ShiftOrDayOffItem(DayOff dayOff, Shift shift) {
        this.dayOff = dayOff;
        this.shift = shift;
    }

    public DayOff getDayOff() {
        return dayOff;
    }

    public void setDayOff(DayOff dayOff) {
        this.dayOff = dayOff;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    @Override
    public String toString() {
        return "ShiftOrDayOffItem{" +
                "dayOff=" + dayOff +
                ", shift=" + shift +
                '}';
    }
}

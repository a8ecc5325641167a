/*
 * SHIFT is ordinal 0 and DAYOFF 1, the values OnScheduleChangeEvent.shift holds.
 */
package com.caltara.sar.data.enums;

/**
 * Whether a schedule entry is a shift or a leave type. Stored as its ordinal, so the order must
 * never change.
 */
public enum ShiftOrDayOffEnum {
    SHIFT, DAYOFF
}

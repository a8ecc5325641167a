/*
 * ACTIVE is ordinal 0 and DELETED 1, matching the order in PeopleStatus.
 */
package com.caltara.sar.data.enums;

/**
 * Whether a shift or leave type is still offered. Stored as its ordinal, so the order must never
 * change.
 */
public enum ShiftOrDayOffStatus {
    ACTIVE, DELETED
}

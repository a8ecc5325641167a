/*
 * H24 is ordinal 0 and AMPM 1; WTRSummaryAdapter checks for AMPM's ordinal.
 */
package com.caltara.sar.data.enums;

/**
 * Clock format. Stored as its ordinal in the preferences, so the order must never change.
 */
public enum TimePref {
    H24, AMPM
}

/*
 * NOPAY is ordinal 0 and PAY ordinal 1, the values DayOffNode.pay holds.
 */
package com.caltara.sar.data.enums;

/**
 * Whether a leave type is paid. Stored as its ordinal, which matches the 0/1 pay code written to
 * the server, so the order must never change.
 */
public enum DayOffPaidEnum {
    NOPAY, PAY
}

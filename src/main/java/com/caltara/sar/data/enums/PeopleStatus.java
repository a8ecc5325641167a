/*
 * ACTIVE is ordinal 0 and DELETED ordinal 1.
 */
package com.caltara.sar.data.enums;

/**
 * Whether a person is still in the company. Stored as its ordinal, so the order must never change.
 */
public enum PeopleStatus {
    ACTIVE, DELETED
}

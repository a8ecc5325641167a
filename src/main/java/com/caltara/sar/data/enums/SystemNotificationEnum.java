/*
 * DONTNOTIFY is ordinal 0, so a stored zero means no notifications.
 */
package com.caltara.sar.data.enums;

/**
 * Whether a person wants push notifications. Stored as its ordinal, so the order must never
 * change.
 */
public enum SystemNotificationEnum {
    DONTNOTIFY, NOTIFY
}

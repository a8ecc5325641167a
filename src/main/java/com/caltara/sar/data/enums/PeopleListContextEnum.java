/*
 * Ordinals run from PEOPLELIST at 0 to RECORDINGWORKINGTIME at 3, so reordering changes what a
 * passed number means.
 */
package com.caltara.sar.data.enums;

/**
 * What the people list was opened for: the plain list, picking workers to start work, the leave
 * overview, or a person's recorded working time. Passed around as its ordinal.
 */
public enum PeopleListContextEnum {
    PEOPLELIST, WTRSTARTWORK, LEAVEOFABSENCE, RECORDINGWORKINGTIME
}

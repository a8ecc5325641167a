package com.caltara.sar.data.enums;

/**
 * What the people list was opened for: the plain list, picking workers to start work, or the
 * leave overview. Passed around as its ordinal.
 */
public enum PeopleListContextEnum {
    PEOPLELIST, WTRSTARTWORK, LEAVEOFABSENCE
}

/*
 * EDIT is ordinal 0 and DELETE 1 when read back from a tag.
 */
package com.caltara.sar.data.enums;

/**
 * Drop targets for a dragged shift or leave type, kept as ordinals in view tags.
 */
public enum ShiftOrDayOffOption {
    EDIT, DELETE
}

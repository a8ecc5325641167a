/*
 * Seven steps with ordinals 0 to 6; a new step belongs at the end so stored progress keeps its
 * meaning.
 */
package com.caltara.sar.data.enums;

/**
 * Steps of the schedule screen's guided tour, in the order they are shown. The stored preference
 * holds the next step's ordinal and is raised by one per step, so the order must never change.
 */
public enum ScheduleInstruction {
    CALENDAR, NOTIFY, SHIFTORDAYOFF, PDF, DAYSUMMARY, PEOPLESUMMARY, DRAGANDDROP
}

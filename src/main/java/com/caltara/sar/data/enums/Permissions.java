/*
 * Ordinals run from WORKER at 0 to BOSS at 6, so a new role belongs at the end.
 */
package com.caltara.sar.data.enums;

/**
 * A person's role. Stored as its ordinal (people and addPeople nodes, SQLite), so the order must
 * never change.
 */
public enum Permissions {
    WORKER,
    SUPERVISOR,
    SHEDULER,
    SCHEDULER_AND_SUPERVISOR,
    WORK_TIME_REGISTRATION,
    WORK_TIME_REGISTRATION_AND_SCHEDULER,
    BOSS
}

/*
 * Wraps a BriteDatabase with typed reads and writes over the local SQLite tables for people, the
 * signed-in user, settings, shifts, day-off types, day-off requests, schedule rows and wtr
 * entries. The constructor asks the application component to inject the database handle, so that
 * call must finish before any other method runs. Reads run a SELECT, walk the cursor and turn each
 * row into a model through the matching Table.parseCursor. Writes turn a model into ContentValues
 * through the matching Table.toContentValues and insert with CONFLICT_REPLACE, so a clashing
 * unique key replaces the old row instead of failing. getScheduleRow, updateScheduleRow and
 * deleteScheduleRow each rebuild the same year-month-day-person key to find one schedule row.
 */
package com.caltara.sar.data.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.caltara.sar.MyApplication;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffStatus;
import com.caltara.sar.data.local.Db.DayOffTable;
import com.caltara.sar.data.local.Db.PeopleTable;
import com.caltara.sar.data.local.Db.RequestDayOffTable;
import com.caltara.sar.data.local.Db.ScheduleTable;
import com.caltara.sar.data.local.Db.SettingsTable;
import com.caltara.sar.data.local.Db.ShiftsTable;
import com.caltara.sar.data.local.Db.UserTable;
import com.caltara.sar.data.local.Db.WTRTable;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.utilities.GeneralUtils;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class DbHelper {

    /**
     * Set during the constructor's inject call; every query and write in this class goes through
     * it.
     */
    @Inject
    BriteDatabase briteDatabase;

    public DbHelper(Context context) {
        MyApplication.get(context).getApplicationComponent().inject(this);
    }

    /**
     * Only the row with id 1 is read, and null comes back when no such row exists.
     */
    public Settings getSettings() {
        Cursor cursor = briteDatabase.query("SELECT * FROM setings" +
                " WHERE id= 1");
        if (cursor.moveToNext()) {
            return SettingsTable.parseCursor(cursor);

        } else {
            return null;
        }
    }

    /**
     * server_id is unique in the table, so at most one row matches. String.valueOf binds a null id
     * as the text "null" instead of throwing.
     */
    public People getPeople(String serverId) {
        Cursor cursor = briteDatabase.query("SELECT * FROM people" +
                " WHERE server_id= ?", String.valueOf(serverId));

        if (cursor.moveToNext()) {
            return PeopleTable.parseCursor(cursor);

        } else {
            return null;
        }
    }

    public ArrayList<People> getAllPeoples() {
        ArrayList<People> peoples = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM people");

        while (cursor.moveToNext()) {
            People people = PeopleTable.parseCursor(cursor);
            peoples.add(people);
        }
        return peoples;
    }

    /**
     * Status is stored as the enum's ordinal, so reordering the PeopleStatus constants would
     * change which rows match.
     */
    public ArrayList<People> getActivePeoples() {
        ArrayList<People> peoples = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM people" +
                " WHERE status=" + PeopleStatus.ACTIVE.ordinal());

        while (cursor.moveToNext()) {
            People people = PeopleTable.parseCursor(cursor);
            peoples.add(people);
        }
        return peoples;
    }
    /**
     * Uses the same active filter as getActivePeoples and also drops rows whose permissions
     * ordinal equals BOSS's.
     */
    public ArrayList<People> getActivePeoplesWithoutBoss() {
        ArrayList<People> peoples = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM people" +
                " WHERE status=" + PeopleStatus.ACTIVE.ordinal() + " AND " +
                "permissions <> " + Permissions.BOSS.ordinal());

        while (cursor.moveToNext()) {
            People people = PeopleTable.parseCursor(cursor);
            peoples.add(people);
        }
        return peoples;
    }

    /**
     * The signed-in user is the row with id 1; returns null if that row is absent.
     */
    public User getUser() {
        Cursor cursor = briteDatabase.query("SELECT * FROM user" +
                " WHERE id= 1");
        if (cursor.moveToNext()) {
            return UserTable.parseCursor(cursor);

        } else {
            return null;
        }
    }

    public ArrayList<RequestDayOff> getRequestDayOffs() {
        ArrayList<RequestDayOff> requestDayOffs = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM request_day_off");

        while (cursor.moveToNext()) {
            RequestDayOff requestDayOff = RequestDayOffTable.parseCursor(cursor);
            requestDayOffs.add(requestDayOff);
        }
        return requestDayOffs;
    }

    /**
     * Returns one person's rows for one month in no set order. The cursor is closed in finally
     * even if parsing throws.
     */
    public ArrayList<ScheduleRow> getScheduleRows(int year, int month, String people_server_id) {
        ArrayList<ScheduleRow> scheduleRows = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM schedule" +
                " WHERE year= " + year + " AND " +
                "month= " + month + " AND " +
                "people_server_id= ?", String.valueOf(people_server_id));

        try {
            while (cursor.moveToNext()) {
                ScheduleRow scheduleRow = ScheduleTable.parseCursor(cursor);
                scheduleRows.add(scheduleRow);
            }
        } finally {
            cursor.close();
        }
        return scheduleRows;
    }

    /**
     * With an id, returns the person's rows of that shift or day-off type for the year. With null,
     * returns every row whose shift column holds the DAYOFF ordinal, of any type. Both branches
     * sort by month, then day.
     */
    public ArrayList<ScheduleRow> getYearScheduleRows(int year, String people_server_id, String shift_or_dayoff_id) {
        ArrayList<ScheduleRow> scheduleRows = new ArrayList<>();
        Cursor cursor;
        if (shift_or_dayoff_id != null) {
            cursor = briteDatabase.query("SELECT * FROM schedule" +
                    " WHERE year= " + year + " AND " +
                    "people_server_id= ? AND " +
                    "shift_or_day_off_id= ?" +
                    " ORDER BY month ASC, day ASC",
                    String.valueOf(people_server_id), shift_or_dayoff_id);
        } else {
            cursor = briteDatabase.query("SELECT * FROM schedule" +
                    " WHERE year= " + year + " AND " +
                    "people_server_id= ? AND " +
                    "shift= " + ShiftOrDayOffEnum.DAYOFF.ordinal() +
                    " ORDER BY month ASC, day ASC",
                    String.valueOf(people_server_id));
        }

        while (cursor.moveToNext()) {
            ScheduleRow scheduleRow = ScheduleTable.parseCursor(cursor);
            scheduleRows.add(scheduleRow);
        }
        return scheduleRows;
    }

    /**
     * Returns every person's rows for one calendar day; the three numbers are written into the SQL
     * text directly.
     */
    public ArrayList<ScheduleRow> getDayScheduleRows(int year, int month, int day) {
        ArrayList<ScheduleRow> scheduleRows = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM schedule" +
                " WHERE year= " + year + " AND " +
                "month= " + month + " AND " +
                "day= " + day);

        while (cursor.moveToNext()) {
            ScheduleRow scheduleRow = ScheduleTable.parseCursor(cursor);
            scheduleRows.add(scheduleRow);
        }
        return scheduleRows;
    }

    public DayOff getDayOff(String serverId) {
        Cursor cursor = briteDatabase.query("SELECT * FROM day_off" +
                " WHERE server_id= ?", String.valueOf(serverId));

        if (cursor.moveToNext()) {
            return DayOffTable.parseCursor(cursor);

        } else {
            return null;
        }
    }

    public RequestDayOff getRequestDayOff(String serverId) {
        Cursor cursor = briteDatabase.query("SELECT * FROM request_day_off" +
                " WHERE server_id= ?", String.valueOf(serverId));

        if (cursor.moveToNext()) {
            return RequestDayOffTable.parseCursor(cursor);

        } else {
            return null;
        }
    }

    /**
     * The used column orders the result, so the most used day-off types come first.
     */
    public ArrayList<DayOff> getActiveDayOffs() {
        ArrayList<DayOff> dayOffs = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * " + "FROM day_off" +
                " WHERE status=" + ShiftOrDayOffStatus.ACTIVE.ordinal() +
                " ORDER BY used DESC");

        while (cursor.moveToNext()) {
            DayOff dayOff = DayOffTable.parseCursor(cursor);
            dayOffs.add(dayOff);
        }
        return dayOffs;
    }

    /**
     * Uses the same order as getActiveDayOffs but has no status filter, so inactive types are
     * included.
     */
    public ArrayList<DayOff> getAllDayOffs() {
        ArrayList<DayOff> dayOffs = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * " + "FROM day_off" +
                " ORDER BY used DESC");

        while (cursor.moveToNext()) {
            DayOff dayOff = DayOffTable.parseCursor(cursor);
            dayOffs.add(dayOff);
        }
        return dayOffs;
    }

    /**
     * Unlike getYearScheduleRows, applies no sort. A null type id is bound as the text "null"
     * rather than switching to a day-off filter.
     */
    public ArrayList<ScheduleRow> getPeopleScheduleRowsInSpecificYear(String peopleServerId, String shiftOrDayOffId, int year){
        ArrayList<ScheduleRow> scheduleRows = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM schedule" +
                " WHERE year= " + year + " AND " +
                "people_server_id= ?" + " AND " +
                "shift_or_day_off_id= ?",
                String.valueOf(peopleServerId), String.valueOf(shiftOrDayOffId));

        while (cursor.moveToNext()) {
            ScheduleRow scheduleRow = ScheduleTable.parseCursor(cursor);
            scheduleRows.add(scheduleRow);
        }
        return scheduleRows;
    }

    public Shift getShift(String serverId) {
        Cursor cursor = briteDatabase.query("SELECT * " + "FROM shifts" +
                " WHERE server_id= ?", String.valueOf(serverId));
        if (cursor.moveToNext()) {
            return ShiftsTable.parseCursor(cursor);

        } else {
            return null;
        }
    }

    /**
     * Returns only active shifts, most used first.
     */
    public ArrayList<Shift> getShifts() {
        ArrayList<Shift> shifts = new ArrayList<>();
        Cursor cursor = briteDatabase.query("SELECT * " + "FROM shifts" +
                " WHERE status=" + ShiftOrDayOffStatus.ACTIVE.ordinal() +
                " ORDER BY used DESC");

        while (cursor.moveToNext()) {
            Shift shift = ShiftsTable.parseCursor(cursor);
            shifts.add(shift);
        }
        return shifts;
    }

    /**
     * If the new row clashes on id or on the unique conflict_replace_date, it replaces the stored
     * one.
     */
    public void setScheduleRow(ScheduleRow scheduleRow) {
        briteDatabase.insert("schedule", ScheduleTable.toContentValues(scheduleRow), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<WTR> getWTRs() {
        ArrayList<WTR> wtrs = new ArrayList<>();

        Cursor cursor = briteDatabase.query("SELECT * FROM wtr");

        while (cursor.moveToNext()) {
            WTR wtr = WTRTable.parseCursor(cursor);
            wtrs.add(wtr);
        }
        return wtrs;
    }

    /**
     * The id is sent as a quoted literal, and the INTEGER column's affinity converts it for the
     * comparison, so 5 still finds the row with id 5.
     */
    public WTR getWTR(long id) {
        Cursor cursor = briteDatabase.query("SELECT * FROM wtr" +
                " WHERE id= " + "'" + id + "'");

        if (cursor.moveToNext()) {
            return WTRTable.parseCursor(cursor);
        } else {
            return null;
        }
    }

    /**
     * There is no ORDER BY, so this returns whichever wtr row SQLite yields first, or null when
     * the table is empty.
     */
    public WTR getStartedWTR() {
        Cursor cursor = briteDatabase.query("SELECT * FROM wtr" +
                " LIMIT 1");
        if (cursor.moveToNext()) {
            return WTRTable.parseCursor(cursor);
        } else {
            return null;
        }
    }

    /**
     * Returns the row id from the insert, the value getWTR and deleteWTR(long) take. The
     * underlying SQLite insert returns -1 on error.
     */
    public long setWTR(WTR wtr) {
        return briteDatabase.insert("wtr", WTRTable.toContentValues(wtr), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * All inserts share one transaction. markSuccessful runs only after the whole loop, so an
     * exception lets end() roll back every row of the batch.
     */
    public void setScheduleRows(ArrayList<ScheduleRow> scheduleRows) {
        BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
        try {
            for (ScheduleRow scheduleRow : scheduleRows) {
                briteDatabase.insert("schedule", ScheduleTable.toContentValues(scheduleRow), SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    public void setPeople(People people) {
        briteDatabase.insert("people", PeopleTable.toContentValues(people), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void setRequestDayOff(RequestDayOff requestDayOff) {
        briteDatabase.insert("request_day_off", RequestDayOffTable.toContentValues(requestDayOff), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * A null where clause deletes every row in the table.
     */
    public void deleteRequestDayOffs() {
        briteDatabase.delete("request_day_off", null);
    }

    public void deleteWTR(long id) {
        briteDatabase.delete("wtr", "id" +
                " = " + id);
    }

    public void setShift(Shift shift) {
        briteDatabase.insert("shifts", ShiftsTable.toContentValues(shift), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void setDayOff(DayOff dayOff) {
        briteDatabase.insert("day_off", DayOffTable.toContentValues(dayOff), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void setUser(User user) {
        briteDatabase.insert("user", UserTable.toContentValues(user), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void setSettings(Settings settings) {
        briteDatabase.insert("setings", SettingsTable.toContentValues(settings), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The cutoff is 90 days before now. Every row of a month before the cutoff's month is deleted,
     * in earlier years and in the cutoff's year.
     */
    public void deleteScheduleRows() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -90);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0 for January. Example: on 15 May of a non-leap year the cutoff
        // is 14 February, so month is 1.
        int month = calendar.get(Calendar.MONTH);

        briteDatabase.delete("schedule", "year" +
                " < " + year + " OR (year = " + year + " AND " + "month" + " < " + month + ")");
    }

    /**
     * The key joins year, month, day and person with "-". Example: 2020, 1, 12 and person p give
     * "2020-1-12-p". If no row exists, nothing is written.
     */
    public void updateScheduleRow(
            int scheduleRowYear, int scheduleRowMonth, int scheduleRowDay,
            String peopleServerId, String desc, String second_desc) {
        // schedule rows are keyed by year, month, day and person
        String conflict_replace_date = String.valueOf(scheduleRowYear) + "-" + String.valueOf(scheduleRowMonth) + "-" + String.valueOf(scheduleRowDay) + "-" +
                peopleServerId;

        // Loads the stored row so its other columns survive. Both descriptions are then replaced
        // after passing through GeneralUtils.stringToStringInteger, and the row is written back
        // under the same key.
        Cursor cursor = briteDatabase.query("SELECT * " + "FROM schedule" +
                " WHERE conflict_replace_date=?", conflict_replace_date);
        if (cursor.moveToNext()) {
            ScheduleRow scheduleRow = ScheduleTable.parseCursor(cursor);
            scheduleRow.setDesc(GeneralUtils.stringToStringInteger(desc));
            scheduleRow.setSecondDesc(GeneralUtils.stringToStringInteger(second_desc));
            Log.i("j3j", "SHCEDLROW: " + scheduleRow.getDesc());
            Log.i("j3j", "SHCEDLROW ccc: " + cursor.getColumnIndex("second_desc"));
            briteDatabase.insert("schedule", ScheduleTable.toContentValues(scheduleRow), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Builds the key the same way as updateScheduleRow, and returns null when that person has
     * nothing stored for the day.
     */
    public ScheduleRow getScheduleRow(int scheduleRowYear, int scheduleRowMonth, int scheduleRowDay, String peopleServerId) {
        String conflict_replace_date = String.valueOf(scheduleRowYear) + "-" + String.valueOf(scheduleRowMonth) + "-" + String.valueOf(scheduleRowDay) + "-" +
                peopleServerId;

        Cursor cursor = briteDatabase.query("SELECT * " + "FROM schedule" +
                " WHERE conflict_replace_date=?", conflict_replace_date);
        if (cursor.moveToNext()) {
           return ScheduleTable.parseCursor(cursor);

        } else {
            return null;
        }
    }

    /**
     * Deletes by the unique key, so at most one row is removed.
     */
    public void deleteScheduleRow(
            int scheduleRowYear, int scheduleRowMonth, int scheduleRowDay,
            String peopleServerId) {
        String conflict_replace_date = String.valueOf(scheduleRowYear) + "-" + String.valueOf(scheduleRowMonth) + "-" + String.valueOf(scheduleRowDay) + "-" +
                peopleServerId;

        briteDatabase.delete("schedule", "conflict_replace_date" +
                "=?", conflict_replace_date);
    }
    /**
     * Clears the whole month for every person.
     */
    public void deleteScheduleRowFromMonth(int year, int month){
        briteDatabase.delete("schedule", "year=" + year +
                " AND month=" + month);
    }
    /**
     * Deletes only rows whose id is below 10000; rows with larger ids stay.
     */
    public void deleteWTR(){
        briteDatabase.delete("wtr", "id< 10000");
    }
    /**
     * After deleting day-off types with id below 10000, sets all three change counters in settings
     * to 0. It forces the id to 1 so the write replaces the row getSettings reads. A settings row
     * must already exist: a null from getSettings would throw at setId.
     */
    public void deleteDayOffs(){
        briteDatabase.delete("day_off", "id< 10000" );

        Settings settings = this.getSettings();
        settings.setId(1L);
        settings.setPeopleChangeCounter(0);
        settings.setShiftsChangeCounter(0);
        settings.setDayOffChangeCounter(0);
        this.setSettings(settings);
    }
}

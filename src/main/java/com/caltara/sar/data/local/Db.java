/*
 * Db defines the SQLite schema for the local store, with one nested holder per table. Each holder
 * pairs a table name and its column names with a CREATE statement and two converters.
 * toContentValues turns a model object into a column-to-value map for an insert or update.
 * parseCursor reads the cursor's current row back into a new model object. Every table has a
 * UNIQUE key declared ON CONFLICT REPLACE, so writing a row whose key already exists deletes the
 * old row and stores the new one. The holders are abstract and have only static members, so
 * callers use them through the class name and never create instances.
 */
package com.caltara.sar.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.WTR;

/**
 * Db contain methods  for table in database
 * Use  <code>Table.COLUMN_NAME</code> and <code>Table.TABLE_NAME</code>
 *
 */
public class Db {

    /**
     * User Table   <code>TABLE_NAME</code>
     */
    public static abstract class UserTable {
        /**
         * Table and column names are plain strings that get joined into the SQL below, and the
         * same strings serve as ContentValues keys and cursor column lookups. Renaming a constant
         * here changes all three at once, but a database built under the old name will not match
         * until its schema is recreated.
         */
        public static final String TABLE_NAME = "user";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_EMAIL = "email";
        public static final String COLUMN_PASSWORD = "password";
        public static final String COLUMN_COMPANY_SERVER_ID = "company_server_id";
        public static final String COLUMN_PEOPLE_SERVER_ID = "people_server_id";
        public static final String COLUMN_PERMISSIONS = "permissions";
        public static final String COLUMN_IMAGE = "image";

        /**
         * The id column is both the INTEGER PRIMARY KEY and the REPLACE key. Saving a user whose
         * id is already stored therefore overwrites that row instead of failing. For example,
         * inserting values with id 5 when row 5 exists replaces every column of row 5, including
         * setting image to null if the new model has none.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_EMAIL + " TEXT, " +
                        COLUMN_PASSWORD + " TEXT, " +
                        COLUMN_PEOPLE_SERVER_ID + " TEXT, " +
                        COLUMN_COMPANY_SERVER_ID + " TEXT, " +
                        COLUMN_PERMISSIONS + " INTEGER, " +
                        COLUMN_IMAGE + " TEXT, " +
                        "UNIQUE(" + COLUMN_ID + ") ON CONFLICT REPLACE" +
                        " ); ";

        /**
         * The map covers every column, id included, and its keys match the CREATE statement above.
         * If the id value is null, SQLite gives the INTEGER PRIMARY KEY column a fresh rowid on
         * insert. A stored id makes the REPLACE rule overwrite that row.
         */
        public static ContentValues toContentValues(User user) {
            ContentValues values = new ContentValues();
            values.put(UserTable.COLUMN_ID, user.getId());
            values.put(UserTable.COLUMN_EMAIL, user.getEmail());
            values.put(UserTable.COLUMN_PASSWORD, user.getPassword());
            values.put(UserTable.COLUMN_PEOPLE_SERVER_ID, user.getPeopleServerId());
            values.put(UserTable.COLUMN_COMPANY_SERVER_ID, user.getCompanyServerId());
            values.put(UserTable.COLUMN_PERMISSIONS, user.getPermissions());
            values.put(UserTable.COLUMN_IMAGE, user.getImage());
            return values;
        }

        /**
         * Reads only the row the cursor is on now. The caller must first move it with moveToFirst
         * or moveToNext, because a fresh cursor sits before the first row. The cursor's projection
         * must include every column named here.
         */
        public static User parseCursor(Cursor cursor) {
            User user = new User();
            // The id is looked up with getColumnIndex, which returns -1 for a missing column. The
            // other lookups use getColumnIndexOrThrow, which throws IllegalArgumentException when
            // the column is absent.
            user.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            user.setEmail(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EMAIL)));
            user.setPassword(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PASSWORD)));
            user.setPeopleServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PEOPLE_SERVER_ID)));
            user.setCompanyServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COMPANY_SERVER_ID)));
            user.setPermissions(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PERMISSIONS)));
            user.setImage(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IMAGE)));
            return user;
        }

        /**
         * Returns the image column of the current row as raw bytes through getBlob, while
         * parseCursor reads the same column with getString.
         */
        public static byte[] getImage(Cursor cursor) {
            return cursor.getBlob(cursor.getColumnIndex(COLUMN_IMAGE));
        }

        /**
         * Reads only the id of the current row, so a caller can identify a row without building a
         * whole User.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * Gives the number of rows in the whole result set, whatever the cursor's position: 3 for
         * a three-row result even when it sits on the last row, and 0 for an empty result.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }


    /**
     * People Table  <code>TABLE_NAME</code>
     */
    public static abstract class PeopleTable {
        public static final String TABLE_NAME = "people";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_SERVER_ID = "server_id";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_SURNAME = "surname";
        public static final String COLUMN_RATE = "rate";
        public static final String COLUMN_SCHEDULE_PHONE_NUMBER = "schedule_phone_number";
        public static final String COLUMN_SCHEDULE_SYSTEM_NOTIFICATION = "schedule_system_notification";
        public static final String COLUMN_DAY_OFF_PHONE_NUMBER = "day_off_phone_number";
        public static final String COLUMN_DAY_OFF_SYSTEM_NOTIFICATION = "day_off_system_notification";
        public static final String COLUMN_PERMISSIONS = "permissions";
        public static final String COLUMN_IMAGE = "image";
        public static final String COLUMN_CODE = "code";
        public static final String COLUMN_STATUS = "status";


        /**
         * Uniqueness is on server_id, not on the local id. Inserting a second row with server_id
         * equal to an existing one deletes the earlier row, and the new row keeps whatever id it
         * was given. SQLite treats NULLs in a UNIQUE column as distinct, so rows with a null
         * server_id never replace each other.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_SERVER_ID + " TEXT, " +
                        COLUMN_NAME + " TEXT, " +
                        COLUMN_SURNAME + " TEXT, " +
                        COLUMN_RATE + " REAL, " +
                        COLUMN_SCHEDULE_PHONE_NUMBER + " TEXT, " +
                        COLUMN_SCHEDULE_SYSTEM_NOTIFICATION + " INTEGER, " +
                        COLUMN_DAY_OFF_PHONE_NUMBER + " TEXT, " +
                        COLUMN_DAY_OFF_SYSTEM_NOTIFICATION + " INTEGER, " +
                        COLUMN_PERMISSIONS + " INTEGER, " +
                        COLUMN_IMAGE + " TEXT, " +
                        COLUMN_CODE + " TEXT, " +
                        COLUMN_STATUS + " INTEGER, " +
                        "UNIQUE(" + COLUMN_SERVER_ID + ") ON CONFLICT REPLACE" +
                        " ); ";


        /**
         * Carries the local id together with server_id. Because REPLACE works on server_id, a
         * stale local id paired with an existing server_id still removes the old row rather than
         * adding a copy.
         */
        public static ContentValues toContentValues(People people) {
            ContentValues values = new ContentValues();
            values.put(PeopleTable.COLUMN_ID, people.getId());
            values.put(PeopleTable.COLUMN_SERVER_ID, people.getServerId());
            values.put(PeopleTable.COLUMN_NAME, people.getName());
            values.put(PeopleTable.COLUMN_SURNAME, people.getSurname());
            values.put(PeopleTable.COLUMN_RATE, people.getRate());
            values.put(PeopleTable.COLUMN_SCHEDULE_PHONE_NUMBER, people.getSchedulePhoneNumber());
            values.put(PeopleTable.COLUMN_SCHEDULE_SYSTEM_NOTIFICATION, people.getScheduleSystemNotification());
            values.put(PeopleTable.COLUMN_DAY_OFF_PHONE_NUMBER, people.getDayOffPhoneNumber());
            values.put(PeopleTable.COLUMN_DAY_OFF_SYSTEM_NOTIFICATION, people.getDayOffSystemNotification());
            values.put(PeopleTable.COLUMN_PERMISSIONS, people.getPermissions());
            values.put(PeopleTable.COLUMN_IMAGE, people.getImage());
            values.put(PeopleTable.COLUMN_CODE, people.getCode());
            values.put(PeopleTable.COLUMN_STATUS, people.getStatus());
            return values;
        }

        /**
         * Builds a People from the current cursor row. Text columns are read with getString, the
         * rate REAL column with getDouble, and the notification, permissions and status INTEGER
         * columns with getInt.
         */
        public static People parseCursor(Cursor cursor) {
            People people = new People();
            people.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            people.setServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SERVER_ID)));
            people.setName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)));
            people.setSurname(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SURNAME)));
            // rate is stored as REAL, so it round-trips through getDouble without being cut down
            // to a whole number.
            people.setRate(cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_RATE)));
            people.setSchedulePhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SCHEDULE_PHONE_NUMBER)));
            people.setScheduleSystemNotification(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SCHEDULE_SYSTEM_NOTIFICATION)));
            people.setDayOffPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DAY_OFF_PHONE_NUMBER)));
            people.setDayOffSystemNotification(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DAY_OFF_SYSTEM_NOTIFICATION)));
            people.setPermissions(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PERMISSIONS)));
            people.setImage(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IMAGE)));
            people.setCode(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CODE)));
            people.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS)));
            return people;
        }


        /**
         * Returns the raw bytes of the image column, which parseCursor reads as text instead.
         */
        public static byte[] getImage(Cursor cursor) {
            return cursor.getBlob(cursor.getColumnIndex(COLUMN_IMAGE));
        }

        /**
         * Reads the local id of the current row, using the non-throwing index lookup.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * Returns the row count of the whole result, not of what is left after the current
         * position.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }


    /**
     * Shifts Table  <code>TABLE_NAME</code>
     */
    public static abstract class ShiftsTable {
        public static final String TABLE_NAME = "shifts";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_SERVER_ID = "server_id";
        public static final String COLUMN_FROM = "time_from";
        public static final String COLUMN_TO = "time_to";
        public static final String COLUMN_NAME = "name";
        /**
         * The stored column name is the string given here, and both converters below refer to it
         * only through this constant.
         */
        public static final String COLUMN_SHORT_NAME = "short_ame";
        public static final String COLUMN_DESC = "desc";
        public static final String COLUMN_ADDITIONAL_PERCENT = "additional_percent";
        public static final String COLUMN_PAID_HOURS = "paid_hours";
        public static final String COLUMN_COLOR = "color";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_USED = "used";

        /**
         * time_from and time_to are INTEGER columns that both converters treat as longs. A second
         * shift with the same server_id overwrites the first, just as in the people table.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_SERVER_ID + " TEXT, " +
                        COLUMN_FROM + " INTEGER, " +
                        COLUMN_TO + " INTEGER, " +
                        COLUMN_NAME + " TEXT, " +
                        COLUMN_SHORT_NAME + " TEXT, " +
                        COLUMN_DESC + " TEXT, " +
                        COLUMN_ADDITIONAL_PERCENT + " REAL, " +
                        COLUMN_PAID_HOURS + " REAL, " +
                        COLUMN_COLOR + " INTEGER, " +
                        COLUMN_STATUS + " INTEGER, " +
                        COLUMN_USED + " INTEGER, " +
                        "UNIQUE(" + COLUMN_SERVER_ID + ") ON CONFLICT REPLACE" +
                        " ); ";

        /**
         * The additional_percent column is filled from getSalaryPercent, so a change to that
         * field's meaning changes what this column holds. The last put uses COLUMN_USED without
         * the table prefix. Inside ShiftsTable that still resolves to this class's constant.
         */
        public static ContentValues toContentValues(Shift shift) {
            ContentValues values = new ContentValues();
            values.put(ShiftsTable.COLUMN_ID, shift.getId());
            values.put(ShiftsTable.COLUMN_SERVER_ID, shift.getServerId());
            values.put(ShiftsTable.COLUMN_FROM, shift.getTimeFrom());
            values.put(ShiftsTable.COLUMN_TO, shift.getTimeTo());
            values.put(ShiftsTable.COLUMN_NAME, shift.getName());
            values.put(ShiftsTable.COLUMN_SHORT_NAME, shift.getShortName());
            values.put(ShiftsTable.COLUMN_DESC, shift.getDesc());
            // The stored column name differs from the model's accessor name. Any query filtering
            // on the percentage must use COLUMN_ADDITIONAL_PERCENT.
            values.put(ShiftsTable.COLUMN_ADDITIONAL_PERCENT, shift.getSalaryPercent());
            values.put(ShiftsTable.COLUMN_PAID_HOURS, shift.getPaidHours());
            values.put(ShiftsTable.COLUMN_COLOR, shift.getColor());
            values.put(ShiftsTable.COLUMN_STATUS, shift.getStatus());
            values.put(COLUMN_USED, shift.getUsed());

            return values;
        }

        /**
         * Reads columns by name, so the order of the setter calls need not follow the column order
         * in CREATE. paid_hours is read after status here, and the result is the same.
         */
        public static Shift parseCursor(Cursor cursor) {
            Shift shift = new Shift();
            shift.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            shift.setServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SERVER_ID)));
            // The time columns are read with getLong to match the INTEGER storage written by
            // toContentValues.
            shift.setTimeFrom(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_FROM)));
            shift.setTimeTo(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TO)));
            shift.setName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)));
            shift.setShortName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SHORT_NAME)));
            shift.setDesc(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESC)));
            // This reads back into setSalaryPercent the value that toContentValues took from
            // getSalaryPercent, which keeps the two directions symmetric.
            shift.setSalaryPercent(cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_ADDITIONAL_PERCENT)));
            shift.setColor(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_COLOR)));
            shift.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS)));
            shift.setPaidHours(cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_PAID_HOURS)));
            shift.setUsed(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_USED)));
            return shift;
        }


        /**
         * Only the id of the current row is read. The cursor's position is left as it was.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * A cursor with no rows gives 0, so callers can test for emptiness without moving it.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }

    /**
     * Request day off Table  <code>TABLE_NAME</code>
     */
    public static abstract class RequestDayOffTable {
        /**
         * The time_from and time_to names match the shifts table, but they are declared separately
         * here, so changing one table's constant does not affect the other.
         */
        public static final String TABLE_NAME = "request_day_off";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_SERVER_ID = "server_id";
        public static final String COLUMN_TIME_FROM = "time_from";
        public static final String COLUMN_TIME_TO = "time_to";
        public static final String COLUMN_DAY_OFF_SERVER_ID = "day_off_server_id";
        public static final String COLUMN_PEOPLE_SERVER_ID = "people_server_id";
        public static final String COLUMN_INFO = "info";


        /**
         * Each request is keyed by its server_id. day_off_server_id and people_server_id store the
         * server ids of a day-off type and a person as text, with no foreign-key constraint
         * declared, so the database does not check that those rows exist.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_SERVER_ID + " TEXT, " +
                        COLUMN_TIME_FROM + " INTEGER, " +
                        COLUMN_TIME_TO + " INTEGER, " +
                        COLUMN_DAY_OFF_SERVER_ID + " TEXT, " +
                        COLUMN_PEOPLE_SERVER_ID + " TEXT, " +
                        COLUMN_INFO + " TEXT, " +
                        "UNIQUE(" + COLUMN_SERVER_ID + ") ON CONFLICT REPLACE" +
                        " ); ";

        /**
         * Copies the request's fields one-to-one into columns. The time values go into INTEGER
         * columns and the two referenced ids go into text columns.
         */
        public static ContentValues toContentValues(RequestDayOff requestDayOff) {
            ContentValues values = new ContentValues();
            values.put(RequestDayOffTable.COLUMN_ID, requestDayOff.getId());
            values.put(RequestDayOffTable.COLUMN_SERVER_ID, requestDayOff.getServerId());
            values.put(RequestDayOffTable.COLUMN_TIME_FROM, requestDayOff.getTimefrom());
            values.put(RequestDayOffTable.COLUMN_TIME_TO, requestDayOff.getTimeTo());
            values.put(RequestDayOffTable.COLUMN_DAY_OFF_SERVER_ID, requestDayOff.getDayOffServerId());
            values.put(RequestDayOffTable.COLUMN_PEOPLE_SERVER_ID, requestDayOff.getPeopleServerId());
            values.put(RequestDayOffTable.COLUMN_INFO, requestDayOff.getInfo());
            return values;
        }

        /**
         * Reads the two times with getLong and the referenced server ids with getString, mirroring
         * toContentValues field for field.
         */
        public static RequestDayOff parseCursor(Cursor cursor) {
            RequestDayOff requestDayOff = new RequestDayOff();
            requestDayOff.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            requestDayOff.setServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SERVER_ID)));
            // Reads the start time back as a long, so the value written by toContentValues is
            // returned unchanged.
            requestDayOff.setTimefrom(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIME_FROM)));
            requestDayOff.setTimeTo(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIME_TO)));
            requestDayOff.setDayOffServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DAY_OFF_SERVER_ID)));
            requestDayOff.setPeopleServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PEOPLE_SERVER_ID)));
            requestDayOff.setInfo(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_INFO)));

            return requestDayOff;
        }


        /**
         * Reads the id of the current row only. A cursor that is not on a row cannot supply it.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * Counts every row the query returned.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }



    /**
     * Day Off Table  <code>TABLE_NAME</code>
     */
    public static abstract class DayOffTable {
        /**
         * Shares several column names (short_ame, desc, paid_hours, color, status, used) with the
         * shifts table, but each table declares its own constants.
         */
        public static final String TABLE_NAME = "day_off";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_SERVER_ID = "server_id";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_SHORT_NAME = "short_ame";
        public static final String COLUMN_DESC = "desc";
        public static final String COLUMN_PAY = "pay";
        public static final String COLUMN_PAID_HOURS = "paid_hours";
        public static final String COLUMN_SALARY_PERCENT = "salary_percent";
        public static final String COLUMN_COLOR = "color";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_USED = "used";

        /**
         * Keyed by server_id with REPLACE on conflict. pay is stored as INTEGER, and paid_hours
         * and salary_percent as REAL.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_SERVER_ID + " TEXT, " +
                        COLUMN_NAME + " TEXT, " +
                        COLUMN_SHORT_NAME + " TEXT, " +
                        COLUMN_DESC + " TEXT, " +
                        COLUMN_PAY + " INTEGER, " +
                        COLUMN_PAID_HOURS + " REAL, " +
                        COLUMN_SALARY_PERCENT + " REAL, " +
                        COLUMN_COLOR + " INTEGER, " +
                        COLUMN_STATUS + " INTEGER, " +
                        COLUMN_USED + " INTEGER, " +
                        "UNIQUE(" + COLUMN_SERVER_ID + ") ON CONFLICT REPLACE" +
                        " ); ";

        /**
         * Maps each DayOff field to a column of the same meaning. Unlike the shifts table,
         * salary_percent here is stored under its own name.
         */
        public static ContentValues toContentValues(DayOff dayOff) {
            ContentValues values = new ContentValues();
            values.put(DayOffTable.COLUMN_ID, dayOff.getId());
            values.put(DayOffTable.COLUMN_SERVER_ID, dayOff.getServerId());
            values.put(DayOffTable.COLUMN_NAME, dayOff.getName());
            values.put(DayOffTable.COLUMN_SHORT_NAME, dayOff.getShortName());
            values.put(DayOffTable.COLUMN_DESC, dayOff.getDesc());
            values.put(DayOffTable.COLUMN_PAY, dayOff.getPay());
            values.put(DayOffTable.COLUMN_PAID_HOURS, dayOff.getPaidHours());
            values.put(DayOffTable.COLUMN_SALARY_PERCENT, dayOff.getSalaryPercent());
            values.put(DayOffTable.COLUMN_COLOR, dayOff.getColor());
            values.put(DayOffTable.COLUMN_STATUS, dayOff.getStatus());
            values.put(DayOffTable.COLUMN_USED, dayOff.getUsed());
            return values;
        }

        /**
         * Restores the day-off type from the current row. pay comes back through getInt, and both
         * percentage and hours come back through getDouble.
         */
        public static DayOff parseCursor(Cursor cursor) {
            DayOff dayOff = new DayOff();
            dayOff.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            dayOff.setServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SERVER_ID)));
            dayOff.setName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)));
            dayOff.setShortName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SHORT_NAME)));
            dayOff.setDesc(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESC)));
            // pay is an INTEGER column, so it is read with getInt to match what toContentValues
            // stored.
            dayOff.setPay(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PAY)));
            dayOff.setPaidHours(cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_PAID_HOURS)));
            dayOff.setSalaryPercent(cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_SALARY_PERCENT)));
            dayOff.setColor(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_COLOR)));
            dayOff.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS)));
            dayOff.setUsed(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_USED)));
            return dayOff;
        }


        /**
         * Reads the local id of the current row with the lookup that does not throw.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * Returns the total number of rows in the result set.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }

    /**
     * Setting Table  <code>TABLE_NAME</code>
     */
    public static abstract class SettingsTable {
        /**
         * The table name string is what the CREATE statement and any query against this table must
         * use.
         */
        public static final String TABLE_NAME = "setings";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_PEOPLE_COUNTER = "people_counter";
        public static final String COLUMN_SHIFTS_COUNTER = "shifts_counter";
        public static final String COLUMN_DAY_OFF_COUNTER = "day_of_counter";
        public static final String COLUMN_CREATE_COMPANY_TIME = "create_company_time";
        public static final String COLUMN_PREMIUM_FINISH_TIME = "premium_finish_time";
        public static final String COLUMN_COMPANY_NAME = "company_name";
        public static final String COLUMN_CURRENCY = "currency";
        public static final String COLUMN_PRODUCT_ID = "product_id";


        /**
         * REPLACE is keyed on id, so saving settings with an id that is already stored overwrites
         * that row. The three counters are INTEGER columns. The two time columns are TEXT, so
         * their values are stored and compared as strings.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_PEOPLE_COUNTER + " INTEGER, " +
                        COLUMN_SHIFTS_COUNTER + " INTEGER, " +
                        COLUMN_DAY_OFF_COUNTER + " INTEGER, " +
                        COLUMN_CREATE_COMPANY_TIME + " TEXT, " +
                        COLUMN_PREMIUM_FINISH_TIME + " TEXT, " +
                        COLUMN_COMPANY_NAME + " TEXT, " +
                        COLUMN_CURRENCY + " TEXT, " +
                        COLUMN_PRODUCT_ID + " TEXT, " +
                        "UNIQUE(" + COLUMN_ID + ") ON CONFLICT REPLACE" +
                        " ); ";

        /**
         * Puts all nine fields, id included. Writing the same id again replaces the whole stored
         * row.
         */
        public static ContentValues toContentValues(Settings settings) {
            ContentValues values = new ContentValues();
            values.put(SettingsTable.COLUMN_ID, settings.getId());
            values.put(SettingsTable.COLUMN_PEOPLE_COUNTER, settings.getPeopleChangeCounter());
            values.put(SettingsTable.COLUMN_SHIFTS_COUNTER, settings.getShiftsChangeCounter());
            values.put(SettingsTable.COLUMN_DAY_OFF_COUNTER, settings.getDayOffChangeCounter());
            values.put(SettingsTable.COLUMN_CREATE_COMPANY_TIME, settings.getCreateCompanyTime());
            values.put(SettingsTable.COLUMN_PREMIUM_FINISH_TIME, settings.getPremiumFinishTime());
            values.put(SettingsTable.COLUMN_COMPANY_NAME, settings.getCompanyName());
            values.put(SettingsTable.COLUMN_CURRENCY, settings.getCurrency());
            values.put(SettingsTable.COLUMN_PRODUCT_ID, settings.getProductId());

            return values;
        }

        /**
         * Reads the counters with getInt and the remaining fields, including both times, as
         * strings.
         */
        public static Settings parseCursor(Cursor cursor) {
            Settings settings = new Settings();
            settings.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            settings.setPeopleChangeCounter(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PEOPLE_COUNTER)));
            settings.setShiftsChangeCounter(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SHIFTS_COUNTER)));
            settings.setDayOffChangeCounter(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DAY_OFF_COUNTER)));
            // create_company_time is a TEXT column, so it is read with getString and returned in
            // whatever form it was written.
            settings.setCreateCompanyTime(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CREATE_COMPANY_TIME)));
            settings.setPremiumFinishTime(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PREMIUM_FINISH_TIME)));
            settings.setCompanyName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COMPANY_NAME)));
            settings.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CURRENCY)));
            settings.setProductId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PRODUCT_ID)));

            return settings;
        }


        /**
         * Reads the id of the current settings row without building a Settings object.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * Returns how many rows the query matched.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }

    /**
     * Table Schedule <code>TABLE_NAME</code>
     */
    public static abstract class ScheduleTable {
        /**
         * year, month and day are separate INTEGER columns, so queries can filter on any part of
         * the date on its own.
         */
        public static final String TABLE_NAME = "schedule";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_YEAR = "year";
        public static final String COLUMN_MONTH = "month";
        public static final String COLUMN_DAY = "day";
        public static final String COLUMN_PEOPLE_SERVER_ID = "people_server_id";
        public static final String COLUMN_DESC = "desc";
        public static final String COLUMN_SECOND_DESC= "second_desc";
        public static final String COLUMN_SECOND_SHIFT = "second_shift";
        public static final String COLUMN_SHIFT = "shift";
        /**
         * The stored column name is shift_or_day_off_id, and every reference to it goes through
         * this constant.
         */
        public static final String COLUMN_SHIFT_OR_DAY_OFF_SERVER_ID = "shift_or_day_off_id";
        /**
         * This column is the only UNIQUE key in the schedule table. Two rows carry the same
         * conflict_replace_date value only if the later one overwrote the earlier.
         */
        public static final String COLUMN_CONFLICT_REPLACE_DATE = "conflict_replace_date";

        /**
         * Saving a schedule row whose conflict_replace_date equals an existing row's deletes the
         * existing row and stores the new one, even when the two rows have different ids. A null
         * value never conflicts, because SQLite treats NULLs as distinct in a UNIQUE column.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_YEAR + " INTEGER, " +
                        COLUMN_MONTH + " INTEGER, " +
                        COLUMN_DAY + " INTEGER, " +
                        COLUMN_PEOPLE_SERVER_ID + " TEXT, " +
                        COLUMN_DESC + " TEXT, " +
                        COLUMN_SECOND_DESC + " TEXT, " +
                        COLUMN_SECOND_SHIFT + " TEXT, " +
                        COLUMN_SHIFT + " INTEGER, " +
                        COLUMN_SHIFT_OR_DAY_OFF_SERVER_ID + " TEXT, " +
                        COLUMN_CONFLICT_REPLACE_DATE + " TEXT, " +
                        " UNIQUE(" + COLUMN_CONFLICT_REPLACE_DATE + ") ON CONFLICT REPLACE" +
                        " ); ";

        /**
         * The map includes conflict_replace_date. The value the model returns there decides which
         * existing row, if any, this write replaces.
         */
        public static ContentValues toContentValues(ScheduleRow model) {
            ContentValues values = new ContentValues();
            values.put(ScheduleTable.COLUMN_ID, model.getId());
            values.put(ScheduleTable.COLUMN_YEAR, model.getYear());
            values.put(ScheduleTable.COLUMN_MONTH, model.getMonth());
            values.put(ScheduleTable.COLUMN_DAY, model.getDay());
            values.put(ScheduleTable.COLUMN_DESC, model.getDesc());
            values.put(ScheduleTable.COLUMN_SECOND_DESC, model.getSecondDesc());
            values.put(ScheduleTable.COLUMN_SECOND_SHIFT, model.getSecondShiftId());
            values.put(ScheduleTable.COLUMN_PEOPLE_SERVER_ID, model.getPeopleServerId());
            values.put(ScheduleTable.COLUMN_SHIFT, model.getShift());
            values.put(ScheduleTable.COLUMN_SHIFT_OR_DAY_OFF_SERVER_ID, model.getShiftOrDayOffServerId());
            values.put(ScheduleTable.COLUMN_CONFLICT_REPLACE_DATE, model.getConflictReplaceDate());
            return values;
        }

        /**
         * Restores a ScheduleRow from the current row. shift is read as an int, and second_shift
         * is read as a string through setSecondShiftId.
         */
        public static ScheduleRow parseCursor(Cursor cursor) {
            ScheduleRow model = new ScheduleRow();
            model.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            model.setYear(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_YEAR)));
            model.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_MONTH)));
            model.setDay(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DAY)));
            model.setPeopleServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PEOPLE_SERVER_ID)));
            // shift is an INTEGER column, while second_shift and shift_or_day_off_id are text. So
            // the first is read with getInt and the others with getString.
            model.setShift(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SHIFT)));
            model.setDesc(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESC)));
            model.setSecondDesc(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SECOND_DESC)));
            model.setSecondShiftId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SECOND_SHIFT)));
            model.setShiftOrDayOffServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SHIFT_OR_DAY_OFF_SERVER_ID)));
            model.setConflictReplaceDate(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONFLICT_REPLACE_DATE)));
            return model;
        }


        /**
         * Reads the id of the current schedule row. The id is not the REPLACE key.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * Returns the total row count. For an empty result the value is 0.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }
    /**
     * WTR Table <code>TABLE_NAME</code>
     */
    public static abstract class WTRTable {
        /**
         * The three columns besides id hold two INTEGER times and the person's server id as text.
         */
        public static final String TABLE_NAME = "wtr";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TIME_FROM = "time_from";
        public static final String COLUMN_TIME_TO = "time_to";
        public static final String COLUMN_PEOPLE_SERVER_ID = "people_server_id";

        /**
         * id is both the primary key and the REPLACE key. Inserting with an id that already exists
         * replaces that row, and a null id gets a fresh rowid.
         */
        public static final String CREATE =
                "CREATE TABLE " + TABLE_NAME + " " +
                        "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY, " +
                        COLUMN_TIME_FROM + " INTEGER, " +
                        COLUMN_TIME_TO + " INTEGER, " +
                        COLUMN_PEOPLE_SERVER_ID + " TEXT, " +
                        "UNIQUE(" + COLUMN_ID + ") ON CONFLICT REPLACE" +
                        " ); ";

        /**
         * Maps the id, both times and the person's server id. The times go into INTEGER columns.
         */
        public static ContentValues toContentValues(WTR model) {
            ContentValues values = new ContentValues();
            values.put(WTRTable.COLUMN_ID, model.getId());
            values.put(WTRTable.COLUMN_TIME_FROM, model.getTimeFrom());
            values.put(WTRTable.COLUMN_TIME_TO, model.getTimeTo());
            values.put(WTRTable.COLUMN_PEOPLE_SERVER_ID, model.getPeopleServerId());

            return values;
        }

        /**
         * Reads both times with getLong and the person's server id with getString from the current
         * row.
         */
        public static WTR parseCursor(Cursor cursor) {
            WTR model = new WTR();
            model.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
            model.setTimeFrom(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIME_FROM)));
            model.setTimeTo(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIME_TO)));
            model.setPeopleServerId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PEOPLE_SERVER_ID)));

            return model;
        }


        /**
         * Reads only the id of the current row.
         */
        public static Long getId(Cursor cursor) {
            return cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
        }

        /**
         * Returns the number of rows in the cursor. It does not depend on where the cursor is
         * positioned.
         */
        public static Integer getCount(Cursor cursor) {
            return cursor.getCount();
        }

    }


}

/*
 * Defines the SQLite schema of tracker.db for SQLiteOpenHelper. onCreate builds eight tables
 * inside one transaction, so a failure part way leaves none of them. Each table pairs an integer
 * primary key with a unique column (server_id, id or conflict_replace_date) declared ON CONFLICT
 * REPLACE, so inserting an existing key replaces the old row. onUpgrade adds columns for the
 * version pairs it lists and rebuilds every table for versions below 5. The table and column names
 * here must match the queries in DbHelper.
 */
package com.caltara.sar.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "tracker.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the old and new numbers; with no
     * matching branch there, the schema stays as it was.
     */
    public static final int DATABASE_VERSION = 7;

    public DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            // status and permissions hold the ordinals DbHelper compares against PeopleStatus and
            // Permissions.
            db.execSQL("CREATE TABLE people (" +
                    "id INTEGER PRIMARY KEY, " +
                    "server_id TEXT, " +
                    "name TEXT, " +
                    "surname TEXT, " +
                    "rate REAL, " +

                    "schedule_phone_number TEXT, " +
                    "schedule_system_notification INTEGER, " +
                    "day_off_phone_number TEXT, " +
                    "day_off_system_notification INTEGER, " +

                    "permissions INTEGER, " +
                    "image TEXT, " +
                    "code TEXT, " +
                    "status INTEGER, " +
                    "UNIQUE(server_id) ON CONFLICT REPLACE " +
                    "); ");

            db.execSQL("CREATE TABLE user (" +
                    "id INTEGER PRIMARY KEY, " +
                    "email TEXT, " +
                    "password TEXT, " +
                    "people_server_id TEXT, " +
                    "company_server_id TEXT, " +

                    "permissions INTEGER, " +
                    "image TEXT, " +
                    "UNIQUE(id) ON CONFLICT REPLACE " +
                    "); ");

            db.execSQL("CREATE TABLE shifts (" +
                    "id INTEGER PRIMARY KEY, " +
                    "server_id TEXT, " +

                    "time_from INTEGER, " +
                    "time_to INTEGER, " +
                    "name TEXT, " +

                    "short_ame TEXT, " +
                    "desc TEXT, " +
                    "additional_percent REAL, " +
                    "paid_hours REAL, " +

                    "color INTEGER, " +
                    "status INTEGER, " +
                    "used INTEGER, " +
                    "UNIQUE(server_id) ON CONFLICT REPLACE " +
                    "); ");

            db.execSQL("CREATE TABLE day_off (" +
                    "id INTEGER PRIMARY KEY, " +
                    "server_id TEXT, " +

                    "name TEXT, " +
                    "short_ame TEXT, " +
                    "desc TEXT, " +
                    "pay INTEGER, " +
                    "paid_hours REAL, " +
                    "salary_percent REAL, " +

                    "color INTEGER, " +
                    "status INTEGER, " +
                    "used INTEGER, " +
                    "UNIQUE(server_id) ON CONFLICT REPLACE " +
                    "); ");

            db.execSQL("CREATE TABLE setings (" +
                    "id INTEGER PRIMARY KEY, " +
                    "people_counter INTEGER, " +
                    "shifts_counter INTEGER, " +
                    "day_of_counter INTEGER, " +
                    "create_company_time TEXT, " +

                    "premium_finish_time TEXT, " +
                    "company_name TEXT, " +
                    "currency TEXT, " +
                    "product_id TEXT, " +
                    "UNIQUE(id) ON CONFLICT REPLACE " +
                    "); ");

            // conflict_replace_date holds the year-month-day-person key DbHelper builds, and its
            // unique constraint keeps one row per person per day.
            db.execSQL("CREATE TABLE schedule (" +
                    "id INTEGER PRIMARY KEY, " +
                    "year INTEGER, " +
                    "month INTEGER, " +
                    "day INTEGER, " +

                    "people_server_id TEXT, " +
                    "desc TEXT, " +
                    "second_desc TEXT, " +
                    "second_shift TEXT, " +
                    "shift INTEGER, " +

                    "shift_or_day_off_id TEXT, " +
                    "conflict_replace_date TEXT, " +
                    " UNIQUE(conflict_replace_date) ON CONFLICT REPLACE " +
                    "); ");

            db.execSQL("CREATE TABLE request_day_off (" +
                    "id INTEGER PRIMARY KEY, " +
                    "server_id TEXT, " +
                    "time_from INTEGER, " +
                    "time_to INTEGER, " +

                    "day_off_server_id TEXT, " +
                    "people_server_id TEXT, " +
                    "info TEXT, " +
                    "UNIQUE(server_id) ON CONFLICT REPLACE " +
                    "); ");

            // id is the only unique column, so DbHelper looks up and deletes wtr rows by id.
            db.execSQL("CREATE TABLE wtr (" +
                    "id INTEGER PRIMARY KEY, " +
                    "time_from INTEGER, " +
                    "time_to INTEGER, " +

                    "people_server_id TEXT, " +
                    "UNIQUE(id) ON CONFLICT REPLACE " +
                    "); ");


            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The pairs 6→7, 5→6 and 5→7 add the missing columns. A schema older than 5 has no migration:
     * its tables are built anew, and the next sign-in syncs the company into them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("j3j", "upgrade: " + oldVersion + " 2 " + newVersion);
        // Only exact old and new pairs match; a pair with no branch leaves every table unchanged.
        if (oldVersion == 6 && newVersion == 7){
            db.execSQL("ALTER TABLE schedule ADD COLUMN second_shift TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE schedule ADD COLUMN second_desc TEXT DEFAULT ''");
        } else if (oldVersion == 5 && newVersion == 6){
            db.execSQL("ALTER TABLE shifts ADD COLUMN desc TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE day_off ADD COLUMN desc TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE schedule ADD COLUMN desc TEXT DEFAULT ''");
        } else if (oldVersion == 5 && newVersion == 7){
            db.execSQL("ALTER TABLE schedule ADD COLUMN second_shift TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE schedule ADD COLUMN second_desc TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE shifts ADD COLUMN desc TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE day_off ADD COLUMN desc TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE schedule ADD COLUMN desc TEXT DEFAULT ''");
        } else if (oldVersion < 5){
            // The drops must come before onCreate because CREATE TABLE fails on a table that
            // already exists. All stored rows are lost.
            for (String table : new String[]{"people", "user", "shifts", "day_off", "setings", "schedule", "request_day_off", "wtr"}) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(db);
        }

    }
}

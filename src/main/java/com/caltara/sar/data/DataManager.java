/*
 * Gives the rest of the app one object for stored data: record reads and writes on people, the
 * user, settings, schedule rows, shifts, days off, day-off requests and WTR entries pass straight
 * to DbHelper, and small values such as flags, counters, selected month and year, and break and
 * overtime amounts go to PreferencesHelper under fixed string keys. Every preference getter passes
 * a default, so a key that was never written still yields a defined value. The constructor fills
 * the helper fields through the application component before anything else runs. Apart from those
 * injected helpers the class keeps no state, so each answer comes from the underlying stores at
 * call time.
 */
package com.caltara.sar.data;

import android.content.Context;

import com.caltara.sar.MyApplication;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.local.DbHelper;
import com.caltara.sar.data.local.PreferencesHelper;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Settings;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.User;
import com.caltara.sar.data.model.WTR;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Thin facade: no method here caches, validates or combines results, so any rule about ranges,
 * nulls or duplicates belongs to DbHelper or PreferencesHelper.
 */
public class DataManager {

    /**
     * Each PREF_KEY constant is paired with the PREF_DEFAULT constant below it, and getters return
     * that default while the key is absent. Changing a key string means values saved under the old
     * string are no longer read.
     */
    private static final String PREF_KEY_RATE_US_CLICK = "pref_key_rate_us_click";
    private static final boolean PREF_DEFAULT_RATE_US_CLICK = false;
    private static final String PREF_KEY_RATE_US = "pref_key_rate_us";
    private static final int PREF_DEFAULT_RATE_US = 0;
    private static final String PREF_KEY_NOTIFICATION_PERMISSION = "pref_key_notification_permission";
    private static final boolean PREF_DEFAULT_NOTIFICATION_PERMISSION = false;
    private static final String PREF_KEY_PEOPLE_ID = "pref_key_people_id";
    /**
     * -1 is returned while no people id has been stored, so callers can test for it instead of
     * getting a real id.
     */
    private static final long PREF_DEFAULT_PEOPLE_ID = -1L;
    private static final String PREF_KEY_REGISTER = "pref_key_register";
    private static final boolean PREF_DEFAULT_REGISTER = false;
    private static final String PREF_KEY_FIRST_RUN = "pref_key_first_run";
    /**
     * Defaults to true, so an empty preference store reads as a first run until
     * setFirstRunInSharedPref(false) is called.
     */
    private static final boolean PREF_DEFAULT_FIRST_RUN = true;
    private static final String PREF_KEY_SIGN_IN = "pref_key_sign_in";
    private static final boolean PREF_DEFAULT_SIGN_IN = false;
    /**
     * Used as a prefix, not a whole key: getPeopleOrderNumberFromSharedPref appends the person id
     * with no separator, giving one stored order number per person.
     */
    private static final String PREF_KEY_PEOPLE_ORDER_NUMBER = "pref_key_app_people_order";
    /**
     * Returned for a person with no saved position, which places them after any small explicit
     * order numbers if callers sort by this value.
     */
    private static final int PREF_DEFAULT_PEOPLE_ORDER_NUMBER = 999;
    private static final String PREF_KEY_PEOPLE_ORDER = "pref_key_app_people_order_enabled";
    private static final boolean PREF_DEFAULT_PEOPLE_ORDER = false;
    private static final String PREF_KEY_PEOPLE_ORDER_INSTRUCTION = "pref_key_app_people_order_instruction";
    private static final boolean PREF_DEFAULT_PEOPLE_ORDER_INSTRUCTION = false;
    private static final String PREF_KEY_APP_ADDRESS = "pref_key_app_address";
    private static final String PREF_DEFAULT_APP_ADDRESS = "";
    private static final String PREF_KEY_SCHEDULE_MONTH = "pref_key_schedule_month";
    private static final int PREF_DEFAULT_SCHEDULE_MONTH = 0;
    private static final String PREF_KEY_SCHEDULE_YEAR = "pref_key_schedule_year";
    private static final int PREF_DEFAULT_SCHEDULE_YEAR = 0;
    private static final String PREF_KEY_WTR_MONTH = "pref_key_wtr_month";
    private static final int PREF_DEFAULT_WTR_MONTH = 0;
    private static final String PREF_KEY_WTR_YEAR = "pref_key_wtr_year";
    private static final int PREF_DEFAULT_WTR_YEAR = 0;
    private static final String PREF_KEY_LEAVE_OF_ABSENCE_YEAR = "pref_key_leave_of_absence_year";
    private static final int PREF_DEFAULT_LEAVE_OF_ABSENCE_YEAR = 0;
    private static final String PREF_KEY_LEAVE_OF_ABSENCE_DAY_OFF = "pref_key_leave_of_absence_day_off";
    private static final String PREF_DEFAULT_LEAVE_OF_ABSENCE_DAY_OFF = "";
    /**
     * Default for counters whose keys are supplied by the caller rather than defined here.
     */
    private static final int PREF_DEFAULT_SCHEDULE_COUNTER = 0;
    private static final String PREF_KEY_TIME_PREF = "pref_key_time_pref";
    /**
     * The enum itself is not stored; its ordinal is, so reordering TimePref constants changes both
     * the default and the meaning of values already saved.
     */
    private static final TimePref PREF_DEFAULT_TIME_PREF = TimePref.AMPM;
    private static final String PREF_KEY_SCHEDULE_INSTRUCTION = "pref_key_instruction_schedule";
    private static final int PREF_DEFAULT_SCHEDULE_INSTRUCTION = 0;
    private static final String PREF_KEY_7_DAYS_EXPIRE = "pref_key_7_days_expire";
    private static final boolean PREF_DEFAULT_7_DAYS_EXPIRE = false;
    private static final String PREF_KEY_3_DAYS_EXPIRE = "pref_key_3_days_expire";
    private static final boolean PREF_DEFAULT_3_DAYS_EXPIRE = false;
    private static final String PREF_KEY_HELP_READED = "pref_key_help_readed";
    private static final boolean PREF_DEFAULT_HELP_READED = false;
    private static final String PREF_KEY_WATCH_AD_DATE = "pref_key_watch_ad_date";
    private static final String PREF_DEFAULT_WATCH_AD_DATE = "";
    private static final String PREF_KEY_SHOW_MY_APP = "pref_key_show_my_app";
    private static final int PREF_DEFAULT_SHOW_MY_APP = 0;
    private static final String PREF_KEY_BREAK_FOR_ALL_VISIBILITY = "pref_key_break_for_all_visibility";
    private static final boolean PREF_DEFAULT_BREAK_FOR_ALL_VISIBILITY = false;
    private static final String PREF_KEY_BREAK_FOR_ALL_HOURS = "pref_key_break_for_all_hours";
    private static final int PREF_DEFAULT_BREAK_FOR_ALL_HOURS = 0;
    private static final String PREF_KEY_BREAK_FOR_ALL_MINUTES = "pref_key_break_for_all_minutes";
    private static final int PREF_DEFAULT_BREAK_FOR_ALL_MINUTES = 0;
    private static final String PREF_KEY_OVERTIME_FOR_ALL_VISIBILITY = "pref_key_overtime_for_all_visibility";
    private static final boolean PREF_DEFAULT_OVERTIME_FOR_ALL_VISIBILITY = false;
    private static final String PREF_KEY_OVERTIME_FOR_ALL_HOURS = "pref_key_overtime_for_all_hours";
    private static final int PREF_DEFAULT_OVERTIME_FOR_ALL_HOURS = 0;
    private static final String PREF_KEY_OVERTIME_FOR_ALL_MINUTES = "pref_key_overtime_for_all_minutes";
    private static final int PREF_DEFAULT_OVERTIME_FOR_ALL_MINUTES = 0;
    private static final String PREF_KEY_OVERTIME_FOR_ALL_PERCENTAGE = "pref_key_overtime_for_all_percentage";
    /**
     * Overtime percentage defaults to 100, unlike the hour and minute amounts above, which default
     * to 0.
     */
    private static final int PREF_DEFAULT_OVERTIME_FOR_ALL_PERCENTAGE = 100;

    private Context context;

    /**
     * Null until the constructor's inject call has run; every database method below dereferences
     * it.
     */
    @Inject
    DbHelper dbHelper;

    /**
     * Backs every preference getter and setter; like dbHelper it is set only by injection.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormatFull;

    /**
     * The context is only used to reach the application and its component; the helper fields are
     * filled synchronously before this constructor returns.
     */
    public DataManager(Context context){
        this.context = context;

        // Must run before any other method is used, otherwise dbHelper and preferencesHelper are
        // still null and every call throws a NullPointerException.
        MyApplication.get(context).getApplicationComponent().inject(this);

    }

    /**
     * Looks the person up by string key; whatever DbHelper returns for an unknown key, including
     * null, reaches the caller unchanged.
     */
    public People getPeople(String key) {
        return dbHelper.getPeople(key);
    }

    public void setUser(User user) {
        dbHelper.setUser(user);
    }

    public User getUser() {
        return dbHelper.getUser();
    }

    public void setSettings(Settings settings){
        dbHelper.setSettings(settings);
    }

    public Settings getSettings() {
        return dbHelper.getSettings();
    }

    public boolean getPreferenceRateUsClick() {
        return preferencesHelper.getBoolean(PREF_KEY_RATE_US_CLICK, PREF_DEFAULT_RATE_US_CLICK);
    }

    public void setPreferenceRateUsClick(boolean rateUsClick) {
        preferencesHelper.putBoolean(PREF_KEY_RATE_US_CLICK, rateUsClick);
    }

    public int getPreferenceRateUs() {
        return preferencesHelper.getInt(PREF_KEY_RATE_US, PREF_DEFAULT_RATE_US);
    }

    public void setPreferenceRateUs(int rateUs) {
        preferencesHelper.putInt(PREF_KEY_RATE_US, rateUs);
    }

    public boolean getPreferenceNotificationPermission() {
        return preferencesHelper.getBoolean(PREF_KEY_NOTIFICATION_PERMISSION, PREF_DEFAULT_NOTIFICATION_PERMISSION);
    }

    /**
     * Takes no argument and always writes true; nothing in this class resets the flag to false, so
     * once set it stays set for the life of the stored preferences.
     */
    public void setPreferenceNotificationPermission() {
        preferencesHelper.putBoolean(PREF_KEY_NOTIFICATION_PERMISSION, true);
    }

    public void setPeople(People people){
        dbHelper.setPeople(people);
    }

    public void setRequestDayOff(RequestDayOff requestDayOff) {
        dbHelper.setRequestDayOff(requestDayOff);
    }

    public void deleteRequestDayOffs() {
        dbHelper.deleteRequestDayOffs();
    }

    public void setScheduleRow(ScheduleRow scheduleRow) {
        dbHelper.setScheduleRow(scheduleRow);
    }

    /**
     * Returns the id DbHelper reports for the saved entry, which is the value getWTR(long) and
     * deleteWTR(long) expect.
     */
    public long setWTR(WTR wtr) {
        return dbHelper.setWTR(wtr);
    }

    public WTR getWTR(long wtrId) {
        return dbHelper.getWTR(wtrId);
    }

    /**
     * Which entry counts as started is decided entirely by DbHelper.
     */
    public WTR getStartedWTR() {
        return dbHelper.getStartedWTR();
    }

    /**
     * Removes one entry by id, while the overload without arguments below leaves the choice of
     * rows to DbHelper.
     */
    public void deleteWTR(long wtrId) {
        dbHelper.deleteWTR(wtrId);
    }

    public void deleteWTR() {
        dbHelper.deleteWTR();
    }

    public ArrayList<WTR> getWTRs() {
        return dbHelper.getWTRs();
    }

    /**
     * Batch form of setScheduleRow; the whole list is handed to DbHelper in one call.
     */
    public void setScheduleRows(ArrayList<ScheduleRow> scheduleRows) {
        dbHelper.setScheduleRows(scheduleRows);
    }

    public void setShift(Shift shift) {
        dbHelper.setShift(shift);
    }

    public void setDayOff(DayOff dayOff) {
        dbHelper.setDayOff(dayOff);
    }

    public DayOff getDayOff(String key) {
        return dbHelper.getDayOff(key);
    }

    public Shift getShift(String key) {
        return dbHelper.getShift(key);
    }

    /**
     * Month-level query; the dayOff string is passed through unchanged, so its meaning as a filter
     * is defined by DbHelper.
     */
    public ArrayList<ScheduleRow> getScheduleRows(int year, int month, String dayOff) {
        return dbHelper.getScheduleRows(year, month, dayOff);
    }

    public ArrayList<RequestDayOff> getRequestDayOffs() {
        return dbHelper.getRequestDayOffs();
    }

    public RequestDayOff getRequestDayOff(String key) {
        return dbHelper.getRequestDayOff(key);
    }

    /**
     * Whole-year query for one user, with the same pass-through dayOff argument as
     * getScheduleRows.
     */
    public ArrayList<ScheduleRow> getYearScheduleRows(int year, String userKey, String dayOff) {
        return dbHelper.getYearScheduleRows(year, userKey, dayOff);
    }

    public ArrayList<ScheduleRow> getDayScheduleRows(int year, int month, int day) {
        return dbHelper.getDayScheduleRows(year, month, day);
    }

    public ArrayList<DayOff> getActiveDayOffs() {
        return dbHelper.getActiveDayOffs();
    }

    public ArrayList<DayOff> getAllDayOffs() {
        return dbHelper.getAllDayOffs();
    }

    public ArrayList<ScheduleRow> getPeopleScheduleRowsInSpecificYear(String userKey, String dayOff, int year) {
        return dbHelper.getPeopleScheduleRowsInSpecificYear(userKey, dayOff, year);
    }

    public ArrayList<Shift> getShifts() {
        return dbHelper.getShifts();
    }

    /**
     * Stores the id as a long; reading it back before any write yields -1.
     */
    public void setPeopleIdInSharedPref(long value) {
        preferencesHelper.putLong(PREF_KEY_PEOPLE_ID, value);
    }

    public long getPeopleIdFromSharedPref() {
        return preferencesHelper.getLong(PREF_KEY_PEOPLE_ID, PREF_DEFAULT_PEOPLE_ID);
    }

    public void setRegisterInSharedPref(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_REGISTER, value);
    }

    public boolean isRegisterSharedPref() {
        return preferencesHelper.getBoolean(PREF_KEY_REGISTER, PREF_DEFAULT_REGISTER);
    }

    public void setFirstRunInSharedPref(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_FIRST_RUN, value);
    }

    public boolean isFirstRunSharedPref() {
        return preferencesHelper.getBoolean(PREF_KEY_FIRST_RUN, PREF_DEFAULT_FIRST_RUN);
    }

    public boolean isSignIn() {
        return preferencesHelper.getBoolean(PREF_KEY_SIGN_IN, PREF_DEFAULT_SIGN_IN);
    }

    public void setSignIn(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_SIGN_IN, value);
    }

    /**
     * The key is the prefix plus the id, e.g. peopleId "7" reads "pref_key_app_people_order7" and
     * yields 999 if that person was never given a number.
     */
    public int getPeopleOrderNumberFromSharedPref(String peopleId) {
        return preferencesHelper.getInt(PREF_KEY_PEOPLE_ORDER_NUMBER + peopleId, PREF_DEFAULT_PEOPLE_ORDER_NUMBER);
    }

    /**
     * Writes under the same composed key the getter reads, so both must receive the same peopleId
     * string for the value to round-trip.
     */
    public void setPeopleOrderNumberFromSharedPref(int value, String peopleId) {
        preferencesHelper.putInt(PREF_KEY_PEOPLE_ORDER_NUMBER + peopleId, value);
    }

    /**
     * A single app-wide switch stored separately from the per-person order numbers.
     */
    public boolean getPeopleOrderFromSharedPref() {
        return preferencesHelper.getBoolean(PREF_KEY_PEOPLE_ORDER, PREF_DEFAULT_PEOPLE_ORDER);
    }

    public void setPeopleOrderFromSharedPref(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_PEOPLE_ORDER, value);
    }

    public boolean getShowInstructionPeopleOrderFromSharedPref() {
        return preferencesHelper.getBoolean(PREF_KEY_PEOPLE_ORDER_INSTRUCTION, PREF_DEFAULT_PEOPLE_ORDER_INSTRUCTION);
    }

    public void setShowInstructionPeopleOrderFromSharedPref(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_PEOPLE_ORDER_INSTRUCTION, value);
    }

    /**
     * Yields an empty string, not null, while no address has been saved.
     */
    public String getAppAddressFromSharedPref() {
        return preferencesHelper.getString(PREF_KEY_APP_ADDRESS, PREF_DEFAULT_APP_ADDRESS);
    }

    public void setAppAddressFromSharedPref(String value) {
        preferencesHelper.putString(PREF_KEY_APP_ADDRESS, value);
    }

    /**
     * Month and year are kept as two independent ints defaulting to 0; callers that need a valid
     * period must handle the unset case themselves.
     */
    public int getScheduleMonthFromSharedPref() {
        return preferencesHelper.getInt(PREF_KEY_SCHEDULE_MONTH, PREF_DEFAULT_SCHEDULE_MONTH);
    }

    public void setScheduleMonthFromSharedPref(int value) {
        preferencesHelper.putInt(PREF_KEY_SCHEDULE_MONTH, value);
    }

    public int getScheduleYearFromSharedPref() {
        return preferencesHelper.getInt(PREF_KEY_SCHEDULE_YEAR, PREF_DEFAULT_SCHEDULE_YEAR);
    }

    public void setScheduleYearFromSharedPref(int value) {
        preferencesHelper.putInt(PREF_KEY_SCHEDULE_YEAR, value);
    }

    /**
     * Separate from the schedule month and year, so the WTR screen and the schedule screen can
     * each remember their own period.
     */
    public int getWTRMonthFromSharedPref() {
        return preferencesHelper.getInt(PREF_KEY_WTR_MONTH, PREF_DEFAULT_WTR_MONTH);
    }

    public void setWTRMonthFromSharedPref(int value) {
        preferencesHelper.putInt(PREF_KEY_WTR_MONTH, value);
    }

    public int getWTRYearFromSharedPref() {
        return preferencesHelper.getInt(PREF_KEY_WTR_YEAR, PREF_DEFAULT_WTR_YEAR);
    }

    public void setWTRYearFromSharedPref(int value) {
        preferencesHelper.putInt(PREF_KEY_WTR_YEAR, value);
    }

    public int getLeaveOfAbsenceYearFromSharedPref() {
        return preferencesHelper.getInt(PREF_KEY_LEAVE_OF_ABSENCE_YEAR, PREF_DEFAULT_LEAVE_OF_ABSENCE_YEAR);
    }

    public void setLeaveOfAbsenceYearFromSharedPref(int value) {
        preferencesHelper.putInt(PREF_KEY_LEAVE_OF_ABSENCE_YEAR, value);
    }

    /**
     * Like the app address, an unset value reads as an empty string.
     */
    public String getLeaveOfAbsenceDayOffFromSharedPref() {
        return preferencesHelper.getString(PREF_KEY_LEAVE_OF_ABSENCE_DAY_OFF, PREF_DEFAULT_LEAVE_OF_ABSENCE_DAY_OFF);
    }

    public void setLeaveOfAbsenceDayOffFromSharedPref(String value) {
        preferencesHelper.putString(PREF_KEY_LEAVE_OF_ABSENCE_DAY_OFF, value);
    }

    public ArrayList<People> getActivePeoples() {
        return dbHelper.getActivePeoples();
    }

    public ArrayList<People> getActivePeoplesWithoutBoss() {
        return dbHelper.getActivePeoplesWithoutBoss();
    }

    public ArrayList<People> getAllPeoples() {
        return dbHelper.getAllPeoples();
    }

    public void deleteScheduleRows() {
        dbHelper.deleteScheduleRows();
    }

    /**
     * All lookup parts and the new shift and day-off keys go to DbHelper in one call; which row
     * matches is defined there.
     */
    public void updateScheduleRow(int year, int month, int day, String userKey, String shiftKey, String dayOffKey) {
        dbHelper.updateScheduleRow(year, month, day, userKey, shiftKey, dayOffKey);
    }

    public ScheduleRow getScheduleRow(int year, int month, int day, String userKey) {
        return dbHelper.getScheduleRow(year, month, day, userKey);
    }

    public void deleteScheduleRow(int year, int month, int day, String userKey) {
        dbHelper.deleteScheduleRow(year, month, day, userKey);
    }

    /**
     * Deletes by month and year only, with no user filter at this level.
     */
    public void deleteScheduleRowFromMonth(int year, int month) {
        dbHelper.deleteScheduleRowFromMonth(year, month);
    }

    /**
     * Unlike the other preference methods, the caller chooses the key, so any string works and a
     * reused key overwrites whatever was stored under it.
     */
    public void setScheduleCounterInSharedPref(String preference, int counter) {
        preferencesHelper.putInt(preference, counter);
    }

    /**
     * Reads the caller-chosen key and yields 0 when nothing was stored there.
     */
    public int getScheduleCounterFromSharedPref(String preference) {
        return preferencesHelper.getInt(preference, PREF_DEFAULT_SCHEDULE_COUNTER);
    }

    /**
     * Expects an ordinal of TimePref; the value is stored as given with no range check.
     */
    public void setTimePrefInSharedPref(int timePref) {
        preferencesHelper.putInt(PREF_KEY_TIME_PREF, timePref);
    }

    /**
     * Yields AMPM's ordinal when nothing was saved; callers convert the int back to a TimePref
     * themselves.
     */
    public int getTimePrefFromSharedPref() {
        return preferencesHelper.getInt(PREF_KEY_TIME_PREF, PREF_DEFAULT_TIME_PREF.ordinal());
    }

    /**
     * Stored as an int, not a boolean, so it can record more than shown or not shown.
     */
    public int getPreferenceScheduleInstruction() {
        return preferencesHelper.getInt(PREF_KEY_SCHEDULE_INSTRUCTION, PREF_DEFAULT_SCHEDULE_INSTRUCTION);
    }

    public void setPreferenceScheduleInstruction(int scheduleInstruction) {
        preferencesHelper.putInt(PREF_KEY_SCHEDULE_INSTRUCTION, scheduleInstruction);
    }

    /**
     * The 7-day and 3-day flags are independent keys; setting one leaves the other untouched.
     */
    public void set7DaysExpireSharedPref(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_7_DAYS_EXPIRE, value);
    }

    public boolean get7DaysExpireFromSharedPref() {
        return preferencesHelper.getBoolean(PREF_KEY_7_DAYS_EXPIRE, PREF_DEFAULT_7_DAYS_EXPIRE);
    }

    public void set3DaysExpireSharedPref(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_3_DAYS_EXPIRE, value);
    }

    public boolean get3DaysExpireFromSharedPref() {
        return preferencesHelper.getBoolean(PREF_KEY_3_DAYS_EXPIRE, PREF_DEFAULT_3_DAYS_EXPIRE);
    }

    public void setHelpReadedSharedPref(boolean value) {
        preferencesHelper.putBoolean(PREF_KEY_HELP_READED, value);
    }

    public boolean getHelpReadedFromSharedPref() {
        return preferencesHelper.getBoolean(PREF_KEY_HELP_READED, PREF_DEFAULT_HELP_READED);
    }

    /**
     * Returns the stored string exactly as it was saved, or an empty string if none; no date
     * parsing happens here.
     */
    public String getPreferenceWatchAd() {
        return preferencesHelper.getString(PREF_KEY_WATCH_AD_DATE, PREF_DEFAULT_WATCH_AD_DATE);
    }

    /**
     * The argument is saved verbatim, so the caller decides the date format that
     * getPreferenceWatchAd will later return.
     */
    public void setPreferenceWatcheAd(String watchAdDate) {
        preferencesHelper.putString(PREF_KEY_WATCH_AD_DATE, watchAdDate);
    }

    public int getPreferenceShowMyApp() {
        return preferencesHelper.getInt(PREF_KEY_SHOW_MY_APP, PREF_DEFAULT_SHOW_MY_APP);
    }

    public void setPreferenceShowMyApp(int showMyApp) {
        preferencesHelper.putInt(PREF_KEY_SHOW_MY_APP, showMyApp);
    }
    
    /**
     * Visibility, hours and minutes of the shared break are stored as three separate keys and are
     * never combined here.
     */
    public boolean getPreferenceBreakForAllVisibility() {
        return preferencesHelper.getBoolean(PREF_KEY_BREAK_FOR_ALL_VISIBILITY, PREF_DEFAULT_BREAK_FOR_ALL_VISIBILITY);
    }

    public void setPreferenceBreakForAllVisibility(boolean visibility) {
        preferencesHelper.putBoolean(PREF_KEY_BREAK_FOR_ALL_VISIBILITY, visibility);
    }

    public int getPreferenceBreakForAllHours() {
        return preferencesHelper.getInt(PREF_KEY_BREAK_FOR_ALL_HOURS, PREF_DEFAULT_BREAK_FOR_ALL_HOURS);
    }

    public void setPreferenceBreakForAllHours(int breakForAllHours) {
        preferencesHelper.putInt(PREF_KEY_BREAK_FOR_ALL_HOURS, breakForAllHours);
    }

    public int getPreferenceBreakForAllMinutes() {
        return preferencesHelper.getInt(PREF_KEY_BREAK_FOR_ALL_MINUTES, PREF_DEFAULT_BREAK_FOR_ALL_MINUTES);
    }

    public void setPreferenceBreakForAllMinutes(int breakForAllMinutes) {
        preferencesHelper.putInt(PREF_KEY_BREAK_FOR_ALL_MINUTES, breakForAllMinutes);
    }

    /**
     * As with the break values, overtime visibility, hours, minutes and percentage are four
     * separate keys that callers read one by one.
     */
    public boolean getPreferenceOvertimeForAllVisibility() {
        return preferencesHelper.getBoolean(PREF_KEY_OVERTIME_FOR_ALL_VISIBILITY, PREF_DEFAULT_OVERTIME_FOR_ALL_VISIBILITY);
    }

    public void setPreferenceOvertimeForAllVisibility(boolean visibility) {
        preferencesHelper.putBoolean(PREF_KEY_OVERTIME_FOR_ALL_VISIBILITY, visibility);
    }

    public int getPreferenceOvertimeForAllHours() {
        return preferencesHelper.getInt(PREF_KEY_OVERTIME_FOR_ALL_HOURS, PREF_DEFAULT_OVERTIME_FOR_ALL_HOURS);
    }

    public void setPreferenceOvertimeForAllHours(int overtimeForAllHours) {
        preferencesHelper.putInt(PREF_KEY_OVERTIME_FOR_ALL_HOURS, overtimeForAllHours);
    }

    public int getPreferenceOvertimeForAllMinutes() {
        return preferencesHelper.getInt(PREF_KEY_OVERTIME_FOR_ALL_MINUTES, PREF_DEFAULT_OVERTIME_FOR_ALL_MINUTES);
    }

    public void setPreferenceOvertimeForAllMinutes(int overtimeForAllMinutes) {
        preferencesHelper.putInt(PREF_KEY_OVERTIME_FOR_ALL_MINUTES, overtimeForAllMinutes);
    }

    public int getPreferenceOvertimeForAllPercentage() {
        return preferencesHelper.getInt(PREF_KEY_OVERTIME_FOR_ALL_PERCENTAGE, PREF_DEFAULT_OVERTIME_FOR_ALL_PERCENTAGE);
    }

    /**
     * The percentage is stored as given with no range check.
     */
    public void setPreferenceOvertimeForAllPercentage(int overtimeForAllPercentage) {
        preferencesHelper.putInt(PREF_KEY_OVERTIME_FOR_ALL_PERCENTAGE, overtimeForAllPercentage);
    }
}

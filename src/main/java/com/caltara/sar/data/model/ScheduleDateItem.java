/*
 * Carries one month for the month pickers as a plain value with getters and setters. Because month
 * follows Calendar.MONTH, January is 0 and December is 11, so the value can go straight into a
 * Calendar but must be raised by one before it is shown as a number. year stays text, so a caller
 * turning it into an int has to deal with a value that is not numeric.
 */
package com.caltara.sar.data.model;

/**
 * One month entry of the month pickers. month is zero-based as in Calendar.MONTH, stringMonth is
 * its display name, and year is kept as text (callers parse it with Integer.valueOf).
 */
public class ScheduleDateItem {

    private int month;
    private String stringMonth;
    private String year;

    public ScheduleDateItem() {
    }

    public ScheduleDateItem(int month, String stringMonth, String year) {
        this.month = month;
        this.stringMonth = stringMonth;
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getStringMonth() {
        return stringMonth;
    }

    public void setStringMonth(String stringMonth) {
        this.stringMonth = stringMonth;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "ScheduleDateItem{" +
                "month=" + month +
                ", stringMonth='" + stringMonth + '\'' +
                ", year='" + year + '\'' +
                '}';
    }
}

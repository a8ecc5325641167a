/*
 * Stores one settings record: a Long id, four int change counters, two time values kept as
 * unparsed strings, and string currency, product and company-name fields. The counters are
 * primitives and start at 0 with the no-argument constructor, while every other field starts as
 * null. SettingsNode carries the same values without the id. The two constructors take the shared
 * arguments in the same relative order, so a record maps across by dropping or adding the third
 * argument.
 */
package com.caltara.sar.data.model;

public class Settings {

    /**
     * The four counters are plain ints with no bound check. A caller that increments one past
     * Integer.MAX_VALUE wraps it to Integer.MIN_VALUE by Java arithmetic.
     */
    private int dayOffChangeCounter;
    private Long id;
    private int peopleChangeCounter;
    private int shiftsChangeCounter;
    private int requestDayOffChangeCounter;

    /**
     * Kept as String, so this class parses and checks no time format.
     */
    private String createCompanyTime;
    private String premiumFinishTime;

    private String currency;
    private String productId;

    private String companyName;

    public Settings() {
    }

    /**
     * Argument order differs from field order. The ints sit at positions 2, 4, 6 and 8 as the
     * dayOff, people, shifts and requestDayOff counters. For example, (t, 1, 7L, 2, p, 3, c, 4,
     * prod, name) gives dayOffChangeCounter 1, id 7, peopleChangeCounter 2, shiftsChangeCounter 3
     * and requestDayOffChangeCounter 4. Mixing up two int positions still compiles.
     */
    public Settings(String createCompanyTime, int dayOffChangeCounter, Long id, int peopleChangeCounter, String premiumFinishTime, int shiftsChangeCounter, String currency, int requestDayOffChangeCounter, String productId, String companyName) {
        this.createCompanyTime = createCompanyTime;
        this.dayOffChangeCounter = dayOffChangeCounter;
        this.id = id;
        this.peopleChangeCounter = peopleChangeCounter;
        this.premiumFinishTime = premiumFinishTime;
        this.shiftsChangeCounter = shiftsChangeCounter;
        this.currency = currency;
        this.requestDayOffChangeCounter = requestDayOffChangeCounter;
        this.productId = productId;
        this.companyName = companyName;
    }

    public String getCreateCompanyTime() {
        return createCompanyTime;
    }

    public void setCreateCompanyTime(String createCompanyTime) {
        this.createCompanyTime = createCompanyTime;
    }

    public int getDayOffChangeCounter() {
        return dayOffChangeCounter;
    }

    public void setDayOffChangeCounter(int dayOffChangeCounter) {
        this.dayOffChangeCounter = dayOffChangeCounter;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPeopleChangeCounter() {
        return peopleChangeCounter;
    }

    public void setPeopleChangeCounter(int peopleChangeCounter) {
        this.peopleChangeCounter = peopleChangeCounter;
    }

    public String getPremiumFinishTime() {
        return premiumFinishTime;
    }

    public void setPremiumFinishTime(String premiumFinishTime) {
        this.premiumFinishTime = premiumFinishTime;
    }

    public int getShiftsChangeCounter() {
        return shiftsChangeCounter;
    }

    public void setShiftsChangeCounter(int shiftsChangeCounter) {
        this.shiftsChangeCounter = shiftsChangeCounter;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getRequestDayOffChangeCounter() {
        return requestDayOffChangeCounter;
    }

    public void setRequestDayOffChangeCounter(int requestDayOffChangeCounter) {
        this.requestDayOffChangeCounter = requestDayOffChangeCounter;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String toString() {
        return "Settings{" +
                "companyName='" + companyName + '\'' +
                ", id=" + id +
                ", peopleChangeCounter=" + peopleChangeCounter +
                ", shiftsChangeCounter=" + shiftsChangeCounter +
                ", dayOffChangeCounter=" + dayOffChangeCounter +
                ", createCompanyTime='" + createCompanyTime + '\'' +
                ", premiumFinishTime='" + premiumFinishTime + '\'' +
                ", currency='" + currency + '\'' +
                ", requestDayOffChangeCounter=" + requestDayOffChangeCounter +
                ", productId='" + productId + '\'' +
                '}';
    }
}

/*
 * Holds the same settings values as Settings minus the Long id: four int change counters, two time
 * strings, and string currency, product and company-name fields. An empty instance has every
 * counter at 0 and every string null, and the setters fill it one field at a time. The class only
 * stores values; it neither compares counters nor parses the time strings.
 */
package com.caltara.sar.data.model;

public class SettingsNode {

    /**
     * Primitives with no null state, so a counter that was never set cannot be told apart from one
     * set to 0.
     */
    private int dayOffChangeCounter;
    private int peopleChangeCounter;
    private int shiftsChangeCounter;
    private int requestDayOffChangeCounter;

    private String createCompanyTime;
    private String premiumFinishTime;

    private String currency;
    private String productId;

    private String companyName;

    public SettingsNode() {
    }

    /**
     * Same argument order as the Settings constructor with the id removed, so the ints fall at
     * positions 2, 3, 5 and 7. For example, (t, 1, 2, p, 3, c, 4, prod, name) sets
     * dayOffChangeCounter 1, peopleChangeCounter 2, shiftsChangeCounter 3 and
     * requestDayOffChangeCounter 4. Any two int arguments can be swapped without a compile error.
     */
    public SettingsNode(String createCompanyTime, int dayOffChangeCounter, int peopleChangeCounter, String premiumFinishTime, int shiftsChangeCounter, String currency, int requestDayOffChangeCounter, String productId, String companyName) {
        this.createCompanyTime = createCompanyTime;
        this.dayOffChangeCounter = dayOffChangeCounter;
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
        // Lists requestDayOffChangeCounter before dayOffChangeCounter, an order that differs from
        // Settings.toString, so printed lines from the two types do not line up field for field.
        return "SettingsNode{" +
                "companyName='" + companyName + '\'' +
                ", peopleChangeCounter=" + peopleChangeCounter +
                ", shiftsChangeCounter=" + shiftsChangeCounter +
                ", requestDayOffChangeCounter=" + requestDayOffChangeCounter +
                ", dayOffChangeCounter=" + dayOffChangeCounter +
                ", createCompanyTime='" + createCompanyTime + '\'' +
                ", premiumFinishTime='" + premiumFinishTime + '\'' +
                ", currency='" + currency + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }
}

/*
 * Summarises one shift or day off for one person: its name and server id, a count in
 * numberOfShitOrDayOff, total hours, total payment with a currency string, and an int shift. The
 * totals are stored as given. Nothing here derives them from the count or checks them against each
 * other.
 */
package com.caltara.sar.data.model;

public class PeopleScheduleSummaryItem {
    private String currency;
    private String name;
    private Integer numberOfShitOrDayOff;

    private Double totalHours;
    private Double totalPayment;
    private String shiftOrDayOffServerId;
    /**
     * Primitive int, so unlike the boxed fields it reads 0 rather than null when unset.
     */
    private int shift;

    public PeopleScheduleSummaryItem() {

    }

    /**
     * Arguments follow alphabetical order except shift, which comes last. currency, name and
     * shiftOrDayOffServerId are all String, so callers must keep their positions exact.
     */
    public PeopleScheduleSummaryItem(String currency, String name, Integer numberOfShitOrDayOff,
                                     String shiftOrDayOffServerId, Double totalHours, Double totalPayment, int shift) {
        this.currency = currency;
        this.name = name;
        this.numberOfShitOrDayOff = numberOfShitOrDayOff;
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
        this.totalHours = totalHours;
        this.totalPayment = totalPayment;
        this.shift = shift;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNumberOfShitOrDayOff() {
        return numberOfShitOrDayOff;
    }

    public void setNumberOfShitOrDayOff(Integer numberOfShitOrDayOff) {
        this.numberOfShitOrDayOff = numberOfShitOrDayOff;
    }

    public String getShiftOrDayOffServerId() {
        return shiftOrDayOffServerId;
    }

    public void setShiftOrDayOffServerId(String shiftOrDayOffServerId) {
        this.shiftOrDayOffServerId = shiftOrDayOffServerId;
    }

    public Double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(Double totalPayment) {
        this.totalPayment = totalPayment;
    }

    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    /**
     * Quotes shift even though it is an int, so an unset one prints as shift='0'.
     */
    @Override
    public String toString() {
        return "PeopleScheduleSummaryItem{" +
                "currency='" + currency + '\'' +
                ", name='" + name + '\'' +
                ", numberOfShitOrDayOff=" + numberOfShitOrDayOff +
                ", totalHours=" + totalHours +
                ", totalPayment=" + totalPayment +
                ", shiftOrDayOffServerId='" + shiftOrDayOffServerId + '\'' +
                ", shift='" + shift + '\'' +
                '}';
    }
}

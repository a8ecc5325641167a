/*
 * Holds one record of five values: two string identifiers, a free-text string and two Long time
 * values. The empty constructor plus setters fill it one field at a time, and the five-argument
 * constructor builds it at once. Nothing is validated, so any field may be null and timefrom is
 * never checked against timeTo.
 */
package com.caltara.sar.data.model;

public class RequestDayOffNode {

    private String dayOffServerId;
    private String info;
    /**
     * Boxed, so it may be null. The accessors keep the lowercase f, which makes the bean-style
     * property name timefrom rather than timeFrom.
     */
    private Long timefrom;
    private Long timeTo;
    private String peopleServerId;

    public RequestDayOffNode() {
    }

    public RequestDayOffNode(String dayOffServerId, String info, Long timefrom, Long timeTo, String peopleServerId) {
        this.dayOffServerId = dayOffServerId;
        this.info = info;
        this.timefrom = timefrom;
        this.timeTo = timeTo;
        this.peopleServerId = peopleServerId;
    }

    public String getDayOffServerId() {
        return dayOffServerId;
    }

    public void setDayOffServerId(String dayOffServerId) {
        this.dayOffServerId = dayOffServerId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Long getTimefrom() {
        return timefrom;
    }

    public void setTimefrom(Long timefrom) {
        this.timefrom = timefrom;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(Long timeTo) {
        this.timeTo = timeTo;
    }

    public String getPeopleServerId() {
        return peopleServerId;
    }

    public void setPeopleServerId(String peopleServerId) {
        this.peopleServerId = peopleServerId;
    }

    @Override
    public String toString() {
        return "RequestDayOffNode{" +
                "dayOffServerId='" + dayOffServerId + '\'' +
                ", timefrom=" + timefrom +
                ", timeTo=" + timeTo +
                ", peopleServerId='" + peopleServerId + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}

/*
 * Records one day-off request: the request's own local id and server id, the server ids of the
 * DayOff type and the person, an info text, and start and end times as boxed longs. Nothing here
 * checks that timefrom comes before timeTo or that either is set.
 */
package com.caltara.sar.data.model;

public class RequestDayOff {

    private String dayOffServerId, serverId;
    private Long id;
    /**
     * Boxed, so either bound may be null, and unboxing a null one in arithmetic or comparison
     * throws NullPointerException.
     */
    private Long timefrom, timeTo;
    private String peopleServerId, info;

    public RequestDayOff() {

    }

    /**
     * The argument order differs from the field order. Four String arguments (dayOffServerId,
     * info, serverId, peopleServerId) and the Long ones mix, so a swap within the same type
     * compiles and goes unnoticed.
     */
    public RequestDayOff(String dayOffServerId, Long id, String info, String serverId, Long timefrom, Long timeTo, String peopleServerId) {
        this.dayOffServerId = dayOffServerId;
        this.id = id;
        this.info = info;
        this.serverId = serverId;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    /**
     * Prints both times as raw long values, with no formatting.
     */
    @Override
    public String toString() {
        return "RequestDayOff{" +
                "dayOffServerId='" + dayOffServerId + '\'' +
                ", id=" + id +
                ", serverId='" + serverId + '\'' +
                ", timefrom=" + timefrom +
                ", timeTo=" + timeTo +
                ", peopleServerId='" + peopleServerId + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}

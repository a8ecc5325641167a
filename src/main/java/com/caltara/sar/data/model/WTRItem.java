/*
 * Pairs a People reference with a long start time and a long id. The two longs are primitives and
 * read 0 when left unset.
 */
package com.caltara.sar.data.model;

public class WTRItem {

    private People people;
    private long startTime;
    private long wtrId;

    public WTRItem() {
    }

    public WTRItem(People people, long startTime, long wtrId) {
        this.people = people;
        this.startTime = startTime;
        this.wtrId = wtrId;
    }

    public People getPeople() {
        return people;
    }

    public void setPeople(People people) {
        this.people = people;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getWtrId() {
        return wtrId;
    }

    public void setWtrId(long wtrId) {
        this.wtrId = wtrId;
    }

    @Override
    public String toString() {
        // String concatenation prints people through its own toString, or as the text null when it
        // was never set.
        return "WTRItem{" +
                "people=" + people +
                ", startTime=" + startTime +
                ", wtrId=" + wtrId +
                '}';
    }
}

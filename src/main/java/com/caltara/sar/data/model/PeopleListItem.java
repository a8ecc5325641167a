/*
 * Wraps a People as one list entry, adding a selection flag, that person's RequestDayOff list and
 * an int order.
 */
package com.caltara.sar.data.model;

import java.util.ArrayList;

public class PeopleListItem {

    private boolean isSelected;
    private People people;
    private ArrayList<RequestDayOff> requestDayOffs;
    private int order;

    /**
     * Sets isSelected to false explicitly, which is also its field default. Order stays 0 and both
     * references stay null.
     */
    public PeopleListItem() {
        isSelected = false;
    }

    /**
     * Leaves order at 0, since only setOrder assigns it. The request list is kept by reference,
     * not copied.
     */
    public PeopleListItem(boolean isSelected, People people, ArrayList<RequestDayOff> requestDayOffs) {
        this.isSelected = isSelected;
        this.people = people;
        this.requestDayOffs = requestDayOffs;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public People getPeople() {
        return people;
    }

    public void setPeople(People people) {
        this.people = people;
    }

    public ArrayList<RequestDayOff> getRequestDayOffs() {
        return requestDayOffs;
    }

    public void setRequestDayOffs(ArrayList<RequestDayOff> requestDayOffs) {
        this.requestDayOffs = requestDayOffs;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Omits order, so items that differ only in order print alike.
     */
    @Override
    public String toString() {
        return "PeopleListItem{" +
                "isSelected=" + isSelected +
                ", people=" + people +
                ", requestDayOffs=" + requestDayOffs +
                '}';
    }
}

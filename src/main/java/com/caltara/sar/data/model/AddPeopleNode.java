/*
 * Holds the link between a company server id and a people server id, with an int permissions value
 * and a long date. Each field is read and written through plain getters and setters.
 */
package com.caltara.sar.data.model;

public class AddPeopleNode {

    private String companyServerId, peopleServerId;
    private int permissions;
    private long date;


    public AddPeopleNode() {

    }

    /**
     * Stores the three arguments as given, with no null check. Date stays 0, since only setDate
     * assigns it.
     */
    public AddPeopleNode(String companyServerId, String peopleServerId, int permissions) {
        this.companyServerId = companyServerId;
        this.peopleServerId = peopleServerId;
        this.permissions = permissions;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getCompanyServerId() {
        return companyServerId;
    }

    public void setCompanyServerId(String companyServerId) {
        this.companyServerId = companyServerId;
    }

    public String getPeopleServerId() {
        return peopleServerId;
    }

    public void setPeopleServerId(String peopleServerId) {
        this.peopleServerId = peopleServerId;
    }

    public int getPermissions() {
        return permissions;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    /**
     * Prints the three constructor fields but leaves out date, so two instances that differ only
     * in date print alike.
     */
    @Override
    public String toString() {
        return "AddPeopleNode{" +
                "companyServerId='" + companyServerId + '\'' +
                ", peopleServerId='" + peopleServerId + '\'' +
                ", permissions=" + permissions +
                '}';
    }
}

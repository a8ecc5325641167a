/*
 * Holds three string values, a company identifier, a password and a person identifier, and checks
 * none of them.
 */
package com.caltara.sar.data.model;

public class UserNode {

    private String companyServerId;
    private String password;
    private String peopleServerId;

    /**
     * Leaves all three fields null until they are set.
     */
    public UserNode() {
    }

    /**
     * All three parameters are String, so passing them out of order still compiles. The order is
     * company identifier, password, then person identifier.
     */
    public UserNode(String companyServerId, String password, String peopleServerId) {
        this.companyServerId = companyServerId;
        this.password = password;
        this.peopleServerId = peopleServerId;
    }

    public String getCompanyServerId() {
        return companyServerId;
    }

    public void setCompanyServerId(String companyServerId) {
        this.companyServerId = companyServerId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPeopleServerId() {
        return peopleServerId;
    }

    public void setPeopleServerId(String peopleServerId) {
        this.peopleServerId = peopleServerId;
    }

    @Override
    public String toString() {
        return "UserNode{" +
                "companyServerId='" + companyServerId + '\'' +
                ", password='" + password + '\'' +
                ", peopleServerId='" + peopleServerId + '\'' +
                '}';
    }
}

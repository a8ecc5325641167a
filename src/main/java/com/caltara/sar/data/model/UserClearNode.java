/*
 * Pairs the key of a users/ entry with the key of its company, so code that walks users/ can carry
 * both strings together in one value. Both are plain text, and both stay null when the empty
 * constructor is used.
 */
package com.caltara.sar.data.model;

/**
 * A user key under users/ paired with the id of the company it belongs to.
 */
public class UserClearNode {

    private String id;
    private String companyId;

    public UserClearNode() {
    }

    public UserClearNode(String id, String companyId) {
        this.id = id;
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public String toString() {
        return "UserClearNode{" +
                "id='" + id + '\'' +
                ", companyId='" + companyId + '\'' +
                '}';
    }
}

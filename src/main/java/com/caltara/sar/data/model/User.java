/*
 * Keeps the signed-in account's ids, encoded credentials, permission level and image as plain
 * fields. MainActivity reads peopleServerId to find the user's own People entry and to place it in
 * the worker's NFC message. It compares permissions with Permissions ordinals to decide which
 * buttons, menu entries and dialogs the screen offers.
 */
package com.caltara.sar.data.model;

/**
 * Local record of the signed-in account. email and password are kept in the encoded form of
 * GeneralUtils.stringToStringInteger, as they are stored on the server.
 */
public class User {

    /**
     * Local row id. The server ids are kept separately, in peopleServerId and companyServerId.
     */
    private Long id;
    private String email;
    private String password;
    private String peopleServerId;
    private String companyServerId;
    /**
     * Holds a Permissions ordinal.
     */
    private Integer permissions;
    private String image;

    public User() {
    }

    /**
     * The parameters are in alphabetical order, not field order; the five Strings are easy to
     * swap.
     */
    public User(String companyServerId, String email, Long id, String image, String password, String peopleServerId, Integer permissions) {
        this.companyServerId = companyServerId;
        this.email = email;
        this.id = id;
        this.image = image;
        this.password = password;
        this.peopleServerId = peopleServerId;
        this.permissions = permissions;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getCompanyServerId() {
        return companyServerId;
    }

    public void setCompanyServerId(String companyServerId) {
        this.companyServerId = companyServerId;
    }

    public Integer getPermissions() {
        return permissions;
    }

    public void setPermissions(Integer permissions) {
        this.permissions = permissions;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The password and the image are not printed.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", email='" + email + '\'' +
                ", peopleServerId='" + peopleServerId + '\'' +
                ", companyServerId='" + companyServerId + '\'' +
                ", permissions=" + permissions +
                '}';
    }
}

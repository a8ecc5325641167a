/*
 * Carries the same person attributes as People except the local id and the server id, as a mutable
 * bean with no Parcelable support. All numbers are boxed, so any of them can stay null until set.
 * The constructor takes its arguments in alphabetical order of their names, the same scheme People
 * uses without id and serverId.
 */
package com.caltara.sar.data.model;

public class PeopleNode {
    private String code, name, surname, image;
    private Double rate;
    private Integer scheduleSystemNotification;
    private String schedulePhoneNumber;
    private Integer dayOffSystemNotification;
    private String dayOffPhoneNumber;
    /**
     * Both values are boxed Integers, so either may be null, and unboxing a null one throws
     * NullPointerException.
     */
    private Integer permissions, status;

    /**
     * Leaves every field null for code that fills the node through setters.
     */
    public PeopleNode() {
    }

    /**
     * Four arguments are Integer and six are String, so two of the same type passed in swapped
     * positions compile and are stored in the wrong fields. Nothing here checks for null.
     */
    public PeopleNode(String code, String dayOffPhoneNumber, Integer dayOffSystemNotification, String image, String name,
                      Integer permissions, Double rate, String schedulePhoneNumber,
                      Integer scheduleSystemNotification, Integer status, String surname) {
        this.code = code;
        this.dayOffPhoneNumber = dayOffPhoneNumber;
        this.dayOffSystemNotification = dayOffSystemNotification;
        this.image = image;
        this.name = name;
        this.permissions = permissions;
        this.rate = rate;
        this.schedulePhoneNumber = schedulePhoneNumber;
        this.scheduleSystemNotification = scheduleSystemNotification;
        this.status = status;
        this.surname = surname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPermissions() {
        return permissions;
    }

    public void setPermissions(Integer permissions) {
        this.permissions = permissions;
    }

    public String getSchedulePhoneNumber() {
        return schedulePhoneNumber;
    }

    public void setSchedulePhoneNumber(String schedulePhoneNumber) {
        this.schedulePhoneNumber = schedulePhoneNumber;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Integer getScheduleSystemNotification() {
        return scheduleSystemNotification;
    }

    public void setScheduleSystemNotification(Integer scheduleSystemNotification) {
        this.scheduleSystemNotification = scheduleSystemNotification;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDayOffPhoneNumber() {
        return dayOffPhoneNumber;
    }

    public void setDayOffPhoneNumber(String dayOffPhoneNumber) {
        this.dayOffPhoneNumber = dayOffPhoneNumber;
    }

    public Integer getDayOffSystemNotification() {
        return dayOffSystemNotification;
    }

    public void setDayOffSystemNotification(Integer dayOffSystemNotification) {
        this.dayOffSystemNotification = dayOffSystemNotification;
    }

    /**
     * Lists every field. Only the strings are quoted, so a null string prints as 'null' in quotes
     * and a null number as bare null.
     */
    @Override
    public String toString() {
        return "PeopleNode{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", surname='" + surname + '\'' +
                ", image='" + image + '\'' +
                ", rate=" + rate +
                ", schedulePhoneNumber='" + schedulePhoneNumber + '\'' +
                ", scheduleSystemNotification=" + scheduleSystemNotification +
                ", dayOffPhoneNumber='" + dayOffPhoneNumber + '\'' +
                ", dayOffSystemNotification=" + dayOffSystemNotification +
                ", permissions=" + permissions +
                ", status=" + status +
                '}';
    }
}

/*
 * Models one person: local and server ids, name, surname, image, rate, two notification values
 * with their phone numbers, permissions, code and status. It is Parcelable so Android can pass it
 * between components. writeToParcel and the Parcel constructor share one order for the thirteen
 * fields, and that order matches neither the declarations nor the constructor arguments. Numeric
 * fields are boxed in memory but parcelled as primitives, so they must be set before writing and
 * are never null after reading.
 */
package com.caltara.sar.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class People implements Parcelable {

    private Long id;
    private String serverId, name, surname, image;
    private Double rate;
    private Integer scheduleSystemNotification;
    private String schedulePhoneNumber;
    private Integer dayOffSystemNotification;
    private String dayOffPhoneNumber;
    private Integer permissions;
    private String code;
    private Integer status;


    public People() {
    }

    /**
     * Arguments run in alphabetical order of their names rather than in field order. Four are
     * Integer and six are String, so a swapped pair of the same type compiles and is stored in the
     * wrong fields.
     */
    public People(String code, String dayOffPhoneNumber, Integer dayOffSystemNotification, Long id,
                  String image, String name, Integer permissions, Double rate, String schedulePhoneNumber,
                  Integer scheduleSystemNotification, String serverId, Integer status, String surname) {
        this.code = code;
        this.dayOffPhoneNumber = dayOffPhoneNumber;
        this.dayOffSystemNotification = dayOffSystemNotification;
        this.id = id;
        this.image = image;
        this.name = name;
        this.permissions = permissions;
        this.rate = rate;
        this.schedulePhoneNumber = schedulePhoneNumber;
        this.scheduleSystemNotification = scheduleSystemNotification;
        this.serverId = serverId;
        this.status = status;
        this.surname = surname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
     * Lists every field, quoting the strings and not the numbers, so a null string shows as 'null'
     * and a null number as null.
     */
    @Override
    public String toString() {
        return "People{" +
                "code='" + code + '\'' +
                ", id=" + id +
                ", serverId='" + serverId + '\'' +
                ", name='" + name + '\'' +
                ", surname='" + surname + '\'' +
                ", image='" + image + '\'' +
                ", rate=" + rate +
                ", scheduleSystemNotification=" + scheduleSystemNotification +
                ", schedulePhoneNumber='" + schedulePhoneNumber + '\'' +
                ", dayOffPhoneNumber='" + dayOffPhoneNumber + '\'' +
                ", dayOffSystemNotification=" + dayOffSystemNotification +
                ", permissions=" + permissions +
                ", status=" + status +
                '}';
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeLong, writeDouble and writeInt take primitives, so id, rate, both notification
        // values, permissions and status are auto-unboxed. A null in any of them throws
        // NullPointerException partway through writing.
        out.writeLong(id);
        out.writeString(serverId);
        out.writeString(name);
        out.writeString(surname);
        out.writeString(image);
        out.writeDouble(rate);
        out.writeInt(scheduleSystemNotification);
        out.writeString(schedulePhoneNumber);
        out.writeInt(dayOffSystemNotification);
        out.writeString(dayOffPhoneNumber);
        out.writeInt(permissions);
        out.writeString(code);
        out.writeInt(status);

    }

    protected People(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. The primitives read back are auto-boxed,
        // so after a round trip no numeric field is null.
        id = in.readLong();
        serverId = in.readString();
        name = in.readString();
        surname = in.readString();
        image = in.readString();
        rate = in.readDouble();
        scheduleSystemNotification = in.readInt();
        schedulePhoneNumber = in.readString();
        dayOffSystemNotification = in.readInt();
        dayOffPhoneNumber = in.readString();
        permissions = in.readInt();
        code = in.readString();
        status = in.readInt();
    }

    /**
     * Static field the Android runtime looks up by name when it rebuilds a People from a parcel.
     */
    public static final Parcelable.Creator<People> CREATOR = new Parcelable.Creator<People>() {
        public People createFromParcel(Parcel in) {
            return new People(in);
        }

        // Returns an array of nulls for the framework to fill.
        public People[] newArray(int size) {
            return new People[size];
        }
    };
}

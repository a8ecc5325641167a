/*
 * Holds one shift definition and can be passed between Android components as a Parcelable. It
 * stores a local Long id, a string server identifier, start and end times, names, a description, a
 * salary percent, a color, a status, paid hours and a used count. writeToParcel emits all twelve
 * fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so the two must change together. ShiftNode carries the same data without
 * id and serverId, and with int color, status and used.
 */
package com.caltara.sar.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Shift implements Parcelable {

    /**
     * All fields are boxed. writeToParcel writes every numeric one with writeValue, so a null id,
     * time, percent, color, status, paidHours or used is kept as null.
     */
    private Double salaryPercent;
    private Integer color;
    private Long timeFrom;
    private Long id;
    private String name;
    private String serverId;
    private String shortName;
    private String desc;
    private Long timeTo;
    private Integer status;
    private Double paidHours;
    private Integer used;

    /**
     * Parcelable requires this public static CREATOR. The framework calls createFromParcel to
     * rebuild one Shift and newArray to size arrays of them.
     */
    public static final Creator<Shift> CREATOR = new Creator<Shift>() {
        @Override
        public Shift createFromParcel(Parcel in) {
            return new Shift(in);
        }

        @Override
        public Shift[] newArray(int size) {
            return new Shift[size];
        }
    };

    public Shift() {
    }

    /**
     * Parameter order is not field order. paidHours and salaryPercent, both Double, come first and
     * third, and timeFrom, id and timeTo, all Long, come fifth, sixth and eleventh, so swapped
     * arguments of the same type still compile. Here shortName precedes desc, the reverse of the
     * ShiftNode constructor.
     */
    public Shift(Double paidHours, Integer status, Double salaryPercent, Integer color, Long timeFrom, Long id, String name, String serverId, String shortName, String desc, Long timeTo, Integer used) {
        this.salaryPercent = salaryPercent;
        this.color = color;
        this.timeFrom = timeFrom;
        this.id = id;
        this.name = name;
        this.serverId = serverId;
        this.shortName = shortName;
        this.desc = desc;
        this.timeTo = timeTo;
        this.status = status;
        this.paidHours = paidHours;
        this.used = used;
    }

    /**
     * Reads strictly in the order writeToParcel writes, because a Parcel carries no field names.
     * Moving one read shifts every later value: reading timeTo before timeFrom would exchange the
     * two times, and a read of the wrong kind misparses everything after it.
     */
    protected Shift(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        // The strings go through writeString and readString, which also carry null.
        serverId = in.readString();
        timeFrom = (Long) in.readValue(Long.class.getClassLoader());
        timeTo = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        shortName = in.readString();
        desc = in.readString();
        salaryPercent = (Double) in.readValue(Double.class.getClassLoader());
        color = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read with readValue to match the writeValue on the writing side.
        paidHours = (Double) in.readValue(Double.class.getClassLoader());
        used = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Double getSalaryPercent() {
        return salaryPercent;
    }

    public void setSalaryPercent(Double salaryPercent) {
        this.salaryPercent = salaryPercent;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(Long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(Long timeTo) {
        this.timeTo = timeTo;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getPaidHours() {
        return paidHours;
    }

    public void setPaidHours(Double paidHours) {
        this.paidHours = paidHours;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUsed() {
        return used;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Quotes color, status, paidHours and used as if they were strings and leaves out desc, so
        // the text is for reading, not for parsing back.
        return "Shift{" +
                "salaryPercent=" + salaryPercent +
                ", id=" + id +
                ", serverId='" + serverId + '\'' +
                ", timeFrom=" + timeFrom +
                ", timeTo=" + timeTo +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", color='" + color + '\'' +
                ", status='" + status + '\'' +
                ", paidHours='" + paidHours + '\'' +
                ", used='" + used + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, and none of the fields is one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(serverId);
        dest.writeValue(timeFrom);
        dest.writeValue(timeTo);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(desc);
        dest.writeValue(salaryPercent);
        dest.writeValue(color);
        dest.writeValue(status);
        dest.writeValue(paidHours);
        dest.writeValue(used);
    }
}

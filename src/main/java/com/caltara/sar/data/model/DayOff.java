/*
 * Describes a day-off type with server id, names, a description and boxed numeric fields, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must visit the fields in the same order: four strings, then seven boxed numbers. CREATOR is the
 * hook the platform calls to rebuild single instances or arrays. The parcel order differs from
 * both the declaration order and the long constructor's argument order, so a field added to one
 * must be placed with care in the others.
 */
package com.caltara.sar.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DayOff implements Parcelable {

    private String serverId, name, shortName, desc;
    /**
     * Boxed fields may be null here, and writeToParcel keeps a null numeric one as null.
     */
    private Long id;
    private Integer color;
    private Integer pay;
    private Double paidHours, salaryPercent;
    private Integer status, used;


    public DayOff() {
    }

    /**
     * Arguments arrive in a different order from the fields they fill, with status first and used
     * last. Five of them are Integer, so two swapped Integer arguments still compile and are
     * stored in the wrong fields.
     */
    public DayOff(Integer status, Integer color, Long id, String name, Double paidHours,
                  Integer pay, Double salaryPercent, String serverId, String shortName, String desc, Integer used) {
        this.color = color;
        this.id = id;
        this.name = name;
        this.paidHours = paidHours;
        this.pay = pay;
        this.salaryPercent = salaryPercent;
        this.serverId = serverId;
        this.shortName = shortName;
        this.status = status;
        this.desc = desc;
        this.used = used;
    }


    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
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

    public Double getPaidHours() {
        return paidHours;
    }

    public void setPaidHours(Double paidHours) {
        this.paidHours = paidHours;
    }

    public Integer getPay() {
        return pay;
    }

    public void setPay(Integer pay) {
        this.pay = pay;
    }

    public Double getSalaryPercent() {
        return salaryPercent;
    }

    public void setSalaryPercent(Double salaryPercent) {
        this.salaryPercent = salaryPercent;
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

    public Integer getStatus() {
        return status;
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

    /**
     * Wraps color in quotes even though it is an Integer, and leaves desc out of the output.
     */
    @Override
    public String toString() {
        return "DayOff{" +
                "color='" + color + '\'' +
                ", id=" + id +
                ", serverId='" + serverId + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", pay=" + pay +
                ", paidHours=" + paidHours +
                ", salaryPercent=" + salaryPercent +
                ", status=" + status +
                ", used=" + used +
                '}';
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each numeric field is written as a boxed value; a null id, pay, paidHours, salaryPercent,
     * color, status or used is written as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serverId);
        out.writeString(name);
        out.writeString(shortName);
        out.writeString(desc);
        // writeValue tags each value with its type, and readValue uses that tag to rebuild the
        // same boxed class.
        out.writeValue(id);
        out.writeValue(pay);
        out.writeValue(paidHours);
        out.writeValue(salaryPercent);
        out.writeValue(color);
        out.writeValue(status);
        out.writeValue(used);

    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Numbers come back as written, so a
     * round trip restores a null.
     */
    protected DayOff(Parcel in) {
        serverId = in.readString();
        name = in.readString();
        shortName = in.readString();
        desc = in.readString();
        // The cast holds only because the matching slot was written from a Long. Reordering either
        // method gives a ClassCastException or puts values into the wrong fields.
        id = (Long) in.readValue(Long.class.getClassLoader());
        pay = (Integer) in.readValue(Integer.class.getClassLoader());
        paidHours = (Double) in.readValue(Double.class.getClassLoader());
        salaryPercent = (Double) in.readValue(Double.class.getClassLoader());
        color = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        used = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Static field the Android runtime looks up by name when it rebuilds a DayOff from a parcel.
     */
    public static final Parcelable.Creator<DayOff> CREATOR = new Parcelable.Creator<DayOff>() {
        public DayOff createFromParcel(Parcel in) {
            return new DayOff(in);
        }

        // Allocates an array of nulls for the framework to fill.
        public DayOff[] newArray(int size) {
            return new DayOff[size];
        }
    };
}

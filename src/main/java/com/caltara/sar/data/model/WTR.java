/*
 * Stores one working-time record: the local row id, the start and end as epoch milliseconds, and
 * the person's server id. MainActivity creates a record with a null id and a null timeTo when work
 * starts, lists the stored records as running workers, and finishes them through the presenter.
 * Parceling writes and reads the four fields in one fixed order through CREATOR, so the record can
 * travel inside a Bundle or an Intent.
 */
package com.caltara.sar.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A running (or just finished) working-time record of one person, kept in the local wtr table
 * until it is written to the server. Can be passed between Android components as a Parcelable.
 */
public class WTR implements Parcelable {

    /**
     * id is null until the row is inserted; SQLite then assigns it. All fields are written with
     * writeValue, so null values survive parceling.
     */
    private Long id;
    private Long timeFrom;
    /**
     * Null while the work is running; MainActivity creates its records without it.
     */
    private Long timeTo;
    private String peopleServerId;

    /**
     * Rebuilds a WTR from a Parcel through the protected constructor; newArray only creates an
     * empty array of the given size.
     */
    public static final Creator<WTR> CREATOR = new Creator<WTR>() {
        @Override
        public WTR createFromParcel(Parcel in) {
            return new WTR(in);
        }

        @Override
        public WTR[] newArray(int size) {
            return new WTR[size];
        }
    };

    public WTR() {
    }

    public WTR(Long id, Long timeFrom, Long timeTo, String peopleServerId) {
        this.id = id;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.peopleServerId = peopleServerId;
    }

    /**
     * The read order must match writeToParcel: id, timeFrom, timeTo, peopleServerId.
     */
    protected WTR(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        timeFrom = (Long) in.readValue(Long.class.getClassLoader());
        timeTo = (Long) in.readValue(Long.class.getClassLoader());
        // readString matches the writeString call and also carries a null value across.
        peopleServerId = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(Long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(Long timeTo) {
        this.timeTo = timeTo;
    }

    public String getPeopleServerId() {
        return peopleServerId;
    }

    public void setPeopleServerId(String peopleServerId) {
        this.peopleServerId = peopleServerId;
    }

    @Override
    public String toString() {
        return "WTR{" +
                "id=" + id +
                ", timeFrom=" + timeFrom +
                ", timeTo=" + timeTo +
                ", peopleServerId='" + peopleServerId + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Long with its type, which lets readValue hand back null for a field
        // that was never set.
        dest.writeValue(id);
        dest.writeValue(timeFrom);
        dest.writeValue(timeTo);
        dest.writeString(peopleServerId);
    }
}

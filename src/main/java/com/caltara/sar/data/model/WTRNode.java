/*
 * Holds one row of a working-time record and lets it cross Android component boundaries as a
 * Parcelable. The row has a from/to time pair, paid, break and overtime hours, an overtime
 * percentage, a payment, a percentage and the server id of the record. writeToParcel and the
 * Parcel constructor share a fixed layout: the id string first, then, for each of the eight boxed
 * fields in declaration order, a presence byte (0 for null, 1 otherwise) followed by the value
 * when present. CREATOR is the entry point the platform uses to rebuild instances from that
 * layout.
 */
package com.caltara.sar.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WTRNode implements Parcelable {

    //id of the wtr being hold
    private String wtrServerId;
    /**
     * Boxed so that an unset time survives parcelling as null instead of collapsing to 0.
     */
    private Long timeFrom;
    private Long timeTo;
    //the total paid hours for this WTRNode
    private Double paidHours;
    private Double breakHours;
    private Double overtimeHours;
    private Double overtimePercentage;
    //payment for this row
    private Double payment;
    private Double percentage;

    public WTRNode() {
    }

    /**
     * Leaves wtrServerId null, so it has to be set separately. The arguments do not follow field
     * order: paidHours is the fourth argument and payment the fifth. Since six of them are Double,
     * a swapped pair still compiles.
     */
    public WTRNode(Double breakHours, Double overtimeHours, Double overtimePercentage,
                   Double paidHours, Double payment, Long timeFrom, Long timeTo, Double percentage) {
        this.breakHours = breakHours;
        this.overtimeHours = overtimeHours;
        this.overtimePercentage = overtimePercentage;
        this.paidHours = paidHours;
        this.payment = payment;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.percentage = percentage;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read onto the wrong bytes.
     */
    protected WTRNode(Parcel in) {
        wtrServerId = in.readString();
        // A 0 flag means no value was written, so nothing more is consumed for this field and the
        // next readByte is the following field's flag. For example, a null timeFrom takes one
        // byte, while a set one takes a byte plus a long.
        if (in.readByte() == 0) {
            timeFrom = null;
        } else {
            timeFrom = in.readLong();
        }
        if (in.readByte() == 0) {
            timeTo = null;
        } else {
            timeTo = in.readLong();
        }
        if (in.readByte() == 0) {
            paidHours = null;
        } else {
            paidHours = in.readDouble();
        }
        if (in.readByte() == 0) {
            breakHours = null;
        } else {
            breakHours = in.readDouble();
        }
        if (in.readByte() == 0) {
            overtimeHours = null;
        } else {
            overtimeHours = in.readDouble();
        }
        if (in.readByte() == 0) {
            overtimePercentage = null;
        } else {
            overtimePercentage = in.readDouble();
        }
        if (in.readByte() == 0) {
            payment = null;
        } else {
            payment = in.readDouble();
        }
        if (in.readByte() == 0) {
            percentage = null;
        } else {
            percentage = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wtrServerId);
        // The null check has to come first because unboxing a null Long or Double throws
        // NullPointerException; the flag byte tells the reader whether a value follows.
        if (timeFrom == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timeFrom);
        }
        if (timeTo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timeTo);
        }
        if (paidHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(paidHours);
        }
        if (breakHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(breakHours);
        }
        if (overtimeHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(overtimeHours);
        }
        if (overtimePercentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(overtimePercentage);
        }
        if (payment == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(payment);
        }
        if (percentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(percentage);
        }
    }

    /**
     * 0 signals that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by the exact name CREATOR through reflection when
     * unparcelling, so it has to stay public static final under that name.
     */
    public static final Creator<WTRNode> CREATOR = new Creator<WTRNode>() {
        @Override
        public WTRNode createFromParcel(Parcel in) {
            return new WTRNode(in);
        }

        @Override
        public WTRNode[] newArray(int size) {
            return new WTRNode[size];
        }
    };

    public Double getBreakHours() {
        return breakHours;
    }

    public void setBreakHours(Double breakHours) {
        this.breakHours = breakHours;
    }

    public Double getOvertimeHours() {
        return overtimeHours;
    }

    public void setOvertimeHours(Double overtimeHours) {
        this.overtimeHours = overtimeHours;
    }

    public Double getOvertimePercentage() {
        return overtimePercentage;
    }

    public void setOvertimePercentage(Double overtimePercentage) {
        this.overtimePercentage = overtimePercentage;
    }

    /**
     * Prints every field except wtrServerId.
     */
    @Override
    public String toString() {
        return "WTRNode{" +
                "breakHours=" + breakHours +
                ", timeFrom=" + timeFrom +
                ", timeTo=" + timeTo +
                ", paidHours=" + paidHours +
                ", overtimeHours=" + overtimeHours +
                ", overtimePercentage=" + overtimePercentage +
                ", payment=" + payment +
                ", percentage=" + percentage +
                '}';
    }

    public String getWtrServerId() {
        return wtrServerId;
    }

    public void setWtrServerId(String wtrServerId) {
        this.wtrServerId = wtrServerId;
    }

    public Double getPaidHours() {
        return paidHours;
    }

    public void setPaidHours(Double paidHours) {
        this.paidHours = paidHours;
    }

    public Double getPayment() {
        return payment;
    }

    public void setPayment(Double payment) {
        this.payment = payment;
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

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }
}

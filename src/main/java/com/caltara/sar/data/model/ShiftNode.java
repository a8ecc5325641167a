/*
 * Holds the same shift values as Shift except the local id and the server identifier, with no
 * Parcelable support. color, status and used are primitive ints here, so they default to 0 and
 * cannot be null. The times, salary percent and paid hours stay boxed and may be null.
 */
package com.caltara.sar.data.model;

public class ShiftNode {

    private Double salaryPercent;
    /**
     * Copying a null Integer color, status or used from a Shift into these int fields unboxes it
     * and throws NullPointerException.
     */
    private int color;
    private Long timeFrom;
    private String name;
    private String shortName;
    private String desc;
    private Long timeTo;
    private int status;
    private Double paidHours;
    private int used;

    public ShiftNode() {
    }

    /**
     * Unlike the Shift constructor, desc comes before shortName here. Both are String, so swapping
     * them compiles and silently exchanges the two texts. For example, (2.0, 1, 50.0, c, from,
     * "Night", "d", "N", to, 0) sets desc to "d" and shortName to "N".
     */
    public ShiftNode(Double paidHours, int status, Double salaryPercent, int color, Long timeFrom, String name, String desc, String shortName, Long timeTo, int used) {
        this.salaryPercent = salaryPercent;
        this.color = color;
        this.timeFrom = timeFrom;
        this.name = name;
        this.shortName = shortName;
        this.desc = desc;
        this.timeTo = timeTo;
        this.status = status;
        this.paidHours = paidHours;
        this.used = used;
    }

    public Double getSalaryPercent() {
        return salaryPercent;
    }

    public void setSalaryPercent(Double salaryPercent) {
        this.salaryPercent = salaryPercent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(Long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Double getPaidHours() {
        return paidHours;
    }

    public void setPaidHours(Double paidHours) {
        this.paidHours = paidHours;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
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
        // Omits desc, so two nodes that differ only in description print the same text.
        return "ShiftNode{" +
                "color=" + color +
                ", timeFrom=" + timeFrom +
                ", timeTo=" + timeTo +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", salaryPercent=" + salaryPercent +
                ", status=" + status +
                ", paidHours=" + paidHours +
                ", used=" + used +
                '}';
    }
}

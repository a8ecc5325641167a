/*
 * Built either empty and filled through setters, or in one call by the nine-argument constructor.
 * Getters return the boxed values unchanged, so a caller that unboxes an unset field gets a
 * NullPointerException. toString prints null for every unset field.
 */
package com.caltara.sar.data.model;

/**
 * Server-side form of DayOff without id or serverId. All numbers are boxed, so a field that was
 * never set is left out of the stored node.
 */
public class DayOffNode {

    private String name;
    private String shortName;
    private String desc;
    /**
     * Holds a DayOffPaidEnum ordinal.
     */
    private Integer pay;
    private Double paidHours;
    private Double salaryPercent;
    private Integer color;
    private Integer status;
    private Integer used;

    public DayOffNode() {
    }

    /**
     * The parameters follow the DayOff constructor's order, without id and serverId.
     */
    public DayOffNode(Integer status, Integer color, String name, Double paidHours, Integer pay,
                      Double salaryPercent, String shortName, String desc, Integer used) {
        // Values are stored unchecked: pay is not limited to DayOffPaidEnum ordinals, and no
        // number is range-checked.
        this.status = status;
        this.color = color;
        this.name = name;
        this.paidHours = paidHours;
        this.pay = pay;
        this.salaryPercent = salaryPercent;
        this.shortName = shortName;
        this.desc = desc;
        this.used = used;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Check for null before comparing with DayOffPaidEnum.PAY.ordinal(), since unboxing a null pay
     * throws.
     */
    public Integer getPay() {
        return pay;
    }

    public void setPay(Integer pay) {
        this.pay = pay;
    }

    public Double getPaidHours() {
        return paidHours;
    }

    public void setPaidHours(Double paidHours) {
        this.paidHours = paidHours;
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

    /**
     * desc is not printed.
     */
    @Override
    public String toString() {
        // Boxed fields that were never set print as null rather than 0.
        return "DayOffNode{" +
                "name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", pay=" + pay +
                ", paidHours=" + paidHours +
                ", salaryPercent=" + salaryPercent +
                ", color=" + color +
                ", status=" + status +
                ", used=" + used +
                '}';
    }
}

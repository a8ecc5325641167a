/*
 * Bundles a company id, its SettingsNode, two existence flags and a list of People into one
 * mutable bean. With no constructor logic, each field starts null or false until its setter runs.
 */
package com.caltara.sar.data.model;

import java.util.ArrayList;

public class CompanyClearNode {

    private String id;
    private SettingsNode settings;
    private boolean wtrExist, scheduleExist;
    private ArrayList<People> peoples;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SettingsNode getSettings() {
        return settings;
    }

    public void setSettings(SettingsNode settings) {
        this.settings = settings;
    }

    public boolean isWtrExist() {
        return wtrExist;
    }

    public void setWtrExist(boolean wtrExist) {
        this.wtrExist = wtrExist;
    }

    public boolean isScheduleExist() {
        return scheduleExist;
    }

    public void setScheduleExist(boolean scheduleExist) {
        this.scheduleExist = scheduleExist;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public ArrayList<People> getPeoples() {
        return peoples;
    }

    public void setPeoples(ArrayList<People> peoples) {
        this.peoples = peoples;
    }

    /**
     * Embeds settings and each People through their own toString, so the output grows with the
     * list.
     */
    @Override
    public String toString() {
        return "CompanyClearNode{" +
                "id='" + id + '\'' +
                ", settings=" + settings +
                ", wtrExist=" + wtrExist +
                ", scheduleExist=" + scheduleExist +
                ", peoples=" + peoples +
                '}';
    }
}

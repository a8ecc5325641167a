/*
 * Pairs a Boss with a SettingsNode as a mutable bean. The no-argument constructor leaves both null
 * for setters to fill later.
 */
package com.caltara.sar.data.model;

public class CompanyNode {
    private Boss boss;
    private SettingsNode settings;


    public CompanyNode() {
    }

    public CompanyNode(Boss boss, SettingsNode settings) {
        this.boss = boss;
        this.settings = settings;
    }

    public Boss getBoss() {
        return boss;
    }

    public void setBoss(Boss boss) {
        this.boss = boss;
    }

    public SettingsNode getSettings() {
        return settings;
    }

    public void setSettings(SettingsNode settings) {
        this.settings = settings;
    }

    /**
     * String concatenation prints "null" for an unset part and otherwise uses that object's own
     * toString.
     */
    @Override
    public String toString() {
        return "CompanyNode{" +
                "boss=" + boss +
                ", settings=" + settings +
                '}';
    }
}

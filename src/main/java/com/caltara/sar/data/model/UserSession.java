/*
 * Acts as one shared holder of the current user and settings. MainActivity gets it injected, fills
 * it from the presenter in onCreate, and then reads permissions, the company name and the premium
 * fields from it.
 */
package com.caltara.sar.data.model;

/**
 * The signed-in user and the company settings held in memory for the whole application. Both are
 * null until sign-in or a load from the local database sets them.
 */
public class UserSession {

    private User user;
    private Settings settings;

    public UserSession() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "UserSession{" +
                "user=" + user +
                ", settings=" + settings +
                '}';
    }
}

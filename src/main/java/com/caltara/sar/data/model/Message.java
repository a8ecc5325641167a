/*
 * Holds one notification for one person: a title, a description text, the server id of the person
 * it is for, and a random number. The empty constructor and the setters fill the fields one at a
 * time, and the four-argument constructor builds a complete message at once. toString prints every
 * field. The random value is meant to differ from message to message, so a sender should supply a
 * new one each time instead of reusing the value of an earlier Message.
 */
package com.caltara.sar.data.model;

/**
 * Notification waiting for one person under messages/, keyed by that person's server id.
 */
public class Message {

    private String desc;
    private String peopleServerId;
    private String title;
    /**
     * A fresh random number per message, so writing the same text again still changes the node.
     */
    private Long random;

    public Message() {
    }

    public Message(String desc, String peopleServerId, String title, Long random) {
        this.desc = desc;
        this.peopleServerId = peopleServerId;
        this.title = title;
        this.random = random;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPeopleServerId() {
        return peopleServerId;
    }

    public void setPeopleServerId(String peopleServerId) {
        this.peopleServerId = peopleServerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getRandom() {
        return random;
    }

    public void setRandom(Long random) {
        this.random = random;
    }

    @Override
    public String toString() {
        return "Message{" +
                "desc='" + desc + '\'' +
                ", peopleServerId='" + peopleServerId + '\'' +
                ", title='" + title + '\'' +
                ", random=" + random +
                '}';
    }
}

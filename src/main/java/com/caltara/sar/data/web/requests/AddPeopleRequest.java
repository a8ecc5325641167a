/*
 * Plain request body for WebHelper.addPeople; its fields are what the converter serializes, with
 * every value a primitive except the people id string.
 */
package com.caltara.sar.data.web.requests;

public class AddPeopleRequest {

    private int code;
    private int context;
    private long messagesId;
    private long settingsId;
    /**
     * All people ids travel in this one String, so callers join several ids into it before
     * sending; no separator is fixed here.
     */
    private String peopleIds;

    /**
     * With this constructor, code and context are 0, both ids are 0 and peopleIds is null until
     * the setters run.
     */
    public AddPeopleRequest() {
    }

    public AddPeopleRequest(int code, int context, long messagesId, long settingsId, String peopleIds) {
        this.code = code;
        this.context = context;
        this.messagesId = messagesId;
        this.settingsId = settingsId;
        this.peopleIds = peopleIds;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getContext() {
        return context;
    }

    public void setContext(int context) {
        this.context = context;
    }

    public long getSettingsId() {
        return settingsId;
    }

    public void setSettingsId(long settingsId) {
        this.settingsId = settingsId;
    }

    public long getMessagesId() {
        return messagesId;
    }

    public void setMessagesId(long messagesId) {
        this.messagesId = messagesId;
    }

    public String getPeopleIds() {
        return peopleIds;
    }

    public void setPeopleIds(String peopleIds) {
        this.peopleIds = peopleIds;
    }

    /**
     * Lists settingsId before messagesId, unlike the field order.
     */
    @Override
    public String toString() {
        return "AddPeopleRequest{" +
                "code=" + code +
                ", context=" + context +
                ", settingsId=" + settingsId +
                ", messagesId=" + messagesId +
                ", peopleIds='" + peopleIds + '\'' +
                '}';
    }
}

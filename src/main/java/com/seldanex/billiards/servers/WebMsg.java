/*
 * Gson fills the fields by name from JSON, so the JSON keys must match type, typec, isRead,
 * account and log. LitePal likewise maps each private field to a column of the same name, so
 * renaming a field changes both the JSON key and the column.
 */
package com.seldanex.billiards.servers;

import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

/**
 * 长连接消息, stored with LitePal. type is the server's message type, typec the client event
 * (ExampleClient.WEBSOCKET_*), log the text logged for the event, account the user it was
 * received for. The row id comes from DataSupport.getId().
 */
public class WebMsg extends DataSupport {
    private String type;
    private int typec;
    /**
     * Gson and LitePal both use the field name isRead, not the name of its setter.
     */
    private boolean isRead;
    private String account;
    private String log;

    /**
     * Gson returns null for null or empty text.
     */
    public static WebMsg objectFromData(String str) {
        // Unknown keys are ignored, and missing ones keep their defaults of 0, false or null.
        // Malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(str, WebMsg.class);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypec(int typec) {
        this.typec = typec;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}

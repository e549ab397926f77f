/*
 * Read-only reminder entry of four texts; MyEventViewModel.getMsg puts a list of them into
 * StageRemindDialog's static queue.
 */
package com.seldanex.billiards.model;

// 赛事进程提醒消息; context holds the message body as JSON text
public class StageRemindModel {
    private String id;
    private String code;
    private String state;
    private String context;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public String getContext() {
        return context;
    }
}

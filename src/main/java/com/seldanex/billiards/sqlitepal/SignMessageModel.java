/*
 * Every field has only a setter. LitePal maps each private field to a column of the same name, so
 * renaming a field renames its column, and queries by column name must match these fields.
 */
package com.seldanex.billiards.sqlitepal;

import org.litepal.crud.DataSupport;

import java.util.Date;

/**
 * 签到消息, stored with LitePal: one row per account and message id (the match id, kept as matchId
 * too for clearSignMessage), with its read flag and creation time. The row id comes from
 * DataSupport.getId().
 */
public class SignMessageModel extends DataSupport {
    private String userAccount;
    private String type;
    private String messageId;
    private String matchId;
    private boolean isRead;
    /**
     * The caller supplies this time; nothing here sets it automatically.
     */
    private Date createtime;

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }
}

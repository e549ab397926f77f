/*
 * Read-only text pair of a bind status and a nickname, with no setters.
 */
package com.seldanex.billiards.model;

// 账户绑定微信状态
public class CheckWxBind {
    private String status;
    private String nickname;

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }
}

/*
 * Read-only account record whose six fields are all text, isrealimg included; no setter exists, so
 * only reflection fills them.
 */
package com.seldanex.billiards.model;

// 用户账号
public class User {
    private String useraccount;
    private String userpassword;
    private String nickname;
    private String userimg;
    private String realimg;
    private String isrealimg;

    public String getUseraccount() {
        return useraccount;
    }

    public String getUserpassword() {
        return userpassword;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getRealimg() {
        return realimg;
    }

    public String getIsrealimg() {
        return isrealimg;
    }
}

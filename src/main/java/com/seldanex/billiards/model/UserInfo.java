/*
 * Read-only profile of four texts; birthday stays text and is not parsed as a date here.
 */
package com.seldanex.billiards.model;

// 用户资料
public class UserInfo {
    private String birthday;
    private String city;
    private String gender;
    private String mobilephone;

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }

    public String getMobilephone() {
        return mobilephone;
    }
}

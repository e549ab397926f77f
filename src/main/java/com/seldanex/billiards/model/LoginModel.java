/*
 * Pairs the login reply's User and UserInfo; either is null if absent.
 */
package com.seldanex.billiards.model;

// 登录返回的用户及用户资料
public class LoginModel {
    private User user;
    private UserInfo userInfo;

    public User getUser() {
        return user;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

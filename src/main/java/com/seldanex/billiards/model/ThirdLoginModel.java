/*
 * The outer class holds no fields; only its nested ReturnResultBean carries the user and the
 * profile.
 */
package com.seldanex.billiards.model;

// 第三方登录返回: the user and the user's profile, as in LoginModel
public class ThirdLoginModel {

    public static class ReturnResultBean {
        private User user;
        private UserInfo userInfo;

        public User getUser() {
            return user;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }
}

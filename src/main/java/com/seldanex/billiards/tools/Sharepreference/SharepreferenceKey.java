/*
 * Holds the SharedPreferences file name, the key strings used by SharePreferenceUtil and the text
 * values stored for the match flag. Keys must stay unique within the one file, because a clash
 * would make two settings overwrite each other.
 */
package com.seldanex.billiards.tools.Sharepreference;

/**
 * 本地存储key
 */
public class SharepreferenceKey {
    /**
     * Every read and write in SharePreferenceUtil opens the file with this name.
     */
    public final static String VTAIQIU = "vtaiqiu";

    public final static String USER_BIRTHDAY = "birthday";
    public final static String USER_NICKNAME = "nickname";
    public final static String USER_CITY = "city";
    public final static String USER_SEX = "sex";
    public final static String USER_MOBILPHONE = "mobilephone";
    public final static String USER_USERIMAGE = "userimage";
    public final static String USER_REALING = "realimage";
    public final static String USER_ISREALING = "isrealimg";

    /**
     * Written by saveUserInfo from the user account and compared by AgainstPlayerInfoHelper to
     * find the current user.
     */
    public final static String USERNAME_KEY = "username"; //登录用户的手机号
    public final static String USERNAME_KEY_BEFORE = "username_BEFORE"; //登录用户的手机号
    public final static String PASSWORD_KEY = "password";
    /**
     * This text is a key that holds a boolean, not a flag value.
     */
    public final static String IS_AUTOLOGIN_KEY = "0";

    /**
     * 存储 开机次数
     */
    public final static String APP_OPEN_COUNT = "APP_OPEN_COUNT";
    /**
     * 是否有比赛
     */
    public final static String MATCH_ISHAVE = "MATCH_ISHAVE";
    public final static String MATCH_ID = "MATCH_ID"; //正在进行的比赛id
    /**
     * getIsHaveMatch compares the stored MATCH_ISHAVE text with this value to decide whether a
     * match exists.
     */
    public final static String MATCH_HAVE = "1"; //有  比赛
    public final static String MATCH_NOHAVE = "0"; //没有 比赛

    /**
     * 详情页经纬度
     */
    public final static String LATITUDE = "latitude";
    public final static String LONGITUDE = "longitude";

    /**
     * 存储 友盟的 定制用户回执相关 标识
     */
    public final static String UMENG_TOKEN_KEY = "umeng";



}

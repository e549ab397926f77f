/*
 * Holds payment type codes, third-party login settings and three parallel rank tables. The rank
 * tables are indexed by the same number: position i in grades names the rank, and the same
 * position in gradesimg and gradesimgBall gives its image.
 */
package com.seldanex.billiards.tools.seldanex;

import com.seldanex.billiards.R;

public class Constants {

    //支付宝支付
    public static final String PAY_TYPE_PAYTREASURE = "zhifubao";
    //微信支付
    public static final String PAY_TYPE_WEIXIN = "wx";
    //信用卡支付
    public static final String PAY_TYPE_USERCARD = "credit";

    //qq
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    /**
     * QQ permissions are one comma-separated string.
     */
    public static final String QQ_SCOPE = "get_simple_userinfo,add_topic";

    //微博
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_REDIRECT_URL = "http://www.weibo.com";
    /**
     * The pieces join into a single comma-separated scope list with no spaces.
     */
    public static final String WEIBO_SCOPE = "email," + "direct_messages_read," + "direct_messages_write,"
            + "friendships_groups_read," + "friendships_groups_write," + "statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";

    /**
     * Ten entries: index 0 means unranked, then three tiers of three steps each, from Ⅲ down to Ⅰ.
     * The trailing comma adds no element.
     */
    public static String[] grades = {"无段位", "青铜Ⅲ", "青铜Ⅱ", "青铜Ⅰ", "白银Ⅲ", "白银Ⅱ", "白银Ⅰ", "黄金Ⅲ", "黄金Ⅱ", "黄金Ⅰ",};

    /**
     * Must keep the same length and order as grades, for example index 4 is 白银Ⅲ with
     * ball_people_badge_4.
     */
    public static int[] gradesimg = {
            R.drawable.home_br_mytable_nouser,
            R.drawable.ball_people_badge_1,
            R.drawable.ball_people_badge_2,
            R.drawable.ball_people_badge_3,
            R.drawable.ball_people_badge_4,
            R.drawable.ball_people_badge_5,
            R.drawable.ball_people_badge_6,
            R.drawable.ball_people_badge_7,
            R.drawable.ball_people_badge_8,
            R.drawable.ball_people_badge_9};

    /**
     * Matches gradesimg except at indices 1 to 3, which use separate drawables; index 0 is the
     * same unranked image in both tables.
     */
    public static int[] gradesimgBall = {
            R.drawable.home_br_mytable_nouser,
            R.drawable.ball_myevent_table_brass1,
            R.drawable.ball_myevent_table_brass2,
            R.drawable.ball_myevent_table_brass3,
            R.drawable.ball_people_badge_4,
            R.drawable.ball_people_badge_5,
            R.drawable.ball_people_badge_6,
            R.drawable.ball_people_badge_7,
            R.drawable.ball_people_badge_8,
            R.drawable.ball_people_badge_9
    };
}

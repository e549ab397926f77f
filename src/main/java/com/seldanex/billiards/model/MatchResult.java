/*
 * Read-only result row for one player. The id is a boxed Integer and may be null. ranking is text
 * here, although other models hold a ranking as an int. rewardgrade, winchang and winju are ints
 * that read 0 when absent.
 */
package com.seldanex.billiards.model;

// 比赛成绩、分组排名中的选手
public class MatchResult {
    private Integer id;
    private String useraccount;
    private String nickname;
    private String userimg;
    private String ranking;
    private String gradestate;
    private String iscancel;
    private int rewardgrade;
    /**
     * money is kept as text and is not parsed here.
     */
    private String money;
    private String groupcode;
    private int winchang;
    private int winju;

    public Integer getId() {
        return id;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getRanking() {
        return ranking;
    }

    public String getGradestate() {
        return gradestate;
    }

    public String getIscancel() {
        return iscancel;
    }

    public int getRewardgrade() {
        return rewardgrade;
    }

    public String getMoney() {
        return money;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public int getWinchang() {
        return winchang;
    }

    public int getWinju() {
        return winju;
    }
}

/*
 * Read-only stats of one player. No setter exists, so only reflection fills the fields; a missing
 * number stays 0 and a missing text stays null.
 */
package com.seldanex.billiards.model;

// 选手个人主页战报
public class AgainstPlayerInfoModel {
    private String userimg;
    private String gradeid;
    private String nickname;
    private int point;
    private int winchang;
    private int winju;
    private int ranking;

    public String getUserimg() {
        return userimg;
    }

    public String getGradeid() {
        return gradeid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPoint() {
        return point;
    }

    public int getWinchang() {
        return winchang;
    }

    public int getWinju() {
        return winju;
    }

    public int getRanking() {
        return ranking;
    }
}

/*
 * Read-only grade record. ranking and point are ints and star is a float, all 0 when absent, while
 * gradeid is text.
 */
package com.seldanex.billiards.model;

// 用户级别
public class UserGrade {
    private int ranking;
    private int point;
    private String nickname;
    private String userimg;
    private float star;
    private String gradeid;

    public int getRanking() {
        return ranking;
    }

    public int getPoint() {
        return point;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserimg() {
        return userimg;
    }

    public float getStar() {
        return star;
    }

    public String getGradeid() {
        return gradeid;
    }
}

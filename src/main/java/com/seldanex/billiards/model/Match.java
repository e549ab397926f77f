/*
 * Serializable record of one match, so it can travel in an Intent or Bundle. state is its only
 * setter, and the money amounts are kept as text.
 */
package com.seldanex.billiards.model;

import java.io.Serializable;

// 赛事; MatchInfo adds the detail fields
@SuppressWarnings("serial")
public class Match implements Serializable {
    private int id;
    private String name;
    private String state;
    /**
     * Held as a long, unlike the text times elsewhere; a missing value reads as 0.
     */
    private long starttime;
    private int hallid;
    private String hallname;
    private String hallimg;
    private String describe;
    private String money;
    private String firstmoney;
    private String secondmoney;
    private String thirdmoney;
    private int gradeid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getStarttime() {
        return starttime;
    }

    public int getHallid() {
        return hallid;
    }

    public String getHallname() {
        return hallname;
    }

    public String getHallimg() {
        return hallimg;
    }

    public String getDescribe() {
        return describe;
    }

    public String getMoney() {
        return money;
    }

    public String getFirstmoney() {
        return firstmoney;
    }

    public String getSecondmoney() {
        return secondmoney;
    }

    public String getThirdmoney() {
        return thirdmoney;
    }

    public int getGradeid() {
        return gradeid;
    }
}

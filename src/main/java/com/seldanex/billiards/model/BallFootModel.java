/*
 * Holds one entry of a player's match footprint, all text except the int id. Every field but
 * createtime has a setter, so callers can change an entry after it is read, while createtime can
 * only be read.
 */
package com.seldanex.billiards.model;

// 个人主页足迹
public class BallFootModel {
    private int id;
    private String matchname;
    private String entrycode;
    private String createtime;
    private String state;
    private String gradestate;
    private String gradename;
    /**
     * rewardgrade is text here, while MatchResult holds a field of the same name as an int.
     */
    private String rewardgrade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMatchname() {
        return matchname;
    }

    public void setMatchname(String matchname) {
        this.matchname = matchname;
    }

    public String getEntrycode() {
        return entrycode;
    }

    public void setEntrycode(String entrycode) {
        this.entrycode = entrycode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGradestate() {
        return gradestate;
    }

    public void setGradestate(String gradestate) {
        this.gradestate = gradestate;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getRewardgrade() {
        return rewardgrade;
    }

    public void setRewardgrade(String rewardgrade) {
        this.rewardgrade = rewardgrade;
    }
}

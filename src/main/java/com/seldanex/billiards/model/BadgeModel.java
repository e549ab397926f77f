/*
 * Holds one honour record with its match plan, every field a string. Two getters normalise as they
 * read: honourtime turns a millisecond count into a dotted date, and gradeid defaults to "0".
 */
package com.seldanex.billiards.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BadgeModel {

    /**
     * honourid : 8b5b8f56321f47abbbf7f391d58d4b98
     * honourname : 天府杯
     * userid : 0
     * honourtime : 0
     * matchplanname : 天府杯-234
     * matchplanid : da06e40a057448fdbb35f70480dcbf58
     * medaldate : 2017.04.16
     * honourtype : 1
     * gradeid : 0
     */
    private String honourid;
    private String honourname;
    private String username;
    private String userid;
    private String honourtime;
    private String matchplanname;
    private String matchplanid;
    /**
     * Returned exactly as received, unlike honourtime, which is formatted on read.
     */
    private String medaldate;
    private String honourtype;
    private String gradeid;

    public String getHonourid() {
        return honourid;
    }

    public void setHonourid(String honourid) {
        this.honourid = honourid;
    }

    public String getHonourname() {
        return honourname;
    }

    public void setHonourname(String honourname) {
        this.honourname = honourname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Null or empty becomes "0" and is written back to the field; the value is then parsed as
     * epoch milliseconds and formatted yyyy.MM.dd in the device's default time zone. Example:
     * 86400000 gives 1970.01.02 in UTC. A non-numeric value throws NumberFormatException.
     */
    public String getHonourtime() {
        if (honourtime == null) {
            honourtime = "0";
        }
        if ("".equals(honourtime)) {
            honourtime = "0";
        }
        Date date = new Date(Long.parseLong(honourtime));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String time = sdf.format(date);
        return time;
    }

    public void setHonourtime(String honourtime) {
        this.honourtime = honourtime;
    }

    public String getMatchplanname() {
        return matchplanname;
    }

    public void setMatchplanname(String matchplanname) {
        this.matchplanname = matchplanname;
    }

    public String getMatchplanid() {
        return matchplanid;
    }

    public void setMatchplanid(String matchplanid) {
        this.matchplanid = matchplanid;
    }

    public String getMedaldate() {
        return medaldate;
    }

    public void setMedaldate(String medaldate) {
        this.medaldate = medaldate;
    }

    public String getHonourtype() {
        return honourtype;
    }

    public void setHonourtype(String honourtype) {
        this.honourtype = honourtype;
    }

    /**
     * Same null-or-empty default of "0" as honourtime, also written back, but the value is
     * returned unparsed.
     */
    public String getGradeid() {
        if (gradeid == null) {
            gradeid = "0";
        }
        if ("".equals(gradeid)) {
            gradeid = "0";
        }
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }
}

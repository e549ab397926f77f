/*
 * Match data that extends Match with location, player count, distance, start date, number range,
 * sort order and comment count, and is Serializable. Some getters never return null: systemtime
 * and the two coordinates get a fixed default on first read, and that default is written back into
 * the field. The start sign, end sign and start match time are not read from their fields. Each
 * call computes them from the inherited start time and formats them as hours and minutes, so they
 * follow whatever the start time currently is.
 */
package com.seldanex.billiards.model;

import com.seldanex.billiards.tools.DateUtil;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MatchInfo extends Match implements Serializable {
	private String systemtime;
	private String begintime;// 单独指定开始时间
	private Double longitude;// 经度
	private Double latitude;// 纬度
	private int players;// 参赛人数
	private double distance;// 距离
	private String startdate;// 比赛开始日期
	private String startSign;
	private String endSign;
	private String startMatchTime;
	private int endno;
	private int startno;
	private String order;// 排序
	private int commentcount;// 比赛评论数
	private String startTime;
	/**
	 * Null and empty both become the placeholder "0000.00.00-00:00:00". It is stored in the field,
	 * so later calls return it without checking again.
	 */
	public String getSystemtime() {
		if (systemtime == null) {
			systemtime = "0000.00.00-00:00:00";
		}
		if ("".equals(systemtime)) {
			systemtime = "0000.00.00-00:00:00";
		}
		return systemtime;
	}

	public void setSystemtime(String systemtime) {
		this.systemtime = systemtime;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public int getCommentcount() {
		return commentcount;
	}

	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}

	// 开赛前40分钟
	public String getStartSign() {
		// Subtracts 40 × 60 × 1000 = 2,400,000 from the start time. For a start of 20:00 held in
		// milliseconds, this formats as "19:20".
		return "" + DateUtil.GetStringFromLong(getStarttime() - 40 * 60 * 1000, "HH:mm");
	}

	public void setStartSign(String startSign) {
		this.startSign = startSign;
	}

	// 开赛前5分钟
	public String getEndSign() {
		// Works like getStartSign but subtracts 5 × 60 × 1000 = 300,000, so a 20:00 start gives
		// "19:55".
		return "" + DateUtil.GetStringFromLong(getStarttime() - 5 * 60 * 1000, "HH:mm");
	}

	public void setEndSign(String endSign) {
		this.endSign = endSign;
	}	

	public String getStartMatchTime() {
		return "" + DateUtil.GetStringFromLong(getStarttime(), "HH:mm");
	}

	public void setStartMatchTime(String startMatchTime) {
		this.startMatchTime = startMatchTime;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	/**
	 * A null longitude becomes 0.0 and is kept, so callers can unbox the result without a null
	 * check. getLatitude works the same way.
	 */
	public Double getLongitude() {
		if (longitude == null) {
			longitude = 0.0;
		}
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		if (latitude == null) {
			latitude = 0.0;
		}
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public int getPlayers() {
		return players;
	}

	public void setPlayers(int players) {
		this.players = players;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public int getEndno() {
		return endno;
	}

	public void setEndno(int endno) {
		this.endno = endno;
	}

	public int getStartno() {
		return startno;
	}

	public void setStartno(int startno) {
		this.startno = startno;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}

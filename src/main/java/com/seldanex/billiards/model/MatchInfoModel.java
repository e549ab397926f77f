/*
 * Holds one match or scene as listed: the hall, counts, an amount, state codes, a loaded image and
 * a selection flag. State values are Strings, and the public constants give seven codes from "0"
 * to "6". It is a plain bean that holds its Bitmap in memory alongside the text fields. Three
 * getters replace missing text with a default and store it back.
 */
package com.seldanex.billiards.model;

import android.graphics.Bitmap;

import java.math.BigDecimal;

//赛事/场景实体
public class MatchInfoModel {

	/**
	 * These are Strings, so comparing them with a stored state must use equals, since == compares
	 * references.
	 */
	public final static String FREESIGN = "0";
	public final static String SIGNUP = "1";
	public final static String SIGNIN = "2";
	public final static String MATCHRESULT = "3";
	public final static String MATCHING = "4";
	public final static String SCENESIGN = "5";
	public final static String ISFULL = "6";

	private String hallid;// 场馆id
	private String hallimg;// 场馆图像
	private String hallname;// 场馆名
	private double distance;// 距离场馆距离
	private String halladdress;
	private int players;// 参与人数
	private String name;// 赛事名
	private int limitperson;// 限制人数
	private int id;
	private String matchimg;
	private int type;
	private String state;
	/**
	 * BigDecimal keeps the amount exact, without the binary rounding a double would bring.
	 */
	private BigDecimal money;

	private String begintime;
	private String startDate;
	private String activitestate;// 赛事状态
	private String issignup;// 是否可以报名
	private String activitietype;// 赛事状态/主页状态
	private String returnstate;
	private boolean isClick;
	private Bitmap bitmap;

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMatchimg() {
		return matchimg;
	}

	public void setMatchimg(String matchimg) {
		this.matchimg = matchimg;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getHallname() {
		return hallname;
	}

	public void setHallname(String hallname) {
		this.hallname = hallname;
	}

	/**
	 * Null becomes an empty string and is stored, so callers always get a non-null value.
	 */
	public String getHallimg() {
		if (hallimg == null) {
			hallimg = "";
		}
		return hallimg;
	}

	public void setHallimg(String hallimg) {
		this.hallimg = hallimg;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * Null, empty and the literal text "null" all become the placeholder "00.00.00 00:00", which
	 * is written back to the field. Any other text is returned unchanged, whether or not it is
	 * well formed.
	 */
	public String getBegintime() {
		if (begintime == null) {
			begintime = "00.00.00 00:00";
		} else if ("".equals(begintime)) {
			begintime = "00.00.00 00:00";
		} else if ("null".equals(begintime)) {
			begintime = "00.00.00 00:00";
		}
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public int getLimitperson() {
		return limitperson;
	}

	public void setLimitperson(int limitperson) {
		this.limitperson = limitperson;
	}

	public int getPlayers() {
		return players;
	}

	public void setPlayers(int players) {
		this.players = players;
	}

	public String getActivitestate() {
		return activitestate;
	}

	public void setActivitestate(String activitestate) {
		this.activitestate = activitestate;
	}

	public String getHalladdress() {
		return halladdress;
	}

	public void setHalladdress(String halladdress) {
		this.halladdress = halladdress;
	}

	public String getIssignup() {
		return issignup;
	}

	public void setIssignup(String issignup) {
		this.issignup = issignup;
	}

	public String getHallid() {
		return hallid;
	}

	public void setHallid(String hallid) {
		this.hallid = hallid;
	}

	public String getActivitietype() {
		return activitietype;
	}

	public void setActivitietype(String activitietype) {
		this.activitietype = activitietype;
	}

	public String getReturnstate() {
		return returnstate;
	}

	public void setReturnstate(String returnstate) {
		this.returnstate = returnstate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Null becomes an empty string and stays in the field.
	 */
	public String getStartDate() {
		if (startDate == null) {
			startDate = "";
		}
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Named isClick/setClick to follow the JavaBeans boolean form, so the property name is click.
	 */
	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
}

/*
 * Extends MatchPlayer with hall details, a start time, several state flags and identity fields,
 * and is Serializable. States and flags are kept as Strings.
 */
package com.seldanex.billiards.model;

import java.io.Serializable;

//我的赛事、赛历详情赛事实体
@SuppressWarnings("serial")
public class MatchPlayerInfo extends MatchPlayer implements Serializable {

	/**
	 * Held as text; no getter here checks or converts these state values.
	 */
	private String realstate;
	private String starttime;
	private String hallname;
	private String iscancel;
	private String halladdress;
	private String gradestate;
	
	// 参赛者身份资料
	private String isrealimg;
	private String isrealname;
	
	public String getHallname() {
		return hallname;
	}

	public void setHallname(String hallname) {
		this.hallname = hallname;
	}

	public String getHalladdress() {
		return halladdress;
	}

	public void setHalladdress(String halladdress) {
		this.halladdress = halladdress;
	}

	/**
	 * A null start time becomes an empty string and is stored, so string methods called on the
	 * result never meet null.
	 */
	public String getStarttime() {
		if (starttime == null) {
			starttime = "";
		}
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getRealstate() {
		return realstate;
	}

	public void setRealstate(String realstate) {
		this.realstate = realstate;
	}

	public String getGradestate() {
		return gradestate;
	}

	public void setGradestate(String gradestate) {
		this.gradestate = gradestate;
	}

	public String getIscancel() {
		return iscancel;
	}

	public void setIscancel(String iscancel) {
		this.iscancel = iscancel;
	}

	public String getIsrealimg() {
		return isrealimg;
	}

	public void setIsrealimg(String isrealimg) {
		this.isrealimg = isrealimg;
	}

	public String getIsrealname() {
		return isrealname;
	}

	public void setIsrealname(String isrealname) {
		this.isrealname = isrealname;
	}
}

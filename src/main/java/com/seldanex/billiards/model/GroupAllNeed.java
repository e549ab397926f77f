/*
 * Plain data holder for one pairing row of a group-stage table: the two players' nicknames,
 * images, accounts and group names, the table and score text, the group winner's nickname and two
 * point counts. It has no logic; each getter returns its stored field unchanged and each setter
 * overwrites it, and GroupNeed collects these rows in lists keyed by string.
 */
package com.seldanex.billiards.model;

/**
 * 分组赛的一条数据
 */
public class GroupAllNeed {
	
	// 0胜1负所需要的场数
	private Integer changpoint;
	// 0胜1负所需要的局数
	private Integer jupoint;
	// 分组赛晋级者昵称
	private String groupWinnerNick;
//	融云群名称
	private String useronegroup;
	/**
	 * Second player's counterpart of useronegroup; the one and two prefixes keep each player's
	 * fields apart throughout the class.
	 */
	private String usertwogroup;
	
	private String useroneaccount;
	private String usertwoaccount;
	
	/**
	 * Boxed Integer, so an unset count reads as null rather than 0; a caller that unboxes it must
	 * check for null first.
	 */
	public Integer getChangpoint() {
		return changpoint;
	}
	public void setChangpoint(Integer changpoint) {
		this.changpoint = changpoint;
	}
	public Integer getJupoint() {
		return jupoint;
	}
	public void setJupoint(Integer jupoint) {
		this.jupoint = jupoint;
	}
	public String getGroupWinnerNick() {
		return groupWinnerNick;
	}
	public void setGroupWinnerNick(String groupWinnerNick) {
		this.groupWinnerNick = groupWinnerNick;
	}
	/**
	 * Stored as plain strings with no format check; MatchDetailAgainst builds its own score text
	 * as source score, a colon, then target score.
	 */
	private String table , score , useronenick , useroneimage , usertwoimage , usertwonick;

	public String getTable() {
		return table;
	}
	public void setTable(String table) {
		this.table = table;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getUseronenick() {
		return useronenick;
	}
	public void setUseronenick(String useronenick) {
		this.useronenick = useronenick;
	}
	public String getUseroneimage() {
		return useroneimage;
	}
	public void setUseroneimage(String useroneimage) {
		this.useroneimage = useroneimage;
	}
	public String getUsertwoimage() {
		return usertwoimage;
	}
	public void setUsertwoimage(String usertwoimage) {
		this.usertwoimage = usertwoimage;
	}
	public String getUsertwonick() {
		return usertwonick;
	}
	public void setUsertwonick(String usertwonick) {
		this.usertwonick = usertwonick;
	}
	public String getUseronegroup() {
		return useronegroup;
	}
	public void setUseronegroup(String useronegroup) {
		this.useronegroup = useronegroup;
	}
	public String getUsertwogroup() {
		return usertwogroup;
	}
	public void setUsertwogroup(String usertwogroup) {
		this.usertwogroup = usertwogroup;
	}
	public String getUseroneaccount() {
		return useroneaccount;
	}
	public void setUseroneaccount(String useroneaccount) {
		this.useroneaccount = useroneaccount;
	}
	public String getUsertwoaccount() {
		return usertwoaccount;
	}
	public void setUsertwoaccount(String usertwoaccount) {
		this.usertwoaccount = usertwoaccount;
	}
}

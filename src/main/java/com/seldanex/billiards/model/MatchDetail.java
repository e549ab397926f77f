/*
 * Serializable record of one match: match and hall ids, round and group names, times and state,
 * and for each side (source and target) an id, account, image, nickname, entry code, score, code
 * and grade id. Many getters normalize what was stored: null, an empty string or the text "null"
 * is replaced with a default, usually "0" or "", and that default is written back into the field,
 * so a read can change the object. Other getters return the field untouched and can still yield
 * null. MatchDetailAgainst builds its results from getSourcescore and getTargetscore here.
 */
package com.seldanex.billiards.model;

import java.io.Serializable;

public class MatchDetail implements Serializable {

	/**
	 * Values that getMatchType results are compared with; an unset match type reads as "0", the
	 * group value.
	 */
	public static final String MATCHTYPE_GROUP = "0";
	public static final String MATCHTYPE_KNOCKOUT = "1";
	
	/**
	 * Boxed, so ids stay null until set; among these only getHallid substitutes 0.
	 */
	private Integer id, matchid, sourceid, targetid, unitid , hallid;
	private String matchname , unitcode, hallname, name, groupname, roundcode, starttime, endtime, createtime, state;
	/**
	 * Source and target are the two sides of a match and each field here has a mirror on the other
	 * side; the scores are strings that MatchDetailAgainst parses as integers.
	 */
	private String sourceaccount , sourceimg , sourcenick , sourceentrycode , sourcescore , sourcecode , sourcegradeid;
	private String targetaccount , targetimg , targetnick , targetentrycode , targetscore , targetcode , targetgradeid;
	/**
	 * order has no defaulting, while getTableNum reads a null tableNum as 0.
	 */
	private Integer order,tableNum;
	// 比赛 0代表分组赛 1代表淘汰赛
	private String matchType;
	private String isNoPay;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getMatchid() {
		return matchid;
	}
	public void setMatchid(Integer matchid) {
		this.matchid = matchid;
	}
	public String getMatchname() {
		return matchname;
	}
	public void setMatchname(String matchname) {
		this.matchname = matchname;
	}
	public Integer getSourceid() {
		return sourceid;
	}
	public void setSourceid(Integer sourceid) {
		this.sourceid = sourceid;
	}
	public String getSourceaccount() {
		// Treats real null, an empty string and the literal text "null" alike: each reads back as
		// an empty account, and the empty string is stored into the field.
		if(sourceaccount == null) {
			sourceaccount = "";
		}
		if("".equals(sourceaccount)) {
			sourceaccount = "";
		}
		if("null".equals(sourceaccount)) {
			sourceaccount = "";
		}
		return sourceaccount;
	}
	public void setSourceaccount(String sourceaccount) {
		this.sourceaccount = sourceaccount;
	}
	public String getSourceimg() {
		return sourceimg;
	}
	public void setSourceimg(String sourceimg) {
		this.sourceimg = sourceimg;
	}
	public String getSourcenick() {
		return sourcenick;
	}
	public void setSourcenick(String sourcenick) {
		this.sourcenick = sourcenick;
	}
	public String getSourceentrycode() {
		// Entry code defaults to "0" rather than empty; for example a stored "null" reads as "0"
		// and the field holds "0" from then on.
		if(sourceentrycode == null) {
			sourceentrycode = "0";
		}
		if("".equals(sourceentrycode)) {
			sourceentrycode = "0";
		}
		if("null".equals(sourceentrycode)) {
			sourceentrycode = "0";
		}
		return sourceentrycode;
	}
	public void setSourceentrycode(String sourceentrycode) {
		this.sourceentrycode = sourceentrycode;
	}
	public String getSourcescore() {
		// The "0" default matters: MatchDetailAgainst passes this value to Integer.parseInt, which
		// throws on null, "" or "null" but accepts "0"; any other non-numeric text still makes
		// those calls throw NumberFormatException.
		if(sourcescore == null) {
			sourcescore = "0";
		}
		if("".equals(sourcescore)) {
			sourcescore = "0";
		}
		if("null".equals(sourcescore)) {
			sourcescore = "0";
		}
		return sourcescore;
	}
	public void setSourcescore(String sourcescore) {
		this.sourcescore = sourcescore;
	}
	public Integer getTargetid() {
		return targetid;
	}
	public void setTargetid(Integer targetid) {
		this.targetid = targetid;
	}
	public String getTargetaccount() {
		if(targetaccount == null) {
			targetaccount = "";
		}
		if("".equals(targetaccount)) {
			targetaccount = "";
		}
		if("null".equals(targetaccount)) {
			targetaccount = "0";
		}
		return targetaccount;
	}
	public void setTargetaccount(String targetaccount) {
		this.targetaccount = targetaccount;
	}
	public String getTargetimg() {
		// Only null and the text "null" are replaced; an empty image string is returned as it is.
		if(targetimg == null) {
			targetimg = "";
		}
		if("null".equals(targetimg)) {
			targetimg = "";
		}
		return targetimg;
	}
	public void setTargetimg(String targetimg) {
		this.targetimg = targetimg;
	}
	public String getTargetnick() {
		return targetnick;
	}
	public void setTargetnick(String targetnick) {
		this.targetnick = targetnick;
	}
	public String getTargetentrycode() {
		if(targetentrycode == null) {
			targetentrycode = "0";
		}
		if("".equals(targetentrycode)) {
			targetentrycode = "0";
		}
		if("null".equals(targetentrycode)) {
			targetentrycode = "0";
		}
		return targetentrycode;
	}
	public void setTargetentrycode(String targetentrycode) {
		this.targetentrycode = targetentrycode;
	}
	public String getTargetscore() {
		if(targetscore == null) {
			targetscore = "0";
		}
		if("".equals(targetscore)) {
			targetscore = "0";
		}
		if("null".equals(targetscore)) {
			targetscore = "0";
		}
		return targetscore;
	}
	public void setTargetscore(String targetscore) {
		this.targetscore = targetscore;
	}
	public Integer getUnitid() {
		return unitid;
	}
	public void setUnitid(Integer unitid) {
		this.unitid = unitid;
	}
	/**
	 * Every missing form of the unit code reads as an empty string, so this getter never returns
	 * null.
	 */
	public String getUnitcode() {
		if(unitcode == null) {
			unitcode = "";
		}
		if("null".equals(unitcode)) {
			unitcode = "";
		}
		if("".equals(unitcode)) {
			unitcode = "";
		}
		return unitcode;
	}
	public void setUnitcode(String unitcode) {
		this.unitcode = unitcode;
	}
	public Integer getHallid() {
		// A missing hall id reads as 0, which callers cannot tell apart from a stored id of 0.
		if(hallid == null) {
			hallid = 0;
		}
		return hallid;
	}
	public void setHallid(Integer hallid) {
		this.hallid = hallid;
	}
	public String getHallname() {
		return hallname;
	}
	public void setHallname(String hallname) {
		this.hallname = hallname;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public String getRoundcode() {
		return roundcode;
	}
	public void setRoundcode(String roundcode) {
		this.roundcode = roundcode;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getSourcecode() {
		return sourcecode;
	}
	public void setSourcecode(String sourcecode) {
		this.sourcecode = sourcecode;
	}
	public String getTargetcode() {
		return targetcode;
	}
	public void setTargetcode(String targetcode) {
		this.targetcode = targetcode;
	}
	public Integer getOrder() {
		return order;
	}
	public void setOrder(Integer order) {
		this.order = order;
	}
	public Integer getTableNum() {
		// A null table number reads as 0 and is stored as 0.
		if(tableNum == null) {
			tableNum = 0;
		}
		if("".equals(tableNum)) {
			tableNum = 0;
		}
		if("null".equals(tableNum)) {
			tableNum = 0;
		}
		return tableNum;
	}
	public void setTableNum(Integer tableNum) {
		this.tableNum = tableNum;
	}
	public String getMatchType() {
		// Defaults to "0", the MATCHTYPE_GROUP value, so a match with no type reads as a
		// group-stage match rather than a knockout one.
		if(matchType == null) {
			matchType = "0";
		}
		if("".equals(matchType)) {
			matchType = "0";
		}
		if("null".equals(matchType)) {
			matchType = "0";
		}
		return matchType;
	}
	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}
	/**
	 * Returned exactly as stored, with no default, so it can be null.
	 */
	public String getIsNoPay() {
		return isNoPay;
	}
	public void setIsNoPay(String isNoPay) {
		this.isNoPay = isNoPay;
	}
	public String getSourcegradeid() {
		// Grade ids default to "0" the same way on both sides, so a grade id read back is never
		// null.
		if(sourcegradeid == null) {
			sourcegradeid = "0";
		}
		if("".equals(sourcegradeid)) {
			sourcegradeid = "0";
		}
		if("null".equals(sourcegradeid)) {
			sourcegradeid = "0";
		}
		return sourcegradeid;
	}
	public void setSourcegradeid(String sourcegradeid) {
		this.sourcegradeid = sourcegradeid;
	}
	public String getTargetgradeid() {
		if(targetgradeid == null) {
			targetgradeid = "0";
		}
		if("".equals(targetgradeid)) {
			targetgradeid = "0";
		}
		if("null".equals(targetgradeid)) {
			targetgradeid = "0";
		}
		return targetgradeid;
	}
	public void setTargetgradeid(String targetgradeid) {
		this.targetgradeid = targetgradeid;
	}
}

/*
 * Extends Unit with the source and target players' account, image and nickname, plus a round name,
 * an id, a match detail id and an open time. It is Serializable. Only the two account getters
 * guard against null, turning it into a stored empty string.
 */
package com.seldanex.billiards.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UnitInfo extends Unit implements Serializable{
	
	private String sourceaccount;
	private String sourceimg;
	private String sourcenick;
	private String targetaccount;
	private String targetimg;
	private String targetnick;
	private String roundName;
	private Integer Id;
	private Integer matchDetailId;
	/**
	 * A primitive long, so it reads 0 until set.
	 */
	private long opentime;

	/**
	 * Returns an empty string for null and keeps it, so calling equals on the result never throws.
	 * getTargetaccount does the same.
	 */
	public String getSourceaccount() {
		if (sourceaccount == null) {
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
	public String getTargetaccount() {
		if (targetaccount == null) {
			targetaccount = "";
		}
		return targetaccount;
	}
	public void setTargetaccount(String targetaccount) {
		this.targetaccount = targetaccount;
	}
	public String getTargetimg() {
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
	public String getRoundName() {
		return roundName;
	}
	public void setRoundName(String roundName) {
		this.roundName = roundName;
	}
	/**
	 * The accessors are named getID and setID while the field is Id, so JavaBeans tools see the
	 * property as ID.
	 */
	public Integer getID() {
		return Id;
	}
	public void setID(Integer id) {
		Id = id;
	}
	public Integer getMatchDetailId() {
		return matchDetailId;
	}
	public void setMatchDetailId(Integer matchDetailId) {
		this.matchDetailId = matchDetailId;
	}
	public long getOpentime() {
		return opentime;
	}
	public void setOpentime(long opentime) {
		this.opentime = opentime;
	}
}

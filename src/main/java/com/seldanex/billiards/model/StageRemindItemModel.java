/*
 * Holds one notice item: a grade name, a grade state and a grade id. All are Strings with no
 * defaults, so each getter returns null until its setter has run.
 */
package com.seldanex.billiards.model;

//赛事通告实体类
public class StageRemindItemModel {
	
	private String gradename;
	private String gradestate;
	private String gradeid;

	public String getGradename() {
		return gradename;
	}

	public void setGradename(String gradename) {
		this.gradename = gradename;
	}

	public String getGradestate() {
		return gradestate;
	}

	public void setGradestate(String gradestate) {
		this.gradestate = gradestate;
	}

	public String getGradeid() {
		return gradeid;
	}

	public void setGradeid(String gradeid) {
		this.gradeid = gradeid;
	}

}

/*
 * Holds the data for one group-stage view: a group name, the same flat two-player fields as
 * GroupAllNeed plus a group field and two group names, and three maps from string keys to lists.
 * The maps carry image strings, GroupAllNeed rows and SixteenGroupAllNeed rows, so one object can
 * carry the rows of every group at once. There is no logic; each accessor reads or writes exactly
 * one field.
 */
package com.seldanex.billiards.model;

import java.util.List;
import java.util.Map;

/**
 * 分组赛的组名
 */
public class GroupNeed {

	/**
	 * Plain name string, separate from the group, groupnameone and groupnametwo fields declared
	 * below; nothing here keeps them consistent with one another.
	 */
	private String userGroupName;
	public String getUserGroupName() {
		return userGroupName;
	}
	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}
	private String table , score , group, useronenick , useroneimage , usertwoimage , usertwonick, groupnameone , groupnametwo;
	/**
	 * No key scheme is enforced here; keys are whatever strings the filling code chooses, and
	 * looking up a key that is absent yields null.
	 */
	private Map<String , List<String>> groupimage;
	private Map<String , List<GroupAllNeed>> grouplist;
	private String useroneaccount;
	private String usertwoaccount;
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
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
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
	public String getGroupnameone() {
		return groupnameone;
	}
	public void setGroupnameone(String groupnameone) {
		this.groupnameone = groupnameone;
	}
	public String getGroupnametwo() {
		return groupnametwo;
	}
	public void setGroupnametwo(String groupnametwo) {
		this.groupnametwo = groupnametwo;
	}
	public Map<String, List<String>> getGroupimage() {
		return groupimage;
	}
	/**
	 * Stores the caller's map reference itself, so later changes to that map, or to the map
	 * returned by the getter, show up in this object too.
	 */
	public void setGroupimage(Map<String, List<String>> groupimage) {
		this.groupimage = groupimage;
	}
	public Map<String, List<GroupAllNeed>> getGrouplist() {
		return grouplist;
	}
	public void setGrouplist(Map<String, List<GroupAllNeed>> grouplist) {
		this.grouplist = grouplist;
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
	
	/**
	 * Declared apart from the other maps but read and written the same way; it stays null until
	 * setSixteenGroupList is called.
	 */
	private Map<String , List<SixteenGroupAllNeed>> sixteenGroupList;

	public Map<String, List<SixteenGroupAllNeed>> getSixteenGroupList() {
		return sixteenGroupList;
	}
	public void setSixteenGroupList(
			Map<String, List<SixteenGroupAllNeed>> sixteenGroupList) {
		this.sixteenGroupList = sixteenGroupList;
	}
	
}

/*
 * Holds one round-of-sixteen pairing: the table, the score, two players with a nickname, group,
 * account and image each, and the group winner's image and nickname. All values are Strings and
 * every getter returns its field as is, so unset values come back null.
 */
package com.seldanex.billiards.model;

public class SixteenGroupAllNeed {

	private String table;
	/**
	 * The score is kept as text, so any split into two numbers is left to the caller.
	 */
	private String score;
	/**
	 * Fields for the first player are named useroneX and those for the second usertwoX. When
	 * adding a field, add it for both players so the pair stays in step.
	 */
	private String useronenick;
	private String useronegroup;
	private String useroneaccount;
	private String usertwogroup;
	private String usertwoaccount;
	private String usertwonick;
	private String useroneimage;
	private String usertwoimage;
	/**
	 * The winner image and nickname are stored apart from the two players' fields; nothing here
	 * links them to either side.
	 */
	private String groupWinnerImage;
	private String groupWinnerNick;



	public String getGroupWinnerNick() {
		return groupWinnerNick;
	}

	public void setGroupWinnerNick(String groupWinnerNick) {
		this.groupWinnerNick = groupWinnerNick;
	}

	public String getGroupWinnerImage() {
		return groupWinnerImage;
	}

	public void setGroupWinnerImage(String groupWinnerImage) {
		this.groupWinnerImage = groupWinnerImage;
	}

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

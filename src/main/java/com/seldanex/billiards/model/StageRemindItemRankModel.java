/*
 * Holds one ranking string, read and written through getRank and setRank.
 */
package com.seldanex.billiards.model;

public class StageRemindItemRankModel {

	private String ranking;

	public String getRank() {
		return ranking;
	}

	public void setRank(String rank) {
		this.ranking = rank;
	}
}

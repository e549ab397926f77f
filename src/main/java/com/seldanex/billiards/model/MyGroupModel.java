/*
 * Bundles a group-stage view: the other players' results and the user's own match details. Both
 * lists stay null until set; nothing here builds or copies them.
 */
package com.seldanex.billiards.model;

import java.util.List;

//小组赛
public class MyGroupModel {
	private List<MatchResult> otherPlayers;
	private List<MatchDetailAgainst> myMatchDetails;

	public List<MatchResult> getOtherPlayers() {
		return otherPlayers;
	}

	public void setOtherPlayers(List<MatchResult> otherPlayers) {
		this.otherPlayers = otherPlayers;
	}

	public List<MatchDetailAgainst> getMyMatchDetails() {
		return myMatchDetails;
	}

	public void setMyMatchDetails(List<MatchDetailAgainst> myMatchDetails) {
		this.myMatchDetails = myMatchDetails;
	}

}

/*
 * Extends MatchDetail with results worked out on each call from the source and target scores,
 * parsed as integers from the normalized getters. For the win-count getters the side with the
 * strictly higher score gets 3 and every other case gets 1; the ju getters weight a side's own
 * score by three and add the opponent's. The winner getters pick the source side only when its
 * score is strictly higher, so ties go to the target.
 */
package com.seldanex.billiards.model;

public class MatchDetailAgainst extends MatchDetail{

	private String score ,winnerNick , winnerAccount;
	private Integer sourcewinChang , sourcewinju , targetwinChang , targetwinju;
	
	public Integer getSourcewinChang() {
		// Example: scores "5" and "3" give 3 here and 1 from getTargetwinChang; on a tie both
		// return 1. A non-numeric score makes parseInt throw NumberFormatException.
		int sourcescore = Integer.parseInt(getSourcescore());
		int targetscore = Integer.parseInt(getTargetscore());
		if(sourcescore > targetscore ) {
			return 3;
		} else {
			return 1;
		}
	}
	public void setSourcewinChang(Integer sourcewinChang) {
		this.sourcewinChang = sourcewinChang;
	}
	public Integer getSourcewinju() {
		int sourcescore = Integer.parseInt(getSourcescore());
		int targetscore = Integer.parseInt(getTargetscore());
		// Example: source 5 and target 3 give 5*3+3 = 18 here, while getTargetwinju gives 3*3+5 =
		// 14.
		return sourcescore * 3 + targetscore;
	}
	public void setSourcewinju(Integer sourcewinju) {
		this.sourcewinju = sourcewinju;
	}
	public Integer getTargetwinChang() {
		int sourcescore = Integer.parseInt(getSourcescore());
		int targetscore = Integer.parseInt(getTargetscore());
		if(targetscore > sourcescore )  {
			return 3;
		} else {
			return 1;
		}
	}
	public void setTargetwinChang(Integer targetwinChang) {
		this.targetwinChang = targetwinChang;
	}
	public Integer getTargetwinju() {
		int sourcescore = Integer.parseInt(getSourcescore());
		int targetscore = Integer.parseInt(getTargetscore());
		return targetscore * 3 + sourcescore;
	}
	public void setTargetwinju(Integer targetwinju) {
		this.targetwinju = targetwinju;
	}
	public String getScore() {
		// Built from the normalized getters, so a match with neither score set prints as "0:0".
		return getSourcescore() + ":" + getTargetscore();
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getWinnerNick() {
		int sourcescore = Integer.parseInt(getSourcescore());
		int targetscore = Integer.parseInt(getTargetscore());
		// Strict comparison: on a tie the target's nickname is returned, and getWinnerAccount
		// below follows the same rule.
		if(sourcescore > targetscore) {
			return getSourcenick();
		} else {
			return getTargetnick();
		}
	}
	public void setWinnerNick(String winnerNick) {
		this.winnerNick = winnerNick;
	}
	public String getWinnerAccount() {
		int sourcescore = Integer.parseInt(getSourcescore());
		int targetscore = Integer.parseInt(getTargetscore());
		if(sourcescore > targetscore) {
			return getSourceaccount();
		} else {
			return getTargetaccount();
		}
	}
	public void setWinnerAccount(String winnerAccount) {
		this.winnerAccount = winnerAccount;
	}
	
}

/*
 * Splits match results into two lists, head entries and ranked others. Both stay null until set,
 * since no getter supplies a default.
 */
package com.seldanex.billiards.model;

import java.util.List;

public class MatchResultParent {

	private List<MatchResult> head;// 总冠军和参赛者
	private List<MatchResult> other;// 参赛排名

	public List<MatchResult> getHead() {
		return head;
	}

	public void setHead(List<MatchResult> head) {
		this.head = head;
	}

	public List<MatchResult> getOther() {
		return other;
	}

	public void setOther(List<MatchResult> other) {
		this.other = other;
	}
}

/*
 * Wraps one MatchDetail together with a raw Gson JsonElement bill and a payment flag string, each
 * returned as stored.
 */
package com.seldanex.billiards.model;

import com.google.gson.JsonElement;

/**
 * 完成赛程决赛获取的数据
 */
public class MatchDetailFinishedMatch {

	private MatchDetail matchDetail;
	/**
	 * Left as an unparsed JsonElement, so readers must check its shape themselves.
	 */
	private JsonElement bill;
	// 是否付费
	private String isNoPay;
	
	public MatchDetail getMatchDetail() {
		return matchDetail;
	}
	public void setMatchDetail(MatchDetail matchDetail) {
		this.matchDetail = matchDetail;
	}
	public JsonElement getBill() {
		return bill;
	}
	public void setBill(JsonElement bill) {
		this.bill = bill;
	}
	public String getIsNoPay() {
		return isNoPay;
	}
	public void setIsNoPay(String isNoPay) {
		this.isNoPay = isNoPay;
	}
}

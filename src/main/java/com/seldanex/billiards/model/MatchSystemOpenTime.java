/*
 * Pairs a system time with an open time as two longs. Both read 0 until set, since primitives
 * cannot be null.
 */
package com.seldanex.billiards.model;

public class MatchSystemOpenTime {
	private long systemDate;
	private long openDate;
	public long getSystemDate() {
		return systemDate;
	}
	public void setSystemDate(long systemDate) {
		this.systemDate = systemDate;
	}
	public long getOpenDate() {
		return openDate;
	}
	public void setOpenDate(long openDate) {
		this.openDate = openDate;
	}
	
	
}

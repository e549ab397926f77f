/*
 * Holds shared Chinese message texts for a failed request and for a lost internet connection.
 */
package com.seldanex.billiards.dialog.base;

public class DialogRemindInfo {
	public static final String INFO_1 = "请求错误";
	public static final String INFO_NETWORK = "似乎已断开与互联网的连接。";
}

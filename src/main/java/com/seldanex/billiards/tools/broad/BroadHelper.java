/*
 * Sends in-app messages through LocalBroadcastManager, so only receivers inside this process hear
 * them. Every message uses the action "EMatchReceiver" and carries two string extras: SEND_PAGE
 * names the target page and DATA_TYPE names the event. A caller may add a Bundle of further data.
 * Receivers must register for that exact action and tell messages apart by reading those two
 * extras.
 */
package com.seldanex.billiards.tools.broad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class BroadHelper {

	/**
	 * SEND_PAGE is the extra key, and the SEND_PAGE_ constants below are the values placed under
	 * it.
	 */
	public static final String SEND_PAGE = "SEND_PAGE";
	public static final String SEND_PAGE_MAIN = "SEND_PAGE_MAIN";
	public static final String SEND_PAGE_ALL = "SEND_PAGE_ALL";
	public static final String SEND_PAGE_MYEVENT = "SEND_PAGE_MYEVENT";
	public static final String SEND_PAGE_ACCOUNTADMIN = "SEND_PAGE_ACCOUNTADMIN";

	/**
	 * DATA_TYPE is the extra key, and the DATA_ constants that follow are the event values placed
	 * under it.
	 */
	public static final String DATA_TYPE = "DATA_TYPE";
	public static final String DATA_UPDATE = "DATA_UPDATE";
	public static final String DATA_SHOW_COMMETN = "DATA_SHOW_COMMETN";
	public static final String DATA_SHOW_AUTHENTICATION = "DATA_SHOW_AUTHENTICATION";

	public static final String DATA_SHOW_STAGEREMIND0 = "DATA_SHOW_STAGEREMIND0";
	public static final String DATA_SHOW_STAGEREMIND1 = "DATA_SHOW_STAGEREMIND1";
	public static final String DATA_SHOW_STAGEREMINDGUANJUN = "DATA_SHOW_STAGEREMINDGUANJUN";
	public static final String DATA_SHOW_STAGEREMINDDUANWEI = "DATA_SHOW_STAGEREMINDDUANWEI";

	public static final String DATA_CHECK_PAYBILL = "DATA_CHECK_PAYBILL";

	public static final String DATA_WX_BIND = "DATA_WX_BIND";

	/**
	 * 签到结果
	 */
	public static final String DATA_SIGN = "DATA_SIGN";//发送签到消息
	/**
	 * A sign-in message puts DATA_SIGN_TYPE in its bundle with "1" for success or "0" for failure.
	 */
	public static final String DATA_SIGN_TYPE = "DATA_SIGN_TYPE";//签到结果
	public static final String DATA_SIGN_SECCESS = "1";//签到成功
	public static final String DATA_SIGN_FAIL = "0";//签到失败

	/**
	 * 我的赛事页
	 * @param mContext
	 */
	public static void setBroadToMyEvent(final Context mContext, String type) {
		// The action text must match the receiver's IntentFilter exactly, or the message is
		// dropped.
		Intent msgIntent = new Intent("EMatchReceiver");
		msgIntent.putExtra(BroadHelper.DATA_TYPE, type);
		msgIntent.putExtra(BroadHelper.SEND_PAGE, BroadHelper.SEND_PAGE_MYEVENT);
		// Local broadcasts are queued and delivered on the main thread, so receivers run after
		// this call returns.
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(msgIntent);
	}

	public static void setBroadToMyEvent(final Context mContext, String type, Bundle bundle) {
		Intent msgIntent = new Intent("EMatchReceiver");
		msgIntent.putExtra(BroadHelper.DATA_TYPE, type);
		msgIntent.putExtra(BroadHelper.SEND_PAGE, BroadHelper.SEND_PAGE_MYEVENT);
		// putExtras is applied after the two fixed extras, so a bundle key named DATA_TYPE or
		// SEND_PAGE replaces them.
		msgIntent.putExtras(bundle); //添加要传递的参数
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(msgIntent);
	}
	/**
	 * 发送广播
	 *
	 * @param mContext
	 * @param type
	 */
	public static void setBroad(final Context mContext, String sendpage, String type) {
		// Unlike setBroadToMyEvent, the caller chooses the target page instead of it being fixed
		// to SEND_PAGE_MYEVENT.
		Intent msgIntent = new Intent("EMatchReceiver");
		msgIntent.putExtra(BroadHelper.DATA_TYPE, type);
		msgIntent.putExtra(BroadHelper.SEND_PAGE, sendpage);
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(msgIntent);
	}

	public static void setBroad(final Context mContext, String sendpage, String type, Bundle bundle) {
		Intent msgIntent = new Intent("EMatchReceiver");
		msgIntent.putExtra(BroadHelper.DATA_TYPE, type);
		msgIntent.putExtra(BroadHelper.SEND_PAGE, sendpage);
		// The bundle is merged last here too, so its entries can override the page and type
		// extras.
		msgIntent.putExtras(bundle); //添加要传递的参数
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(msgIntent);
	}

}

/*
 * Receives broadcasts, and for each one creates a WeChat API handle for the given context and
 * registers this app's WeChat id with it.
 */
package com.seldanex.billiards.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信APP_ID注册器.
 *
 */
public class AppRegister extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp(WXConstants.APP_ID);
	}
}

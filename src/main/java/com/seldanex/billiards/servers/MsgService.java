/*
 * Acts as ExampleClient's listener. onHandleIntent starts the shared connection on the worker
 * thread, but only when a non-empty user key is stored. getMessage tags each event with that key
 * and calls save() on it, then sends a local broadcast with MESSAGE_RECEIVED_ACTION.
 */
package com.seldanex.billiards.servers;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

/**
 * 系统长连接服务
 */

public class MsgService extends IntentService implements ExampleClient.IWebSocketClient {

    public MsgService(String name) {
        super(name);
    }

    public MsgService() {
        super("MsgService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.e(WSTAG+"MsgService", "onHandleIntent-启动长连接:" + ExampleClient.Uri);
        String mKey = SharePreferenceUtil.getUserKey(this);
        if (mKey != null && !mKey.isEmpty()) {
            myExampleClient();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void myExampleClient() {
        ExampleClient.getInstance(this);
    }

    @Override
    public void getMessage(WebMsg webMsg) {
        LogUtil.e(WSTAG+"MsgService","" + webMsg.getLog());
        Intent i = new Intent(MessageReceiver.MESSAGE_RECEIVED_ACTION);
        if(webMsg != null){
            webMsg.setAccount(""+ SharePreferenceUtil.getUserKey(this));
            webMsg.save();
        }
        // The broadcast intent carries only the action; no event data is put into it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    public static final String WSTAG = "WSTAG-";
    private static final String TAG = "MsgService";
}

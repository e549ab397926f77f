/*
 * Handles a promotion scan by sending the scanned text over MQTT and then waiting for the result
 * as a broadcast. While it waits, start sets state to 2, which makes onKeyDown swallow the back
 * key until onDestroy resets the state. getMessage only acts on "DATA_SIGN" broadcasts from the
 * main page, and shows a StageRemindDialog with code 18 when the data is "1" or code 19 otherwise.
 * If sending fails, a tip is shown and the camera preview is resumed instead.
 */
package com.seldanex.billiards.tools.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.activity.ball.StageRemindDialog;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.dialog.MsgTipManagerHelper;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.mqtt.MQTTHelper;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * 推广扫描
 */
public class PromotionCaptureManagement extends CaptureOperationManager implements
        IActivityLifeCycle.OnKeyDown, IActivityLifeCycle.OnDestroy, IActivityLifeCycle.BroadMessage {
    private static PromotionCaptureManagement instance = null;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static PromotionCaptureManagement getInstance() {
        if (instance == null)
            return instance = new PromotionCaptureManagement();
        return instance;
    }

    private PromotionCaptureManagement() {
    }

    /**
     * Bound to the looper of the thread that first calls getInstance; it is used only to post
     * delayed runnables, since handleMessage is empty.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * -1 means idle and 2 means waiting after a successful send; only onKeyDown reads this value.
     */
    private int state = -1;

    @Override
    public void start(Context context, String text) {
        this.context = context;
        try {
            // Connects first when the client is not connected, so that send2001 has a live
            // connection.
            if (!MQTTHelper.instance(context).isConnected()) {
                MQTTHelper.instance(context).conn();
            }

            MQTTHelper.instance(context).send2001(text);
        } catch (MqttException e) {
            MsgTipManager.closeTip();
            MsgTipManagerHelper.instance(context).showMsgTipManager(2,
                    "发送认证失败", 1200, new MsgTipManager.OnEndLitener() {
                        @Override
                        public void mOnEndLitener() {
                            continuePreview(handler, 500);

                        }
                    });
            return;
        }

        // Reached only after send2001 returned without throwing.
        state = 2;
        MsgTipManager.show(context, 3, context.getResources().getString(R.string.tooltip_processing), true);
    }

    /**
     * Clears the dialog's static data and sets tag 4 before showing code 18; context must be a
     * BaseActivity, otherwise the cast throws ClassCastException.
     */
    private void seccess() {
        StageRemindDialog.clearData();
        StageRemindDialog.tag = 4;
        StageRemindDialog.getInstance(
                (BaseActivity) context).show(
                Integer.parseInt("18"), "");
    }

    /**
     * Same sequence as seccess, but shows code 19.
     */
    private void fail() {
        StageRemindDialog.clearData();
        StageRemindDialog.tag = 4;
        StageRemindDialog.getInstance(
                (BaseActivity) context).show(
                Integer.parseInt("19"), "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press while a result is pending; any other key or state
        // returns false, so the activity handles it normally.
        if (state == 2) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        state = -1;
    }

    /**********************
     * activity 回调
     *********************************/

    private void continuePreview(Handler handler, int time) {
        // Looks up CaptureActivity by its simple class name when the delay has passed; if that
        // activity is no longer registered, nothing is resumed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity captureActivity = ActivityCollector
                        .getActivity(CaptureActivity.class.getSimpleName());
                if (captureActivity != null) {
                    ((CaptureActivity) captureActivity).continuePreview();
                }
            }
        }, time);
    }

    @Override
    public void getMessage(final Intent intent) {
        String sendPage = intent.getStringExtra("SEND_PAGE");
        // Broadcasts from any other page or with any other DATA_TYPE are ignored.
        if ("SEND_PAGE_MAIN".equals(sendPage)) {
            String DATA_TYPE = intent.getStringExtra("DATA_TYPE");
            if ("DATA_SIGN".equals(DATA_TYPE)) {
                MsgTipManager.closeTip();
                // The runnable runs on a Handler tied to the thread that receives the broadcast; a
                // "data" of "1" calls seccess, any other non-null value calls fail, and null only
                // leaves the tips dismissed.
                new Handler().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        MsgTipManager.desmmissAll(context);
                        String data = intent.getStringExtra("data");
                        if (data != null) {
                            if ("1".equals(data)) {
                                seccess();
                            } else {
                                fail();
                            }
                            return;
                        }

                    }
                }, 400);

            }
        }
    }


}

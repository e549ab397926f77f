/*
 * pay hands the signed order to the Alipay SDK on a new thread. The SDK call blocks that thread
 * until it returns a result map. The result is then posted back to the UI thread, which only shows
 * a success or failure toast.
 */
package com.seldanex.billiards.external.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.seldanex.billiards.tools.ToastUtil;

import java.util.Map;

/**
 * 支付宝支付：用服务端签好的订单串调起支付宝。支付宝的调用会阻塞，须在子线程执行；
 * 账单是否已支付由支付界面向服务端查询。
 */
public class alipay_pay {

    public static void pay(final Activity activity, final String signedOrder) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The second argument asks the SDK to show its own loading indicator while it
                // works.
                final Map<String, String> result = alipay.pay(signedOrder, true);
                // Toasts must be shown on the UI thread, not on the payment thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 支付成功
                        if ("9000".equals(result.get("resultStatus"))) {
                            ToastUtil.makeShortText(activity, "支付成功");
                        } else {
                            ToastUtil.makeShortText(activity, "支付失败");
                        }
                    }
                });
            }
        };
        // Every call starts its own thread; nothing stops two payments from running at once.
        new Thread(payRunnable).start();
    }
}

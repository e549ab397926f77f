/*
 * Scan handler kept as a single shared instance; its start only stores the context and performs no
 * action on the scanned text.
 */
package com.seldanex.billiards.tools.zxing.activity;

import android.content.Context;

public class PromotionForceCaptureManagement extends CaptureOperationManager {
    private static PromotionForceCaptureManagement instance = null;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static PromotionForceCaptureManagement getInstance() {
        if (instance == null) {
            return instance = new PromotionForceCaptureManagement();
        }
        return instance;
    }

    private PromotionForceCaptureManagement() {
    }

    @Override
    public void start(Context context, String text) {
        this.context = context;
    }
}

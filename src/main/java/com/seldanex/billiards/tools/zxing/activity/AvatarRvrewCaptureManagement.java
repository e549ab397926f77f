/*
 * Scan handler kept as a single shared instance; its start only stores the given context and does
 * nothing with the scanned text.
 */
package com.seldanex.billiards.tools.zxing.activity;

import android.content.Context;

/**
 * 头像审核
 */
public class AvatarRvrewCaptureManagement extends CaptureOperationManager {
    private static AvatarRvrewCaptureManagement instance = null;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static AvatarRvrewCaptureManagement getInstance() {
        if (instance == null)
            return instance = new AvatarRvrewCaptureManagement();
        return instance;
    }

    private AvatarRvrewCaptureManagement() {
    }

    @Override
    public void start(Context context, String text) {
        this.context = context;
    }

}

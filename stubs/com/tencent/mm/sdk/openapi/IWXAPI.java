// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): the
// API object the app gets from WXAPIFactory. See WXApiStandIn for how it behaves on this machine.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The SDK's IWXAPI also has isWXAppInstalled, openWXApp, sendResp and unregisterApp.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

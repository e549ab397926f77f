// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): hands
// out the machine's WeChat API object, a WXApiStandIn.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored here, while the SDK's object is bound to it.
        return new WXApiStandIn();
    }

    // checkSignature: there is no WeChat app whose signature could be checked here.
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiStandIn();
    }
}

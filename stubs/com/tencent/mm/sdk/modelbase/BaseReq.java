// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): a
// request the app sends to WeChat; getType tells its kind (1 sign-in, 5 pay).
package com.tencent.mm.sdk.modelbase;

/**
 * The SDK's BaseReq also has a transaction field and an abstract checkArgs, neither of which is
 * here.
 */
public abstract class BaseReq {
    public abstract int getType();
}

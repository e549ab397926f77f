// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): WeChat's
// answer to a PayReq. Whether a bill is paid is the app's server's to say, not this answer's.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * The SDK's PayResp also has returnKey.
 */
public class PayResp extends BaseResp {
    public static final int TYPE = 5;

    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return TYPE;
    }
}

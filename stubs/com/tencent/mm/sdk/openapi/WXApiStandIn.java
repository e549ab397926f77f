// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk, not served by any registry here): a
// plain sign-in and billing stand-in for a machine with no WeChat app. Requests sent go nowhere and
// are kept in SENT for a test to read; nobody answers them. A test plays WeChat's part by starting
// the app's wxapi.WXEntryActivity / WXPayEntryActivity with an intent from authResult / payResult,
// which handleIntent turns into the SendAuth.Resp / PayResp that WeChat would have sent back.
// Nothing here marks a bill paid: a payment stays unpaid unless a test's own call says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXApiStandIn implements IWXAPI {
    public static final String EXTRA_TYPE = "wxstandin.type";
    public static final String EXTRA_ERR_CODE = "wxstandin.errCode";
    public static final String EXTRA_CODE = "wxstandin.code";
    public static final String EXTRA_STATE = "wxstandin.state";
    public static final String EXTRA_PREPAY_ID = "wxstandin.prepayId";
    public static final String EXTRA_EXT_DATA = "wxstandin.extData";

    /** Every request passed to sendReq, oldest first. */
    public static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<BaseReq>());

    /** The intent WeChat would send to the app's wxapi.WXEntryActivity after a sign-in request. */
    public static Intent authResult(Context context, int errCode, String code, String state) {
        return new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(EXTRA_TYPE, SendAuth.TYPE).putExtra(EXTRA_ERR_CODE, errCode)
                .putExtra(EXTRA_CODE, code).putExtra(EXTRA_STATE, state);
    }

    /** The intent WeChat would send to the app's wxapi.WXPayEntryActivity after a pay request. */
    public static Intent payResult(Context context, int errCode, String prepayId, String extData) {
        return new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_TYPE, PayResp.TYPE).putExtra(EXTRA_ERR_CODE, errCode)
                .putExtra(EXTRA_PREPAY_ID, prepayId).putExtra(EXTRA_EXT_DATA, extData);
    }

    @Override
    public boolean registerApp(String appId) {
        // This always gives true, while the SDK gives false when WeChat is missing or registration
        // fails.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Nothing checks the request here, while the SDK's sendReq gives false when the request's
        // checkArgs fails or WeChat is absent.
        SENT.add(req);
        return true;
    }

    /**
     * Turns an intent built by authResult / payResult into its response and gives it to the
     * handler's onResp. Any other intent is not WeChat's: false, and no call.
     */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        if (type == SendAuth.TYPE) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(EXTRA_CODE);
            auth.state = intent.getStringExtra(EXTRA_STATE);
            resp = auth;
        } else if (type == PayResp.TYPE) {
            PayResp pay = new PayResp();
            pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            pay.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            resp = pay;
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        // Only onResp is ever called here. The SDK also calls onReq for requests that WeChat
        // starts in the app.
        handler.onResp(resp);
        return true;
    }
}

/*
 * Builds a WeChat SDK PayReq from the signed fields of a server result and hands it to the given
 * IWXAPI, which opens WeChat's payment screen. Each field is copied as received, and the sign
 * value covers the others, so none may be changed here.
 */
package com.seldanex.billiards.wxapi;

import android.content.Context;

import com.seldanex.billiards.model.WxPaySignModel;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信支付：用服务端返回的签名参数调起微信支付，支付结果由支付界面向服务端查询。
 * iwxapi 由支付界面创建并已注册 APP_ID。
 */
public class WeChatPay {
    private WxPaySignModel.ReturnResultBean wxPaySignModel;
    private IWXAPI iwxapi;

    public WeChatPay(Context context, WxPaySignModel.ReturnResultBean wxPaySignModel, IWXAPI iwxapi) {
        this.wxPaySignModel = wxPaySignModel;
        this.iwxapi = iwxapi;
    }

    public void start() {
        PayReq req = new PayReq();
        req.appId = wxPaySignModel.getAppid();
        req.partnerId = wxPaySignModel.getPartnerid();
        req.prepayId = wxPaySignModel.getPrepayid();
        req.nonceStr = wxPaySignModel.getNoncestr();
        req.timeStamp = wxPaySignModel.getTimestamp();
        req.packageValue = wxPaySignModel.getPackageValue();
        req.sign = wxPaySignModel.getSign();
        iwxapi.sendReq(req);
    }
}

package com.seldanex.billiards.wxapi;

/**
 * 微信常量获取类.
 * <p/>
 */
public class WXConstants {
    /**
     * 微信APP_ID.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信商户号.
     */
    public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";

    /**
     * 微信密钥.
     */
    public static final String MCH_KEY = "YOUR_WECHAT_MCH_KEY";
}

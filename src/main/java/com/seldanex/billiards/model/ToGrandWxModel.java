/*
 * The outer class holds no fields. The nested ReturnResultBean keeps three read-only texts, plus a
 * showMessage that can be set after parsing.
 */
package com.seldanex.billiards.model;

// 微信授权返回: token, refreshtoken and openid of the WeChat account
public class ToGrandWxModel {

    public static class ReturnResultBean {
        private String token;
        private String refreshtoken;
        private String openid;
        /**
         * Set by RetrofitUtil when the reply carries a bill message ("4000" or "NO_BILL").
         */
        private String showMessage;

        public String getToken() {
            return token;
        }

        public String getRefreshtoken() {
            return refreshtoken;
        }

        public String getOpenid() {
            return openid;
        }

        /**
         * Called after parsing, so the message text rides on the same object as the tokens.
         */
        public void setShowMessage(String showMessage) {
            this.showMessage = showMessage;
        }
    }
}

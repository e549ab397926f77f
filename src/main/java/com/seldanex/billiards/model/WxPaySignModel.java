/*
 * The outer class holds no fields; the nested ReturnResultBean keeps seven read-only texts,
 * timestamp included, ready to be handed on unchanged.
 */
package com.seldanex.billiards.model;

// 微信支付签名: the parameters of a WeChat Pay request, signed by the server
public class WxPaySignModel {

    public static class ReturnResultBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword and cannot name a field, hence packageValue.
         */
        private String packageValue;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}

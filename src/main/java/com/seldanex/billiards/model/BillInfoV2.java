/*
 * Gson-parsed holder for three payment summaries, stored under the JSON keys wx, credit and
 * zhifubao, where each summary has the same thirteen String fields. The objectFromData methods
 * build a fresh Gson and bind JSON keys to fields by field name. getCredit creates an empty
 * CreditBean when none was parsed, so it never returns null, while getWx and getZhifubao can. Only
 * CreditBean defaults its null amount strings to "0"; the other two beans return whatever Gson
 * set, including null.
 */
package com.seldanex.billiards.model;

import com.google.gson.Gson;

public class BillInfoV2 {

    /**
     * Gson fills these from the JSON keys that match the field names. A key missing from the input
     * leaves its field null.
     */
    private WxBean wx;
    private CreditBean credit;
    private ZhifubaoBean zhifubao;

    /**
     * Parses a whole JSON object into a new instance. Malformed JSON makes Gson throw a
     * JsonSyntaxException instead of returning a partial object.
     */
    public static BillInfoV2 objectFromData(String str) {

        return new Gson().fromJson(str, BillInfoV2.class);
    }

    public WxBean getWx() {
        return wx;
    }

    public void setWx(WxBean wx) {
        this.wx = wx;
    }

    /**
     * Lazily creates and stores an empty CreditBean. After this, its amount getters return "0" and
     * its other getters return null, so callers can read credit amounts without a null check.
     */
    public CreditBean getCredit() {
        if (credit == null) {
            credit = new CreditBean();
        }
        return credit;
    }

    public void setCredit(CreditBean credit) {
        this.credit = credit;
    }

    public ZhifubaoBean getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(ZhifubaoBean zhifubao) {
        this.zhifubao = zhifubao;
    }

    /**
     * Every value, amounts included, is kept as a String, so callers must parse numbers
     * themselves. Gson binds by field name, so renaming a field, such as totalcast, changes which
     * JSON key fills it.
     */
    public static class WxBean {

        private String billids;
        private String sourceimg;
        private String targetimg;
        private String sourceaccount;
        private String targetaccount;
        private String sourcenick;
        private String targetnick;
        private String totaltime;
        private String unitcode;
        private String totalcast;
        private String realcost;
        private String othercost;
        private String vers;

        /**
         * Parses JSON that holds just this bean's fields, without the outer wx wrapper.
         */
        public static WxBean objectFromData(String str) {

            return new Gson().fromJson(str, WxBean.class);
        }

        public String getBillids() {
            return billids;
        }

        public void setBillids(String billids) {
            this.billids = billids;
        }

        public String getVers() {
            return vers;
        }

        public void setVers(String vers) {
            this.vers = vers;
        }

        public String getSourceimg() {
            return sourceimg;
        }

        public void setSourceimg(String sourceimg) {
            this.sourceimg = sourceimg;
        }

        public String getTargetimg() {
            return targetimg;
        }

        public void setTargetimg(String targetimg) {
            this.targetimg = targetimg;
        }

        public String getSourceaccount() {
            return sourceaccount;
        }

        public void setSourceaccount(String sourceaccount) {
            this.sourceaccount = sourceaccount;
        }

        public String getTargetaccount() {
            return targetaccount;
        }

        public void setTargetaccount(String targetaccount) {
            this.targetaccount = targetaccount;
        }

        public String getSourcenick() {
            return sourcenick;
        }

        public void setSourcenick(String sourcenick) {
            this.sourcenick = sourcenick;
        }

        public String getTargetnick() {
            return targetnick;
        }

        public void setTargetnick(String targetnick) {
            this.targetnick = targetnick;
        }

        public String getTotaltime() {
            return totaltime;
        }

        public void setTotaltime(String totaltime) {
            this.totaltime = totaltime;
        }

        public String getUnitcode() {
            return unitcode;
        }

        public void setUnitcode(String unitcode) {
            this.unitcode = unitcode;
        }

        /**
         * Returns null when the key was absent; there is no "0" default here, unlike CreditBean.
         */
        public String getTotalcast() {
            return totalcast;
        }

        public void setTotalcast(String totalcast) {
            this.totalcast = totalcast;
        }

        public String getRealcost() {
            return realcost;
        }

        public void setRealcost(String realcost) {
            this.realcost = realcost;
        }

        public String getOthercost() {
            return othercost;
        }

        public void setOthercost(String othercost) {
            this.othercost = othercost;
        }
    }

    /**
     * Has the same fields and JSON binding as WxBean. The difference is that its three amount
     * getters never return null.
     */
    public static class CreditBean {

        private String billids;
        private String sourceimg;
        private String targetimg;
        private String sourceaccount;
        private String targetaccount;
        private String sourcenick;
        private String targetnick;
        private String totaltime;
        private String unitcode;
        private String totalcast;
        private String realcost;
        private String othercost;
        private String vers;

        /**
         * Parses JSON that holds only this bean's fields, without the outer credit wrapper.
         */
        public static CreditBean objectFromData(String str) {

            return new Gson().fromJson(str, CreditBean.class);
        }

        public String getBillids() {
            return billids;
        }

        public void setBillids(String billids) {
            this.billids = billids;
        }

        public String getVers() {
            return vers;
        }

        public void setVers(String vers) {
            this.vers = vers;
        }

        public String getSourceimg() {
            return sourceimg;
        }

        public void setSourceimg(String sourceimg) {
            this.sourceimg = sourceimg;
        }

        public String getTargetimg() {
            return targetimg;
        }

        public void setTargetimg(String targetimg) {
            this.targetimg = targetimg;
        }

        public String getSourceaccount() {
            return sourceaccount;
        }

        public void setSourceaccount(String sourceaccount) {
            this.sourceaccount = sourceaccount;
        }

        public String getTargetaccount() {
            return targetaccount;
        }

        public void setTargetaccount(String targetaccount) {
            this.targetaccount = targetaccount;
        }

        public String getSourcenick() {
            return sourcenick;
        }

        public void setSourcenick(String sourcenick) {
            this.sourcenick = sourcenick;
        }

        public String getTargetnick() {
            return targetnick;
        }

        public void setTargetnick(String targetnick) {
            this.targetnick = targetnick;
        }

        public String getTotaltime() {
            return totaltime;
        }

        public void setTotaltime(String totaltime) {
            this.totaltime = totaltime;
        }

        public String getUnitcode() {
            return unitcode;
        }

        public void setUnitcode(String unitcode) {
            this.unitcode = unitcode;
        }

        public String getTotalcast() {
            // Only null is replaced: an empty string "" from the JSON is returned unchanged. The
            // "0" is stored back, so a later parse or setter is the only way to clear it.
            if (totalcast == null) {
                totalcast = "0";
            }
            return totalcast;
        }

        public void setTotalcast(String totalcast) {
            this.totalcast = totalcast;
        }

        public String getRealcost() {
            // Uses the same rule as getTotalcast: if the field is null, it becomes "0" and is
            // kept.
            if (realcost == null) {
                realcost = "0";
            }
            return realcost;
        }

        public void setRealcost(String realcost) {
            this.realcost = realcost;
        }

        public String getOthercost() {
            // Uses the same rule as getTotalcast: if the field is null, it becomes "0" and is
            // kept.
            if (othercost == null) {
                othercost = "0";
            }
            return othercost;
        }

        public void setOthercost(String othercost) {
            this.othercost = othercost;
        }
    }

    /**
     * Has the same fields as WxBean and CreditBean, but no defaults, so every getter may return
     * null when its key was missing.
     */
    public static class ZhifubaoBean {

        private String billids;
        private String sourceimg;
        private String targetimg;
        private String sourceaccount;
        private String targetaccount;
        private String sourcenick;
        private String targetnick;
        private String totaltime;
        private String unitcode;
        private String totalcast;
        private String realcost;
        private String othercost;
        private String vers;

        /**
         * Parses JSON that holds only this bean's fields, without the outer zhifubao wrapper.
         */
        public static ZhifubaoBean objectFromData(String str) {

            return new Gson().fromJson(str, ZhifubaoBean.class);
        }

        public String getBillids() {
            return billids;
        }

        public void setBillids(String billids) {
            this.billids = billids;
        }

        public String getVers() {
            return vers;
        }

        public void setVers(String vers) {
            this.vers = vers;
        }

        public String getSourceimg() {
            return sourceimg;
        }

        public void setSourceimg(String sourceimg) {
            this.sourceimg = sourceimg;
        }

        public String getTargetimg() {
            return targetimg;
        }

        public void setTargetimg(String targetimg) {
            this.targetimg = targetimg;
        }

        public String getSourceaccount() {
            return sourceaccount;
        }

        public void setSourceaccount(String sourceaccount) {
            this.sourceaccount = sourceaccount;
        }

        public String getTargetaccount() {
            return targetaccount;
        }

        public void setTargetaccount(String targetaccount) {
            this.targetaccount = targetaccount;
        }

        public String getSourcenick() {
            return sourcenick;
        }

        public void setSourcenick(String sourcenick) {
            this.sourcenick = sourcenick;
        }

        public String getTargetnick() {
            return targetnick;
        }

        public void setTargetnick(String targetnick) {
            this.targetnick = targetnick;
        }

        public String getTotaltime() {
            return totaltime;
        }

        public void setTotaltime(String totaltime) {
            this.totaltime = totaltime;
        }

        public String getUnitcode() {
            return unitcode;
        }

        public void setUnitcode(String unitcode) {
            this.unitcode = unitcode;
        }

        /**
         * Like WxBean, this may return null; a caller reading it as a number must check for null
         * first.
         */
        public String getTotalcast() {
            return totalcast;
        }

        public void setTotalcast(String totalcast) {
            this.totalcast = totalcast;
        }

        public String getRealcost() {
            return realcost;
        }

        public void setRealcost(String realcost) {
            this.realcost = realcost;
        }

        public String getOthercost() {
            return othercost;
        }

        public void setOthercost(String othercost) {
            this.othercost = othercost;
        }
    }
}

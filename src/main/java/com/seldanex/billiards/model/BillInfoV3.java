/*
 * Carries a pending bill between screens. objectFromData builds the whole tree from JSON with
 * Gson, and every level implements Parcelable so the tree can go into an Intent or Bundle. Writing
 * walks down the tree, returnResult and then the rowsData list, with each nested bean writing its
 * own fields; reading calls the protected Parcel constructors through each CREATOR in exactly the
 * same order. A field added to a bean must be added at the same position in both its writeToParcel
 * and its Parcel constructor.
 */
package com.seldanex.billiards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 待支付账单: returnResult holds the bill per payment channel, rowsData the records the bill
 * covers (the players to comment on after paying).
 */
public class BillInfoV3 implements Parcelable {
    /**
     * Parcel uses this to rebuild the object: createFromParcel hands the parcel to the protected
     * constructor, and newArray sizes arrays for typed reads.
     */
    public static final Parcelable.Creator<BillInfoV3> CREATOR = new Parcelable.Creator<BillInfoV3>() {
        @Override
        public BillInfoV3 createFromParcel(Parcel source) {
            return new BillInfoV3(source);
        }

        @Override
        public BillInfoV3[] newArray(int size) {
            return new BillInfoV3[size];
        }
    };
    /**
     * Null until set or parsed; writeParcelable and readParcelable carry a null through unchanged.
     */
    private ReturnResultBean returnResult;
    /**
     * Elements must be RowsDataBean, since writeTypedList and createTypedArrayList go through
     * RowsDataBean.CREATOR.
     */
    private List<RowsDataBean> rowsData;

    /**
     * Left empty for Gson and for callers; both fields stay null until set.
     */
    public BillInfoV3() {
    }

    /**
     * Reads in the order writeToParcel writes: the ReturnResultBean first, then the list. A null
     * returnResult that was written out comes back as null.
     */
    protected BillInfoV3(Parcel in) {
        // The class loader of ReturnResultBean lets Parcel find the nested class by the name that
        // writeParcelable stored.
        this.returnResult = in.readParcelable(ReturnResultBean.class.getClassLoader());
        // A null list written by writeTypedList reads back as null, not as an empty list, so
        // callers of getRowsData must allow for it.
        this.rowsData = in.createTypedArrayList(RowsDataBean.CREATOR);
    }

    /**
     * Gson returns null for null or empty text.
     */
    public static BillInfoV3 objectFromData(String str) {
        // Gson maps JSON keys to field names one to one, so the keys must be returnResult and
        // rowsData; malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(str, BillInfoV3.class);
    }

    public ReturnResultBean getReturnResult() {
        return returnResult;
    }

    public void setReturnResult(ReturnResultBean returnResult) {
        this.returnResult = returnResult;
    }

    /**
     * Returns the held list itself, not a copy, so changes to it show in this bill and in the next
     * writeToParcel.
     */
    public List<RowsDataBean> getRowsData() {
        return rowsData;
    }

    public void setRowsData(List<RowsDataBean> rowsData) {
        this.rowsData = rowsData;
    }

    /**
     * Returns 0 because no file descriptors are written; the nested beans do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the fields, which the read needs to pick
        // the CREATOR. writeTypedList stores the length, then writes each element through its own
        // writeToParcel.
        dest.writeParcelable(this.returnResult, flags);
        dest.writeTypedList(this.rowsData);
    }

    /**
     * The bill of one payment channel each: wx, credit (member card) and zhifubao.
     */
    public static class ReturnResultBean implements Parcelable {
        public static final Parcelable.Creator<ReturnResultBean> CREATOR = new Parcelable.Creator<ReturnResultBean>() {
            @Override
            public ReturnResultBean createFromParcel(Parcel source) {
                return new ReturnResultBean(source);
            }

            @Override
            public ReturnResultBean[] newArray(int size) {
                return new ReturnResultBean[size];
            }
        };
        /**
         * Any of the three channels may be null. Each is written with its class name, so a null
         * channel round-trips as null.
         */
        private WxBean wx;
        private CreditBean credit;
        private ZhifubaoBean zhifubao;

        public ReturnResultBean() {
        }

        /**
         * Reads wx, credit and zhifubao in the order writeToParcel writes them; swapping two reads
         * would put a bean into a field of another class.
         */
        protected ReturnResultBean(Parcel in) {
            this.wx = in.readParcelable(WxBean.class.getClassLoader());
            this.credit = in.readParcelable(CreditBean.class.getClassLoader());
            this.zhifubao = in.readParcelable(ZhifubaoBean.class.getClassLoader());
        }

        public WxBean getWx() {
            return wx;
        }

        public CreditBean getCredit() {
            return credit;
        }

        public ZhifubaoBean getZhifubao() {
            return zhifubao;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each channel is written with its class name and its own writeToParcel, so each one
            // is read back through its own CREATOR.
            dest.writeParcelable(this.wx, flags);
            dest.writeParcelable(this.credit, flags);
            dest.writeParcelable(this.zhifubao, flags);
        }

        // 微信支付的账单
        public static class WxBean implements Parcelable {
            /**
             * Follows the same pattern as the outer CREATOR: the read goes to the protected
             * constructor below.
             */
            public static final Parcelable.Creator<WxBean> CREATOR = new Parcelable.Creator<WxBean>() {
                @Override
                public WxBean createFromParcel(Parcel source) {
                    return new WxBean(source);
                }

                @Override
                public WxBean[] newArray(int size) {
                    return new WxBean[size];
                }
            };
            /**
             * All amounts and times are kept as text, exactly as given; nothing here parses them.
             */
            private String billids;
            private String vers;
            /**
             * The only int among these fields; it is read and written with readInt and writeInt,
             * in third place.
             */
            private int matchdetailid;
            private String unitcode;
            private String totaltime;
            private String totalcast;
            private String realcost;
            private String othercost;
            private String sourceaccount;
            private String sourcenick;
            private String sourceimg;
            private String targetaccount;
            private String targetnick;
            private String targetimg;

            /**
             * Gson fills the fields by reflection after calling this constructor; absent keys
             * leave the text fields null and matchdetailid at 0.
             */
            public WxBean() {
            }

            /**
             * Fourteen reads match the fourteen writes below one for one; a missing or moved read
             * shifts every later field.
             */
            protected WxBean(Parcel in) {
                this.billids = in.readString();
                this.vers = in.readString();
                this.matchdetailid = in.readInt();
                this.unitcode = in.readString();
                this.totaltime = in.readString();
                this.totalcast = in.readString();
                this.realcost = in.readString();
                this.othercost = in.readString();
                this.sourceaccount = in.readString();
                this.sourcenick = in.readString();
                this.sourceimg = in.readString();
                this.targetaccount = in.readString();
                this.targetnick = in.readString();
                this.targetimg = in.readString();
            }

            public String getBillids() {
                return billids;
            }

            public String getVers() {
                return vers;
            }

            /**
             * Returns 0 when the JSON has no matchdetailid, which cannot be told apart from a real
             * 0.
             */
            public int getMatchdetailid() {
                return matchdetailid;
            }

            public String getUnitcode() {
                return unitcode;
            }

            public String getTotaltime() {
                return totaltime;
            }

            public String getTotalcast() {
                return totalcast;
            }

            public String getRealcost() {
                return realcost;
            }

            public String getOthercost() {
                return othercost;
            }

            public String getSourceaccount() {
                return sourceaccount;
            }

            public String getSourcenick() {
                return sourcenick;
            }

            public String getSourceimg() {
                return sourceimg;
            }

            public String getTargetaccount() {
                return targetaccount;
            }

            public String getTargetnick() {
                return targetnick;
            }

            public String getTargetimg() {
                return targetimg;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written in the field order that the Parcel constructor reads; keep both lists in
                // step.
                dest.writeString(this.billids);
                dest.writeString(this.vers);
                dest.writeInt(this.matchdetailid);
                dest.writeString(this.unitcode);
                dest.writeString(this.totaltime);
                dest.writeString(this.totalcast);
                dest.writeString(this.realcost);
                dest.writeString(this.othercost);
                dest.writeString(this.sourceaccount);
                dest.writeString(this.sourcenick);
                dest.writeString(this.sourceimg);
                dest.writeString(this.targetaccount);
                dest.writeString(this.targetnick);
                dest.writeString(this.targetimg);
            }
        }

        // 会员卡支付的账单; haveCard tells whether the user holds a card
        public static class CreditBean implements Parcelable {
            public static final Parcelable.Creator<CreditBean> CREATOR = new Parcelable.Creator<CreditBean>() {
                @Override
                public CreditBean createFromParcel(Parcel source) {
                    return new CreditBean(source);
                }

                @Override
                public CreditBean[] newArray(int size) {
                    return new CreditBean[size];
                }
            };
            private String billids;
            private String vers;
            private String realcost;
            private String othercost;
            /**
             * The only field with a setter, so callers can mark the card state after parsing.
             */
            private boolean haveCard;

            public CreditBean() {
            }

            /**
             * Reads four strings and then the byte for haveCard, matching writeToParcel.
             */
            protected CreditBean(Parcel in) {
                this.billids = in.readString();
                this.vers = in.readString();
                this.realcost = in.readString();
                this.othercost = in.readString();
                // A byte stands for the boolean: writeToParcel writes 1 or 0, and any non-zero
                // byte reads as true.
                this.haveCard = in.readByte() != 0;
            }

            public String getBillids() {
                return billids;
            }

            public String getVers() {
                return vers;
            }

            public String getRealcost() {
                return realcost;
            }

            public String getOthercost() {
                return othercost;
            }

            /**
             * Reads false when the key is absent, the boolean default.
             */
            public boolean isHaveCard() {
                return haveCard;
            }

            public void setHaveCard(boolean haveCard) {
                this.haveCard = haveCard;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.billids);
                dest.writeString(this.vers);
                dest.writeString(this.realcost);
                dest.writeString(this.othercost);
                dest.writeByte(this.haveCard ? (byte) 1 : (byte) 0);
            }
        }

        // 支付宝支付的账单
        public static class ZhifubaoBean implements Parcelable {
            public static final Parcelable.Creator<ZhifubaoBean> CREATOR = new Parcelable.Creator<ZhifubaoBean>() {
                @Override
                public ZhifubaoBean createFromParcel(Parcel source) {
                    return new ZhifubaoBean(source);
                }

                @Override
                public ZhifubaoBean[] newArray(int size) {
                    return new ZhifubaoBean[size];
                }
            };
            private String billids;
            private String vers;
            private String realcost;
            private String othercost;

            public ZhifubaoBean() {
            }

            /**
             * Reads the four strings in the order writeToParcel writes them: billids, vers,
             * realcost, othercost.
             */
            protected ZhifubaoBean(Parcel in) {
                this.billids = in.readString();
                this.vers = in.readString();
                this.realcost = in.readString();
                this.othercost = in.readString();
            }

            public String getBillids() {
                return billids;
            }

            public String getVers() {
                return vers;
            }

            public String getRealcost() {
                return realcost;
            }

            public String getOthercost() {
                return othercost;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.billids);
                dest.writeString(this.vers);
                dest.writeString(this.realcost);
                dest.writeString(this.othercost);
            }
        }
    }

    /**
     * One table record of the bill: the unit (table) code and the two players.
     */
    public static class RowsDataBean implements Parcelable {
        public static final Parcelable.Creator<RowsDataBean> CREATOR = new Parcelable.Creator<RowsDataBean>() {
            @Override
            public RowsDataBean createFromParcel(Parcel source) {
                return new RowsDataBean(source);
            }

            @Override
            public RowsDataBean[] newArray(int size) {
                return new RowsDataBean[size];
            }
        };
        /**
         * The int id is written first with writeInt, then the seven strings; the constructor reads
         * them back in that order.
         */
        private int id;
        private String unitcode;
        private String sourceaccount;
        private String sourcenick;
        private String sourceimg;
        private String targetaccount;
        private String targetnick;
        private String targetimg;

        /**
         * Unlike the channel beans, every field here has a setter, so a record can be built or
         * edited before it is parcelled.
         */
        public RowsDataBean() {
        }

        protected RowsDataBean(Parcel in) {
            // The order matches writeToParcel: the int id, then unitcode, then the source's three
            // strings and the target's three strings.
            this.id = in.readInt();
            this.unitcode = in.readString();
            this.sourceaccount = in.readString();
            this.sourcenick = in.readString();
            this.sourceimg = in.readString();
            this.targetaccount = in.readString();
            this.targetnick = in.readString();
            this.targetimg = in.readString();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUnitcode() {
            return unitcode;
        }

        public void setUnitcode(String unitcode) {
            this.unitcode = unitcode;
        }

        public String getSourceaccount() {
            return sourceaccount;
        }

        public void setSourceaccount(String sourceaccount) {
            this.sourceaccount = sourceaccount;
        }

        public String getSourcenick() {
            return sourcenick;
        }

        public void setSourcenick(String sourcenick) {
            this.sourcenick = sourcenick;
        }

        public String getSourceimg() {
            return sourceimg;
        }

        public void setSourceimg(String sourceimg) {
            this.sourceimg = sourceimg;
        }

        public String getTargetaccount() {
            return targetaccount;
        }

        public void setTargetaccount(String targetaccount) {
            this.targetaccount = targetaccount;
        }

        public String getTargetnick() {
            return targetnick;
        }

        public void setTargetnick(String targetnick) {
            this.targetnick = targetnick;
        }

        public String getTargetimg() {
            return targetimg;
        }

        public void setTargetimg(String targetimg) {
            this.targetimg = targetimg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Uses the same order as the Parcel constructor above.
            dest.writeInt(this.id);
            dest.writeString(this.unitcode);
            dest.writeString(this.sourceaccount);
            dest.writeString(this.sourcenick);
            dest.writeString(this.sourceimg);
            dest.writeString(this.targetaccount);
            dest.writeString(this.targetnick);
            dest.writeString(this.targetimg);
        }
    }
}

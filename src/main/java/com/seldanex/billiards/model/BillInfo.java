/*
 * A bill record that Android can pass between components as a Parcelable: it holds ids, codes,
 * timestamps, BigDecimal amounts, payer and payee account, nickname and image strings, and a
 * nested ClientCard. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR sends every incoming parcel to that constructor. Several getters
 * replace null or blank values with defaults and store the default back into the field, so a read
 * can change the object. Most of the original String setters trim their input, while the account,
 * nickname, image and time setters store values unchanged.
 */
package com.seldanex.billiards.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 *         <p>
 *         账单信息
 */
public class BillInfo implements Parcelable {
    /**
     * Android calls this to rebuild instances from a Parcel. It delegates to the protected
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<BillInfo> CREATOR = new Parcelable.Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel source) {
            return new BillInfo(source);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };
    private String usercard;
    private Integer id;
    private String billcode;
    /**
     * Primitive longs default to 0 when never set, and they are parcelled as plain longs without a
     * null marker.
     */
    private long endtime;
    private long createdate;
    private String paycode;
    private BigDecimal advancepayment;
    private String payment;
    private BigDecimal primecost;
    private BigDecimal discountcost;
    private BigDecimal realcost;
    private Integer matchdetailid;
    private String cashiername;
    private String remark;
    /**
     * Only this Date has a null encoding in the parcel: writeToParcel sends -1 for null, and the
     * constructor maps -1 back to null.
     */
    private Date paydate;
    private Integer point;
    private String issuccess;
    private String iscomplete;
    private Integer hallid;
    private String hallcode;
    private String username;
    private Integer userid;
    private Integer ver;
    private Integer tablecode;
    private ClientCard clientCard;

    private String sourceaccount;
    private String targetaccount;
    private String sourcenick;
    private String targetnick;
    private String sourceimg;
    private String targetimg;
    private String totaltime;

    public BillInfo() {
    }

    /**
     * Each read must mirror the matching write in writeToParcel. Inserting, removing or reordering
     * a single field on only one side shifts every later read onto the wrong bytes.
     */
    protected BillInfo(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag first, so a null Integer comes
        // back as null rather than 0.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.billcode = in.readString();
        this.endtime = in.readLong();
        this.createdate = in.readLong();
        this.paycode = in.readString();
        // BigDecimal travels through Java serialization, which keeps its exact scale, for example
        // 12.50 stays 12.50.
        this.advancepayment = (BigDecimal) in.readSerializable();
        this.payment = in.readString();
        this.primecost = (BigDecimal) in.readSerializable();
        this.discountcost = (BigDecimal) in.readSerializable();
        this.realcost = (BigDecimal) in.readSerializable();
        this.matchdetailid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cashiername = in.readString();
        this.remark = in.readString();
        // If the sent millisecond value is exactly -1, it reads back as null, because -1 is the
        // null sentinel.
        long tmpPaydate = in.readLong();
        this.paydate = tmpPaydate == -1 ? null : new Date(tmpPaydate);
        this.point = (Integer) in.readValue(Integer.class.getClassLoader());
        this.issuccess = in.readString();
        this.iscomplete = in.readString();
        this.hallid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hallcode = in.readString();
        this.username = in.readString();
        this.userid = (Integer) in.readValue(Integer.class.getClassLoader());
        // usercard is declared first in the class but is read here, after userid, because that is
        // where writeToParcel writes it.
        this.usercard = in.readString();
        this.ver = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tablecode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sourceaccount = in.readString();
        this.targetaccount = in.readString();
        this.sourcenick = in.readString();
        this.targetnick = in.readString();
        this.sourceimg = in.readString();
        this.targetimg = in.readString();
        this.totaltime = in.readString();
        // This is read last, to match the final write; a null card written by writeParcelable
        // comes back as null.
        this.clientCard = in.readParcelable(ClientCard.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        // Null is kept as null; any other value is trimmed, so " A01 " is stored as "A01".
        this.billcode = billcode == null ? null : billcode.trim();
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(long createdate) {
        this.createdate = createdate;
    }

    public String getPaycode() {
        return paycode;
    }

    public void setPaycode(String paycode) {
        this.paycode = paycode == null ? null : paycode.trim();
    }

    public BigDecimal getAdvancepayment() {
        return advancepayment;
    }

    public void setAdvancepayment(BigDecimal advancepayment) {
        this.advancepayment = advancepayment;
    }

    /**
     * A null or empty payment becomes "0" and is stored back. For example, setPayment("   ") trims
     * to "", and this getter then returns "0" and keeps it.
     */
    public String getPayment() {
        if (payment == null) {
            payment = "0";
        }
        if ("".equals(payment)) {
            payment = "0";
        }
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment == null ? null : payment.trim();
    }

    /**
     * A null cost is replaced by a zero BigDecimal, which is stored in the field, so later reads
     * and parcels carry 0 instead of null.
     */
    public BigDecimal getPrimecost() {
        if (primecost == null) {
            primecost = new BigDecimal(0);
        }
        if ("".equals(primecost)) {
            primecost = new BigDecimal(0);
        }
        if ("null".equals(primecost)) {
            primecost = new BigDecimal(0);
        }
        return primecost;
    }

    public void setPrimecost(BigDecimal primecost) {
        this.primecost = primecost;
    }

    public BigDecimal getDiscountcost() {
        return discountcost;
    }

    public void setDiscountcost(BigDecimal discountcost) {
        this.discountcost = discountcost;
    }

    public BigDecimal getRealcost() {
        return realcost;
    }

    public void setRealcost(BigDecimal realcost) {
        this.realcost = realcost;
    }

    public Integer getMatchdetailid() {
        return matchdetailid;
    }

    public void setMatchdetailid(Integer matchdetailid) {
        this.matchdetailid = matchdetailid;
    }

    public String getCashiername() {
        return cashiername;
    }

    public void setCashiername(String cashiername) {
        this.cashiername = cashiername == null ? null : cashiername.trim();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public Date getPaydate() {
        return paydate;
    }

    public void setPaydate(Date paydate) {
        this.paydate = paydate;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(String issuccess) {
        this.issuccess = issuccess == null ? null : issuccess.trim();
    }

    public String getIscomplete() {
        return iscomplete;
    }

    public void setIscomplete(String iscomplete) {
        this.iscomplete = iscomplete == null ? null : iscomplete.trim();
    }

    public Integer getHallid() {
        return hallid;
    }

    public void setHallid(Integer hallid) {
        this.hallid = hallid;
    }

    public String getHallcode() {
        return hallcode;
    }

    public void setHallcode(String hallcode) {
        this.hallcode = hallcode == null ? null : hallcode.trim();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username == null ? null : username.trim();
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    /**
     * Null, and also the literal text "null", are normalised to "" and stored. For example,
     * setUsercard(" null ") trims to "null", and this getter then returns "".
     */
    public String getUsercard() {
        if (usercard == null) {
            usercard = "";
        }
        if ("null".equals(usercard)) {
            usercard = "";
        }
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard == null ? null : usercard.trim();
    }

    public Integer getVer() {
        return ver;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }

    public Integer getTablecode() {
        return tablecode;
    }

    public void setTablecode(Integer tablecode) {
        this.tablecode = tablecode;
    }

    public String getSourceaccount() {
        return sourceaccount;
    }

    /**
     * Unlike the earlier String setters, this one and the following account, nickname, image and
     * time setters store the value without trimming.
     */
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

    public String getSourceimg() {
        return sourceimg;
    }

    public void setSourceimg(String sourceImg) {
        this.sourceimg = sourceImg;
    }

    public String getTargetimg() {
        return targetimg;
    }

    public void setTargetimg(String targetImg) {
        this.targetimg = targetImg;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public ClientCard getClientCard() {
        return clientCard;
    }

    public void setClientCard(ClientCard clientCard) {
        this.clientCard = clientCard;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor replays. A new field needs a
     * write here and a read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.billcode);
        dest.writeLong(this.endtime);
        dest.writeLong(this.createdate);
        dest.writeString(this.paycode);
        dest.writeSerializable(this.advancepayment);
        dest.writeString(this.payment);
        dest.writeSerializable(this.primecost);
        dest.writeSerializable(this.discountcost);
        dest.writeSerializable(this.realcost);
        dest.writeValue(this.matchdetailid);
        dest.writeString(this.cashiername);
        dest.writeString(this.remark);
        // Null is written as -1, so the reader can tell an unset date from a real timestamp.
        dest.writeLong(this.paydate != null ? this.paydate.getTime() : -1);
        dest.writeValue(this.point);
        dest.writeString(this.issuccess);
        dest.writeString(this.iscomplete);
        dest.writeValue(this.hallid);
        dest.writeString(this.hallcode);
        dest.writeString(this.username);
        dest.writeValue(this.userid);
        dest.writeString(this.usercard);
        dest.writeValue(this.ver);
        dest.writeValue(this.tablecode);
        dest.writeString(this.sourceaccount);
        dest.writeString(this.targetaccount);
        dest.writeString(this.sourcenick);
        dest.writeString(this.targetnick);
        dest.writeString(this.sourceimg);
        dest.writeString(this.targetimg);
        dest.writeString(this.totaltime);
        // The caller's flags are passed on so that the nested ClientCard is written under the same
        // parcel flags.
        dest.writeParcelable(this.clientCard, flags);
    }
}

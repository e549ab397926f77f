/*
 * A Parcelable card record with id, code, number, account, name, discount, balance and state. The
 * balance is stored raw and parcelled raw, and getBalance divides it by 100 and rounds to two
 * decimals only when read. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package com.seldanex.billiards.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *         <p>
 *         会员卡模型
 */
public class ClientCard implements Parcelable {

    public static final Creator<ClientCard> CREATOR = new Creator<ClientCard>() {
        @Override
        public ClientCard createFromParcel(Parcel source) {
            return new ClientCard(source);
        }

        @Override
        public ClientCard[] newArray(int size) {
            return new ClientCard[size];
        }
    };
    private Integer id;

    private String code;

    private String cardnum;

    private String useraccount;

    private String cardname;

    private long discount;

    /**
     * Holds the value exactly as given to setBalance; only getBalance applies the divide-by-100
     * scaling.
     */
    private double balance;

    private Integer state;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public long getDiscount() {
        return discount;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    /**
     * Divides by 100, formats to two decimals using US symbols so the decimal mark is always '.',
     * then parses the text back. Without US symbols, a locale that uses a comma would make
     * parseDouble fail. Example: a raw value of 12345.6 gives 123.456, which becomes "123.46" and
     * then 123.46. Passing this result back into setBalance scales it down by another 100.
     */
    public double getBalance() {
        DecimalFormat df = new DecimalFormat("####0.00", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(df.format((double) balance / 100));
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.code);
        dest.writeString(this.cardnum);
        dest.writeString(this.useraccount);
        dest.writeString(this.cardname);
        dest.writeLong(this.discount);
        // Writes the raw balance, not the scaled one, so a parcel round trip leaves getBalance
        // returning the same value.
        dest.writeDouble(this.balance);
        dest.writeValue(this.state);
    }

    public ClientCard() {
    }

    /**
     * Must read fields in the same order as writeToParcel. id and state use readValue so that null
     * survives.
     */
    protected ClientCard(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.cardnum = in.readString();
        this.useraccount = in.readString();
        this.cardname = in.readString();
        this.discount = in.readLong();
        this.balance = in.readDouble();
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}

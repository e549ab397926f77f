/*
 * Parcelable scan result made of an int state and a text content, so it can travel in an Intent.
 */
package com.seldanex.billiards.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码结果: state 0 is a failed check-in, with the server text in content.
 */
public class ZxingModel implements Parcelable {
    public static final Parcelable.Creator<ZxingModel> CREATOR = new Parcelable.Creator<ZxingModel>() {
        @Override
        public ZxingModel createFromParcel(Parcel source) {
            return new ZxingModel(source);
        }

        @Override
        public ZxingModel[] newArray(int size) {
            return new ZxingModel[size];
        }
    };
    private int state;
    private String content;

    /**
     * Both setters let a caller build a result by hand. state starts at 0, the same value the
     * class comment gives for a failed check-in, until it is set.
     */
    public ZxingModel() {
    }

    /**
     * Reads the int and then the string, the order writeToParcel writes them; changing one side
     * alone misreads both fields.
     */
    protected ZxingModel(Parcel in) {
        this.state = in.readInt();
        this.content = in.readString();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.content);
    }
}

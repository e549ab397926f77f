/*
 * A Parcelable holding a user account, head image, a numeric mdid, a commentator and a nickname,
 * which can be passed between Android components. writeToParcel and the Parcel constructor handle
 * the five fields in the same order.
 */
package com.seldanex.billiards.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *         <p>
 *         评论约战对象模型
 */
public class CommentPlayerModel implements Parcelable {
    /**
     * Android uses this to rebuild instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<CommentPlayerModel> CREATOR = new Parcelable.Creator<CommentPlayerModel>() {
        @Override
        public CommentPlayerModel createFromParcel(Parcel source) {
            return new CommentPlayerModel(source);
        }

        @Override
        public CommentPlayerModel[] newArray(int size) {
            return new CommentPlayerModel[size];
        }
    };
    private String userAccount;
    private String headImg;
    /**
     * A primitive int, so it is 0 when unset and cannot be null, unlike the String fields.
     */
    private int mdid;
    private String commentator;
    private String nickName;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getMdid() {
        return mdid;
    }

    public void setMdid(int mdid) {
        this.mdid = mdid;
    }

    public String getCommentator() {
        return commentator;
    }

    public void setCommentator(String commentator) {
        this.commentator = commentator;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public CommentPlayerModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here sets the read order in the Parcel constructor. Both must change
     * together when a field is added.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userAccount);
        dest.writeString(this.headImg);
        dest.writeInt(this.mdid);
        dest.writeString(this.commentator);
        dest.writeString(this.nickName);
    }

    /**
     * Reads the five fields in exactly the order writeToParcel wrote them.
     */
    protected CommentPlayerModel(Parcel in) {
        this.userAccount = in.readString();
        this.headImg = in.readString();
        this.mdid = in.readInt();
        this.commentator = in.readString();
        this.nickName = in.readString();
    }

}

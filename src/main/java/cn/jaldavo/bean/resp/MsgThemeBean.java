/*
 * Holds a message theme record as seven strings: its id, the type id and type, the theme text, and
 * who created it, where and when. It flattens these to an Android Parcel and back. writeToParcel
 * and the Parcel constructor handle the fields in the same order, ID first and CreateOn last, so a
 * new field has to be added at the same position in both. No getter substitutes a value for null,
 * and nulls pass through the Parcel unchanged.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgThemeBean implements Parcelable {


    /**
     * ID : f5efae34-7e35-4fe4-912a-6336c523da80
     * MessageTypeId : a0db5bfb-1c8f-4f4e-8642-5f50909487b6
     * MessageType : 微信
     * MessageTheme : 微信消息一
     * CreateBy :
     * CreateSite :
     * CreateOn :
     */

    private String ID;
    private String MessageTypeId;
    private String MessageType;
    private String MessageTheme;
    private String CreateBy;
    private String CreateSite;
    private String CreateOn;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMessageTypeId() {
        return MessageTypeId;
    }

    public void setMessageTypeId(String MessageTypeId) {
        this.MessageTypeId = MessageTypeId;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String MessageType) {
        this.MessageType = MessageType;
    }

    public String getMessageTheme() {
        return MessageTheme;
    }

    public void setMessageTheme(String MessageTheme) {
        this.MessageTheme = MessageTheme;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getCreateSite() {
        return CreateSite;
    }

    public void setCreateSite(String CreateSite) {
        this.CreateSite = CreateSite;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String CreateOn) {
        this.CreateOn = CreateOn;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Raw fields are written with writeString, so a null field stays null after the round
        // trip.
        dest.writeString(this.ID);
        dest.writeString(this.MessageTypeId);
        dest.writeString(this.MessageType);
        dest.writeString(this.MessageTheme);
        dest.writeString(this.CreateBy);
        dest.writeString(this.CreateSite);
        dest.writeString(this.CreateOn);
    }

    public MsgThemeBean() {
    }

    /**
     * Read order must mirror the write order exactly; if one read were dropped, each later field
     * would take the value meant for the field written before it.
     */
    protected MsgThemeBean(Parcel in) {
        this.ID = in.readString();
        this.MessageTypeId = in.readString();
        this.MessageType = in.readString();
        this.MessageTheme = in.readString();
        this.CreateBy = in.readString();
        this.CreateSite = in.readString();
        this.CreateOn = in.readString();
    }

    /**
     * The Android framework looks up this field by name when it rebuilds an instance, or an array
     * of them, from a Parcel.
     */
    public static final Parcelable.Creator<MsgThemeBean> CREATOR = new Parcelable.Creator<MsgThemeBean>() {
        @Override
        public MsgThemeBean createFromParcel(Parcel source) {
            return new MsgThemeBean(source);
        }

        @Override
        public MsgThemeBean[] newArray(int size) {
            return new MsgThemeBean[size];
        }
    };
}

/*
 * Holds the title, message, button texts, image address, icon and extra data for a dialog, in a
 * form that can be put into a Parcel and passed between Android components. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, and each boolean is stored as a single
 * byte.
 */
package com.milavan.sdk.common.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DialogModel implements Parcelable {
    public String title;
    public String msg;
    public String NegativeButtonText;
    public String PositiveButtonText;
    public String url;//图片地址
    public int iconRes;
    public Bundle extraData;
    public boolean isDownload;
    public boolean isBeKicked;
    public String extraMsg;
    /**
     * Stays true for objects built by the Java constructors; the Parcel constructor replaces it
     * with the stored value.
     */
    public boolean userDefaultButton = true;
    public DialogModel() {
    }

    protected DialogModel(Parcel in) {
        title = in.readString();
        msg = in.readString();
        NegativeButtonText = in.readString();
        PositiveButtonText = in.readString();
        url = in.readString();
        iconRes = in.readInt();
        extraData = in.readBundle();
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        isDownload = in.readByte() != 0;
        isBeKicked = in.readByte() != 0;
        extraMsg = in.readString();
        userDefaultButton = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(msg);
        dest.writeString(NegativeButtonText);
        dest.writeString(PositiveButtonText);
        dest.writeString(url);
        dest.writeInt(iconRes);
        // A null Bundle can be written, and readBundle then returns null, so extraData may stay
        // unset.
        dest.writeBundle(extraData);
        dest.writeByte((byte) (isDownload ? 1 : 0));
        dest.writeByte((byte) (isBeKicked ? 1 : 0));
        dest.writeString(extraMsg);
        dest.writeByte((byte) (userDefaultButton ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DialogModel> CREATOR = new Creator<DialogModel>() {
        @Override
        public DialogModel createFromParcel(Parcel in) {
            return new DialogModel(in);
        }

        @Override
        public DialogModel[] newArray(int size) {
            return new DialogModel[size];
        }
    };

    public DialogModel(String title, String msg, Bundle data, String url) {
        this.title = title;
        this.msg = msg;
        this.extraData = data;
        this.url = url;
    }

    /**
     * Mind the argument order: message first, then negative button text, title and positive button
     * text; the flags and extraMsg keep their defaults.
     */
    public DialogModel(String msg, String NegativeButtonText, String title, String PositiveButtonText, int iconid, Bundle data, String url) {
        this.msg = msg;
        this.NegativeButtonText = NegativeButtonText;
        this.title = title;
        this.PositiveButtonText = PositiveButtonText;
        this.iconRes = iconid;
        this.extraData = data;
        this.url = url;
    }
}

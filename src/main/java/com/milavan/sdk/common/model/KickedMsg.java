/*
 * Holds a typed message tied to a user id and an operation type, mapped from JSON by fastjson
 * through the JSONField names. It also implements Parcelable so it can pass between Android
 * components, and toString prints all four fields.
 */
package com.milavan.sdk.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class KickedMsg implements Parcelable {
    @JSONField(name = "message_type")
    public int messageType;//消息类型
    @JSONField(name = "cn_user_id")
    public String cnUserId;//用户id
    @JSONField(name = "optype")
    public String optype;//操作类型
    @JSONField(name = "message")
    public String message;

    public KickedMsg() {
    }

    @Override
    public String toString() {
        return "KickedMsg{" +
                "messageType=" + messageType +
                ", cnUserId='" + cnUserId + '\'' +
                ", optype='" + optype + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Reads the four fields in the order writeToParcel writes them, so both must change together.
     */
    protected KickedMsg(Parcel in) {
        messageType = in.readInt();
        cnUserId = in.readString();
        optype = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageType);
        dest.writeString(cnUserId);
        dest.writeString(optype);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the Android framework rebuild KickedMsg instances and arrays from a Parcel.
     */
    public static final Creator<KickedMsg> CREATOR = new Creator<KickedMsg>() {
        @Override
        public KickedMsg createFromParcel(Parcel in) {
            return new KickedMsg(in);
        }

        @Override
        public KickedMsg[] newArray(int size) {
            return new KickedMsg[size];
        }
    };
}

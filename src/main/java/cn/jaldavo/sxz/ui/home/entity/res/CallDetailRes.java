/*
 * Carries one call detail: order and bill identifiers, call type, names, addresses, a real number
 * string and groups of call entries. Each group is a list of the nested Calls type. Both the outer
 * class and Calls are Parcelable, and the outer writeToParcel passes the nested lists to
 * Parcel.writeList after the eight strings. On the way back, the Parcel constructor reads the
 * strings in the written order, then fills a fresh list using Calls' class loader so that the
 * Calls entries can be rebuilt through their own CREATOR.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CallDetailRes implements Parcelable {
    private String id;
    private String orderNo;
    private String billCode;
    private String callType;
    private String calledName;
    private String receiverAddress;
    private String senderAddress;
    private String realNo;
    /**
     * Two levels of lists: the outer list holds groups, and each inner list holds the Calls of one
     * group.
     */
    private List<List<Calls>> calls;

    public String getRealNo() {
        return realNo;
    }

    public CallDetailRes setRealNo(String realNo) {
        this.realNo = realNo;
        return this;
    }

    public List<List<Calls>> getCalls() {
        return calls;
    }

    /**
     * Stores the given list reference itself, so later changes made by the caller show through
     * this object.
     */
    public CallDetailRes setCalls(List<List<Calls>> calls) {
        this.calls = calls;
        return this;
    }

    public String getId() {
        return id;
    }

    public CallDetailRes setId(String id) {
        this.id = id;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public CallDetailRes setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getBillCode() {
        return billCode;
    }

    public CallDetailRes setBillCode(String billCode) {
        this.billCode = billCode;
        return this;
    }

    public String getCallType() {
        return callType;
    }

    public CallDetailRes setCallType(String callType) {
        this.callType = callType;
        return this;
    }

    public String getCalledName() {
        return calledName;
    }

    public CallDetailRes setCalledName(String calledName) {
        this.calledName = calledName;
        return this;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public CallDetailRes setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
        return this;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public CallDetailRes setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
        return this;
    }

    /**
     * Leaves calls null, as well as every string.
     */
    public CallDetailRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.billCode);
        dest.writeString(this.callType);
        dest.writeString(this.calledName);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.senderAddress);
        dest.writeString(this.realNo);
        // The nested lists go last, after all eight strings, and are read back last.
        dest.writeList(this.calls);
    }

    protected CallDetailRes(Parcel in) {
        this.id = in.readString();
        this.orderNo = in.readString();
        this.billCode = in.readString();
        this.callType = in.readString();
        this.calledName = in.readString();
        this.receiverAddress = in.readString();
        this.senderAddress = in.readString();
        this.realNo = in.readString();
        // Created before reading, so a rebuilt object always holds a list instance even though the
        // no-argument constructor leaves calls null.
        this.calls = new ArrayList<>();
        // Calls' class loader is passed so that the nested Parcelable entries can be resolved when
        // their values are read.
        in.readList(this.calls, Calls.class.getClassLoader());
    }

    public static final Creator<CallDetailRes> CREATOR = new Creator<CallDetailRes>() {
        @Override
        public CallDetailRes createFromParcel(Parcel source) {
            return new CallDetailRes(source);
        }

        @Override
        public CallDetailRes[] newArray(int size) {
            return new CallDetailRes[size];
        }
    };

    /**
     * Parcelable entry for a single call within a group; it parcels seven strings in declaration
     * order.
     */
    public static class Calls implements Parcelable {
        private String time;
        private String fileSize;
        private String callLasted;
        private String fileUrl;
        private String status;
        private String startTimeStr;
        /**
         * Last field written and read; nothing in this class ties it to the outer grouping.
         */
        private String groupHead;

        public String getGroupHead() {
            return groupHead;
        }

        public Calls setGroupHead(String groupHead) {
            this.groupHead = groupHead;
            return this;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public Calls setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
            return this;
        }

        public String getTime() {
            return time;
        }

        public Calls setTime(String time) {
            this.time = time;
            return this;
        }

        public String getFileSize() {
            return fileSize;
        }

        public Calls setFileSize(String fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public String getCallLasted() {
            return callLasted;
        }

        public Calls setCallLasted(String callLasted) {
            this.callLasted = callLasted;
            return this;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public Calls setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public String getStatus() {
            return status;
        }

        public Calls setStatus(String status) {
            this.status = status;
            return this;
        }

        /**
         * All seven strings start null.
         */
        public Calls() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor below step for step; a new field has to be added
            // at the same position on both sides.
            dest.writeString(this.time);
            dest.writeString(this.fileSize);
            dest.writeString(this.callLasted);
            dest.writeString(this.fileUrl);
            dest.writeString(this.status);
            dest.writeString(this.startTimeStr);
            dest.writeString(this.groupHead);
        }

        protected Calls(Parcel in) {
            this.time = in.readString();
            this.fileSize = in.readString();
            this.callLasted = in.readString();
            this.fileUrl = in.readString();
            this.status = in.readString();
            this.startTimeStr = in.readString();
            this.groupHead = in.readString();
        }

        /**
         * The platform uses this when the outer list is read back, since the entries were written
         * as Parcelable values.
         */
        public static final Creator<Calls> CREATOR = new Creator<Calls>() {
            @Override
            public Calls createFromParcel(Parcel source) {
                return new Calls(source);
            }

            @Override
            public Calls[] newArray(int size) {
                return new Calls[size];
            }
        };
    }
}

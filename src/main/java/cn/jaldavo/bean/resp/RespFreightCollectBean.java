/*
 * Models a response with a boolean status flag, four string fields and one nested DataBean record,
 * and makes both levels Parcelable so the whole tree can pass through an Android Parcel. Writing
 * goes through writeToParcel, which writes the outer fields and then hands the nested record to
 * DataBean.writeToParcel by way of writeParcelable. Reading goes through CREATOR, whose
 * constructor takes the same values in the same order and rebuilds the nested record through
 * DataBean's own CREATOR. Both sides must stay in step field for field, since a Parcel carries
 * values by position and not by name.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RespFreightCollectBean implements Parcelable{

    /**
     * Kept as a primitive, so it is false until set; it is the one outer field that crosses the
     * Parcel as a single byte instead of a string.
     */
    private boolean Status;
    private String ResultValue;
    private String StatusCode;
    private String StatusMessage;
    /**
     * Held as text, not a number, so no parsing happens here and any string, including null, goes
     * into and out of the Parcel unchanged.
     */
    private String RecordCount;
    /**
     * May be null; writeParcelable writes a null marker for it and readParcelable returns null, so
     * a response without a record round-trips with Data still null.
     */
    private DataBean Data;

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getResultValue() {
        return ResultValue;
    }

    public void setResultValue(String ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public String getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(String recordCount) {
        RecordCount = recordCount;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    /**
     * Android looks up this public static field by name when it recreates the object, for example
     * from readParcelable; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<RespFreightCollectBean> CREATOR = new Creator<RespFreightCollectBean>() {
        @Override
        public RespFreightCollectBean createFromParcel(Parcel source) {
            return new RespFreightCollectBean(source);
        }

        @Override
        public RespFreightCollectBean[] newArray(int size) {
            return new RespFreightCollectBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.Status ? (byte) 1 : (byte) 0);
        dest.writeString(this.ResultValue);
        dest.writeString(this.StatusCode);
        dest.writeString(this.StatusMessage);
        dest.writeString(this.RecordCount);
        // writeParcelable puts the nested record's class name ahead of its fields, which is what
        // lets readParcelable find DataBean's CREATOR on the way back.
        dest.writeParcelable(this.Data, flags);
    }

    public RespFreightCollectBean() {
    }

    protected RespFreightCollectBean(Parcel in) {
        this.Status = in.readByte() != 0;
        this.ResultValue = in.readString();
        this.StatusCode = in.readString();
        this.StatusMessage = in.readString();
        this.RecordCount = in.readString();
        // The class loader of DataBean is passed so that the class name read from the parcel can
        // be resolved; this read must stay last, matching the write order.
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static class DataBean implements Parcelable{

        private String BillCode;
        private String Amount;
        private String SendSiteId;
        private String SendSiteName;
        private String DeliverySiteId;
        private String DeliverySiteName;
        private String SendTime;
        private String SendAmount;
        private String CenterAmount;
        private String Status;
        /**
         * Starts as an empty list for objects built with the no-arg constructor, but the Parcel
         * constructor replaces it with whatever createStringArrayList returns, which is null when
         * a null list was written.
         */
        private List<String> DeliverySiteGis=new ArrayList<>();
        private List<String> SendSiteGis=new ArrayList<>();

        public String getBillCode() {
            return BillCode;
        }

        public void setBillCode(String billCode) {
            BillCode = billCode;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getSendSiteId() {
            return SendSiteId;
        }

        public void setSendSiteId(String sendSiteId) {
            SendSiteId = sendSiteId;
        }

        public String getSendSiteName() {
            return SendSiteName;
        }

        public void setSendSiteName(String sendSiteName) {
            SendSiteName = sendSiteName;
        }

        public String getDeliverySiteId() {
            return DeliverySiteId;
        }

        public void setDeliverySiteId(String deliverySiteId) {
            DeliverySiteId = deliverySiteId;
        }

        public String getDeliverySiteName() {
            return DeliverySiteName;
        }

        public void setDeliverySiteName(String deliverySiteName) {
            DeliverySiteName = deliverySiteName;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String sendTime) {
            SendTime = sendTime;
        }

        public String getSendAmount() {
            return SendAmount;
        }

        public void setSendAmount(String sendAmount) {
            SendAmount = sendAmount;
        }

        public String getCenterAmount() {
            return CenterAmount;
        }

        public void setCenterAmount(String centerAmount) {
            CenterAmount = centerAmount;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public List<String> getDeliverySiteGis() {
            return DeliverySiteGis;
        }

        public void setDeliverySiteGis(List<String> deliverySiteGis) {
            DeliverySiteGis = deliverySiteGis;
        }

        public List<String> getSendSiteGis() {
            return SendSiteGis;
        }

        public void setSendSiteGis(List<String> sendSiteGis) {
            SendSiteGis = sendSiteGis;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ten strings and then two string lists, in the exact order the Parcel constructor
            // reads them; moving or adding one here without the same change there shifts every
            // later value into the wrong field.
            dest.writeString(this.BillCode);
            dest.writeString(this.Amount);
            dest.writeString(this.SendSiteId);
            dest.writeString(this.SendSiteName);
            dest.writeString(this.DeliverySiteId);
            dest.writeString(this.DeliverySiteName);
            dest.writeString(this.SendTime);
            dest.writeString(this.SendAmount);
            dest.writeString(this.CenterAmount);
            dest.writeString(this.Status);
            dest.writeStringList(this.DeliverySiteGis);
            dest.writeStringList(this.SendSiteGis);
        }

        protected DataBean(Parcel in) {
            this.BillCode = in.readString();
            this.Amount = in.readString();
            this.SendSiteId = in.readString();
            this.SendSiteName = in.readString();
            this.DeliverySiteId = in.readString();
            this.DeliverySiteName = in.readString();
            this.SendTime = in.readString();
            this.SendAmount = in.readString();
            this.CenterAmount = in.readString();
            this.Status = in.readString();
            // Builds a new ArrayList from the parcel, so the list read back is a separate object
            // from the one that was written.
            this.DeliverySiteGis = in.createStringArrayList();
            this.SendSiteGis = in.createStringArrayList();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

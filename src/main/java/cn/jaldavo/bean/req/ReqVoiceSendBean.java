/*
 * Holds an id and a list of ReceiverDetailBean rows, each with a sequence number, a mobile and a
 * mailNo, and lets both levels cross an Android Parcel. The outer class parcels its list with
 * writeList and readList, which store each element's class name. For that reason the Parcel
 * constructor passes ReceiverDetailBean's class loader, so that the rows can be found and rebuilt.
 * isCanUsed reports whether a row has a non-empty mobile or a non-empty mailNo.
 */
package cn.jaldavo.bean.req;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReqVoiceSendBean implements Parcelable {

    private String id;
    /**
     * Starts as an empty list, so a new bean can take rows without a null check; setReceiverDetail
     * can still replace it with null.
     */
    private List<ReceiverDetailBean> receiverDetail = new ArrayList<>();


    public ReqVoiceSendBean() {
    }

    protected ReqVoiceSendBean(Parcel in) {
        this.id = in.readString();
        // A fresh list is needed because readList fills the list it is given rather than returning
        // one; a list written as null comes back as this empty list.
        receiverDetail = new ArrayList<>();
        in.readList(receiverDetail, ReceiverDetailBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ReceiverDetailBean> getReceiverDetail() {
        return receiverDetail;
    }

    public void setReceiverDetail(List<ReceiverDetailBean> receiverDetail) {
        this.receiverDetail = receiverDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeList writes each row through writeValue, which stores the row's class name ahead of
        // its Parcelable data.
        dest.writeList(this.receiverDetail);
    }

    public static final Parcelable.Creator<ReqVoiceSendBean> CREATOR = new Parcelable.Creator<ReqVoiceSendBean>() {
        @Override
        public ReqVoiceSendBean createFromParcel(Parcel source) {
            return new ReqVoiceSendBean(source);
        }

        @Override
        public ReqVoiceSendBean[] newArray(int size) {
            return new ReqVoiceSendBean[size];
        }
    };

    public static class ReceiverDetailBean implements Parcelable {

        /**
         * Declared first but parceled last, after mobile and mailNo.
         */
        private int sequence;
        private String mobile;
        private String mailNo;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        /**
         * 手机和电子面单其中一个有值即可
         */
        public boolean isCanUsed(){
            // Example: mobile null with mailNo "A1" gives true, while mobile "" with mailNo null
            // gives false, since TextUtils.isEmpty treats null and "" alike. Nothing is trimmed,
            // so a mobile of " " counts as filled.
            return !TextUtils.isEmpty(mobile) || !TextUtils.isEmpty(mailNo);
        }

        public ReceiverDetailBean(int sequence, String mobile, String mailNo) {
            this.sequence = sequence;
            this.mobile = mobile;
            this.mailNo = mailNo;
        }

        public ReceiverDetailBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes mobile, mailNo, then sequence; the Parcel constructor below reads them in
            // this same order, not in declaration order.
            dest.writeString(this.mobile);
            dest.writeString(this.mailNo);
            dest.writeInt(this.sequence);
        }

        protected ReceiverDetailBean(Parcel in) {
            this.mobile = in.readString();
            this.mailNo = in.readString();
            this.sequence = in.readInt();
        }

        public static final Parcelable.Creator<ReceiverDetailBean> CREATOR = new Parcelable.Creator<ReceiverDetailBean>() {
            @Override
            public ReceiverDetailBean createFromParcel(Parcel source) {
                return new ReceiverDetailBean(source);
            }

            @Override
            public ReceiverDetailBean[] newArray(int size) {
                return new ReceiverDetailBean[size];
            }
        };
    }
}

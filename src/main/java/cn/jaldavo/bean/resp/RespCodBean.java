/*
 * Holds a batch result under one provider id, with one item per bill code. Each item reports
 * whether that bill succeeded, its amount and a reason text. The whole batch can travel through an
 * Android Parcel: the outer writeToParcel writes the id and then the items as a typed list, and
 * the Parcel constructor rebuilds them through ResponseItemsBean.CREATOR in the same order. Every
 * value, including the success flag and the amount, is kept as a String, so nulls survive
 * parcelling and callers must do their own parsing.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RespCodBean implements Parcelable {
    /**
     * logisticProviderId : STO
     * responseItems : [{"codAmount":"1000.00","reason":"未填写代收货汇款手机号","success":"false","billCode":"9021000000"},{"codAmount":"1000.00","reason":"","success":"true","billCode":"9021000600"},{"codAmount":"1999.00","reason":"","success":"true","billCode":"9021001300"},{"codAmount":"1000.00","reason":"代收货款转账手机号必须为11位的数字","success":"false","billCode":"9021001400"}]
     */

    private String logisticProviderId;
    /**
     * Items are parcelled as a typed list; a null list is written with a marker and read back as
     * null, not as an empty list.
     */
    private List<ResponseItemsBean> responseItems;

    public String getLogisticProviderId() {
        return logisticProviderId;
    }

    public void setLogisticProviderId(String logisticProviderId) {
        this.logisticProviderId = logisticProviderId;
    }

    public List<ResponseItemsBean> getResponseItems() {
        return responseItems;
    }

    public void setResponseItems(List<ResponseItemsBean> responseItems) {
        this.responseItems = responseItems;
    }

    /**
     * Outcome for a single bill code. Per the sample, a failed item carries success "false" and a
     * non-empty reason, while a successful one has an empty reason.
     */
    public static class ResponseItemsBean implements Parcelable {
        /**
         * codAmount : 1000.00
         * reason : 未填写代收货汇款手机号
         * success : false
         * billCode : 9021000000
         */

        private String reason;
        /**
         * Text rather than boolean, so a check must compare strings, for example
         * "true".equals(getSuccess()); comparing with == or reading it as a flag would be wrong.
         */
        private String success;
        /**
         * Text such as 1000.00 in the sample; any arithmetic or comparison needs an explicit
         * decimal parse.
         */
        private String codAmount;
        private String billCode;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getCodAmount() {
            return codAmount;
        }

        public void setCodAmount(String codAmount) {
            this.codAmount = codAmount;
        }

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in field order reason, success, codAmount, billCode, which differs from the
            // key order in the sample; the Parcel constructor must follow this write order, not
            // the sample.
            dest.writeString(this.reason);
            dest.writeString(this.success);
            dest.writeString(this.codAmount);
            dest.writeString(this.billCode);
        }

        public ResponseItemsBean() {
        }

        protected ResponseItemsBean(Parcel in) {
            this.reason = in.readString();
            this.success = in.readString();
            this.codAmount = in.readString();
            this.billCode = in.readString();
        }

        public static final Creator<ResponseItemsBean> CREATOR = new Creator<ResponseItemsBean>() {
            @Override
            public ResponseItemsBean createFromParcel(Parcel source) {
                return new ResponseItemsBean(source);
            }

            @Override
            public ResponseItemsBean[] newArray(int size) {
                return new ResponseItemsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logisticProviderId);
        // writeTypedList writes each item without its class name, so reading needs
        // ResponseItemsBean.CREATOR explicitly.
        dest.writeTypedList(this.responseItems);
    }

    public RespCodBean() {
    }

    protected RespCodBean(Parcel in) {
        this.logisticProviderId = in.readString();
        // Must come after the id because it was written after it; the typed list yields null if a
        // null list was written.
        this.responseItems = in.createTypedArrayList(ResponseItemsBean.CREATOR);
    }

    /**
     * The framework locates this field by name to rebuild RespCodBean from a Parcel.
     */
    public static final Creator<RespCodBean> CREATOR = new Creator<RespCodBean>() {
        @Override
        public RespCodBean createFromParcel(Parcel source) {
            return new RespCodBean(source);
        }

        @Override
        public RespCodBean[] newArray(int size) {
            return new RespCodBean[size];
        }
    };
}

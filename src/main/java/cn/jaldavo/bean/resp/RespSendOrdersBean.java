package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RespSendOrdersBean implements Parcelable {
    private int fail;
    private int success;
    private List<RespSendOrdersBean.ResultListBean> resultList;

    public RespSendOrdersBean() {
    }

    protected RespSendOrdersBean(Parcel in) {
        this.fail = in.readInt();
        this.success = in.readInt();
        this.resultList = in.createTypedArrayList(RespSendOrdersBean.ResultListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fail);
        dest.writeInt(this.success);
        dest.writeTypedList(this.resultList);
    }

    public static final Creator<RespSendOrdersBean> CREATOR = new Creator<RespSendOrdersBean>() {
        @Override
        public RespSendOrdersBean createFromParcel(Parcel source) {
            return new RespSendOrdersBean(source);
        }

        @Override
        public RespSendOrdersBean[] newArray(int size) {
            return new RespSendOrdersBean[size];
        }
    };

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<RespSendOrdersBean.ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<RespSendOrdersBean.ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean implements Parcelable {
        private String status;
        private String receiverName;
        private String message;
        private String orderId;
        private String receiverId;

        public ResultListBean() {
        }

        protected ResultListBean(Parcel in) {
            this.status = in.readString();
            this.receiverName = in.readString();
            this.message = in.readString();
            this.orderId = in.readString();
            this.receiverId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.receiverName);
            dest.writeString(this.message);
            dest.writeString(this.orderId);
            dest.writeString(this.receiverId);
        }

        public static final Creator<ResultListBean> CREATOR = new Creator<ResultListBean>() {
            @Override
            public ResultListBean createFromParcel(Parcel source) {
                return new ResultListBean(source);
            }

            @Override
            public ResultListBean[] newArray(int size) {
                return new ResultListBean[size];
            }
        };

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }
    }
}

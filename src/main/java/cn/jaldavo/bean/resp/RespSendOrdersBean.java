package cn.jaldavo.bean.resp;

import java.util.List;

public class RespSendOrdersBean {
    private int fail;
    private int success;
    private List<RespSendOrdersBean.ResultListBean> resultList;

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

    public static class ResultListBean {
        private String status;
        private String receiverName;
        private String message;
        private String orderId;
        private String receiverId;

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

package cn.jaldavo.sxz.ui.home.entity.res;

import java.util.List;

public class TransferRes {
    private List<TransferRes.TransferListRes> list;

    public List<TransferRes.TransferListRes> getList() {
        return list;
    }

    public void setList(List<TransferRes.TransferListRes> list) {
        this.list = list;
    }

    public static class TransferListRes {
        private String type;
        private String toEmployeeCode;
        private String createUserName;
        private String createUserCode;
        private String toEmployeeName;
        private String orderNo;
        private String createOn;
        private String reason;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getToEmployeeCode() {
            return toEmployeeCode;
        }

        public void setToEmployeeCode(String toEmployeeCode) {
            this.toEmployeeCode = toEmployeeCode;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreateUserCode() {
            return createUserCode;
        }

        public void setCreateUserCode(String createUserCode) {
            this.createUserCode = createUserCode;
        }

        public String getToEmployeeName() {
            return toEmployeeName;
        }

        public void setToEmployeeName(String toEmployeeName) {
            this.toEmployeeName = toEmployeeName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}

package cn.jaldavo.bean.req;

import java.util.List;

public class ScanTypeBeanReq {
    private String scanType;
    private List<ScanTypeBeanReq.DetailBean> detail;

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public List<ScanTypeBeanReq.DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<ScanTypeBeanReq.DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        private String mobile;
        private String number;
        private String sequence;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }
    }
}

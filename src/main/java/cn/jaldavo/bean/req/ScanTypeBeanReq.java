package cn.jaldavo.bean.req;

import java.util.List;
import java.util.Map;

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
        private Map<String, String> templateParameter;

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

        public Map<String, String> getTemplateParameter() {
            return templateParameter;
        }

        public void setTemplateParameter(Map<String, String> templateParameter) {
            this.templateParameter = templateParameter;
        }
    }
}

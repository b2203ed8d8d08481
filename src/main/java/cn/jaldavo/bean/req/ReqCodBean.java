package cn.jaldavo.bean.req;

import java.util.List;

public class ReqCodBean {
    private String eccompanyid;
    private List<ReqCodBean.CodsBean> cods;

    public String getEccompanyid() {
        return eccompanyid;
    }

    public void setEccompanyid(String eccompanyid) {
        this.eccompanyid = eccompanyid;
    }

    public List<ReqCodBean.CodsBean> getCods() {
        return cods;
    }

    public void setCods(List<ReqCodBean.CodsBean> cods) {
        this.cods = cods;
    }

    public static class CodsBean {
        private String billCode;
        private String queryTime;

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getQueryTime() {
            return queryTime;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }
    }
}

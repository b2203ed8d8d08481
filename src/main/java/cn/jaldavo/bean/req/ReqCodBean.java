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

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }
    }
}

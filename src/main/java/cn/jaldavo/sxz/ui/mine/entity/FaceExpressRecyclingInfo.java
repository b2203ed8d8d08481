package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

public class FaceExpressRecyclingInfo {
    private Integer total;
    private List<FaceExpressRecyclingInfo.ListBean> list;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<FaceExpressRecyclingInfo.ListBean> getList() {
        return list;
    }

    public void setList(List<FaceExpressRecyclingInfo.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String recoveryTime;
        private String billCode;

        public String getRecoveryTime() {
            return recoveryTime;
        }

        public void setRecoveryTime(String recoveryTime) {
            this.recoveryTime = recoveryTime;
        }

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }
    }
}

package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

/**
 * 面单使用（日）：当天每张面单的运单号与费用
 */
public class FaceExpressDetailInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String date;
        private String billCode;
        private String gross;

        public String getDate() {
            return date;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getGross() {
            return gross;
        }
    }
}

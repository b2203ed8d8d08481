package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

/**
 * 派件（日）：当天签收的运单
 */
public class SendReportByDayInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String accountDate;
        private String shipmentNo;

        public String getAccountDate() {
            return accountDate;
        }

        public String getShipmentNo() {
            return shipmentNo;
        }
    }
}

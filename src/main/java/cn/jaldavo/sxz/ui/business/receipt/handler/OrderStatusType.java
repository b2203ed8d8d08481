/*
 * String codes for an order's status: unfinished, finished and cancelled.
 */
package cn.jaldavo.sxz.ui.business.receipt.handler;

public interface OrderStatusType {
    /** 未完结*/
    String ORDER_STATUS_UNFINISHED = "0";
    /** 已完结*/
    String ORDER_STATUS_FINISHED = "1";
    /** 已取消*/
    String ORDER_STATUS_CANCELED = "2";
}

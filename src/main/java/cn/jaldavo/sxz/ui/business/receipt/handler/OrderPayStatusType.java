/*
 * String codes for an order's payment status; the order list requests send PAY_STATUS_UNPAID.
 */
package cn.jaldavo.sxz.ui.business.receipt.handler;

public interface OrderPayStatusType {
    /** 未支付*/
    String PAY_STATUS_UNPAID = "0";
    /** 已支付*/
    String PAY_STATUS_PREPAID = "1";
}

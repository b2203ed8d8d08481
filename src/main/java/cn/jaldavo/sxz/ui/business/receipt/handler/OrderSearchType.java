/*
 * String codes naming the field an order search matches; the fragment's search sends
 * SEARCH_MOBILE.
 */
package cn.jaldavo.sxz.ui.business.receipt.handler;

public interface OrderSearchType {
    /** 运单*/
    String SEARCH_WAYBILLNO = "0";
    /** 手机号*/
    String SEARCH_MOBILE = "1";
    /** 收件网点编码*/
    String SEARCH_RECEIVER_CODE = "2";
}

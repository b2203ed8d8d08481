/*
 * String codes for an SMS record's status, compared as strings rather than integers.
 */
package cn.jaldavo.sxz.ui.business.sms.handler;

public interface ISmsStatus {
    //0：草稿，1：定时任务，2：待发送，3：已发送 9:抢购商品，不需要发送等操作
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    public static final String STATUS_9 = "9";


}

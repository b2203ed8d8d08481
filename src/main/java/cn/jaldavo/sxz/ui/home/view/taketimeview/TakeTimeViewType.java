/*
 * Lists int codes for take-time view states: pickup within 30 minutes, over 30, timed out, and
 * self-service order.
 */
package cn.jaldavo.sxz.ui.home.view.taketimeview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TakeTimeViewType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int LESS_AND_EQUAL_30 = 0;//取件时间小于等于30
    public static final int MORE_30 = 1;//超过30分钟提示
    public static final int TIMEOUT = 2;//无法完成，超时异常
    public static final int SELFORDER = 3;//自助下单
}

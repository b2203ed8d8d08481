/*
 * Constant string labels naming where an order came from, for comparison and display.
 */
package cn.jaldavo.sxz.ui.home.orders;

/**
 * 订单来源
 */
public interface OrderSource {
    String SXZ = "申行者";
    String WPH = "唯品会";
    String MGJ = "蘑菇街";
    String EBAY = "EBAY";
    String KDZS = "快递助手";
    String KDN = "快递鸟逆向退货";
}

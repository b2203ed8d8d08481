/*
 * Groups fixed string codes for payment types, such as cash and card, as interface constants.
 */
package cn.jaldavo.sxz.ui.business.utils.unionpay;

/**
 * 支付类型
 */
public interface UnionpayType {
    /**
     * 现金
     */
    String PAYTYPE_CASH = "01";

    /**
     * 刷卡
     */
    String PAYTYPE_CARD = "02";

    /**
     * 扫一扫的类型
     */
    String PAYTYPE_C2B = "CB";

    String PAYTYPE_B2C = "88";
}

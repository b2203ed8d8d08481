package cn.jaldavo.sxz.ui.business.utils.unionpay;

/**
 * 银联支付回调
 */
public interface UnionpayCallback {
    /**
     * 成功
     *
     * @param msg
     */
    void onSuccess(String msg);

    /**
     * 失败
     *
     * @param msg
     */
    void onFail(String msg);

    /**
     * 网络异常
     *
     * @param msg
     */
    void onError(String msg);
}

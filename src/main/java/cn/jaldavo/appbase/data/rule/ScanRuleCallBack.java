package cn.jaldavo.appbase.data.rule;

import cn.jaldavo.db.table.basedata.InterceptExpress;

/**
 * ScanCodeEngine calls one outcome method per code and then scanRuleFinish. ebay may receive a
 * shortened code; the other methods it calls receive the code as scanned.
 */
public interface ScanRuleCallBack {

    /**
     * 码为空
     *
     * @param code 源码
     */
    void empty(String code);

    /**
     * 重单
     *
     * @param code 源码
     */
    void repeat(String code);

    /**
     * 运单拦截
     *
     * @param code   源码
     * @param intent 拦截意图
     */
    void interceptWaybill(String code, InterceptExpress intent);

    /**
     * 段号拦截
     *
     * @param code   源码
     * @param intent 拦截意图
     */
    void interceptRange(String code, InterceptExpress intent);

    /**
     * 非法码
     *
     * @param code 源码
     */
    void illegal(String code);

    /**
     * 开始扫描下一单
     *
     * @param code 源码
     */
    void next(String code);

    /**
     * 铅封完成
     *
     * @param code 源码（铅封号）
     */
    void sealOk(String code);

    /**
     * 扫的是袋牌，未绑定运单，开始扫描关联运单
     *
     * @param code 源码（袋牌号）
     */
    void bagNext(String code);

    /**
     * e邮宝单号
     *
     * @param code 源码
     */
    void ebay(String code);

    /**
     * 扫码结束回调
     */
    void scanRuleFinish();


}

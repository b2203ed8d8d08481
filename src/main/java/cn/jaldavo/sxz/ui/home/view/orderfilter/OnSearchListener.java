package cn.jaldavo.sxz.ui.home.view.orderfilter;

/**
 * 筛选关键字回调
 */

public interface OnSearchListener {
    /**
     * 筛选条件回调
     */
    void onReqServer(String writePrint,
                     String shipPrint,
                     String isNoInterceptable,
                     String isPrevent,
                     String validWeight,
                     String isTranWait,
                     String isRogResolved15);
}

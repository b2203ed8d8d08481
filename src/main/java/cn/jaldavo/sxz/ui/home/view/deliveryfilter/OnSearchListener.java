package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

/**
 * Search callbacks that take filter flags, a date string, or issue codes with an optional parent
 * code.
 */
public interface OnSearchListener {
    void onSearch(boolean isAll, boolean isQS, String mobileOrCode, boolean isAbnormal);

    void onReqServer(String date);

    void onSearchIssue(String issueCode);

    void onSearchIssue(String parentCode, String issueCode);
}

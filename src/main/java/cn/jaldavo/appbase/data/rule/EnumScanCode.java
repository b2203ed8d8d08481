/*
 * Outcomes of classifying one scanned barcode, each carrying a display message in its public
 * field.
 */
package cn.jaldavo.appbase.data.rule;

public enum  EnumScanCode {
    //条码空
    CODE_EMPTY("条码空"),
    //非法条码
    CODE_ILLEGAL("非法条码"),
    //重复条码
    CODE_REPEAT("重复条码"),
    //运单条码
    CODE_WAY_BILL("运单条码"),
    //eBay运单条码
    CODE_EBAY_BILL("ebay运单条码"),
    //包/袋签号条码
    CODE_BAG_TYPE("包/袋签号条码"),
    //铅封条码正确
    CODE_SEAL_OK("铅封条码正确"),
    //铅封条码正确
    CODE_OTHER_OK("铅封条码正确");

    public String message;
    EnumScanCode(String message) {
        this.message = message;
    }
}

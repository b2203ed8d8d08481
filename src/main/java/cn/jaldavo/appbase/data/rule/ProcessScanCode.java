/*
 * Classifies a scanned barcode into an EnumScanCode by running checks in a fixed order and
 * returning at the first one that decides: empty, non-alphanumeric, eBay, duplicate, then the
 * waybill, bag and seal rules from ScanRuleManager. Duplicate checks ask the scan engine whether
 * the same op code and code were recorded after a cut-off time from TimeSyncManager. Rule sets
 * that require checking also need WaybillNoHelper to accept the code. The singleton keeps the
 * first Context it is given.
 */
package cn.jaldavo.appbase.data.rule;

import android.content.Context;

import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.sxz.waybill.WaybillNoHelper;

import java.util.regex.Pattern;

/**
 * 处理扫描到事务的一些逻辑
 */

public class ProcessScanCode {

    private static ProcessScanCode processScanCode;
    private Context context;
    private Pattern p;


    private ProcessScanCode(Context context) {
        this.context = context;
        // The whole string must match, so any space or symbol makes the code illegal.
        p = Pattern.compile("[0-9a-zA-Z]+");
        helper = new WaybillNoHelper();
    }

    public static ProcessScanCode getInstance(Context context) {
        if (processScanCode == null) {
            processScanCode = new ProcessScanCode(context);
        }
        return processScanCode;
    }

    /**
     * data must be non-null because isEmpty is called on it directly. A null engine skips every
     * duplicate check, and a code that passes no rule ends as CODE_ILLEGAL.
     */
    public EnumScanCode ScanCodeResolve(String data, ScanDataEnum tabEnum, IScanDataEngine engine) {
        EnumScanCode enumScanCode;
        if (data.isEmpty()) {// 空白条码
            enumScanCode = EnumScanCode.CODE_EMPTY;
            return enumScanCode;
        }
        if (!p.matcher(data).matches()) {//非法条码
            enumScanCode = EnumScanCode.CODE_ILLEGAL;
            return enumScanCode;
        }
        ScanRuleManager scanRuleManager = ScanRuleManager.getInstance();
        boolean isEBayBill = scanRuleManager.isEBayBill(data);
        String billCode = data;
        if (isEBayBill) {//eBay条码单独验证是否重复
            // Example: a 30-character eBay code is checked for repeats by its first 15 characters,
            // while a 20-character one is checked whole.
            if (data.length() >= 28) {
                billCode = data.substring(0, 15);
            }
            if (engine != null) {
                long beforeTime = TimeSyncManager.getInstance(context).getBefore24Time();
                boolean contains = engine.contains(tabEnum.getOpCode(), billCode, beforeTime);
                if (contains) {
                    return EnumScanCode.CODE_REPEAT;
                }
            }
            // eBay codes never reach the waybill, bag or seal rules.
            return EnumScanCode.CODE_EBAY_BILL;
        }
        if (engine != null) {
            long beforeTime = TimeSyncManager.getInstance(context).getBefore24Time();
            if (tabEnum == ScanDataEnum.EXPRESS_DISPATCH) {//派件扫描使用较短的重复判定时间
                beforeTime = TimeSyncManager.getInstance(context).getBeforeTime(4);
            }
            // The duplicate check comes before rule matching, so a repeated valid waybill reports
            // CODE_REPEAT instead of CODE_WAY_BILL.
            boolean contains = engine.contains(tabEnum.getOpCode(), data, beforeTime);
            if (contains) {
                return EnumScanCode.CODE_REPEAT;
            }
        }
        if (scanRuleManager.isWaybillCheckNo(data)) {//免校验运单
            return EnumScanCode.CODE_WAY_BILL;
        }
        if (scanRuleManager.isWaybillCheckYes(data)) {//需校验运单
            // A failed check does not end classification; the code falls through to the bag and
            // seal rules.
            boolean result = helper.checkWaybillNo(data);
            if (result) {
                return EnumScanCode.CODE_WAY_BILL;
            }
        }
        if (scanRuleManager.isBagCodeCheckNo(data)) {//免校验包袋号
            return EnumScanCode.CODE_BAG_TYPE;
        }
        if (scanRuleManager.isBagCodeCheckYes(data)) {//需校验包袋号
            boolean result = helper.checkBagNo(data);
            if (result) {
                return EnumScanCode.CODE_BAG_TYPE;
            }
        }
        if (scanRuleManager.isCarSealCode(data)) {//铅封条码
            return EnumScanCode.CODE_SEAL_OK;
        }

        return EnumScanCode.CODE_ILLEGAL;
    }

    private WaybillNoHelper helper;
}

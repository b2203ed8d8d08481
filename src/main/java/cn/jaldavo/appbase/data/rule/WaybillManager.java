/*
 * Tells whether a waybill number falls inside the number ranges of the waybill record table,
 * loaded into memory by refreshFromDB when the single instance is created. Numbers with certain
 * fixed prefixes are accepted without any range check.
 */
package cn.jaldavo.appbase.data.rule;

import android.text.TextUtils;

import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.WaybillRecordDbEngine;
import cn.jaldavo.db.table.basedata.WaybillRecord;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WaybillManager {

    private static WaybillManager manager;
    private WaybillRecordDbEngine engine;
    /**
     * contains reads only this cached list, so new records are seen only after refreshFromDB.
     */
    private List<WaybillRecord> range;

    private WaybillManager() {
        engine = DbEngineUtils.getCommonDbEngine(WaybillRecordDbEngine.class);
        refreshFromDB();
    }

    public static WaybillManager getInstance() {
        if (manager == null) {
            manager = new WaybillManager();
        }
        return manager;
    }

    public void refreshFromDB() {
        range = engine.queryAll();
    }

    /**
     * Null or empty input is rejected first. Example: a number starting "7702" is accepted by
     * prefix alone; "123456" only if some record has start ≤ 123456 ≤ end, both bounds inclusive
     * and compared as numbers after trimming.
     */
    public boolean contains(String waybillNo) {
        if (TextUtils.isEmpty(waybillNo)) {
            return false;
        } else if (waybillNo.startsWith("99") || waybillNo.startsWith("66") || waybillNo.startsWith("33") || waybillNo
                .startsWith("7701") || waybillNo.startsWith("7702") || waybillNo.startsWith("7703")) {
            return true;
        } else {
            //判断是否全部为数字
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(waybillNo);
            if (!isNum.matches()) {
                return false;
            }
            boolean isContains = false;

            long currentNo;
            // An all-digit string can still be too long for a long, for example 20 digits; such
            // input counts as not contained.
            try {
                currentNo = Long.parseLong(waybillNo);
            } catch (NumberFormatException e) {
                return false;
            }
            long startNo;
            long endNo;

            for (WaybillRecord record : range) {
                startNo = Long.parseLong(record.getStartNo().trim());
                endNo = Long.parseLong(record.getEndNo().trim());

                if (currentNo >= startNo && currentNo <= endNo) {
                    isContains = true;
                    break;
                }
            }
            return isContains;
        }

    }
}

/*
 * Decides what kind of code a scan is by matching it against regular expressions read from the
 * rule table. Waybill codes use rule CODE0001, bag codes use CODE0002 and car-seal codes use
 * CODE0003, each read with a second argument of "0", and waybill and bag also with "1". The
 * patterns are cached in static fields that refreshFromDB fills when the single instance is built.
 * Each matcher re-reads its pattern when the cached one is empty. getExTypeFromCode tries waybill,
 * then seal, then bag, and falls back to the waybill type.
 */
package cn.jaldavo.appbase.data.rule;

import cn.jaldavo.appbase.data.upload.constant.ExpType;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.ScanRuleDbEngine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanRuleManager {

    private static ScanRuleManager mgr;
    private final ScanRuleDbEngine engine;

    /**
     * An empty string means not loaded; the is* methods reload on empty, so a rule that the
     * database returns as empty is queried again on each call.
     */
    private static String waybillCodeRegular = "", waybillCodeCheckRegular = "", carSealRegular = "";
    private static String bagCodeRegular = "", bagCodeCheckRegular = "";

    private ScanRuleManager() {
        engine = DbEngineUtils.getCommonDbEngine(ScanRuleDbEngine.class);
        refreshFromDB();
    }

    public static ScanRuleManager getInstance() {
        if (mgr == null) {
            mgr = new ScanRuleManager();
        }
        return mgr;
    }

    /**
     * Order decides overlaps: a code fitting both the waybill and bag rules is reported as a
     * waybill, and a code fitting none is also reported as a waybill.
     */
    public String getExTypeFromCode(String code) {
        if (isWaybillCode(code)) {
            return ExpType.WAYBILL_NO_TYPE;
        } else if (isCarSealCode(code)) {
            return ExpType.LEAD_SEAL_TYPE;
        } else if (isBagCode(code)) {
            return ExpType.BAG_TYPE;
        }
        return ExpType.WAYBILL_NO_TYPE;
    }

    /**
     * Replaces all five cached patterns; a non-empty pattern is not re-read anywhere else, so rule
     * changes take effect only through this call.
     */
    public void refreshFromDB() {
        carSealRegular = engine.getRegular("CODE0003", "0");
        bagCodeRegular = engine.getRegular("CODE0002", "0");
        bagCodeCheckRegular = engine.getRegular("CODE0002", "1");
        waybillCodeRegular = engine.getRegular("CODE0001", "0");
        waybillCodeCheckRegular = engine.getRegular("CODE0001", "1");
    }

    public boolean isWaybillCode(String code) {
        // A code passes if either the "0" or the "1" pattern matches it.
        return isWaybillCheckNo(code) || isWaybillCheckYes(code);
    }

    /**
     * 单号码规则（不校验）
     */
    public boolean isWaybillCheckNo(String code) {
        if (waybillCodeRegular.isEmpty()) {
            waybillCodeRegular = engine.getRegular("CODE0001", "0");
        }
        return matching(code, waybillCodeRegular);
    }

    /**
     * 单号码规则（校验）
     */
    public boolean isWaybillCheckYes(String code) {
        if (waybillCodeCheckRegular.isEmpty()) {
            waybillCodeCheckRegular = engine.getRegular("CODE0001", "1");
        }
        return matching(code, waybillCodeCheckRegular);
    }

    public boolean isCarSealCode(String code) {
        if (carSealRegular.isEmpty()) {
            carSealRegular = engine.getRegular("CODE0003", "0");
        }
        return matching(code, carSealRegular);
    }

    public boolean isEBayBill(String code) {
        // Uses no database pattern. Example: "E" followed by 15 digits (16 characters) qualifies,
        // while "E12345" is too short.
        return code.length() >= 15 && (code.startsWith("e") || code.startsWith("E"));
    }

    public boolean isBagCode(String code) {
        return isBagCodeCheckNo(code) || isBagCodeCheckYes(code);
    }

    public boolean isBagCodeCheckNo(String code) {
        //判断是否全部为数字
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(code);
        if (!isNum.matches()) {
            return false;
        }

        if (bagCodeRegular.isEmpty()) {
            bagCodeRegular = engine.getRegular("CODE0002", "0");
        }

        return matching(code, bagCodeRegular);
    }

    public boolean isBagCodeCheckYes(String code) {
        //判断是否全部为数字
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(code);
        if (!isNum.matches()) {
            return false;
        }
        if (bagCodeCheckRegular.isEmpty()) {
            bagCodeCheckRegular = engine.getRegular("CODE0002", "1");
        }
        return matching(code, bagCodeCheckRegular);
    }

    /**
     * An invalid pattern is caught and reported as no match, so a bad rule disables that code type
     * instead of throwing. matches() requires the whole code to fit, not just a part of it.
     */
    public boolean matching(String code, String regular) {
        boolean isYes = false;
        try {
            Pattern p = Pattern.compile(regular);
            Matcher m = p.matcher(code);
            isYes = m.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isYes;
    }
}

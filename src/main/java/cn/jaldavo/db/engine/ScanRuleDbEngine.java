/*
 * Stores scan-rule rows and turns the rules that match a code type and a barcode check mode into
 * one regex alternation string. getRegular queries the matching rows and passes each row's prefix
 * and barcode length to buildRegex, then joins the pieces. deleteInvalidData and getMaxVersion
 * provide the cleanup and version lookup that the base engine declares.
 */
package cn.jaldavo.db.engine;

import android.content.Context;

import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.dao.DaoSession;
import cn.jaldavo.db.dao.ScanRuleDao;
import cn.jaldavo.db.table.basedata.ScanRule;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ScanRuleDbEngine extends BaseCommonDbEngine<ScanRule> {
    public static final String WAYBILL_TYPE = "CODE0001";
    public static final String BAG_TYPE = "CODE0002";
    public static final String CAR_SEAL_TYPE = "CODE0003";
    public static final String CHECK_YES = "1";
    public static final String CHECK_NO = "0";

    public ScanRuleDbEngine(DaoSession session) {
        super(session);
    }

    public static ScanRuleDbEngine getInstance(Context context) {
        return CommonDbManager.getInstance(context).getDbEngine(ScanRuleDbEngine.class);
    }

    @Override
    public void deleteInvalidData() {
        // Removes in one statement every row whose Status or IsEnable column holds the text '0'. A
        // row goes when either column is '0', not only when both are.
        String tableName = getDao().getTablename();
        String sql = "DELETE FROM " + tableName + " WHERE " + ScanRuleDao.Properties.Status.columnName +
                " = '0' or " + ScanRuleDao.Properties.IsEnable.columnName +
                " = '0'";
        getDao().getDatabase().execSQL(sql);
    }

    @Override
    public String getMaxVersion() {
        String version = "0";
        // The descending sort on VersionNo with limit 1 fetches the single top row as the column
        // orders it. An empty table leaves the default "0".
        List<ScanRule> data = getDao().queryBuilder().orderDesc(ScanRuleDao.Properties.VersionNo)
                .limit(1).list();
        if (data != null && !data.isEmpty()) {
            version = data.get(0).getVersionNo();
        }
        return version;
    }

    @Override
    protected AbstractDao<ScanRule, String> getDao() {
        return session.getScanRuleDao();
    }

    /**
     * @param checkCode    code类型
     * @param barcodeCheck 条码校验方式
     * @return 由各规则拼接成的正则表达式，每段以 "|" 结尾
     */
    public String getRegular(String checkCode, String barcodeCheck) {
        StringBuilder regular = new StringBuilder();
        // Both filters must match. When no rows match, the loop never runs and the method returns
        // an empty string.
        List<ScanRule> scanRules = getDao().queryBuilder().where(ScanRuleDao.Properties.Code.eq(checkCode), ScanRuleDao.Properties.BarcodeCheck.eq(barcodeCheck)).list();
        for (ScanRule scanRule : scanRules) {
            String prefix = scanRule.getPrefix();
            // The length is turned into text here and parsed back in buildRegex. That parse throws
            // NumberFormatException if the text is not a decimal integer.
            String length = scanRule.getScanBarcodeLength() + "";
            String re = buildRegex(prefix, length);
            if (re != null) {
                regular.append(re);
            }
        }
        return regular.toString();
    }

    private String buildRegex(String start, String length) {
        // A rule with no prefix, no length, or a prefix longer than the barcode length yields
        // null, and getRegular skips it.
        if (start == null || start.length() == 0 || length == null || length.length() == 0 || start.length() > Integer.parseInt(length)) {
            return null;
        }

        // Example: prefix "AB" with length 10 gives "^((AB)[0-9]{8})$|", meaning the prefix
        // followed by exactly 8 digits. A prefix exactly as long as the length gives {0}. The
        // prefix goes in as regex text and is not quoted.
        return "^((" + start + ")[0-9]{" + (Integer.parseInt(length) - start.length()) + "})$|";
    }
}

package cn.jaldavo.appbase.utils;

import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.db.BaseCommonDbEngine;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.scan.db.BaseScanDbEngine;
import cn.jaldavo.scan.db.ScanDbManager;

/**
 * Engines of the scan and common databases, opened with the application context.
 */
public class DbEngineUtils {

    private DbEngineUtils() {
    }

    public static <T extends BaseScanDbEngine> T getScanDbEngine(Class<T> clazz) {
        return ScanDbManager.getInstance(BaseApplication.getAppInstance()).getDbEngine(clazz);
    }

    public static <T extends BaseCommonDbEngine> T getCommonDbEngine(Class<T> clazz) {
        return CommonDbManager.getInstance(BaseApplication.getAppInstance()).getDbEngine(clazz);
    }
}

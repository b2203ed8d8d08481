/*
 * Keeps navigation settings in a lazily created singleton: the host activity and application
 * context, storage paths derived from a root folder, and public timing and mode fields. It also
 * holds a cached NEON check for the CPU. init2 must run before the path getters return anything
 * but null. The activity getters prefer NavMapAdapter's container activity over the one stored at
 * init.
 */
package com.baidu.baidunavis.model;

import android.app.Activity;
import android.content.Context;

import com.baidu.baidunavis.NavMapAdapter;
import com.baidu.navisdk.c;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class NavConfig {
    private static NavConfig instance = null;

    public static boolean debugEnabled = false;
    public static boolean simulateEnabled = false;

    /** -1: not checked yet, 1: has neon, 0: doesn't have neon */
    public static int neonState = -1;
    public static int screenOrientation = -1;
    public static long lastRefreshMillis = 0;
    public static long lastCheckMillis = 0;

    private Context appContext;
    private Activity containerActivity;

    private String sdcardRootPath = null;
    private String appFolderPath = null;
    private String bnavPath = null;

    private String appFolderName = null;

    public long lastPlanTime = -1;
    public long sessionStartTime = -1;
    public long lastRouteTime = -1;
    public long lastCalcTime = -1;
    public long lastUpdateTime = -1;
    public boolean autoRefresh = true;
    public boolean navigating = false;
    public boolean mirrorMode = false;

    public RoutePlanNode routeNode = new RoutePlanNode();

    private NavConfig() {

    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static NavConfig getInstance() {
        if (instance == null) {
            instance = new NavConfig();
        }
        return instance;
    }

    /**
     * Stores the activity and its application context, which is null when ac is null. It then runs
     * initSdk and then initPaths, returning false at the first step that fails. If initSdk fails,
     * the activity stays stored but the paths remain unset.
     */
    public boolean init2(Activity ac, String sdcardFolderPath, String appFolderName) {
        containerActivity = ac;
        appContext = ac != null ? ac.getApplicationContext() : null;
        boolean initOk = initSdk(ac);
        if (!initOk) {
            return false;
        }
        initOk = initPaths(sdcardFolderPath, appFolderName);
        if (!initOk) {
            return false;
        }
        return true;
    }

    private boolean initSdk(Activity ac) {
        boolean initOk = false;

        try {
            // Registers a callback whose two methods both resolve through getActivity, so they
            // follow NavMapAdapter's container activity when one is present.
            c.a(new c.a() {
                @Override
                public Activity a() {
                    return NavConfig.getInstance().getActivity();
                }

                @Override
                public Activity b() {
                    return NavConfig.getInstance().getCurrentActivity();
                }
            });
            ScreenUtil.getInstance().init(ac);
            c.c(ac);
            c.a(ac);
            BNSettingManager.init(ac);
            // Reached only if every call above completed; any Throwable leaves initOk false and is
            // swallowed without logging.
            initOk = true;
        } catch (Throwable e) {
        }

        return initOk;
    }

    private boolean initPaths(String sdcardRootPath, String appFolderName) {

        boolean initOk = false;

        try {
            this.sdcardRootPath = sdcardRootPath;
            this.appFolderName = appFolderName;

            // Example: root "/sdcard" and folder "nav" give appFolderPath "/sdcard/nav" and
            // bnavPath "/sdcard/nav/bnav" where the separator is "/".
            appFolderPath = this.sdcardRootPath + File.separator + appFolderName;
            bnavPath = appFolderPath + File.separator + "bnav";

            initOk = true;
        } catch (Exception e) {
        }

        return initOk;
    }

    /**
     * Falls back to the application context stored by init2, which is null if init2 never ran or
     * was given a null activity.
     */
    public Context getContext() {
        if (NavMapAdapter.getInstance().getContainerActivity() != null) {
            return NavMapAdapter.getInstance().getContainerActivity();
        }
        return appContext;
    }

    public Activity getActivity() {
        if (NavMapAdapter.getInstance().getContainerActivity() != null) {
            return NavMapAdapter.getInstance().getContainerActivity();
        }
        return containerActivity;
    }

    public Activity getCurrentActivity() {
        return getActivity();
    }

    public String getSdcardRootPath() {
        return sdcardRootPath;
    }

    public String getAppFolderPath() {
        return appFolderPath;
    }

    public String getBnavPath() {
        return bnavPath;
    }

    public String getAppFolderName() {
        return appFolderName;
    }

    /**
     * Check the running environment.
     *
     * @return true if cpu supports neon, false otherwise.
     */
    public static boolean hasNeonSupport() {
        // Returns the cached answer from an earlier call; the initial -1 falls through to reading
        // the CPU info.
        if (neonState == 1) {
            return true;
        } else if (neonState == 0) {
            return false;
        }
        String cpuInfo = null;
        RandomAccessFile randomAccessFile = null;
        try {
            // Only the first 1024 bytes are read, so a "neon" entry past them is not seen.
            byte[] byteArray = new byte[1024];
            randomAccessFile = new RandomAccessFile("/proc/cpuinfo", "r");
            randomAccessFile.read(byteArray);
            cpuInfo = new String(byteArray);
            if (cpuInfo != null) {
                // Bytes past the end of what was read stay zero, so the text is cut at the first
                // NUL to drop them.
                int index = cpuInfo.indexOf((char)0);
                if (index != -1) {
                    cpuInfo = cpuInfo.substring(0, index);
                }
            }
        } catch (Exception e) {
            // A failed read leaves an empty string, which the check below treats as no NEON and
            // caches as 0.
            cpuInfo = "";
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                }
            }
        }

        if (cpuInfo != null && !cpuInfo.contains("neon")) {
            neonState = 0;
            return false;
        }

        neonState = 1;
        return true;
    }
}

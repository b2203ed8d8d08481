// Stand-in for the WindVane H5 SDK (outside code, not served): keeps the environment and app parameters it is given.
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;

public class WindVaneSDK {
    private static EnvEnum envMode = EnvEnum.ONLINE;
    private static WVAppParams appParams;
    private static Context context;

    public static void setEnvMode(EnvEnum env) {
        envMode = env;
    }

    public static EnvEnum getEnvMode() {
        return envMode;
    }

    public static void init(Context ctx, WVAppParams params) {
        context = ctx;
        appParams = params;
    }

    public static WVAppParams getAppParams() {
        return appParams;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}

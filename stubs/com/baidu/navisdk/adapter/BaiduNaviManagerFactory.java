// Stand-in for the Baidu navigation SDK (outside code, not served): there is no navigation engine here: set-up fails after the auth step reports it, and route planning starts and then fails.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManagerFactory {

    private static final IBaiduNaviManager NAVI_MANAGER = new IBaiduNaviManager() {
        @Override
        public void init(Activity activity, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
            if (listener != null) {
                listener.initStart();
                listener.onAuthResult(-1, "no navigation engine");
                listener.initFailed();
            }
        }
    };

    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = new IBNRoutePlanManager() {
        @Override
        public boolean routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle bundle, Handler handler) {
            if (handler != null) {
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
            }
            return false;
        }
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }
}

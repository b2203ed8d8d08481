// Stand-in for the Baidu navigation SDK (outside code, not served): route planning.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;

    boolean routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle bundle, Handler handler);
}

package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.home.ebay.CancelReasonActivity;
import cn.jaldavo.sxz.ui.home.orders.SurfaceSinglePreviewActivity;
import cn.jaldavo.sxz.ui.home.query.QueryResultsActivity;
import cn.jaldavo.sxz.ui.mine.activity.SmartOrderSetting;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "home", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/CancelReason", RouteMeta.build(RouteType.ACTIVITY, CancelReasonActivity.class, "/home/cancelreason", "home", null, -1, -2147483648));
    atlas.put("/home/QueryResults", RouteMeta.build(RouteType.ACTIVITY, QueryResultsActivity.class, "/home/queryresults", "home", null, -1, -2147483648));
    atlas.put("/home/SmartOrderSetting", RouteMeta.build(RouteType.ACTIVITY, SmartOrderSetting.class, "/home/smartordersetting", "home", null, -1, -2147483648));
    atlas.put("/home/SurfaceSinglePreview", RouteMeta.build(RouteType.ACTIVITY, SurfaceSinglePreviewActivity.class, "/home/surfacesinglepreview", "home", null, -1, -2147483648));
  }
}

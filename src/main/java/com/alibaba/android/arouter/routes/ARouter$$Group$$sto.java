/*
 * Registers the "sto" group's screens with ARouter: the router passes its shared atlas to
 * loadInto, and each put maps a path string to a RouteMeta naming the activity to start, the group
 * "sto", an optional map of extra names to type codes, priority -1 and extra -2147483648. Later
 * navigation finds the target by looking up the path key in that atlas.
 */
package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.business.WaybillDetailsActivity;
import cn.jaldavo.sxz.ui.business.realname.RealnameAuthActivity;
import cn.jaldavo.sxz.ui.business.scan.ArrivalScanActivity;
import cn.jaldavo.sxz.ui.business.scan.DeliveryScanActivity;
import cn.jaldavo.sxz.ui.business.scan.PhotoSignActivity;
import cn.jaldavo.sxz.ui.business.scan.ProblemScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverScanActivity;
import cn.jaldavo.sxz.ui.business.scan.SignScanActivity;
import cn.jaldavo.sxz.ui.home.query.DeliveryLockersActivity;
import cn.jaldavo.sxz.ui.home.query.FinalSheetDetailActivity;
import cn.jaldavo.sxz.ui.mine.activity.HelpListActivity;
import cn.jaldavo.sxz.ui.mine.activity.WordsSearchActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state; loadInto only writes into the map it receives, so calling it again just replaces
 * the same twelve keys with fresh RouteMeta objects.
 */
public class ARouter$$Group$$sto implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that declare no extras pass null instead of a parameter map; -2147483648 is
    // Integer.MIN_VALUE.
    atlas.put("/sto/cabinet/query", RouteMeta.build(RouteType.ACTIVITY, DeliveryLockersActivity.class, "/sto/cabinet/query", "sto", null, -1, -2147483648));
    // Each double-brace HashMap is an anonymous subclass filled in its initializer block; keys are
    // extra names and each value is an integer type code, here 8 for all four keys.
    atlas.put("/sto/form_management/detail", RouteMeta.build(RouteType.ACTIVITY, FinalSheetDetailActivity.class, "/sto/form_management/detail", "sto", new HashMap<String, Integer>() {{put("picUrl", 8); put("source", 8); put("waybillNo", 8); put("signer", 8); }}, -1, -2147483648));
    atlas.put("/sto/leave_message/search", RouteMeta.build(RouteType.ACTIVITY, WordsSearchActivity.class, "/sto/leave_message/search", "sto", new HashMap<String, Integer>() {{put("waybillNo", 8); }}, -1, -2147483648));
    // Codes can differ within one route: "orders" uses 10 while the other three extras use 8, so a
    // changed extra type needs its code changed here as well.
    atlas.put("/sto/real_name/sender", RouteMeta.build(RouteType.ACTIVITY, RealnameAuthActivity.class, "/sto/real_name/sender", "sto", new HashMap<String, Integer>() {{put("address", 8); put("orderId", 8); put("mobile", 8); put("orders", 10); }}, -1, -2147483648));
    atlas.put("/sto/scan/arrive", RouteMeta.build(RouteType.ACTIVITY, ArrivalScanActivity.class, "/sto/scan/arrive", "sto", null, -1, -2147483648));
    atlas.put("/sto/scan/collect", RouteMeta.build(RouteType.ACTIVITY, ReceiverScanActivity.class, "/sto/scan/collect", "sto", null, -1, -2147483648));
    atlas.put("/sto/scan/delivery", RouteMeta.build(RouteType.ACTIVITY, DeliveryScanActivity.class, "/sto/scan/delivery", "sto", null, -1, -2147483648));
    atlas.put("/sto/scan/issue", RouteMeta.build(RouteType.ACTIVITY, ProblemScanActivity.class, "/sto/scan/issue", "sto", null, -1, -2147483648));
    atlas.put("/sto/scan/picture_sign", RouteMeta.build(RouteType.ACTIVITY, PhotoSignActivity.class, "/sto/scan/picture_sign", "sto", null, -1, -2147483648));
    atlas.put("/sto/scan/sign", RouteMeta.build(RouteType.ACTIVITY, SignScanActivity.class, "/sto/scan/sign", "sto", null, -1, -2147483648));
    atlas.put("/sto/setting/biz_help", RouteMeta.build(RouteType.ACTIVITY, HelpListActivity.class, "/sto/setting/biz_help", "sto", new HashMap<String, Integer>() {{put("LabelName", 9); }}, -1, -2147483648));
    // In every put of this group the key equals the path given to RouteMeta.build, so a route's
    // stored path always matches the key it is found under.
    atlas.put("/sto/waybill/track", RouteMeta.build(RouteType.ACTIVITY, WaybillDetailsActivity.class, "/sto/waybill/track", "sto", new HashMap<String, Integer>() {{put("delivery", 9); put("traceList", 10); put("waybillNo", 8); }}, -1, -2147483648));
  }
}

package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.ComprehensiveResultActivity;
import cn.jaldavo.sxz.ui.business.BottomListActivity;
import cn.jaldavo.sxz.ui.business.SafeCallDetailsActivity;
import cn.jaldavo.sxz.ui.business.SafeCallRecordsActivity;
import cn.jaldavo.sxz.ui.business.ScanSafeCallActivity;
import cn.jaldavo.sxz.ui.home.PreviewImgActivity;
import cn.jaldavo.sxz.ui.home.TurnToOthersActivity;
import cn.jaldavo.sxz.ui.home.allprint.AddAccountActivity;
import cn.jaldavo.sxz.ui.home.allprint.AllPrintActivity;
import cn.jaldavo.sxz.ui.home.allprint.BatchPrintActivity;
import cn.jaldavo.sxz.ui.home.allprint.CaiBirdESurfaceSingleActivity;
import cn.jaldavo.sxz.ui.home.allprint.NAllPrintConfirmActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintRecordActivity;
import cn.jaldavo.sxz.ui.home.allprint.ScanWayWillNoPrintActivity;
import cn.jaldavo.sxz.ui.home.ebay.CancelReasonActivity;
import cn.jaldavo.sxz.ui.home.orders.CalendarActivity;
import cn.jaldavo.sxz.ui.home.orders.NChangeOrdersActivity;
import cn.jaldavo.sxz.ui.home.orders.OrderCanceledFragment;
import cn.jaldavo.sxz.ui.home.orders.OrdersDetailsFinishOrCancleActivity;
import cn.jaldavo.sxz.ui.home.orders.ReceiveAbnormalReasonActivity;
import cn.jaldavo.sxz.ui.home.orders.SearchEmpActivity;
import cn.jaldavo.sxz.ui.home.orders.SearchOrdersActivity;
import cn.jaldavo.sxz.ui.home.orders.SurfaceSinglePreviewActivity;
import cn.jaldavo.sxz.ui.home.query.QueryResultsActivity;
import cn.jaldavo.sxz.ui.mine.activity.SmartOrderSetting;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the group "home", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/AddAccount", RouteMeta.build(RouteType.ACTIVITY, AddAccountActivity.class, "/home/addaccount", "home", null, -1, -2147483648));
    atlas.put("/home/AllPrint", RouteMeta.build(RouteType.ACTIVITY, AllPrintActivity.class, "/home/allprint", "home", null, -1, -2147483648));
    atlas.put("/home/AllPrintConfirm", RouteMeta.build(RouteType.ACTIVITY, NAllPrintConfirmActivity.class, "/home/allprintconfirm", "home", null, -1, -2147483648));
    atlas.put("/home/BatchPrint", RouteMeta.build(RouteType.ACTIVITY, BatchPrintActivity.class, "/home/batchprint", "home", null, -1, -2147483648));
    atlas.put("/home/BottomList", RouteMeta.build(RouteType.ACTIVITY, BottomListActivity.class, "/home/bottomlist", "home", new HashMap<String, Integer>() {{put("orderDetailRes", 10); }}, -1, -2147483648));
    atlas.put("/home/CaiBirdESurfaceSingle", RouteMeta.build(RouteType.ACTIVITY, CaiBirdESurfaceSingleActivity.class, "/home/caibirdesurfacesingle", "home", null, -1, -2147483648));
    atlas.put("/home/Calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/home/calendar", "home", null, -1, -2147483648));
    atlas.put("/home/CancelReason", RouteMeta.build(RouteType.ACTIVITY, CancelReasonActivity.class, "/home/cancelreason", "home", null, -1, -2147483648));
    atlas.put("/home/ChangeOrders", RouteMeta.build(RouteType.ACTIVITY, NChangeOrdersActivity.class, "/home/changeorders", "home", null, -1, -2147483648));
    atlas.put("/home/OrderCanceled", RouteMeta.build(RouteType.FRAGMENT, OrderCanceledFragment.class, "/home/ordercanceled", "home", null, -1, -2147483648));
    atlas.put("/home/PreviewImg", RouteMeta.build(RouteType.ACTIVITY, PreviewImgActivity.class, "/home/previewimg", "home", null, -1, -2147483648));
    atlas.put("/home/PrintRecord", RouteMeta.build(RouteType.ACTIVITY, PrintRecordActivity.class, "/home/printrecord", "home", null, -1, -2147483648));
    atlas.put("/home/QueryResults", RouteMeta.build(RouteType.ACTIVITY, QueryResultsActivity.class, "/home/queryresults", "home", null, -1, -2147483648));
    atlas.put("/home/ReceiveAbnormalReason", RouteMeta.build(RouteType.ACTIVITY, ReceiveAbnormalReasonActivity.class, "/home/receiveabnormalreason", "home", null, -1, -2147483648));
    atlas.put("/home/ReceiveOrdersDetailsFinishOrCancle", RouteMeta.build(RouteType.ACTIVITY, OrdersDetailsFinishOrCancleActivity.class, "/home/receiveordersdetailsfinishorcancle", "home", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, -2147483648));
    atlas.put("/home/SafeCallDetails", RouteMeta.build(RouteType.ACTIVITY, SafeCallDetailsActivity.class, "/home/safecalldetails", "home", null, -1, -2147483648));
    atlas.put("/home/SafeCallRecords", RouteMeta.build(RouteType.ACTIVITY, SafeCallRecordsActivity.class, "/home/safecallrecords", "home", null, -1, -2147483648));
    atlas.put("/home/ScanSafeCall", RouteMeta.build(RouteType.ACTIVITY, ScanSafeCallActivity.class, "/home/scansafecall", "home", null, -1, -2147483648));
    atlas.put("/home/ScanWayWillNoPrint", RouteMeta.build(RouteType.ACTIVITY, ScanWayWillNoPrintActivity.class, "/home/scanwaywillnoprint", "home", null, -1, -2147483648));
    atlas.put("/home/SearchEmp", RouteMeta.build(RouteType.ACTIVITY, SearchEmpActivity.class, "/home/searchemp", "home", null, -1, -2147483648));
    atlas.put("/home/SearchOrders", RouteMeta.build(RouteType.ACTIVITY, SearchOrdersActivity.class, "/home/searchorders", "home", null, -1, -2147483648));
    atlas.put("/home/SmartOrderSetting", RouteMeta.build(RouteType.ACTIVITY, SmartOrderSetting.class, "/home/smartordersetting", "home", null, -1, -2147483648));
    atlas.put("/home/SurfaceSinglePreview", RouteMeta.build(RouteType.ACTIVITY, SurfaceSinglePreviewActivity.class, "/home/surfacesinglepreview", "home", null, -1, -2147483648));
    atlas.put("/home/TurnToOthers", RouteMeta.build(RouteType.ACTIVITY, TurnToOthersActivity.class, "/home/turntoothers", "home", null, -1, -2147483648));
    atlas.put("/home/commScan", RouteMeta.build(RouteType.ACTIVITY, ComprehensiveResultActivity.class, "/home/commscan", "home", null, -1, -2147483648));
  }
}

package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.ComprehensiveResultActivity;
import cn.jaldavo.sxz.ui.business.BottomListActivity;
import cn.jaldavo.sxz.ui.business.SafeCallDetailsActivity;
import cn.jaldavo.sxz.ui.business.SafeCallRecordsActivity;
import cn.jaldavo.sxz.ui.business.ScanSafeCallActivity;
import cn.jaldavo.sxz.ui.home.BannerWebViewActivity;
import cn.jaldavo.sxz.ui.home.InterceptActivity;
import cn.jaldavo.sxz.ui.home.InterceptHistoryActivity;
import cn.jaldavo.sxz.ui.home.InterceptSearchActivity;
import cn.jaldavo.sxz.ui.home.PreviewImgActivity;
import cn.jaldavo.sxz.ui.home.ScanWayWillNoActivity;
import cn.jaldavo.sxz.ui.home.StoFlashActivity;
import cn.jaldavo.sxz.ui.home.TurnRecordActivity;
import cn.jaldavo.sxz.ui.home.TurnToOthersActivity;
import cn.jaldavo.sxz.ui.home.allprint.AddAccountActivity;
import cn.jaldavo.sxz.ui.home.allprint.AllPrintActivity;
import cn.jaldavo.sxz.ui.home.allprint.BatchPrintActivity;
import cn.jaldavo.sxz.ui.home.allprint.CaiBirdESurfaceSingleActivity;
import cn.jaldavo.sxz.ui.home.allprint.ESufaceSingleAccessActivity;
import cn.jaldavo.sxz.ui.home.allprint.NAllPrintConfirmActivity;
import cn.jaldavo.sxz.ui.home.allprint.PrintRecordActivity;
import cn.jaldavo.sxz.ui.home.allprint.ScanWayWillNoPrintActivity;
import cn.jaldavo.sxz.ui.home.customer.AddAgreementCustomersOrDetailsActivity;
import cn.jaldavo.sxz.ui.home.customer.AddCommonCustomerOrDetailsActivity;
import cn.jaldavo.sxz.ui.home.customer.AgreementCustomersActivity;
import cn.jaldavo.sxz.ui.home.customer.CommonCustomerActivity;
import cn.jaldavo.sxz.ui.home.customer.EmpActivity;
import cn.jaldavo.sxz.ui.home.customer.MonthSendCodeActivity;
import cn.jaldavo.sxz.ui.home.customer.MyQrCodeShareActivity;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerActivity;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerDetailsActivity;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerEditActivity;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerRejectActivity;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryActivity;
import cn.jaldavo.sxz.ui.home.delivery.DeliveryDetailsActivity;
import cn.jaldavo.sxz.ui.home.ebay.CancelReasonActivity;
import cn.jaldavo.sxz.ui.home.orders.CalendarActivity;
import cn.jaldavo.sxz.ui.home.orders.NChangeOrdersActivity;
import cn.jaldavo.sxz.ui.home.orders.OrderCanceledFragment;
import cn.jaldavo.sxz.ui.home.orders.OrdersDetailsFinishOrCancleActivity;
import cn.jaldavo.sxz.ui.home.orders.ReceiveAbnormalReasonActivity;
import cn.jaldavo.sxz.ui.home.orders.SearchEmpActivity;
import cn.jaldavo.sxz.ui.home.orders.SearchOrdersActivity;
import cn.jaldavo.sxz.ui.home.orders.SurfaceSinglePreviewActivity;
import cn.jaldavo.sxz.ui.home.query.ExpressQueryActivity;
import cn.jaldavo.sxz.ui.home.query.NodeListActivity;
import cn.jaldavo.sxz.ui.home.query.QueryResultsActivity;
import cn.jaldavo.sxz.ui.home.query.SuperSendActivity;
import cn.jaldavo.sxz.ui.mine.activity.CommonMyQrCodeActivity;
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
    atlas.put("/home/AddAgreementCustomersOrDetails", RouteMeta.build(RouteType.ACTIVITY, AddAgreementCustomersOrDetailsActivity.class, "/home/addagreementcustomersordetails", "home", null, -1, -2147483648));
    atlas.put("/home/AddCustomerOrDetails", RouteMeta.build(RouteType.ACTIVITY, AddCommonCustomerOrDetailsActivity.class, "/home/addcustomerordetails", "home", null, -1, -2147483648));
    atlas.put("/home/AgreementCustomers", RouteMeta.build(RouteType.ACTIVITY, AgreementCustomersActivity.class, "/home/agreementcustomers", "home", null, -1, -2147483648));
    atlas.put("/home/AllPrint", RouteMeta.build(RouteType.ACTIVITY, AllPrintActivity.class, "/home/allprint", "home", null, -1, -2147483648));
    atlas.put("/home/AllPrintConfirm", RouteMeta.build(RouteType.ACTIVITY, NAllPrintConfirmActivity.class, "/home/allprintconfirm", "home", null, -1, -2147483648));
    atlas.put("/home/BannerWebView", RouteMeta.build(RouteType.ACTIVITY, BannerWebViewActivity.class, "/home/bannerwebview", "home", new HashMap<String, Integer>() {{put("title", 8); put("loadUrl", 8); }}, -1, -2147483648));
    atlas.put("/home/BatchPrint", RouteMeta.build(RouteType.ACTIVITY, BatchPrintActivity.class, "/home/batchprint", "home", null, -1, -2147483648));
    atlas.put("/home/BottomList", RouteMeta.build(RouteType.ACTIVITY, BottomListActivity.class, "/home/bottomlist", "home", new HashMap<String, Integer>() {{put("orderDetailRes", 10); }}, -1, -2147483648));
    atlas.put("/home/CaiBirdESurfaceSingle", RouteMeta.build(RouteType.ACTIVITY, CaiBirdESurfaceSingleActivity.class, "/home/caibirdesurfacesingle", "home", null, -1, -2147483648));
    atlas.put("/home/Calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/home/calendar", "home", null, -1, -2147483648));
    atlas.put("/home/CancelReason", RouteMeta.build(RouteType.ACTIVITY, CancelReasonActivity.class, "/home/cancelreason", "home", null, -1, -2147483648));
    atlas.put("/home/ChangeOrders", RouteMeta.build(RouteType.ACTIVITY, NChangeOrdersActivity.class, "/home/changeorders", "home", null, -1, -2147483648));
    atlas.put("/home/CommonCustomer", RouteMeta.build(RouteType.ACTIVITY, CommonCustomerActivity.class, "/home/commoncustomer", "home", null, -1, -2147483648));
    atlas.put("/home/CommonMyQrCode", RouteMeta.build(RouteType.ACTIVITY, CommonMyQrCodeActivity.class, "/home/commonmyqrcode", "home", null, -1, -2147483648));
    atlas.put("/home/Delivery", RouteMeta.build(RouteType.ACTIVITY, DeliveryActivity.class, "/home/delivery", "home", null, -1, -2147483648));
    atlas.put("/home/DeliveryDetails", RouteMeta.build(RouteType.ACTIVITY, DeliveryDetailsActivity.class, "/home/deliverydetails", "home", null, -1, -2147483648));
    atlas.put("/home/ESufaceSingleAccess", RouteMeta.build(RouteType.ACTIVITY, ESufaceSingleAccessActivity.class, "/home/esufacesingleaccess", "home", null, -1, -2147483648));
    atlas.put("/home/Emp", RouteMeta.build(RouteType.ACTIVITY, EmpActivity.class, "/home/emp", "home", null, -1, -2147483648));
    atlas.put("/home/ExpressQuery", RouteMeta.build(RouteType.ACTIVITY, ExpressQueryActivity.class, "/home/expressquery", "home", null, -1, -2147483648));
    atlas.put("/home/Intercept", RouteMeta.build(RouteType.ACTIVITY, InterceptActivity.class, "/home/intercept", "home", null, -1, -2147483648));
    atlas.put("/home/InterceptHistory", RouteMeta.build(RouteType.ACTIVITY, InterceptHistoryActivity.class, "/home/intercepthistory", "home", null, -1, -2147483648));
    atlas.put("/home/InterceptSearch", RouteMeta.build(RouteType.ACTIVITY, InterceptSearchActivity.class, "/home/interceptsearch", "home", null, -1, -2147483648));
    atlas.put("/home/MonthSendCode", RouteMeta.build(RouteType.ACTIVITY, MonthSendCodeActivity.class, "/home/monthsendcode", "home", null, -1, -2147483648));
    atlas.put("/home/MyQrCodeShare", RouteMeta.build(RouteType.ACTIVITY, MyQrCodeShareActivity.class, "/home/myqrcodeshare", "home", new HashMap<String, Integer>() {{put("qrCode", 8); put("pName", 8); put("phone", 8); put("type", 8); put("companyName", 8); put("codeType", 3); }}, -1, -2147483648));
    atlas.put("/home/NodeList", RouteMeta.build(RouteType.ACTIVITY, NodeListActivity.class, "/home/nodelist", "home", null, -1, -2147483648));
    atlas.put("/home/OrderCanceled", RouteMeta.build(RouteType.FRAGMENT, OrderCanceledFragment.class, "/home/ordercanceled", "home", null, -1, -2147483648));
    atlas.put("/home/PreviewImg", RouteMeta.build(RouteType.ACTIVITY, PreviewImgActivity.class, "/home/previewimg", "home", null, -1, -2147483648));
    atlas.put("/home/PrintRecord", RouteMeta.build(RouteType.ACTIVITY, PrintRecordActivity.class, "/home/printrecord", "home", null, -1, -2147483648));
    atlas.put("/home/ProtocolCustomer", RouteMeta.build(RouteType.ACTIVITY, ProtocolCustomerActivity.class, "/home/protocolcustomer", "home", null, -1, -2147483648));
    atlas.put("/home/ProtocolCustomer/details", RouteMeta.build(RouteType.ACTIVITY, ProtocolCustomerDetailsActivity.class, "/home/protocolcustomer/details", "home", new HashMap<String, Integer>() {{put("customerCode", 8); put("id", 8); put("source", 3); }}, -1, -2147483648));
    atlas.put("/home/ProtocolCustomerEdit", RouteMeta.build(RouteType.ACTIVITY, ProtocolCustomerEditActivity.class, "/home/protocolcustomeredit", "home", null, -1, -2147483648));
    atlas.put("/home/ProtocolCustomerReject", RouteMeta.build(RouteType.ACTIVITY, ProtocolCustomerRejectActivity.class, "/home/protocolcustomerreject", "home", null, -1, -2147483648));
    atlas.put("/home/QueryResults", RouteMeta.build(RouteType.ACTIVITY, QueryResultsActivity.class, "/home/queryresults", "home", null, -1, -2147483648));
    atlas.put("/home/ReceiveAbnormalReason", RouteMeta.build(RouteType.ACTIVITY, ReceiveAbnormalReasonActivity.class, "/home/receiveabnormalreason", "home", null, -1, -2147483648));
    atlas.put("/home/ReceiveOrdersDetailsFinishOrCancle", RouteMeta.build(RouteType.ACTIVITY, OrdersDetailsFinishOrCancleActivity.class, "/home/receiveordersdetailsfinishorcancle", "home", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, -2147483648));
    atlas.put("/home/SafeCallDetails", RouteMeta.build(RouteType.ACTIVITY, SafeCallDetailsActivity.class, "/home/safecalldetails", "home", null, -1, -2147483648));
    atlas.put("/home/SafeCallRecords", RouteMeta.build(RouteType.ACTIVITY, SafeCallRecordsActivity.class, "/home/safecallrecords", "home", null, -1, -2147483648));
    atlas.put("/home/ScanSafeCall", RouteMeta.build(RouteType.ACTIVITY, ScanSafeCallActivity.class, "/home/scansafecall", "home", null, -1, -2147483648));
    atlas.put("/home/ScanWayWillNo", RouteMeta.build(RouteType.ACTIVITY, ScanWayWillNoActivity.class, "/home/scanwaywillno", "home", null, -1, -2147483648));
    atlas.put("/home/ScanWayWillNoPrint", RouteMeta.build(RouteType.ACTIVITY, ScanWayWillNoPrintActivity.class, "/home/scanwaywillnoprint", "home", null, -1, -2147483648));
    atlas.put("/home/SearchEmp", RouteMeta.build(RouteType.ACTIVITY, SearchEmpActivity.class, "/home/searchemp", "home", null, -1, -2147483648));
    atlas.put("/home/SearchOrders", RouteMeta.build(RouteType.ACTIVITY, SearchOrdersActivity.class, "/home/searchorders", "home", null, -1, -2147483648));
    atlas.put("/home/SmartOrderSetting", RouteMeta.build(RouteType.ACTIVITY, SmartOrderSetting.class, "/home/smartordersetting", "home", null, -1, -2147483648));
    atlas.put("/home/StoFlash", RouteMeta.build(RouteType.ACTIVITY, StoFlashActivity.class, "/home/stoflash", "home", null, -1, -2147483648));
    atlas.put("/home/SuperSend", RouteMeta.build(RouteType.ACTIVITY, SuperSendActivity.class, "/home/supersend", "home", null, -1, -2147483648));
    atlas.put("/home/SurfaceSinglePreview", RouteMeta.build(RouteType.ACTIVITY, SurfaceSinglePreviewActivity.class, "/home/surfacesinglepreview", "home", null, -1, -2147483648));
    atlas.put("/home/TurnRecord", RouteMeta.build(RouteType.ACTIVITY, TurnRecordActivity.class, "/home/turnrecord", "home", null, -1, -2147483648));
    atlas.put("/home/TurnToOthers", RouteMeta.build(RouteType.ACTIVITY, TurnToOthersActivity.class, "/home/turntoothers", "home", null, -1, -2147483648));
    atlas.put("/home/commScan", RouteMeta.build(RouteType.ACTIVITY, ComprehensiveResultActivity.class, "/home/commscan", "home", null, -1, -2147483648));
  }
}

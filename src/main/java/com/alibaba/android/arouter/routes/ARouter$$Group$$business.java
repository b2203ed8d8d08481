/*
 * Registers the screens of the "business" route group by filling a map the caller passes in, from
 * path string to RouteMeta, so a router can turn a path into the class to open. The class keeps no
 * state: loadInto only writes into the map it is given, and the caller keeps that map afterward.
 * Each entry pairs a mixed-case key with a RouteMeta built from a route type, the target class,
 * the lowercase form of the same path, the group name, an optional table of extra names to type
 * codes, and two numbers that are the same for every route. Every key begins with "/business/",
 * which matches the group string passed to each build call, even for targets whose classes sit
 * outside the business packages.
 */
package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.business.AddNetPrinterActivity;
import cn.jaldavo.sxz.ui.business.AdminBlueToothActivity;
import cn.jaldavo.sxz.ui.business.AgingAndThreeCodeActivity;
import cn.jaldavo.sxz.ui.business.BlueToothConnectActivity;
import cn.jaldavo.sxz.ui.business.SelectPrinterActivity;
import cn.jaldavo.sxz.ui.business.createorder.AddSenderOrReceiverActivity;
import cn.jaldavo.sxz.ui.business.createorder.BatchLoadExcelActivity;
import cn.jaldavo.sxz.ui.business.createorder.CommunityBuildingSchoolActivity;
import cn.jaldavo.sxz.ui.business.createorder.DirectoryInquiriesActivity;
import cn.jaldavo.sxz.ui.business.createorder.GoodsTypeForecastWeightActivity;
import cn.jaldavo.sxz.ui.business.createorder.NewCreateOrderActivity;
import cn.jaldavo.sxz.ui.business.createorder.OrderResultActivity;
import cn.jaldavo.sxz.ui.business.ebay.AddBatchActivity;
import cn.jaldavo.sxz.ui.business.ebay.BatchDetailActivity;
import cn.jaldavo.sxz.ui.business.ebay.BatchHitsotyActivity;
import cn.jaldavo.sxz.ui.business.ebay.BatchSendActivity;
import cn.jaldavo.sxz.ui.business.ebay.EBayScanActivity;
import cn.jaldavo.sxz.ui.business.realname.AnYiDiScanActivity;
import cn.jaldavo.sxz.ui.business.realname.RealnameDeliverActivity;
import cn.jaldavo.sxz.ui.business.realname.RealnameInvitedActivity;
import cn.jaldavo.sxz.ui.business.realname.RealnameRecordActivity;
import cn.jaldavo.sxz.ui.business.realname.RealnameRecordSearchActivity;
import cn.jaldavo.sxz.ui.business.realname.SelectCustomersActivity;
import cn.jaldavo.sxz.ui.business.receipt.CashReceiptsActivity;
import cn.jaldavo.sxz.ui.business.receipt.DirectPaymentActivity;
import cn.jaldavo.sxz.ui.business.receipt.QrcodeCmbActivity;
import cn.jaldavo.sxz.ui.business.receipt.QrcodePaymentActivity;
import cn.jaldavo.sxz.ui.business.receipt.QrcodeReceiptsActivity;
import cn.jaldavo.sxz.ui.business.receipt.ReceiptsListActivity;
import cn.jaldavo.sxz.ui.business.receipt.SuccessReceiptsActivity;
import cn.jaldavo.sxz.ui.business.scan.ArrivalSelectCourierActivity;
import cn.jaldavo.sxz.ui.business.scan.CarOperationScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ClearanceScanActivity;
import cn.jaldavo.sxz.ui.business.scan.DelErrorScanActivity;
import cn.jaldavo.sxz.ui.business.scan.DelErrorScanHistoryActivity;
import cn.jaldavo.sxz.ui.business.scan.ElectVoiceSignActivity;
import cn.jaldavo.sxz.ui.business.scan.PackTheSenderScanActivity;
import cn.jaldavo.sxz.ui.business.scan.PortScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ProblemCauseSelectActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiveRealNameActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverEcCustomersQueryActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverInputActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverSelectCustomersActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverSelectNetActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverSelectNetSearchActivity;
import cn.jaldavo.sxz.ui.business.scan.SendScanActivity;
import cn.jaldavo.sxz.ui.business.scan.SendScanNextActivity;
import cn.jaldavo.sxz.ui.business.scan.ShopDetailsActivity;
import cn.jaldavo.sxz.ui.business.scan.ShopScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ShopSelectActivity;
import cn.jaldavo.sxz.ui.business.scan.SignSelectPersonActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallDetailsActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallEditActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallRecordActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallSearchActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallTemplateActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsRecordDetailsActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsRecordSearchActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsSendActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsStatisticalActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsStatisticalDetailsActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateAddActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateListActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateRecordActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateSystemActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsVariateActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.SearchDraftsActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.SelectTimeActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadDraftsActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadRecordsActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadRecordsDetailsActivity;
import cn.jaldavo.sxz.ui.business.uploads.fragment.UploadRecordsFragment;
import cn.jaldavo.sxz.ui.home.allprint.PrintConfirmActivity;
import cn.jaldavo.sxz.ui.home.query.QueryFinalSheetActivity;
import cn.jaldavo.sxz.ui.home.query.QueryFinalSheetResultActivity;
import cn.jaldavo.sxz.ui.scan.ScanCodeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Implementing IRouteGroup lets a router load all of these routes through one interface call. The
 * class has no fields, so any number of instances behave the same, and calling loadInto twice on
 * one map rebuilds each RouteMeta and puts it over the same key.
 */
public class ARouter$$Group$$business implements IRouteGroup {
  /**
   * Makes one put per route, 77 in all, and returns nothing; the whole result is what it leaves in
   * atlas. A null atlas fails at the first put with a NullPointerException, and a map that rejects
   * writes fails there too. Keys already in atlas that are not listed here stay as they are. A key
   * that is already present gets its value replaced, so two routes sharing a key would leave only
   * the later one. A new route needs a key not used elsewhere in the map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals ("CloudCall/CloudCallRecord") while the third build argument is
    // the lowercase copy "/business/cloudcall/cloudcallrecord". String keys compare by exact
    // characters, so a get on atlas with the lowercase form finds nothing. Anyone adding a route
    // should keep both forms and give each its own case.
    atlas.put("/business/CloudCall/CloudCallRecord", RouteMeta.build(RouteType.ACTIVITY, CloudCallRecordActivity.class, "/business/cloudcall/cloudcallrecord", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/CloudCall/CloudCallTemplate", RouteMeta.build(RouteType.ACTIVITY, CloudCallTemplateActivity.class, "/business/cloudcall/cloudcalltemplate", "business", null, -1, Integer.MIN_VALUE));
    // These order routes all pass null as the parameter table, which means the target reads no
    // extras listed here. The fixed pair -1 and Integer.MIN_VALUE at the end is the same for every
    // entry in the group, so no route is set apart from another by these two numbers.
    atlas.put("/business/order/AddNetPrinter", RouteMeta.build(RouteType.ACTIVITY, AddNetPrinterActivity.class, "/business/order/addnetprinter", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/order/AddSenderOrReceiver", RouteMeta.build(RouteType.ACTIVITY, AddSenderOrReceiverActivity.class, "/business/order/addsenderorreceiver", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/order/AgingAndThreeCode", RouteMeta.build(RouteType.ACTIVITY, AgingAndThreeCodeActivity.class, "/business/order/agingandthreecode", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/order/BatchLoadExcel", RouteMeta.build(RouteType.ACTIVITY, BatchLoadExcelActivity.class, "/business/order/batchloadexcel", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/order/CommunityBuildingSchool", RouteMeta.build(RouteType.ACTIVITY, CommunityBuildingSchoolActivity.class, "/business/order/communitybuildingschool", "business", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass whose instance initializer fills it. A new
    // map is therefore built each time loadInto runs, and each route gets its own table. The table
    // maps extra names to type codes. Names that share a code share a kind: "excelPath" and
    // "mFreight" are both 8, and "orderRes" and "orderDetailRes" are both 9. A new extra on the
    // target should be added here with the same name and code.
    atlas.put("/business/order/CreateOrder", RouteMeta.build(RouteType.ACTIVITY, NewCreateOrderActivity.class, "/business/order/createorder", "business", new java.util.HashMap<String, Integer>() {{put("orderRes", 9); put("excelPath", 8); put("mFreight", 8); put("notJump", 0); put("orderDetailRes", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/business/order/DirectoryInquiries", RouteMeta.build(RouteType.ACTIVITY, DirectoryInquiriesActivity.class, "/business/order/directoryinquiries", "business", null, -1, Integer.MIN_VALUE));
    // Lists two extras, "senderBook" and "receiverBook". Both carry code 9, the same code as the
    // order-result objects on the create-order route.
    atlas.put("/business/order/GoodsTypeForecastWeight", RouteMeta.build(RouteType.ACTIVITY, GoodsTypeForecastWeightActivity.class, "/business/order/goodstypeforecastweight", "business", new java.util.HashMap<String, Integer>() {{put("senderBook", 9); put("receiverBook", 9); }}, -1, Integer.MIN_VALUE));
    // "fail" and "success" share code 3, and "notJump" has code 0, the same as the "notJump" extra
    // on the create-order route. That lets both screens read that flag in the same way.
    atlas.put("/business/order/OrderResult", RouteMeta.build(RouteType.ACTIVITY, OrderResultActivity.class, "/business/order/orderresult", "business", new java.util.HashMap<String, Integer>() {{put("fail", 3); put("success", 3); put("notJump", 0); put("respSendOrdersBean", 9); }}, -1, Integer.MIN_VALUE));
    // The class mapped here comes from a home package while the key sits under "/business/order/".
    // Where a class lives has no effect on the route: only the key and the group string decide it.
    atlas.put("/business/order/PrintConfirm", RouteMeta.build(RouteType.ACTIVITY, PrintConfirmActivity.class, "/business/order/printconfirm", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/order/SelectPrinter", RouteMeta.build(RouteType.ACTIVITY, SelectPrinterActivity.class, "/business/order/selectprinter", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/pay/CashReceipts", RouteMeta.build(RouteType.ACTIVITY, CashReceiptsActivity.class, "/business/pay/cashreceipts", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/pay/DirectPayment", RouteMeta.build(RouteType.ACTIVITY, DirectPaymentActivity.class, "/business/pay/directpayment", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/pay/QrcodeCmb", RouteMeta.build(RouteType.ACTIVITY, QrcodeCmbActivity.class, "/business/pay/qrcodecmb", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/pay/QrcodePayment", RouteMeta.build(RouteType.ACTIVITY, QrcodePaymentActivity.class, "/business/pay/qrcodepayment", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/pay/QrcodeReceipts", RouteMeta.build(RouteType.ACTIVITY, QrcodeReceiptsActivity.class, "/business/pay/qrcodereceipts", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/pay/ReceiptsList", RouteMeta.build(RouteType.ACTIVITY, ReceiptsListActivity.class, "/business/pay/receiptslist", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/pay/SuccessReceipts", RouteMeta.build(RouteType.ACTIVITY, SuccessReceiptsActivity.class, "/business/pay/successreceipts", "business", null, -1, Integer.MIN_VALUE));
    // This key is also a prefix of the next one. Because map keys match whole strings,
    // "/business/query/sheet" and "/business/query/sheet/result" are two separate routes to two
    // separate classes.
    atlas.put("/business/query/sheet", RouteMeta.build(RouteType.ACTIVITY, QueryFinalSheetActivity.class, "/business/query/sheet", "business", null, -1, Integer.MIN_VALUE));
    // Passes one extra, "wayBillNo", with code 8, the same code as the string-like extras such as
    // "excelPath". The screen before this one can hand the number over by that name.
    atlas.put("/business/query/sheet/result", RouteMeta.build(RouteType.ACTIVITY, QueryFinalSheetResultActivity.class, "/business/query/sheet/result", "business", new java.util.HashMap<String, Integer>() {{put("wayBillNo", 8); }}, -1, Integer.MIN_VALUE));
    // All six realauth routes take no parameter table. Any extras passed to them are outside what
    // this map describes.
    atlas.put("/business/realauth/AnYiDiScan", RouteMeta.build(RouteType.ACTIVITY, AnYiDiScanActivity.class, "/business/realauth/anyidiscan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/realauth/RealnameDeliver", RouteMeta.build(RouteType.ACTIVITY, RealnameDeliverActivity.class, "/business/realauth/realnamedeliver", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/realauth/RealnameInvited", RouteMeta.build(RouteType.ACTIVITY, RealnameInvitedActivity.class, "/business/realauth/realnameinvited", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/realauth/RealnameRecord", RouteMeta.build(RouteType.ACTIVITY, RealnameRecordActivity.class, "/business/realauth/realnamerecord", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/realauth/RealnameRecordSearch", RouteMeta.build(RouteType.ACTIVITY, RealnameRecordSearchActivity.class, "/business/realauth/realnamerecordsearch", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/realauth/SelectCustomers", RouteMeta.build(RouteType.ACTIVITY, SelectCustomersActivity.class, "/business/realauth/selectcustomers", "business", null, -1, Integer.MIN_VALUE));
    // The scan section mixes targets from several packages, including plain business, scan, ebay
    // and uploads. The second path segment is part of the key only and does not have to match the
    // target's package.
    atlas.put("/business/scan/AdminBlueTooth", RouteMeta.build(RouteType.ACTIVITY, AdminBlueToothActivity.class, "/business/scan/adminbluetooth", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ArrivalSelectCourier", RouteMeta.build(RouteType.ACTIVITY, ArrivalSelectCourierActivity.class, "/business/scan/arrivalselectcourier", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/BlueToothConnect", RouteMeta.build(RouteType.ACTIVITY, BlueToothConnectActivity.class, "/business/scan/bluetoothconnect", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/CarOperationScan", RouteMeta.build(RouteType.ACTIVITY, CarOperationScanActivity.class, "/business/scan/caroperationscan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ClearanceScan", RouteMeta.build(RouteType.ACTIVITY, ClearanceScanActivity.class, "/business/scan/clearancescan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/DelErrorScan", RouteMeta.build(RouteType.ACTIVITY, DelErrorScanActivity.class, "/business/scan/delerrorscan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/DelErrorScanHistory", RouteMeta.build(RouteType.ACTIVITY, DelErrorScanHistoryActivity.class, "/business/scan/delerrorscanhistory", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ElectVoiceSign", RouteMeta.build(RouteType.ACTIVITY, ElectVoiceSignActivity.class, "/business/scan/electvoicesign", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/PackTheSenderScan", RouteMeta.build(RouteType.ACTIVITY, PackTheSenderScanActivity.class, "/business/scan/packthesenderscan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/PortScan", RouteMeta.build(RouteType.ACTIVITY, PortScanActivity.class, "/business/scan/portscan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ProblemCauseSelect", RouteMeta.build(RouteType.ACTIVITY, ProblemCauseSelectActivity.class, "/business/scan/problemcauseselect", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ReceiverEcCustomersQuery", RouteMeta.build(RouteType.ACTIVITY, ReceiverEcCustomersQueryActivity.class, "/business/scan/receivereccustomersquery", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ReceiverInput", RouteMeta.build(RouteType.ACTIVITY, ReceiverInputActivity.class, "/business/scan/receiverinput", "business", null, -1, Integer.MIN_VALUE));
    // The key says "ReceiverRealName" while the class is ReceiveRealNameActivity. Callers must use
    // the key exactly as written here, not a form made from the class name.
    atlas.put("/business/scan/ReceiverRealName", RouteMeta.build(RouteType.ACTIVITY, ReceiveRealNameActivity.class, "/business/scan/receiverrealname", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ReceiverSelectCustomers", RouteMeta.build(RouteType.ACTIVITY, ReceiverSelectCustomersActivity.class, "/business/scan/receiverselectcustomers", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ReceiverSelectNet", RouteMeta.build(RouteType.ACTIVITY, ReceiverSelectNetActivity.class, "/business/scan/receiverselectnet", "business", null, -1, Integer.MIN_VALUE));
    // Unlike its neighbours, this key ends in "Activity", so the lowercase path does too
    // ("receiverselectnetsearchactivity"). Callers must include that suffix.
    atlas.put("/business/scan/ReceiverSelectNetSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiverSelectNetSearchActivity.class, "/business/scan/receiverselectnetsearchactivity", "business", null, -1, Integer.MIN_VALUE));
    // ScanCodeActivity comes from a top-level scan package, but this route still belongs to the
    // "business" group because that string is passed as the group.
    atlas.put("/business/scan/ScanCode", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/business/scan/scancode", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/SendScan", RouteMeta.build(RouteType.ACTIVITY, SendScanActivity.class, "/business/scan/sendscan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/SendScanNext", RouteMeta.build(RouteType.ACTIVITY, SendScanNextActivity.class, "/business/scan/sendscannext", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ShopDetails", RouteMeta.build(RouteType.ACTIVITY, ShopDetailsActivity.class, "/business/scan/shopdetails", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ShopScan", RouteMeta.build(RouteType.ACTIVITY, ShopScanActivity.class, "/business/scan/shopscan", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/ShopSelect", RouteMeta.build(RouteType.ACTIVITY, ShopSelectActivity.class, "/business/scan/shopselect", "business", null, -1, Integer.MIN_VALUE));
    // This is the only scan route that declares an extra, "mRespSignPersonBean", with code 9. The
    // screen that opens it should pass that object under this exact name.
    atlas.put("/business/scan/SignSelectPerson", RouteMeta.build(RouteType.ACTIVITY, SignSelectPersonActivity.class, "/business/scan/signselectperson", "business", new java.util.HashMap<String, Integer>() {{put("mRespSignPersonBean", 9); }}, -1, Integer.MIN_VALUE));
    // From here the keys change style to lowerCamel or snake_case ("add_batch", "batchDetail").
    // The lowercase path is still formed by lowering every letter, so "batchDetail" becomes
    // "batchdetail" while the underscore stays.
    atlas.put("/business/scan/add_batch", RouteMeta.build(RouteType.ACTIVITY, AddBatchActivity.class, "/business/scan/add_batch", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/batchDetail", RouteMeta.build(RouteType.ACTIVITY, BatchDetailActivity.class, "/business/scan/batchdetail", "business", null, -1, Integer.MIN_VALUE));
    // The key reads "batchHistory" while the class is named BatchHitsotyActivity. The two names do
    // not have to match for the route to resolve, because the map entry ties them together.
    atlas.put("/business/scan/batchHistory", RouteMeta.build(RouteType.ACTIVITY, BatchHitsotyActivity.class, "/business/scan/batchhistory", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/batchSend", RouteMeta.build(RouteType.ACTIVITY, BatchSendActivity.class, "/business/scan/batchsend", "business", null, -1, Integer.MIN_VALUE));
    // "/business/scan/drafts" and "/business/scan/drafts/search" are separate routes. One opens
    // the drafts list and the other opens SearchDraftsActivity, and both classes come from the
    // uploads package.
    atlas.put("/business/scan/drafts", RouteMeta.build(RouteType.ACTIVITY, UploadDraftsActivity.class, "/business/scan/drafts", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/scan/drafts/search", RouteMeta.build(RouteType.ACTIVITY, SearchDraftsActivity.class, "/business/scan/drafts/search", "business", null, -1, Integer.MIN_VALUE));
    // The short key "/business/scan/scan" opens EBayScanActivity. Nothing in the path hints at the
    // class, so this entry is the only place that links the two.
    atlas.put("/business/scan/scan", RouteMeta.build(RouteType.ACTIVITY, EBayScanActivity.class, "/business/scan/scan", "business", null, -1, Integer.MIN_VALUE));
    // Cloud-call screens are spread across three prefixes: "/business/CloudCall/",
    // "/business/sms/" and "/business/voice/". Callers must use the prefix listed for each screen,
    // because none of them is found under another.
    atlas.put("/business/sms/CloudCallDetails", RouteMeta.build(RouteType.ACTIVITY, CloudCallDetailsActivity.class, "/business/sms/cloudcalldetails", "business", new java.util.HashMap<String, Integer>() {{put("callMsgBean", 9); }}, -1, Integer.MIN_VALUE));
    // Has the same two-extra table as the SMS record search route, with "mReqSmsQueryBean" at code
    // 9 and "curTitle" at code 8. The two search screens can therefore receive the same query
    // object and title in the same way.
    atlas.put("/business/sms/CloudCallSearch", RouteMeta.build(RouteType.ACTIVITY, CloudCallSearchActivity.class, "/business/sms/cloudcallsearch", "business", new java.util.HashMap<String, Integer>() {{put("mReqSmsQueryBean", 9); put("curTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsRecordDetails", RouteMeta.build(RouteType.ACTIVITY, SmsRecordDetailsActivity.class, "/business/sms/smsrecorddetails", "business", new java.util.HashMap<String, Integer>() {{put("smsSentBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsRecordSearch", RouteMeta.build(RouteType.ACTIVITY, SmsRecordSearchActivity.class, "/business/sms/smsrecordsearch", "business", new java.util.HashMap<String, Integer>() {{put("mReqSmsQueryBean", 9); put("curTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsSend", RouteMeta.build(RouteType.ACTIVITY, SmsSendActivity.class, "/business/sms/smssend", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsStatistical", RouteMeta.build(RouteType.ACTIVITY, SmsStatisticalActivity.class, "/business/sms/smsstatistical", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsStatisticalDetails", RouteMeta.build(RouteType.ACTIVITY, SmsStatisticalDetailsActivity.class, "/business/sms/smsstatisticaldetails", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsTemplateAdd", RouteMeta.build(RouteType.ACTIVITY, SmsTemplateAddActivity.class, "/business/sms/smstemplateadd", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsTemplateList", RouteMeta.build(RouteType.ACTIVITY, SmsTemplateListActivity.class, "/business/sms/smstemplatelist", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsTemplateSystem", RouteMeta.build(RouteType.ACTIVITY, SmsTemplateSystemActivity.class, "/business/sms/smstemplatesystem", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/sms/SmsVariate", RouteMeta.build(RouteType.ACTIVITY, SmsVariateActivity.class, "/business/sms/smsvariate", "business", null, -1, Integer.MIN_VALUE));
    // The key "/business/sms/records" opens SmsTemplateRecordActivity. The short key gives no hint
    // of the class name.
    atlas.put("/business/sms/records", RouteMeta.build(RouteType.ACTIVITY, SmsTemplateRecordActivity.class, "/business/sms/records", "business", null, -1, Integer.MIN_VALUE));
    // This is the only entry built with RouteType.FRAGMENT; every other route here is an ACTIVITY.
    // Code that follows this path gets a fragment class, UploadRecordsFragment, even though the
    // key says "UploadReceiver".
    atlas.put("/business/upload/UploadReceiver", RouteMeta.build(RouteType.FRAGMENT, UploadRecordsFragment.class, "/business/upload/uploadreceiver", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/upload/UploadRecords", RouteMeta.build(RouteType.ACTIVITY, UploadRecordsActivity.class, "/business/upload/uploadrecords", "business", null, -1, Integer.MIN_VALUE));
    // Declares two extras, "opCode" and "uuid", both with code 8. The list screen must pass both
    // under these names for the details screen to find them.
    atlas.put("/business/upload/UploadRecordsDetails", RouteMeta.build(RouteType.ACTIVITY, UploadRecordsDetailsActivity.class, "/business/upload/uploadrecordsdetails", "business", new java.util.HashMap<String, Integer>() {{put("opCode", 8); put("uuid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/business/upload/selectTime", RouteMeta.build(RouteType.ACTIVITY, SelectTimeActivity.class, "/business/upload/selecttime", "business", null, -1, Integer.MIN_VALUE));
    // CloudCallActivity and CloudCallEditActivity are reached under "/business/voice/". The record
    // and template screens use "/business/CloudCall/", and the details and search screens sit
    // under "/business/sms/".
    atlas.put("/business/voice/CloudCall", RouteMeta.build(RouteType.ACTIVITY, CloudCallActivity.class, "/business/voice/cloudcall", "business", null, -1, Integer.MIN_VALUE));
    atlas.put("/business/voice/CloudCallEdit", RouteMeta.build(RouteType.ACTIVITY, CloudCallEditActivity.class, "/business/voice/cloudcalledit", "business", null, -1, Integer.MIN_VALUE));
  }
}

package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.login.activity.LoginActivity;
import cn.jaldavo.sxz.ui.mine.activity.AIScanInfoAct;
import cn.jaldavo.sxz.ui.mine.activity.AIScanPayActivity;
import cn.jaldavo.sxz.ui.mine.activity.AIUpdateActivity;
import cn.jaldavo.sxz.ui.mine.activity.AboutActivity;
import cn.jaldavo.sxz.ui.mine.activity.AccountSafeActivity;
import cn.jaldavo.sxz.ui.mine.activity.AddAccountActivity;
import cn.jaldavo.sxz.ui.mine.activity.BillActivity;
import cn.jaldavo.sxz.ui.mine.activity.BillReleseActivity;
import cn.jaldavo.sxz.ui.mine.activity.BillSearchActivity;
import cn.jaldavo.sxz.ui.mine.activity.BillTableActivity;
import cn.jaldavo.sxz.ui.mine.activity.CallWeActivity;
import cn.jaldavo.sxz.ui.mine.activity.ChangeAccountActivity;
import cn.jaldavo.sxz.ui.mine.activity.CommonSettActivity;
import cn.jaldavo.sxz.ui.mine.activity.DeliverySubsideActivity;
import cn.jaldavo.sxz.ui.mine.activity.DeliverySubsideDetailActivity;
import cn.jaldavo.sxz.ui.mine.activity.DepositActivity;
import cn.jaldavo.sxz.ui.mine.activity.DeviceListActivity;
import cn.jaldavo.sxz.ui.mine.activity.EditWordsActivity;
import cn.jaldavo.sxz.ui.mine.activity.FaceExpressActivity;
import cn.jaldavo.sxz.ui.mine.activity.FaceExpressRecyclingActivity;
import cn.jaldavo.sxz.ui.mine.activity.FunctionInfoActivity;
import cn.jaldavo.sxz.ui.mine.activity.HelpActivity;
import cn.jaldavo.sxz.ui.mine.activity.LoadWebActivity;
import cn.jaldavo.sxz.ui.mine.activity.NewFeedbackActivity;
import cn.jaldavo.sxz.ui.mine.activity.PayBindActivity;
import cn.jaldavo.sxz.ui.mine.activity.PayManagerActivity;
import cn.jaldavo.sxz.ui.mine.activity.PersonDataActivity;
import cn.jaldavo.sxz.ui.mine.activity.PushSettActivity;
import cn.jaldavo.sxz.ui.mine.activity.QuickSettingActivity;
import cn.jaldavo.sxz.ui.mine.activity.RealNameAuthActivity;
import cn.jaldavo.sxz.ui.mine.activity.RealNameFaceDetActivity;
import cn.jaldavo.sxz.ui.mine.activity.RealNameSucActivity;
import cn.jaldavo.sxz.ui.mine.activity.ReciverReportActivity;
import cn.jaldavo.sxz.ui.mine.activity.ReportActivity;
import cn.jaldavo.sxz.ui.mine.activity.ResetPayPWActivity;
import cn.jaldavo.sxz.ui.mine.activity.ScanSettActivity;
import cn.jaldavo.sxz.ui.mine.activity.SendReportActivity;
import cn.jaldavo.sxz.ui.mine.activity.ServiceScorActivity;
import cn.jaldavo.sxz.ui.mine.activity.SetPayPWActivity;
import cn.jaldavo.sxz.ui.mine.activity.SettingActivity;
import cn.jaldavo.sxz.ui.mine.activity.StoWebViewAct;
import cn.jaldavo.sxz.ui.mine.activity.SuccessActivity;
import cn.jaldavo.sxz.ui.mine.activity.UpdateBaseDataActivity;
import cn.jaldavo.sxz.ui.mine.activity.UpdatePWActivity;
import cn.jaldavo.sxz.ui.mine.activity.UpdatePayPWActivity;
import cn.jaldavo.sxz.ui.mine.activity.UpdatePhoneActivity;
import cn.jaldavo.sxz.ui.mine.activity.WalletActivity;
import cn.jaldavo.sxz.ui.mine.activity.WordsActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the group "user", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    atlas.put("/user/ai/speedscan", RouteMeta.build(RouteType.ACTIVITY, AIScanInfoAct.class, "/user/ai/speedscan", "user", null, -1, -2147483648));
    atlas.put("/user/ai/update", RouteMeta.build(RouteType.ACTIVITY, AIUpdateActivity.class, "/user/ai/update", "user", null, -1, -2147483648));
    atlas.put("/user/info/AccountSafe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/user/info/accountsafe", "user", null, -1, -2147483648));
    atlas.put("/user/info/AddAccount", RouteMeta.build(RouteType.ACTIVITY, AddAccountActivity.class, "/user/info/addaccount", "user", null, -1, -2147483648));
    atlas.put("/user/info/ChangeAccount", RouteMeta.build(RouteType.ACTIVITY, ChangeAccountActivity.class, "/user/info/changeaccount", "user", null, -1, -2147483648));
    atlas.put("/user/info/CommonSett", RouteMeta.build(RouteType.ACTIVITY, CommonSettActivity.class, "/user/info/commonsett", "user", null, -1, -2147483648));
    atlas.put("/user/info/DeviceList", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/user/info/devicelist", "user", null, -1, -2147483648));
    atlas.put("/user/info/PersonData", RouteMeta.build(RouteType.ACTIVITY, PersonDataActivity.class, "/user/info/persondata", "user", null, -1, -2147483648));
    atlas.put("/user/info/PushSett", RouteMeta.build(RouteType.ACTIVITY, PushSettActivity.class, "/user/info/pushsett", "user", null, -1, -2147483648));
    atlas.put("/user/info/QuickSetting", RouteMeta.build(RouteType.ACTIVITY, QuickSettingActivity.class, "/user/info/quicksetting", "user", null, -1, -2147483648));
    atlas.put("/user/info/RealNameAuth", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthActivity.class, "/user/info/realnameauth", "user", null, -1, -2147483648));
    atlas.put("/user/info/RealNameFaceDet", RouteMeta.build(RouteType.ACTIVITY, RealNameFaceDetActivity.class, "/user/info/realnamefacedet", "user", new HashMap<String, Integer>() {{put("idCardInfo", 10); put("phoneNum", 8); }}, -1, -2147483648));
    atlas.put("/user/info/RealNameSuc", RouteMeta.build(RouteType.ACTIVITY, RealNameSucActivity.class, "/user/info/realnamesuc", "user", null, -1, -2147483648));
    atlas.put("/user/info/ScanSett", RouteMeta.build(RouteType.ACTIVITY, ScanSettActivity.class, "/user/info/scansett", "user", null, -1, -2147483648));
    atlas.put("/user/info/Setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/info/setting", "user", null, -1, -2147483648));
    atlas.put("/user/info/UpdatePassword", RouteMeta.build(RouteType.ACTIVITY, UpdatePWActivity.class, "/user/info/updatepassword", "user", null, -1, -2147483648));
    atlas.put("/user/info/UpdatePhone", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/user/info/updatephone", "user", null, -1, -2147483648));
    atlas.put("/user/pay/AiScanPay", RouteMeta.build(RouteType.ACTIVITY, AIScanPayActivity.class, "/user/pay/aiscanpay", "user", null, -1, -2147483648));
    atlas.put("/user/pay/Deposit", RouteMeta.build(RouteType.ACTIVITY, DepositActivity.class, "/user/pay/deposit", "user", null, -1, -2147483648));
    atlas.put("/user/pay/PayBind", RouteMeta.build(RouteType.ACTIVITY, PayBindActivity.class, "/user/pay/paybind", "user", null, -1, -2147483648));
    atlas.put("/user/pay/PayManager", RouteMeta.build(RouteType.ACTIVITY, PayManagerActivity.class, "/user/pay/paymanager", "user", null, -1, -2147483648));
    atlas.put("/user/pay/ResetPayPW", RouteMeta.build(RouteType.ACTIVITY, ResetPayPWActivity.class, "/user/pay/resetpaypw", "user", null, -1, -2147483648));
    atlas.put("/user/pay/SetPayPW", RouteMeta.build(RouteType.ACTIVITY, SetPayPWActivity.class, "/user/pay/setpaypw", "user", null, -1, -2147483648));
    atlas.put("/user/pay/UpdatePayPW", RouteMeta.build(RouteType.ACTIVITY, UpdatePayPWActivity.class, "/user/pay/updatepaypw", "user", null, -1, -2147483648));
    atlas.put("/user/pay/Wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user/pay/wallet", "user", null, -1, -2147483648));
    atlas.put("/user/report/Bill", RouteMeta.build(RouteType.ACTIVITY, BillActivity.class, "/user/report/bill", "user", new HashMap<String, Integer>() {{put("filterType", 8); put("filterDate", 8); }}, -1, -2147483648));
    atlas.put("/user/report/BillRelese", RouteMeta.build(RouteType.ACTIVITY, BillReleseActivity.class, "/user/report/billrelese", "user", null, -1, -2147483648));
    atlas.put("/user/report/BillSearch", RouteMeta.build(RouteType.ACTIVITY, BillSearchActivity.class, "/user/report/billsearch", "user", null, -1, -2147483648));
    atlas.put("/user/report/BillTable", RouteMeta.build(RouteType.ACTIVITY, BillTableActivity.class, "/user/report/billtable", "user", null, -1, -2147483648));
    atlas.put("/user/report/DeliverySubside", RouteMeta.build(RouteType.ACTIVITY, DeliverySubsideActivity.class, "/user/report/deliverysubside", "user", null, -1, -2147483648));
    atlas.put("/user/report/DeliverySubsideDetail", RouteMeta.build(RouteType.ACTIVITY, DeliverySubsideDetailActivity.class, "/user/report/deliverysubsidedetail", "user", new HashMap<String, Integer>() {{put("postmanCode", 10); }}, -1, -2147483648));
    atlas.put("/user/report/FaceExpress", RouteMeta.build(RouteType.ACTIVITY, FaceExpressActivity.class, "/user/report/faceexpress", "user", null, -1, -2147483648));
    atlas.put("/user/report/FaceExpressRecycling", RouteMeta.build(RouteType.ACTIVITY, FaceExpressRecyclingActivity.class, "/user/report/faceexpressrecycling", "user", null, -1, -2147483648));
    atlas.put("/user/report/ReciverReport", RouteMeta.build(RouteType.ACTIVITY, ReciverReportActivity.class, "/user/report/reciverreport", "user", null, -1, -2147483648));
    atlas.put("/user/report/Report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/user/report/report", "user", null, -1, -2147483648));
    atlas.put("/user/report/SendReport", RouteMeta.build(RouteType.ACTIVITY, SendReportActivity.class, "/user/report/sendreport", "user", null, -1, -2147483648));
    atlas.put("/user/report/ServiceScor", RouteMeta.build(RouteType.ACTIVITY, ServiceScorActivity.class, "/user/report/servicescor", "user", null, -1, -2147483648));
    atlas.put("/user/report/webview", RouteMeta.build(RouteType.ACTIVITY, StoWebViewAct.class, "/user/report/webview", "user", null, -1, -2147483648));
    atlas.put("/user/sys/About", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/sys/about", "user", null, -1, -2147483648));
    atlas.put("/user/sys/CallWe", RouteMeta.build(RouteType.ACTIVITY, CallWeActivity.class, "/user/sys/callwe", "user", null, -1, -2147483648));
    atlas.put("/user/sys/EditWords", RouteMeta.build(RouteType.ACTIVITY, EditWordsActivity.class, "/user/sys/editwords", "user", null, -1, -2147483648));
    atlas.put("/user/sys/Help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/user/sys/help", "user", null, -1, -2147483648));
    atlas.put("/user/sys/LoadWeb", RouteMeta.build(RouteType.ACTIVITY, LoadWebActivity.class, "/user/sys/loadweb", "user", new HashMap<String, Integer>() {{put("title", 8); put("loadUrl", 8); put("id", 8); put("bid", 8); put("startAdInfo", 10); }}, -1, -2147483648));
    atlas.put("/user/sys/NewFeedBack", RouteMeta.build(RouteType.ACTIVITY, NewFeedbackActivity.class, "/user/sys/newfeedback", "user", null, -1, -2147483648));
    atlas.put("/user/sys/Success", RouteMeta.build(RouteType.ACTIVITY, SuccessActivity.class, "/user/sys/success", "user", new HashMap<String, Integer>() {{put("title", 8); put("success", 8); put("successSecond", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/user/sys/UpdateBaseData", RouteMeta.build(RouteType.ACTIVITY, UpdateBaseDataActivity.class, "/user/sys/updatebasedata", "user", null, -1, -2147483648));
    atlas.put("/user/sys/Words", RouteMeta.build(RouteType.ACTIVITY, WordsActivity.class, "/user/sys/words", "user", null, -1, -2147483648));
    atlas.put("/user/sys/functionInfo", RouteMeta.build(RouteType.ACTIVITY, FunctionInfoActivity.class, "/user/sys/functioninfo", "user", null, -1, -2147483648));
  }
}

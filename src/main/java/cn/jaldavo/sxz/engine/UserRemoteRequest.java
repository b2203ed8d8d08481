/*
 * Wraps the user-account, device, wallet, report, feedback and help endpoints of UserApi in static
 * helpers, so a caller can start a request with a single call. Every method gets the Retrofit
 * service through ApiFactory.getApiService(UserApi.class) and asks it for a fresh Call built from
 * the arguments. It then hands that Call and the caller's callback to the HttpManager singleton,
 * which runs the request and delivers the HttpResult. The class keeps no state, so its methods can
 * be called in any order. Methods that take a request id use the execute overload that also
 * receives that id; the others use the overload without it.
 */
package cn.jaldavo.sxz.engine;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.PostParam;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.AnswerBean;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.engine.service.UserApi;
import cn.jaldavo.sxz.ui.mine.entity.BillRecordInfo;
import cn.jaldavo.sxz.ui.mine.entity.DeliverySubsideDInfo;
import cn.jaldavo.sxz.ui.mine.entity.DeliverySubsideYInfo;
import cn.jaldavo.sxz.ui.mine.entity.DeviceBindInfo;
import cn.jaldavo.sxz.ui.mine.entity.EvaludateRespInfo;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressDetailInfo;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressMInfo;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressQuickInfo;
import cn.jaldavo.sxz.ui.mine.entity.FaceExpressRecyclingInfo;
import cn.jaldavo.sxz.ui.mine.entity.FeedbackBean;
import cn.jaldavo.sxz.ui.mine.entity.IssueInfo;
import cn.jaldavo.sxz.ui.mine.entity.RealAuthInfo;
import cn.jaldavo.sxz.ui.mine.entity.ReciverReportDInfo;
import cn.jaldavo.sxz.ui.mine.entity.ReciverReportWInfo;
import cn.jaldavo.sxz.ui.mine.entity.ReciverReportYInfo;
import cn.jaldavo.sxz.ui.mine.entity.SendReportBean;
import cn.jaldavo.sxz.ui.mine.entity.SendReportByDayInfo;
import cn.jaldavo.sxz.ui.mine.entity.SendReportDInfo;
import cn.jaldavo.sxz.ui.mine.entity.SendReportWInfo;
import cn.jaldavo.sxz.ui.mine.entity.SendReportYInfo;
import cn.jaldavo.sxz.ui.mine.entity.UpdateRspBeanList;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;

/**
 * The arguments reach UserApi in one of two ways: maps of Object, and the avatar value, go through
 * ReqBodyWrapper.getReqBody and become a single request body, while plain values and most other
 * maps are passed straight to the UserApi method.
 */
public class UserRemoteRequest {

    /**
     * mobile and code go unchanged as separate UserApi arguments with no body wrapping, and no
     * request id is involved.
     */
    public static void validateCode(String mobile, String code, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).validateCode(mobile, code);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * tokenId stays a separate argument, while params is packed by ReqBodyWrapper into one body,
     * so any extra field the endpoint needs has to be placed in the map by the caller.
     */
    public static void bindMobile(String tokenId, Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).bindMobile(tokenId, ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }


    /**
     * Built exactly like bindMobile and differs only in the UserApi method it calls, so a change
     * to how the token or body is passed there should be mirrored here.
     */
    public static void updateMobile(String tokenId, Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).updateMobile(tokenId, ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * The whole request is the params body, and unlike the mobile methods no token argument is
     * taken.
     */
    public static void updatePassword(Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).updatePassword(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Same single-body shape as updatePassword; the two differ only in the endpoint.
     */
    public static void resetPassword(Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).resetPassword(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * UserApi.getPersonData takes no arguments, so nothing here chooses which user is returned.
     * requestId goes only to HttpManager.execute.
     */
    public static void getPersonData(String requestId, BaseResultCallBack<HttpResult<User>> baseResultCallBack) {
        Call<HttpResult<User>> call = ApiFactory.getApiService(UserApi.class).getPersonData();
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Only code reaches the endpoint; requestId never goes to UserApi and is used only by
     * HttpManager.
     */
    public static void getMineQrCode(String requestId, String code, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).getMineQrCode(code);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * The String parameter, despite its name, is a single value, sent as the one field of a
     * PostParam under the fixed key "avatar".
     */
    public static void updateHeader(String params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).updateHeader(ReqBodyWrapper.getReqBody(new PostParam("avatar", params)));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * The method adds no keys of its own, so any paging or filter fields must already be in
     * params.
     */
    public static void getFeedbackList(Map<String, Object> params, BaseResultCallBack<HttpResult<FeedbackBean>> baseResultCallBack) {
        Call<HttpResult<FeedbackBean>> call = ApiFactory.getApiService(UserApi.class).getFeedbackList(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * The parameter order here is userType then userId, while getMyWallet takes userId then
     * userType. Both are Strings, so swapping them still compiles. The UserApi method called is
     * bindDeviceList, not a method named like this one.
     */
    public static void getBindDeviceList(String userType, String userId, BaseResultCallBack<HttpResult<List<DeviceBindInfo>>> baseResultCallBack) {
        Call<HttpResult<List<DeviceBindInfo>>> call = ApiFactory.getApiService(UserApi.class).bindDeviceList(userType, userId);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Same token-plus-body shape as bindMobile.
     */
    public static void bindDevice(String tokenId, Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).bindDevice(tokenId, ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Takes no token argument, unlike bindDevice, so binding and unbinding do not take the same
     * inputs.
     */
    public static void unbindDevice(Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).unbindDevice(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * params becomes the body, and requestId stays out of the request.
     */
    public static void realAuth(String requestId, Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).realAuth(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * params is a single String passed unchanged to UserApi, so ReqBodyWrapper is not involved.
     */
    public static void isBindIdCard(String requestId, String params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).isBindIdCard(params);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Same shape as isBindIdCard: one String argument for the endpoint plus a request id for
     * HttpManager.
     */
    public static void getRealAuthSmsCode(String requestId, String params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).getRealAuthSmsCode(params);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * userId and userType are forwarded in that order. The result payload is a WalletBean inside
     * HttpResult.
     */
    public static void getMyWallet(String requestId, String userId, String userType, BaseResultCallBack<HttpResult<WalletBean>> baseResultCallBack) {
        Call<HttpResult<WalletBean>> call = ApiFactory.getApiService(UserApi.class).getMyWallet(userId, userType);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * The first parameter is named id but is passed in the request-id position of execute, so it
     * is never sent to the server. Only param becomes the body, and the payload is a
     * String-to-String map.
     */
    public static void billOfToday(String id, Map<String, Object> param, BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(UserApi.class).billOfToday(ReqBodyWrapper.getReqBody(param));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The search criteria are whatever keys the caller puts in param, which is sent as the body.
     */
    public static void searchBillRecord(String requestId, Map<String, Object> param, BaseResultCallBack<HttpResult<BillRecordInfo>> baseResultCallBack) {
        Call<HttpResult<BillRecordInfo>> call = ApiFactory.getApiService(UserApi.class).searchBillRecord(ReqBodyWrapper.getReqBody(param));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * id goes to the endpoint and requestId goes only to HttpManager, so the two serve different
     * purposes and both are needed.
     */
    public static void getFaceExpressYear(String requestId, String id, BaseResultCallBack<HttpResult<FaceExpressMInfo>> baseResultCallBack) {
        Call<HttpResult<FaceExpressMInfo>> call = ApiFactory.getApiService(UserApi.class).getFaceExpressYear(id);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * pageNo and pageSize are ints forwarded with no range check. For example, pageNo 1 with
     * pageSize 20 reaches UserApi unchanged, and so would 0 or a negative value.
     */
    public static void getFaceExpressMouth(int pageNo, int pageSize, String id, String time, BaseResultCallBack<HttpResult<FaceExpressMInfo>> baseResultCallBack) {
        Call<HttpResult<FaceExpressMInfo>> call = ApiFactory.getApiService(UserApi.class).getFaceExpressMouth(pageNo, pageSize, id, time);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Same arguments as getFaceExpressMouth, but the result type is FaceExpressDetailInfo rather
     * than FaceExpressMInfo.
     */
    public static void getFaceExpressDay(int pageNo, int pageSize, String id, String time, BaseResultCallBack<HttpResult<FaceExpressDetailInfo>> baseResultCallBack) {
        Call<HttpResult<FaceExpressDetailInfo>> call = ApiFactory.getApiService(UserApi.class).getFaceExpressDay(pageNo, pageSize, id, time);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * start and end are Strings, so the method does no parsing or ordering check; a start later
     * than end is sent as given.
     */
    public static void getFaceExpressQuick(int pageNo, int pageSize, String id,String type, String start, String end, BaseResultCallBack<HttpResult<FaceExpressQuickInfo>> baseResultCallBack) {
        Call<HttpResult<FaceExpressQuickInfo>> call = ApiFactory.getApiService(UserApi.class).getFaceExpressQuick(pageNo, pageSize, id,type, start, end);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Unlike the week and day report methods, this one takes no requestId.
     */
    public static void getRecReportByYear(String name, String code, BaseResultCallBack<HttpResult<List<ReciverReportYInfo>>> baseResultCallBack) {
        Call<HttpResult<List<ReciverReportYInfo>>> call = ApiFactory.getApiService(UserApi.class).getRecReportByYear(name, code);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Same name and code pair as the year report, plus a requestId for HttpManager.
     */
    public static void getRecReportByWeek(String requestId, String name, String code, BaseResultCallBack<HttpResult<List<ReciverReportWInfo>>> baseResultCallBack) {
        Call<HttpResult<List<ReciverReportWInfo>>> call = ApiFactory.getApiService(UserApi.class).getRecReportByWeek(name, code);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Returns ReciverReportWInfo like the week query, so week and time-range results share one
     * type; no request id is passed.
     */
    public static void getRecReportByTime(String name, String code, String start,String end, BaseResultCallBack<HttpResult<List<ReciverReportWInfo>>> baseResultCallBack) {
        Call<HttpResult<List<ReciverReportWInfo>>> call = ApiFactory.getApiService(UserApi.class).getRecReportByTime(name, code,start,end);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * page and size are Strings here, unlike the int paging of the face-express methods, so
     * callers must format them before calling.
     */
    public static void getRecReportByDay(String requestId, String name, String code, String cday,  String page, String size,BaseResultCallBack<HttpResult<List<ReciverReportDInfo>>> baseResultCallBack) {
        Call<HttpResult<List<ReciverReportDInfo>>> call = ApiFactory.getApiService(UserApi.class).getRecReportByDay(name, code, cday,  page, size);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Send-side counterpart of getRecReportByYear, also without a request id.
     */
    public static void getSendReportByYear(String name, String code, BaseResultCallBack<HttpResult<List<SendReportYInfo>>> baseResultCallBack) {
        Call<HttpResult<List<SendReportYInfo>>> call = ApiFactory.getApiService(UserApi.class).getSendReportByYear(name, code);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Send-side counterpart of getRecReportByWeek, with a request id.
     */
    public static void getSendReportByWeek(String requestId, String name, String code, BaseResultCallBack<HttpResult<List<SendReportWInfo>>> baseResultCallBack) {
        Call<HttpResult<List<SendReportWInfo>>> call = ApiFactory.getApiService(UserApi.class).getSendReportByWeek(name, code);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Unlike getRecReportByTime on the receive side, this send-side range query does take a
     * requestId.
     */
    public static void getSendReportByTime(String requestId, String name, String code, String start,String end, BaseResultCallBack<HttpResult<List<SendReportWInfo>>> baseResultCallBack) {
        Call<HttpResult<List<SendReportWInfo>>> call = ApiFactory.getApiService(UserApi.class).getSendReportByTime(name, code,start,end);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * All six endpoint arguments are Strings, so the order name, code, time, type, page, size must
     * match UserApi.getSendReportByDay, because a swap would still compile.
     */
    public static void getSendReportByDay(String requestId, String name, String code,String time, String type, String page, String size, BaseResultCallBack<HttpResult<List<SendReportDInfo>>> baseResultCallBack) {
        Call<HttpResult<List<SendReportDInfo>>> call = ApiFactory.getApiService(UserApi.class).getSendReportByDay(name, code,time, type, page, size);
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }

    /**
     * The map is passed directly to UserApi rather than turned into a body by ReqBodyWrapper, so
     * how its entries are sent is decided by that interface.
     */
    public static void querySendReportByTime(String requestId, Map<String, String> map, BaseResultCallBack<HttpResult<SendReportBean>> baseResultCallBack) {
        Call<HttpResult<SendReportBean>> call = ApiFactory.getApiService(UserApi.class).querySendReportByTime(map);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Same direct-map shape as querySendReportByTime, with a SendReportByDayInfo payload.
     */
    public static void querySendReportByDay(String requestId, Map<String, String> map, BaseResultCallBack<HttpResult<SendReportByDayInfo>> baseResultCallBack) {
        Call<HttpResult<SendReportByDayInfo>> call = ApiFactory.getApiService(UserApi.class).querySendReportByDay(map);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }
    /**
     * code is the only value sent. No request id is passed.
     */
    public static void getEvaluateByEmpCode(String code,BaseResultCallBack<HttpResult<EvaludateRespInfo>> baseResultCallBack){
        Call<HttpResult<EvaludateRespInfo>> call=ApiFactory.getApiService(UserApi.class).getEvaluateByEmpCode(code);
        HttpManager.getInstance().execute(call,baseResultCallBack);
    }

    /**
     * Takes int paging like the face-express methods, plus a String filter, all forwarded
     * unchanged.
     */
    public static void getIssueList(int pageNo, int pageSize,String from, BaseResultCallBack<HttpResult<IssueInfo>> baseResultCallBack){
        Call<HttpResult<IssueInfo>> call= ApiFactory.getApiService(UserApi.class).getIssueList(pageNo,pageSize,from);
        HttpManager.getInstance().execute(call,baseResultCallBack);
    }

    /**
     * Sends only the int paging values. The page content arrives as an UpdateRspBeanList.
     */
    public static void getFunctionInfo(int pageNo, int pageSize,  BaseResultCallBack<HttpResult<UpdateRspBeanList>> baseResultCallBack){
         Call<HttpResult<UpdateRspBeanList>> call= ApiFactory.getApiService(UserApi.class).getFunctionInfo(pageNo,pageSize);
         HttpManager.getInstance().execute(call,baseResultCallBack);
    }

    /**
     * The endpoint takes no arguments, so the result depends only on the request itself.
     */
    public static void getRealAuthInfo(BaseResultCallBack<HttpResult<RealAuthInfo>> baseResultCallBack){
        Call<HttpResult<RealAuthInfo>> call=ApiFactory.getApiService(UserApi.class).getRealAuthInfo();
        HttpManager.getInstance().execute(call,baseResultCallBack);
    }

    /**
     * The declared parameter type requires callers to supply a WeakHashMap rather than any Map. It
     * is passed unchanged to UserApi.
     */
    public static void uploadPrintRecord(String requestId, WeakHashMap<String, String> map, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(UserApi.class).uploadPrintRecord(map);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Unlike the other Object maps in this class, this one is not wrapped by ReqBodyWrapper; it
     * goes straight to UserApi.
     */
    public static void getFaceExpressRecycling(String requestId,  Map<String, Object> map, BaseResultCallBack<HttpResult<FaceExpressRecyclingInfo>> baseResultCallBack) {
        Call<HttpResult<FaceExpressRecyclingInfo>> call = ApiFactory.getApiService(UserApi.class).getFaceExpressRecycling(map);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * The String map is forwarded directly, in the same way as the send-report queries.
     */
    public static void getDeliverySubsideYInfo(String requestId,  Map<String, String> map, BaseResultCallBack<HttpResult<DeliverySubsideYInfo>> baseResultCallBack) {
        Call<HttpResult<DeliverySubsideYInfo>> call = ApiFactory.getApiService(UserApi.class).getDeliverySubsideYInfo(map);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Same shape as getDeliverySubsideYInfo, with a DeliverySubsideDInfo payload.
     */
    public static void getDeliverySubsideDInfo(String requestId,  Map<String, String> map, BaseResultCallBack<HttpResult<DeliverySubsideDInfo>> baseResultCallBack) {
        Call<HttpResult<DeliverySubsideDInfo>> call = ApiFactory.getApiService(UserApi.class).getDeliverySubsideDInfo(map);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Takes no query data; only the request id and the callback are used, and the payload is an
     * AnswerBean.
     */
    public static void getAnswer(String requestId,  BaseResultCallBack<HttpResult<AnswerBean>> baseResultCallBack) {
        Call<HttpResult<AnswerBean>> call = ApiFactory.getApiService(UserApi.class).getAnswer();
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }
}

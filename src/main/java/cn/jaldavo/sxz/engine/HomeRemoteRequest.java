/*
 * Static methods that build Retrofit calls against the service interfaces HomeApi, BusinessApi,
 * HomeLinkApi and LinkApi, then pass each call to the shared HttpManager instance along with a
 * request id and a result callback. Each method follows the same two steps: get a service proxy
 * from ApiFactory, LinkApiFactory or LinkApi, then execute the Call that proxy returns. Parameters
 * reach the service in one of three forms: the raw map or value, a body built by
 * ReqBodyWrapper.getReqBody, or a JSON string built by GsonUtils. Four methods read the logged-in
 * user from LoginUserManager and send nothing when no user is present. The class has no fields, so
 * the calls keep no state between them.
 */
package cn.jaldavo.sxz.engine;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.link.LinkApiFactory;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.bean.ExpressDetail;
import cn.jaldavo.bean.req.CommonCustomerReq;
import cn.jaldavo.bean.req.OrderBeanReq;
import cn.jaldavo.bean.req.UpdateOrderReq;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.bean.resp.ProtocolCustomerRespBean;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.engine.link.LinkApi;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.engine.link.LinkManage;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.engine.service.HomeLinkApi;
import cn.jaldavo.sxz.ui.home.delivery.bean.DeliveryBean;
import cn.jaldavo.sxz.ui.home.delivery.bean.NewCountEntity;
import cn.jaldavo.sxz.ui.home.delivery.bean.RemindBean;
import cn.jaldavo.sxz.ui.home.entity.CountEntity;
import cn.jaldavo.sxz.ui.home.entity.res.AgreementCustomersRes;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.CooperativeNetworkRes;
import cn.jaldavo.sxz.ui.home.entity.res.CreateCustomerRes;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;
import cn.jaldavo.sxz.ui.home.entity.res.HomeBannerRes;
import cn.jaldavo.sxz.ui.home.entity.res.NearbyFcboxRes;
import cn.jaldavo.sxz.ui.home.entity.res.NewOrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.NewsRes;
import cn.jaldavo.sxz.ui.home.entity.res.NoticeRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderSucessBean;
import cn.jaldavo.sxz.ui.home.entity.res.OrganizeRes;
import cn.jaldavo.sxz.ui.home.entity.res.QueryRecordRes;
import cn.jaldavo.sxz.ui.home.entity.res.SignMessageBean;
import cn.jaldavo.sxz.ui.home.entity.res.TransferRes;
import cn.jaldavo.sxz.ui.home.messagecenter.TaskOrderDetailBean;
import cn.jaldavo.sxz.ui.home.messagecenter.UnReadMessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;

/**
 * Only static methods and no fields, so callers never create an instance and may call the methods
 * in any order. Each result is delivered only through the callback passed in.
 */
public class HomeRemoteRequest {

    /**
     * Passes the params map to HomeApi unchanged, not wrapped as a request body. How it is encoded
     * depends on the annotations of the HomeApi method. The callback receives
     * HttpResult<TransferRes>.
     */
    public static void getTransferList(String id, Map<String, Object> params,
                                       BaseResultCallBack<HttpResult<TransferRes>> baseResultCallBack) {
        Call<HttpResult<TransferRes>> call = ApiFactory.getApiService(HomeApi.class).getTransferList(params);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Same raw-map pattern as getTransferList. The result is typed as a list of the Delivery
     * database entity, not as a link-style bean.
     */
    public static void getDeliveryList(String id, WeakHashMap<String, Object> params,
                                       BaseResultCallBack<HttpResult<List<Delivery>>> baseResultCallBack) {
        Call<HttpResult<List<Delivery>>> call = ApiFactory.getApiService(HomeApi.class)
            .getDeliveryList(params);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Link variant of the delivery list. The map becomes a single JSON string argument for
     * HomeLinkApi, obtained through LinkApiFactory, and the callback is a
     * StoLinkResultCallBack<DeliveryBean> rather than a BaseResultCallBack.
     */
    public static void getLinkDeliveryList(String id, WeakHashMap<String, Object> params,
            StoLinkResultCallBack<DeliveryBean> baseResultCallBack) {
        String json = GsonUtils.toJson(params);
        Call<HttpResult<DeliveryBean>> call = LinkApiFactory.getApiService(HomeLinkApi.class).getDeliveryList(GsonUtils.toJson(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Unread-message query on the link service. Like getLinkDeliveryList, the whole params map
     * goes out as one JSON string, and the typed result arrives through a StoLinkResultCallBack.
     */
    public static void getUnreadAppMessage(String id, WeakHashMap<String, Object> params,
            StoLinkResultCallBack<UnReadMessageBean> bean) {
        String json = GsonUtils.toJson(params);
        HashMap<String, String> map = new HashMap<>();
        Call<HttpResult<UnReadMessageBean>> call = LinkApiFactory.getApiService(HomeLinkApi.class).getUnReadMessage(GsonUtils.toJson(params));
        HttpManager.getInstance().execute(call, id, bean);
    }



    /**
     * projectCode is the only value handed to the service, so the detail is looked up by that code
     * alone.
     */
    public static void getDeliveryDetail(String id, String projectCode, BaseResultCallBack<HttpResult<Delivery>> baseResultCallBack) {
        Call<HttpResult<Delivery>> call = ApiFactory.getApiService(HomeApi.class).getDeliveryDetail(projectCode);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Takes no parameters. The service decides whose list to return, and the callback receives a
     * list of ProtocolCustomer.
     */
    public static void applyList(String id, BaseResultCallBack<HttpResult<List<ProtocolCustomer>>> baseResultCallBack) {
        Call<HttpResult<List<ProtocolCustomer>>> call = ApiFactory.getApiService(HomeApi.class).applyList();
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The count comes back as a String inside HttpResult, so callers must parse it themselves if
     * they need a number. This method names its id parameter requestId, but uses it the same way
     * as id elsewhere.
     */
    public static void applyCount(String requestId, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).applyCount();
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * News list query with the params map passed raw, the same way as getDeliveryList.
     */
    public static void getNewsList(String id, WeakHashMap<String, Object> params,
                                   BaseResultCallBack<HttpResult<NewsRes>> baseResultCallBack) {
        Call<HttpResult<NewsRes>> call = ApiFactory.getApiService(HomeApi.class).getNewsList(params);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Unlike the raw-map methods above, params is first converted by ReqBodyWrapper.getReqBody, so
     * the service receives it as a request body.
     */
    public static void getBillList(String id, Map<String, Object> params,
                                   BaseResultCallBack<HttpResult<List<BillListRes>>> baseResultCallBack) {
        Call<HttpResult<List<BillListRes>>> call = ApiFactory.getApiService(HomeApi.class).getBillList(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Sends empCode and siteCode as two separate arguments. The result is a string-to-string map.
     */
    public static void getRateSet(String id, String empCode, String siteCode,
                                  BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(HomeApi.class).getRateSet(empCode, siteCode);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The cast to Object makes getReqBody resolve the WeakHashMap<String, String> the same way it
     * resolves any plain object, such as the request beans passed further down. The map is then
     * sent as a body.
     */
    public static void getAccessCodeUrl(String id, WeakHashMap<String, String> params,
                                        BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(HomeApi.class)
            .getAccessCodeUrl(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Same Object-cast body wrapping as getAccessCodeUrl. The result is a list of
     * CooperativeNetworkRes.
     */
    public static void getCooperativeNetwork(String id, WeakHashMap<String, String> params,
                                             BaseResultCallBack<HttpResult<List<CooperativeNetworkRes>>> baseResultCallBack) {
        Call<HttpResult<List<CooperativeNetworkRes>>> call = ApiFactory.getApiService(HomeApi.class)
            .getCooperativeNetwork(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Sends the string map as a body through the Object cast. The service replies with a plain
     * String result.
     */
    public static void saveMilaVanElecAccount(String id, WeakHashMap<String, String> params,
                                              BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class)
            .saveMilaVanElecAccount(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The position value is sent alone, and the callback receives the banner list for it.
     */
    public static void getBanners(String id, String bannerPostion,
                                  BaseResultCallBack<HttpResult<List<HomeBannerRes>>> baseResultCallBack) {
        Call<HttpResult<List<HomeBannerRes>>> call = ApiFactory.getApiService(HomeApi.class).getBanners(bannerPostion);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Sends the order query as a body, not as a raw map, and returns NewOrderRes through the
     * ordinary HttpResult wrapper.
     */
    public static void getOrderList(String id, WeakHashMap<String, Object> params,
                                    BaseResultCallBack<HttpResult<NewOrderRes>> baseResultCallBack) {
        Call<HttpResult<NewOrderRes>> call = ApiFactory.getApiService(HomeApi.class)
            .getOrderList(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }


    /**
     * Link-gateway version of the order list. Its result type is LinkHttpResult rather than
     * HttpResult, so it needs a callback of a different type from getOrderList's.
     */
    public static void getLinkOrderList(String id, WeakHashMap<String, Object> params,
                                        BaseResultCallBack<LinkHttpResult<NewOrderRes>> baseResultCallBack) {
        String json = GsonUtils.toJson(params);
        // LinkManage.getLinkParams combines the fixed HomeLinkValue, the JSON produced just above
        // and the fixed name SXZ_ORDER_LIST into a string map, so the JSON must exist before this
        // line runs.
        HashMap<String, String> map = LinkManage.getLinkParams(LinkManage.HomeLinkValue, json, "SXZ_ORDER_LIST");
        // Unlike the other link methods, this one uses ApiFactory with the LinkApi interface and
        // passes a fixed gateway address together with the built map.
        Call<LinkHttpResult<NewOrderRes>> call = ApiFactory.getApiService(LinkApi.class).getLinkOrderList("http://api.example/gateway/link.do", map);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The params map goes out raw, and the reply is an ArrayList of OrderRes.
     */
    public static void multiPackageAdd(String id, WeakHashMap<String, Object> params,
                                       BaseResultCallBack<HttpResult<ArrayList<OrderRes>>> baseResultCallBack) {
        Call<HttpResult<ArrayList<OrderRes>>> call = ApiFactory.getApiService(HomeApi.class)
            .multiPackageAdd(params);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Sends the body to HomeApi.cancleOrder. This is a different service method from the one
     * cancelOrder below calls, which is HomeApi.cancel, so the two names are not interchangeable.
     */
    public static void cancleOrder(String id, WeakHashMap<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).cancleOrder(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Wraps params as a body. The service's answer comes back as a single String.
     */
    public static void getBilcodes(String id, WeakHashMap<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).getBilcodes(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Looks up by a single code string and returns a string-to-string map.
     */
    public static void searchOrganizeByCode(String id, String code, BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(HomeApi.class).searchOrganizeByCode(code);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Same body-wrapped shape as updateAccount, but sent to the add endpoint.
     */
    public static void addAccount(String id, WeakHashMap<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).addAccount(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Same body-wrapped shape as addAccount, but sent to the update endpoint.
     */
    public static void updateAccount(String id, WeakHashMap<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).updateAccount(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Order detail with the params map passed raw. See getLinkOrderDetail for the JSON-string link
     * variant and getOrderDetailByBillCode for lookup by bill code.
     */
    public static void getOrderDetail(String id, WeakHashMap<String, Object> params,
                                      BaseResultCallBack<HttpResult<OrderDetailRes>> baseResultCallBack) {
        Call<HttpResult<OrderDetailRes>> call = ApiFactory.getApiService(HomeApi.class)
            .getOrderDetail(params);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Link variant of getOrderDetail. The params become one JSON string for HomeLinkApi, and the
     * result comes through a StoLinkResultCallBack.
     */
    public static void getLinkOrderDetail(String id, WeakHashMap<String, Object> params,
            StoLinkResultCallBack<OrderDetailRes> baseResultCallBack) {
        String json = GsonUtils.toJson(params);
         HashMap<String, String> map = new HashMap<>();
        Call<HttpResult<OrderDetailRes>> call = LinkApiFactory.getApiService(HomeLinkApi.class).getOrderDetail(GsonUtils.toJson(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Returns the same OrderDetailRes type as getOrderDetail, but calls a separate service method
     * that the params map is given to raw.
     */
    public static void getOrderDetailByBillCode(String id, WeakHashMap<String, Object> params,
                                                BaseResultCallBack<HttpResult<OrderDetailRes>> baseResultCallBack) {
        Call<HttpResult<OrderDetailRes>> call = ApiFactory.getApiService(HomeApi.class)
            .getOrderDetailByBillCode(params);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Checks activity for a safeNo value sent as the only argument.
     */
    public static void userIsActive(String id, String safeNo, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).userIsActive(safeNo);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Builds its own request from the logged-in user instead of taking parameters from the caller.
     */
    public static void userIsOnActive(String id, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        HashMap<String,String> hashMap = new HashMap<>();
        User user = LoginUserManager.getInstance().getUser();
        // With no logged-in user the method returns without executing anything, so the callback is
        // never invoked in that case.
        if (user != null) {
            // The full user code is sent as employeeCode. getTaskOrderDetail and signMessage
            // instead strip the company code out of it first.
            hashMap.put("employeeCode",user.getCode());
            hashMap.put("companyCode",user.getCompanyCode());
            // The Object cast routes the HashMap<String, String> through getReqBody the same way
            // as the other string maps in this class.
            Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).userIsOnActive(ReqBodyWrapper.getReqBody((Object) hashMap));
            HttpManager.getInstance().execute(call, id, baseResultCallBack);
        }
    }

    /**
     * Takes no parameters. The service works out the scope of what it marks as read.
     */
    public static void readAll(String id, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).readAll();
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The whole CommonCustomerReq bean is serialized as the request body. The same bean type is
     * used by editCustomer.
     */
    public static void createCustomer(String id, CommonCustomerReq commonCustomerReq,
                                      BaseResultCallBack<HttpResult<CreateCustomerRes>> baseResultCallBack) {
        Call<HttpResult<CreateCustomerRes>> call = ApiFactory.getApiService(HomeApi.class)
            .createCustomer(ReqBodyWrapper.getReqBody(commonCustomerReq));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Sends the AgreementCustomers bean as the body. The reply type is shared with createCustomer.
     */
    public static void createProtocol(String id, AgreementCustomersRes.AgreementCustomers agreementCustomers,
                                      BaseResultCallBack<HttpResult<CreateCustomerRes>> baseResultCallBack) {
        Call<HttpResult<CreateCustomerRes>> call = ApiFactory.getApiService(HomeApi.class)
            .createProtocol(ReqBodyWrapper.getReqBody(agreementCustomers));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Same bean and reply type as createCustomer, but sent to the edit endpoint.
     */
    public static void editCustomer(String id, CommonCustomerReq commonCustomerReq,
                                    BaseResultCallBack<HttpResult<CreateCustomerRes>> baseResultCallBack) {
        Call<HttpResult<CreateCustomerRes>> call = ApiFactory.getApiService(HomeApi.class)
            .editCustomer(ReqBodyWrapper.getReqBody(commonCustomerReq));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Same bean and reply type as createProtocol, but sent to the edit endpoint.
     */
    public static void editProtocol(String id, AgreementCustomersRes.AgreementCustomers agreementCustomers,
                                    BaseResultCallBack<HttpResult<CreateCustomerRes>> baseResultCallBack) {
        Call<HttpResult<CreateCustomerRes>> call = ApiFactory.getApiService(HomeApi.class)
            .editProtocol(ReqBodyWrapper.getReqBody(agreementCustomers));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Deletes by customCode alone. The reply still uses the CreateCustomerRes type.
     */
    public static void deleteCustomer(String id, String customCode,
                                      BaseResultCallBack<HttpResult<CreateCustomerRes>> baseResultCallBack) {
        Call<HttpResult<CreateCustomerRes>> call = ApiFactory.getApiService(HomeApi.class).deleteCustomer(customCode);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Search parameters go out as the raw map. The result is a CommonCustomerRes.
     */
    public static void searchCustomer(String id, WeakHashMap<String, Object> weakHashMap,
                                      BaseResultCallBack<HttpResult<CommonCustomerRes>> baseResultCallBack) {
        Call<HttpResult<CommonCustomerRes>> call = ApiFactory.getApiService(HomeApi.class).searchCustomer(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Raw-map query. The result is wrapped in AgreementCustomersRes.
     */
    public static void getProtocol(String id, WeakHashMap<String, Object> weakHashMap,
                                   BaseResultCallBack<HttpResult<AgreementCustomersRes>> baseResultCallBack) {
        Call<HttpResult<AgreementCustomersRes>> call = ApiFactory.getApiService(HomeApi.class)
            .getProtocol(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The UpdateOrderReq bean is serialized as the body. The service answers with a plain String.
     */
    public static void updateOrder(String id, UpdateOrderReq updateOrderReq,
                                   BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class)
            .updateOrder(ReqBodyWrapper.getReqBody(updateOrderReq));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The fee update is passed to the service as the raw map, not as a body.
     */
    public static void updateRealFeeByOrderId(String id, WeakHashMap<String, Object> weakHashMap,
                                              BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class)
            .updateRealFeeByOrderId(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Unlike most raw-map methods here, this one takes a string-valued map, and it is passed
     * without wrapping.
     */
    public static void updateFetchDate(String id, WeakHashMap<String, String> weakHashMap,
                                       BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).updateFetchDate(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Freight-limit query with the params passed raw.
     */
    public static void getFreightLimitation(String id, WeakHashMap<String, Object> weakHashMap,
                                            BaseResultCallBack<HttpResult<FreightLimitationRes>> baseResultCallBack) {
        Call<HttpResult<FreightLimitationRes>> call = ApiFactory.getApiService(HomeApi.class)
            .getFreightLimitation(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Count query on HomeApi with the raw map. getLinkCount is the JSON-string variant returning
     * the same CountEntity type.
     */
    public static void getCount(String id, WeakHashMap<String, Object> weakHashMap,
                                BaseResultCallBack<HttpResult<CountEntity>> baseResultCallBack) {
        Call<HttpResult<CountEntity>> call = ApiFactory.getApiService(HomeApi.class).getCount(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }


    /**
     * The map is serialized to one JSON string for HomeLinkApi. The result reaches the
     * StoLinkResultCallBack named result.
     */
    public static void getLinkCount(String id, WeakHashMap<String, Object> weakHashMap,
            StoLinkResultCallBack<CountEntity> result) {
        String json = GsonUtils.toJson(weakHashMap);
        HashMap<String, String> map = new HashMap<>();
        Call<HttpResult<CountEntity>> call = LinkApiFactory.getApiService(HomeLinkApi.class).getCount(GsonUtils.toJson(weakHashMap));
        HttpManager.getInstance().execute(call, id, result);
    }


    /**
     * Delivery counts come back as a string-to-string map here. getLinkDeliveryCount below returns
     * a NewCountEntity instead.
     */
    public static void getDeliveryCount(String id, WeakHashMap<String, Object> weakHashMap,
                                        BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(HomeApi.class)
            .getDeliveryCount(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Takes no params from the caller. It builds them from the logged-in user and sends them as
     * JSON to HomeLinkApi.
     */
    public static void getLinkDeliveryCount(String id,
            StoLinkResultCallBack<NewCountEntity> result) {
        User userInfo = LoginUserManager.getInstance().getUser();
        // When no user is logged in nothing is sent and the callback is never invoked.
        if (userInfo != null) {
            WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
            // The user's full code is sent under the key empCode, whereas userIsOnActive uses
            // employeeCode. The keys differ per endpoint.
            weakHashMap.put("empCode", userInfo.getCode());
            weakHashMap.put("companyCode", userInfo.getCompanyCode());
            String json = GsonUtils.toJson(weakHashMap);
            HashMap<String, String> map = new HashMap<>();
            Call<HttpResult<NewCountEntity>> call = LinkApiFactory.getApiService(HomeLinkApi.class).getDeliveryCount(GsonUtils.toJson(weakHashMap));
            HttpManager.getInstance().execute(call, id, result);
        }
    }

    /**
     * Same shape as getCount, but calls the order-count service method. It also returns a
     * CountEntity.
     */
    public static void getOrderCount(String id, WeakHashMap<String, Object> weakHashMap,
            BaseResultCallBack<HttpResult<CountEntity>> baseResultCallBack) {
        Call<HttpResult<CountEntity>> call = ApiFactory.getApiService(HomeApi.class).getOrderCount(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * The search criteria are passed raw, and the result is a list of NearbyFcboxRes.
     */
    public static void fuzzySearchNearOrganizeAndFcbox(String id, WeakHashMap<String, Object> weakHashMap,
                                                       BaseResultCallBack<HttpResult<List<NearbyFcboxRes>>> baseResultCallBack) {
        Call<HttpResult<List<NearbyFcboxRes>>> call = ApiFactory.getApiService(HomeApi.class)
            .fuzzySearchNearOrganizeAndFcbox(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Raw-map search whose result is a NoticeRes.
     */
    public static void searchList(String id, WeakHashMap<String, Object> weakHashMap,
                                  BaseResultCallBack<HttpResult<NoticeRes>> baseResultCallBack) {
        Call<HttpResult<NoticeRes>> call = ApiFactory.getApiService(HomeApi.class).searchList(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Raw-map call that marks something as read and answers with a String. readAll takes no map at
     * all.
     */
    public static void read(String id, WeakHashMap<String, Object> weakHashMap,
                            BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).read(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Raw-map search returning OrganizeRes. searchOrganizeByCode instead takes a single code.
     */
    public static void searchOrganize(String id, WeakHashMap<String, Object> weakHashMap,
                                      BaseResultCallBack<HttpResult<OrganizeRes>> baseResultCallBack) {
        Call<HttpResult<OrganizeRes>> call = ApiFactory.getApiService(HomeApi.class).searchOrganize(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Unlike getTransferList, which sends its map raw, this method wraps the map as a body.
     */
    public static void transferAdd(String id, WeakHashMap<String, Object> weakHashMap,
                                   BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class)
            .transferAdd(ReqBodyWrapper.getReqBody(weakHashMap));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * This overload takes a boolean first. The overload below takes a bill code String first, and
     * the compiler picks between them by that first argument's type.
     */
    public static void getTraceListByWaybillNo(boolean cancel, String id, WeakHashMap<String, Object> weakHashMap,
                                               BaseResultCallBack<HttpResult<ExpressDetail>> baseResultCallBack) {
        Call<HttpResult<ExpressDetail>> call = ApiFactory.getApiService(HomeApi.class)
            .getTraceListByWaybillNo(weakHashMap);
        // When cancel is true the call goes out with the id. Otherwise the two-argument execute
        // overload is used, and the id passed in plays no part in the request.
        if (cancel) {
            HttpManager.getInstance().execute(call, id, baseResultCallBack);
        } else {
            HttpManager.getInstance().execute(call, baseResultCallBack);
        }
    }

    /**
     * Sends only the bill code and returns just the list of TraceListBean entries, not a full
     * ExpressDetail. It always passes the id on.
     */
    public static void getTraceListByWaybillNo(String billCode, String id,
                                               BaseResultCallBack<HttpResult<List<ExpressDetail.TraceListBean>>> baseResultCallBack) {
        Call<HttpResult<List<ExpressDetail.TraceListBean>>> call = ApiFactory
            .getApiService(HomeApi.class).getTraceListByWaybillNo(billCode);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Raw-map request whose reply is a plain String.
     */
    public static void takeOrder(String id, WeakHashMap<String, Object> weakHashMap,
                                 BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).takeOrder(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Raw-map query returning a List of OrderRes.
     */
    public static void queryOrderList(String id, WeakHashMap<String, Object> weakHashMap,
                                      BaseResultCallBack<HttpResult<List<OrderRes>>> baseResultCallBack) {
        Call<HttpResult<List<OrderRes>>> call = ApiFactory.getApiService(HomeApi.class)
            .queryOrderList(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * nos is sent as a single string. Any list of numbers must already be joined into it by the
     * caller.
     */
    public static void sendBill(String id, String nos, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).sendBill(nos);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Raw-map request whose reply is a plain String.
     */
    public static void bind(String id, WeakHashMap<String, Object> weakHashMap,
                            BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).bind(weakHashMap);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Sends the OrderBeanReq bean as the body.
     */
    public static void pay(String id, OrderBeanReq orderBeanReq,
                           BaseResultCallBack<HttpResult<cn.jaldavo.bean.resp.OrderSucessBean>> baseResultCallBack) {
        // The fully qualified OrderSucessBean is required because the simple name refers to the
        // imported type in the ui.home.entity.res package.
        Call<HttpResult<cn.jaldavo.bean.resp.OrderSucessBean>> call = ApiFactory.getApiService(HomeApi.class)
            .pay(ReqBodyWrapper.getReqBody(orderBeanReq));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Goes through BusinessApi rather than HomeApi, sending the mobile string alone.
     */
    public static void findByMobile(String id, String mobile,
                                    BaseResultCallBack<HttpResult<RespRealnameBean>> baseResultCallBack) {
        Call<HttpResult<RespRealnameBean>> call = ApiFactory.getApiService(BusinessApi.class)
            .findByMobile(mobile);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 获取新闻详情
     *
     * @param id
     * @param parmas
     * @param baseResultCallBack
     */
    public static void getNewsById(String id, String parmas, BaseResultCallBack<HttpResult<NewsRes.NewsList>> baseResultCallBack) {
        // parmas is a single String handed straight to the service. No map or body wrapping is
        // involved.
        Call<HttpResult<NewsRes.NewsList>> call = ApiFactory.getApiService(HomeApi.class).getNewsById(parmas);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 上传图片
     *
     * @param id
     * @param params
     * @param baseResultCallBack
     */
    public static void uploadPickUpImage(String id, WeakHashMap<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // The image data carried in params is serialized as a request body.
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).uploadPickUpImage(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 取消订单
     *
     * @param id
     * @param params
     * @param baseResultCallBack
     */
    public static void cancelOrder(String id, WeakHashMap<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // Calls HomeApi.cancel, which is a different service method from the HomeApi.cancleOrder
        // used by cancleOrder above.
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).cancel(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 获取员工揽件图片
     *
     * @param id
     * @param params
     * @param baseResultCallBack
     */
    public static void getPickUpImage(String id, WeakHashMap<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // Unlike uploadPickUpImage, the params map is passed raw here, not wrapped as a body.
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).getPickUpImage(params);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 获取未读信息
     *
     * @param id
     * @param baseResultCallBack
     */
    public static void unRead(String id, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // No parameters. The unread result comes back as a String.
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).unRead();
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 获取员工未上传揽件图片的数量
     *
     * @param id
     * @param empCode
     * @param baseResultCallBack
     */
    public static void getUnpickUpImageCount(String id, String empCode, BaseResultCallBack<HttpResult<Map<String, Object>>> baseResultCallBack) {
        // The values in the returned map are typed as Object, so callers must check or convert
        // each value before using it as a count.
        Call<HttpResult<Map<String, Object>>> call = ApiFactory.getApiService(HomeApi.class).getUnpickUpImageCount(empCode);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 批量呼叫
     *
     * @param id
     * @param mailNos
     * @param baseResultCallBack
     */
    public static void batchCall(String id, List<String> mailNos, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // The list itself, not a map, becomes the request body. For example, two mail numbers are
        // sent as one two-element collection.
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).batchCall(ReqBodyWrapper.getReqBody(mailNos));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }


    /**
     * The count is passed as a String. The cost reply is a string-to-string map.
     */
    public static void voiceCallCost(String id, String count, BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(HomeApi.class).voiceCallCost(count);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 记录运单查询
     *
     * @param id
     * @param mailNo
     * @param baseResultCallBack
     */
    public static void recordQuery(String id, String mailNo, BaseResultCallBack<HttpResult<QueryRecordRes>> baseResultCallBack) {
        // Records the query for one mail number and returns a QueryRecordRes.
        Call<HttpResult<QueryRecordRes>> call = ApiFactory.getApiService(HomeApi.class).recordQuery(mailNo);
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 获取安全号
     *
     * @param id
     * @param params
     * @param baseResultCallBack
     */
    public static void getSafeNo(String id, WeakHashMap<String, String> params,
                                 BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // Same Object-cast body wrapping as the other string-map methods.
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class)
            .getSafeNo(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * 获取安全号或真实号
     *
     * @param id
     * @param params
     * @param baseResultCallBack
     */
    public static void getSafeNoOrRealNo(String id, WeakHashMap<String, String> params,
                                         BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        // Goes through BusinessApi like findByMobile, with the string map sent as a body through
        // the Object cast.
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(BusinessApi.class)
            .getSafeNoOrRealNo(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Accepts any Map<String, Object> and wraps it as a body.
     */
    public static void sendAction(String id, Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).sendAction(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, id, baseResultCallBack);
    }

    /**
     * Calls HomeApi.deleteAccount with only the safeNo. The id is passed on as requestId.
     */
    public static void deleteCount(String requestId, String safeNo,
                                   BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).deleteAccount(safeNo);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Page values are converted to strings before the call. For example, pageIndex 2 and pagesize
     * 20 are sent as "2" and "20".
     */
    public static void getProtocolCustomerList(String requestId, int pageIndex, int pagesize,
                                               BaseResultCallBack<HttpResult<ProtocolCustomerRespBean>> baseResultCallBack) {
        Call<HttpResult<ProtocolCustomerRespBean>> call = ApiFactory.getApiService(HomeApi.class)
            .getProtocolCustomerList(String.valueOf(pageIndex), String.valueOf(pagesize));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * The reply is typed as HttpResult<Object>, so its payload has no fixed structure for callers.
     */
    public static void createProtocolCustomer(String requestId, Map<String, Object> params,
                                              BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(HomeApi.class)
            .createProtocolCustomer(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * No parameters. The QR code comes back as a String.
     */
    public static void getProtocolQrCode(String requestId,
                                         BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class).getProtocolQrCode();
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 获取公告信息
     *
     * @param id
     * @param pageCode            页面编码
     * @param baseResllBack
     */
    public static void getNoticeContent(String id,  String pageCode,
            BaseResultCallBack<HttpResult<RemindBean>> baseResllBack) {
        // Builds the body here from the page code plus a fixed source value, so callers supply
        // only pageCode.
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageCode",pageCode);
        // source is always the literal sxz, whatever page is requested.
        map.put("source","sxz");
        Call<HttpResult<RemindBean>> call = ApiFactory.getApiService(HomeApi.class)
                .getNoticeContent(ReqBodyWrapper.getReqBody(map));

        HttpManager.getInstance().execute(call, id, baseResllBack);
    }

    /**
     * Needs a logged-in user. Without one nothing is sent and the callback is never invoked.
     */
    public static void getTaskOrderDetail(String requestId,  String orderNo,String sourceType, String msgId,String taskId,
            BaseResultCallBack<HttpResult<TaskOrderDetailBean>> baseResllBack) {
        User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderNo", orderNo);
            map.put("sourceType", sourceType);
            map.put("msgId", msgId);
            map.put("taskId", taskId);
            String employeeCode = user.getCode();
            String companyCode = user.getCompanyCode();
            // replaceAll treats companyCode as a regular expression and removes every match, not
            // just a leading one. For example, user code C01E77 with company code C01 gives E77,
            // and C01C01 gives an empty string. Both codes must be non-null here.
            String code = employeeCode.replaceAll(companyCode, "");
            map.put("employeeCode", code);
            map.put("companyCode", companyCode);
            // The map is serialized as a body containing the four message fields plus the stripped
            // employee code and the company code.
            Call<HttpResult<TaskOrderDetailBean>> call = ApiFactory.getApiService(HomeApi.class)
                .getTaskOrderDetail(ReqBodyWrapper.getReqBody(map));

            HttpManager.getInstance().execute(call, requestId, baseResllBack);
        }
    }

    /**
     * Sends a SignMessageBean body built from the logged-in user and the given tasks. If no user
     * is logged in, nothing is sent.
     */
    public static void signMessage(String requestId,  String msgId,List<TaskOrderDetailBean.TasksBean> tasks,String taskId,
            BaseResultCallBack<HttpResult<String>> baseResllBack) {
        HashMap<String,Object> map = new HashMap<>();
        SignMessageBean signMessageBean = new SignMessageBean();
        User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            signMessageBean.setCompanyCode(user.getCompanyCode());
            String employeeCode = user.getCode();
            String companyCode = user.getCompanyCode();
            // Strips the company code the same way as getTaskOrderDetail, so C01E77 with company
            // C01 becomes E77 before it is set on the bean.
            employeeCode = employeeCode.replaceAll(companyCode,"");
            signMessageBean.setEmployeeCode(employeeCode);
            signMessageBean.setMsgId(msgId);
            signMessageBean.setTasks(tasks);
            // readStatus is always set to 1 for this request.
            signMessageBean.setReadStatus("1");
            // The whole bean, including the tasks list, is serialized as the request body.
            Call<HttpResult<String>> call = ApiFactory.getApiService(HomeApi.class)
                    .signMessage(ReqBodyWrapper.getReqBody(signMessageBean));
            HttpManager.getInstance().execute(call, requestId, baseResllBack);
        }
    }
}

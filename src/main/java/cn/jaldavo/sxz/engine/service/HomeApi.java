/*
 * Declares the home-screen endpoints: banners and news, account activation, electronic waybill
 * accounts, bill payment and printing, pickup and delivery lists and counts, order detail and
 * updates, customer management, forwarding, voice calls, the message center, and protocol-customer
 * applications. Input reaches the server in one of several ways: a caller-built RequestBody
 * through @Body, a map through @QueryMap, or single values through @Query and @Path. Some paths
 * are declared twice, once returning a Call and once returning an Observable, so the same request
 * can be made in callback style or Rx style. Every response is parsed into HttpResult wrapping the
 * declared payload type.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.ExpressDetail;
import cn.jaldavo.bean.resp.ProtocolCustomer;
import cn.jaldavo.bean.resp.ProtocolCustomerRespBean;
import cn.jaldavo.bean.resp.StartAdInfo;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.home.delivery.bean.MagicPhoteBean;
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
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderSucessBean;
import cn.jaldavo.sxz.ui.home.entity.res.OrganizeRes;
import cn.jaldavo.sxz.ui.home.entity.res.QueryRecordRes;
import cn.jaldavo.sxz.ui.home.entity.res.TransferRes;
import cn.jaldavo.sxz.ui.home.messagecenter.SwitchRemindBean;
import cn.jaldavo.sxz.ui.home.messagecenter.TaskOrderDetailBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {

    /**
     * 获取首页广告
     *
     * @return
     */
    @GET("/face-app/news/getBanners")
    Call<HttpResult<List<HomeBannerRes>>> getBanners(@Query("position") String position);

    /**
     * 启动页
     *
     * @return
     */
    @GET("/face-app/startPage")
    Call<HttpResult<StartAdInfo>> getStartAdInfo();

    /**
     * 获取广告
     *
     * @return
     */
    @GET("face-app/news/getAdvById/{id}")
    Call<HttpResult<HomeBannerRes>> getAdvById(@Path("id") String id);

    /**
     * 获取广告详情
     *
     * @return
     */
    @GET("face-app/news/getBannerDetail/{id}")
    Call<HttpResult<HomeBannerRes>> getBannerById(@Path("id") String id);

    /**
     * 获取公告
     *
     * @return
     */
    @GET("face-app/news/getNewsList")
    Call<HttpResult<NewsRes>> getNewsList(@QueryMap Map<String, Object> params);

    /**
     * 获取公告详情
     *
     * @return
     */
    @GET("face-app/news/getById/{id}")
    Call<HttpResult<NewsRes.NewsList>> getNewsById(@Path("id") String id);

    /**
     * 判断用户是否激活
     */
    @GET("face-app/user/userIsActive")
    Call<HttpResult<String>> userIsActive(@Query("code") String code);

    /**
     * 账号激活
     */
    @POST("/face-sxz/task/order/register/open")
    Call<HttpResult<String>> userIsOnActive(@Body RequestBody requestBody);

    /**
     * 查询合作网点
     */
    @POST("face-bill/milaVanExpressSheet/getCooperativeNetwork")
    Call<HttpResult<List<CooperativeNetworkRes>>> getCooperativeNetwork(@Body RequestBody requestBody);

    /**
     * 保存菜鸟账号
     */
    @POST("face-bill/milaVanExpressSheet/saveMilaVanElecAccount")
    Call<HttpResult<String>> saveMilaVanElecAccount(@Body RequestBody requestBody);

    /**
     * 新增账号
     */
    @POST("face-sxz/elecSurface/account/add")
    Call<HttpResult<String>> addAccount(@Body RequestBody requestBody);

    /**
     * 修改账号
     */
    @POST("face-sxz/elecSurface/account/update")
    Call<HttpResult<String>> updateAccount(@Body RequestBody requestBody);

    /**
     * 删除账号
     */
    @GET("face-sxz/elecSurface/account/delete")
    Call<HttpResult<String>> deleteAccount(@Query("id") String id);

    /**
     * 打印单号信息
     */
    @POST("face-sxz/elecSurface/getBilcodes")
    Call<HttpResult<String>> getBilcodes(@Body RequestBody requestBody);

    /**
     * 获取账单列表
     */
    @POST("face-bill/expressSheet/getBillList")
    Call<HttpResult<List<BillListRes>>> getBillList(@Body RequestBody requestBody);

    /**
     * 账单支付
     */
    @POST("face-bill/bill/pay")
    Call<HttpResult<cn.jaldavo.bean.resp.OrderSucessBean>> pay(@Body RequestBody requestBody);

    /**
     * 账单支付
     */
    @POST("face-bill/bill/pay")
    Observable<HttpResult<cn.jaldavo.bean.resp.OrderSucessBean>> payByRx(@Body RequestBody requestBody);

    /**
     * 按订单校验面单并取单号
     */
    @POST("face-bill/expressSheet/chkBillInfoByOrder")
    Observable<HttpResult<cn.jaldavo.bean.resp.OrderSucessBean>> chkBillInfoByOrderByRx(@Body RequestBody requestBody);

    /**
     * 账单支付
     */
    @POST("face-sxz/pay/app/combine")
    Call<HttpResult<String>> combine(@Body RequestBody requestBody);

    /**
     * 账单打印
     */
    @POST("face-bill/expressSheet/print")
    Call<HttpResult<OrderSucessBean>> print(@Body RequestBody requestBody);

    /**
     * 账单打印成功
     */
    @POST("face-bill/expressSheet/billPrint")
    Call<HttpResult<OrderSucessBean>> billPrint(@Body RequestBody requestBody);

    /**
     * 账单打印成功
     */
    @POST("face-bill/expressSheet/billPrint")
    Observable<HttpResult<OrderSucessBean>> billPrintByRx(@Body RequestBody requestBody);

    /**
     * 网点面单余量
     */
    @POST("face-bill/expressSheet/checkBalance")
    Call<HttpResult<CheckBalanceEntity>> checkBalance(@Body RequestBody requestBody);

    /**
     * 回收面单余量
     */
    @POST("face-bill/expressSheet/getByBillCodes")
    Call<HttpResult<RecycleCountRes>> getByBillCodes(@Body RequestBody requestBody);

    /**
     * 面单费率
     */
    @GET("face-bill/expressSheet/getRateSet")
    Call<HttpResult<Map<String, String>>> getRateSet(@Query("empCode") String empCode, @Query("siteCode") String siteCode);

    /**
     * 获取打印链接
     */
    @POST("face-bill/milaVanExpressSheet/getAccessCodeUrl")
    Call<HttpResult<Map<String, String>>> getAccessCodeUrl(@Body RequestBody requestBody);

    /**
     * 获取完整地址和电话
     */
    @GET("face-app/receiverInfo/getFullNetWorkConsigneeInfo")
    Observable<HttpResult<String>> getFullNetWorkConsigneeInfo(@Query("billCode") String billCode);

    /**
     * 获取我的钱包
     */
    @GET("face-pay/query/wallet/{userId}/{userType}")
    Observable<HttpResult<WalletBean>> getMyWalletByRx(@Path("userId") String userId, @Path("userType") String userType);

    /**
     * 获取派件详情
     */
    @GET("/face-sxz/order/getDeliveryDetail")
    Call<HttpResult<Delivery>> getDeliveryDetail(@Query("waybillNo") String waybillNo);

    /**
     * 获取是否开启自助取件
     */
    @GET("/face-sxz-collect/order/getPickUpImage")
    Call<HttpResult<String>> getPickUpImage(@QueryMap Map<String, Object> params);

    /**
     * 上传取件图片
     */
    @POST("face-sxz-collect/order/uploadPickUpImage")
    Call<HttpResult<String>> uploadPickUpImage(@Body RequestBody requestBody);

    /**
     * 跟单签收
     */
    @POST("face-sxz/task/order/sign/msg")
    Call<HttpResult<String>> signMessage(@Body RequestBody requestBody);

    /**
     * 查询各取、派件数量
     */
    @GET("face-sxz-dispatch/order/getDeliveryCount")
    Call<HttpResult<Map<String, String>>> getDeliveryCount(@QueryMap Map<String, Object> params);

    /**
     * 异网转派查询
     */
    @POST("/face-sxz/sortationInfo/outOfDeliveryByAddress")
    Call<HttpResult<SwitchRemindBean>> switchQuery(@Body RequestBody requestBody);

    /**
     * 查询各取、派件列表
     */
    @GET("face-sxz-dispatch/order/getDeliveryList")
    Call<HttpResult<List<Delivery>>> getDeliveryList(@QueryMap Map<String, Object> params);

    /**
     * 查询列表
     */
    @POST("face-sxz/order/getOrderList")
    Call<HttpResult<NewOrderRes>> getOrderList(@Body RequestBody params);

    /**
     * 取消
     */
    @POST("face-kdzs/order/cancel")
    Call<HttpResult<String>> cancel(@Body RequestBody params);

    /**
     * 取消订单
     */
    @POST("face-kdzs/order/cancel")
    Call<HttpResult<String>> cancleOrder(@Body RequestBody params);

    /**
     * 查询详情
     */
    @GET("face-sxz/order/getOrderDetail")
    Call<HttpResult<OrderDetailRes>> getOrderDetail(@QueryMap Map<String, Object> params);

    /**
     * Hits the same path as getOrderDetail but returns an Observable. This needs an RxJava2 call
     * adapter factory registered on the Retrofit builder; without one, Retrofit throws when it
     * creates this method. The request starts on subscribe, and each new subscription sends its
     * own request.
     */
    @GET("face-sxz/order/getOrderDetail")
    Observable<HttpResult<OrderDetailRes>> getOrderDetailByRx(@QueryMap Map<String, Object> params);

    /**
     * 根据订单号查询详情
     */
    @GET("face-order/sxz/order/getOrderDetailByBillCode")
    Call<HttpResult<OrderDetailRes>> getOrderDetailByBillCode(@QueryMap Map<String, Object> params);

    /**
     * 获取短通知信息
     */
    @GET("face-sxz-collect/order/getOrderCount")
    Call<HttpResult<CountEntity>> getOrderCount(@QueryMap Map<String, Object> params);

    /**
     * 补寄
     */
    @POST("face-sxz-collect/order/sendBill/{orderId}")
    Call<HttpResult<String>> sendBill(@Path("orderId") String orderId);

    /**
     * 上报快递员位置
     */
    @GET("face-order/schedule/addEmpLocation")
    Call<HttpResult<String>> addEmpLocation(@QueryMap Map<String, String> map);

    /**
     * 查询单量
     */
    @GET("face-sxz-collect/order/count")
    Call<HttpResult<CountEntity>> getCount(@QueryMap Map<String, Object> params);

    /**
     * 获取轨迹详情
     *
     * @param map
     * @return
     */
    @GET("face-kdzs/order/getOrderByWaybillNo")
    Call<HttpResult<ExpressDetail>> getTraceListByWaybillNo(@QueryMap Map<String, Object> map);

    /**
     * 获取轨迹详情 list
     * @param orderNo
     * @return
     */
    @GET("face-kdzs/order/getTraceListByWaybillNo")
    Call<HttpResult<List<ExpressDetail.TraceListBean>>> getTraceListByWaybillNo(@Query("waybillNo") String orderNo);

    /**
     * 获取任务单详情
     */
    @POST("face-sxz/task/order/detail/list")
    Call<HttpResult<TaskOrderDetailBean>> getTaskOrderDetail(@Body RequestBody params);


    /**
     * 更新取件时间
     *
     * @param map
     * @return
     */
    @GET("face-sxz-collect/order/updateFetchDate")
    Call<HttpResult<String>> updateFetchDate(@QueryMap Map<String, String> map);

    /**
     * 创建协议客户
     *
     * @param requestBody
     * @return
     */
    @POST("face-sxz/customer/protocol/create")
    Call<HttpResult<CreateCustomerRes>> createProtocol(@Body RequestBody requestBody);

    /**
     * 创建普通客户
     *
     * @param requestBody
     * @return
     */
    @POST("face-sxz/customer/normal/create")
    Call<HttpResult<CreateCustomerRes>> createCustomer(@Body RequestBody requestBody);

    /**
     * 修改普通客户
     *
     * @param requestBody
     * @return
     */
    @POST("face-sxz/customer/normal/update")
    Call<HttpResult<CreateCustomerRes>> editCustomer(@Body RequestBody requestBody);

    /**
     * 修改协议客户
     *
     * @param requestBody
     * @return
     */
    @POST("face-sxz/customer/protocol/update")
    Call<HttpResult<CreateCustomerRes>> editProtocol(@Body RequestBody requestBody);

    /**
     * 删除普通客户
     *
     * @param id
     * @return
     */
    @POST("face-sxz/customer/normal/delete")
    Call<HttpResult<CreateCustomerRes>> deleteCustomer(@Query("id") String id);

    /**
     * 更新订单
     *
     * @param requestBody
     * @return
     */
    @POST("face-sxz-collect/order/update")
    Call<HttpResult<String>> updateOrder(@Body RequestBody requestBody);

    /**
     * 协议客户
     *
     * @param params
     * @return
     */
    @GET("face-sxz/customer/protocol")
    Call<HttpResult<AgreementCustomersRes>> getProtocol(@QueryMap Map<String, Object> params);

    /**
     * 搜索公司
     *
     * @return
     */
    @GET("face-app/basicInfo/searchOrganize")
    Call<HttpResult<OrganizeRes>> searchOrganize(@QueryMap Map<String, Object> params);

    /**
     * 搜索公司
     *
     * @return
     */
    @GET("face-app/basicInfo/searchOrganizeByCode/{code}")
    Call<HttpResult<Map<String, String>>> searchOrganizeByCode(@Path("code") String code);

    /**
     * 搜索网点
     *
     * @return
     */
    @GET("face-app/basicInfo/fuzzySearchNearOrganizeAndFcbox")
    Call<HttpResult<List<NearbyFcboxRes>>> fuzzySearchNearOrganizeAndFcbox(@QueryMap Map<String, Object> params);


    /**
     * 查询运费限制
     *
     * @return
     */
    @GET("face-kdzs/get/freightLimitation")
    Call<HttpResult<FreightLimitationRes>> getFreightLimitation(@QueryMap Map<String, Object> params);


    /**
     * 搜索客户
     *
     * @return
     */
    @GET("face-sxz/customer/normal/search")
    Call<HttpResult<CommonCustomerRes>> searchCustomer(@QueryMap Map<String, Object> params);

    /**
     * 转寄查询
     *
     * @return
     */
    @GET("face-sxz-collect/transfer/getList")
    Call<HttpResult<TransferRes>> getTransferList(@QueryMap Map<String, Object> params);

    /**
     * 转寄添加
     *
     * @return
     */
    @POST("face-sxz-collect/transfer/add")
    Call<HttpResult<String>> transferAdd(@Body RequestBody requestBody);

    /**
     * 更新真实运费
     *
     * @return
     */
    @GET("face-sxz-collect/order/updateRealFeeByOrderId")
    Call<HttpResult<String>> updateRealFeeByOrderId(@QueryMap Map<String, Object> params);

    /**
     * 查询一单多件
     *
     * @return
     */
    @GET("face-sxz-collect/order/queryOrderList")
    Call<HttpResult<List<OrderRes>>> queryOrderList(@QueryMap Map<String, Object> params);

    /**
     * 接单
     *
     * @return
     */
    @POST("face-sxz-collect/order/takeOrder")
    Call<HttpResult<String>> takeOrder(@QueryMap Map<String, Object> params);

    /**
     * 绑定订单
     *
     * @return
     */
    @POST("face-sxz-collect/order/bind")
    Call<HttpResult<String>> bind(@QueryMap Map<String, Object> params);

    /**
     * 一单多件添加
     *
     * @return
     */
    @GET("face-sxz-collect/order/multiPackageAdd")
    Call<HttpResult<ArrayList<OrderRes>>> multiPackageAdd(@QueryMap Map<String, Object> params);

    /**
     * 根据运单号获取电话号码
     *
     * @return
     */
    @POST("/face-sxz/magic/getMobileByBillCode")
    Call<HttpResult<MagicPhoteBean>> getMobileByMagicMirror(@Body RequestBody params);

    /**
     * 获取未上传取件图片数量
     *
     * @return
     */
    @GET("/face-sxz-collect/order/getUnpickUpImageCount")
    Call<HttpResult<Map<String, Object>>> getUnpickUpImageCount(@Query("empCode") String empCode);
    /**************************************呼出****************************************/

    /**
     * 批量语音呼出
     * @param content
     * @return
     */
    @POST("/face-sxz/voiceCall/batchCall")
    Call<HttpResult<String>> batchCall(@Body RequestBody content);
    /**
     * 发送呼出操作
     * @param content
     * @return
     */
    @POST("/face-sxz/voiceCall/send/action")
    Call<HttpResult<String>> sendAction(@Body RequestBody content);
    /**
     * 获取语音呼出价格成本预估通知
     * @param count
     * @return
     */
    @GET("/face-sxz/voiceCall/cost/{count}")
    Call<HttpResult<Map<String,String>>> voiceCallCost(@Path("count") String count);
    /**
     * 查询呼出记录
     * @param mailNo
     * @return
     */
    @GET("/face-sxz/voiceCall/record/query")
    Call<HttpResult<QueryRecordRes>> recordQuery(@Query("mailNo") String mailNo);
    /**************************************呼出****************************************/
    /**************************************消息中心****************************************/

    /**
     * 消息中心搜索
     */
    @GET("face-push/push/notice/searchList")
    Call<HttpResult<NoticeRes>> searchList(@QueryMap Map<String, Object> params);
    /**
     * 根据beanId获取消息通知（内容）
     */
    @POST("/face-sxz/notify/content")
    Call<HttpResult<RemindBean>> getNoticeContent(@Body RequestBody requestBody);
    /**
     * 查询未读消息
     */
    @GET("/face-push/push/notice/get/unRead")
    Call<HttpResult<String>> unRead();
    /**
     * 标记已读
     */
    @GET("face-push/push/notice/read")
    Call<HttpResult<String>> read(@QueryMap Map<String, Object> params);
    /**
     * 一键已读
     */
    @GET("face-push/push/notice/readAll")
    Call<HttpResult<String>> readAll();
    /**************************************消息中心****************************************/

    /******************************协议客户******************************************************/

    /**
     *  帐号是否可申请客户
     */
    @GET("/face-sxz/protocol/customer/applyCount")
    Call<HttpResult<String>> applyCount();

    /**
     *  申请列表
     */
    @GET("/face-sxz/protocol/customer/applyList")
    Call<HttpResult<List<ProtocolCustomer>>> applyList();

    /**
     *  申请详情
     */
    @GET("/face-sxz/protocol/customer/applyDetail")
    Call<HttpResult<ProtocolCustomer>> getMyCustomerApplyDetails(@Query("id") String id);

    /**
     *  拒绝申请/同意申请
     */
    @POST("/face-sxz/protocol/customer/check")
    Call<HttpResult> handlerProtocolCustomer(@Body RequestBody requestBody);

    /**
     *  创建协议客户
     */
    @POST("/face-sxz/protocol/customer/create")
    Call<HttpResult<Object>> createProtocolCustomer(@Body RequestBody requestBody);

    /**
     *  获取协议客户下的普通客户
     */
    @GET("/face-sxz/protocol/customer/detail")
    Call<HttpResult<ProtocolCustomer>> getMyProtocolCustomerDetail(@Query("customerCode") String customerCode);

    /**
     *  获取协议客户列表
     */
    @GET("/face-sxz/protocol/customer/list")
    Call<HttpResult<ProtocolCustomerRespBean>> getProtocolCustomerList(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);


    /**
     *  获取二维码
     */
    @GET("/face-sxz/protocol/customer/qrCode")
    Call<HttpResult<String>> getProtocolQrCode();



    /**
     * 获取短信隐号
     *
     * @return
     */
    @POST("sto-security-mobile/safeNo/getSafeNo")
    Call<HttpResult<String>> getSafeNo(@Body RequestBody requestBody);
    /******************************协议客户******************************************************/








}

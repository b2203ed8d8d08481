package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.BottomSheetQuery;
import cn.jaldavo.bean.CustomerBean;
import cn.jaldavo.bean.resp.CallMsgBean;
import cn.jaldavo.bean.resp.OrderListBean;
import cn.jaldavo.bean.resp.RespAnYiDiRealNameBean;
import cn.jaldavo.bean.resp.RespExcelOrderBean;
import cn.jaldavo.bean.resp.RespFreightCollectBatchBean;
import cn.jaldavo.bean.resp.RespFreightCollectBean;
import cn.jaldavo.bean.resp.RespFreightListBean;
import cn.jaldavo.bean.resp.RespFuzzyQueryRealnameBean;
import cn.jaldavo.bean.resp.RespMonthCustomerListBean;
import cn.jaldavo.bean.resp.RespOrderDetailBean;
import cn.jaldavo.bean.resp.RespOrderListBean;
import cn.jaldavo.bean.resp.RespRealnameBean;
import cn.jaldavo.bean.resp.RespRealnamePersonBean;
import cn.jaldavo.bean.resp.RespRealnameRecordBean;
import cn.jaldavo.bean.resp.RespScanStatusBean;
import cn.jaldavo.bean.resp.RespSendOrdersBean;
import cn.jaldavo.bean.resp.RespSignPersonBean;
import cn.jaldavo.bean.resp.RespSmsSentBean;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.business.scan.handover.StageResult;
import cn.jaldavo.sxz.ui.home.entity.res.CallDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.CallListRes;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Business endpoints: sign persons, real-name registration, order lists, freight, waybill look-ups
 * and hand-over points. Paths follow the neighbours: "face-..." beneath the base URL.
 */
public interface BusinessApi {

    /**
     * 保存签收人
     */
    @GET("face-sxz/sign/person/save")
    Call<HttpResult<Object>> saveSign(@Query("empCode") String empCode, @Query("picture") String picture);

    /**
     * 修改签收人
     */
    @GET("face-sxz/sign/person/update")
    Call<HttpResult<Object>> updateSign(@Query("id") String id, @Query("empCode") String empCode, @Query("picture") String picture);

    /**
     * 签收人列表
     */
    @GET("face-sxz/sign/person/list")
    Call<HttpResult<List<RespSignPersonBean>>> getSign();

    /**
     * 删除签收人
     */
    @GET("face-sxz/sign/person/delete")
    Call<HttpResult<Object>> deleteSign(@Query("id") String id);

    /**
     * 网点客户
     */
    @GET("face-sxz/real/customer/list")
    Call<HttpResult<List<CustomerBean>>> getCustomer(@Query("orgCode") String orgCode);

    /**
     * 散客实名
     */
    @POST("face-sxz/real/customer/individual")
    Call<HttpResult<Object>> individual(@Body RequestBody body);

    /**
     * 安意递实名信息
     */
    @GET("face-sxz/real/ayd/info")
    Call<HttpResult<RespAnYiDiRealNameBean>> getRealNameInfoByAYD(@Query("fileUrl") String fileUrl, @Query("mailNo") String mailNo);

    /**
     * 实名记录
     */
    @GET("face-sxz/real/record/list")
    Call<HttpResult<RespRealnameRecordBean>> getRealAuthRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("key") String key);

    /**
     * 实名信息模糊查询
     */
    @GET("face-sxz/real/record/fuzzyQuery")
    Call<HttpResult<RespFuzzyQueryRealnameBean>> fuzzyQueryRealAuthInfo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("key") String key);

    /**
     * 按手机号查实名
     */
    @GET("face-sxz/real/findByMobile")
    Call<HttpResult<RespRealnameBean>> findByMobile(@Query("mobile") String mobile);

    /**
     * 按运单号查实名
     */
    @GET("face-sxz/real/findByMailNo")
    Call<HttpResult<RespRealnamePersonBean>> findByMailNo(@Query("mailNo") String mailNo);

    /**
     * 实名寄件
     */
    @POST("face-sxz/real/auth")
    Call<HttpResult<Object>> realAuth(@Body RequestBody body);

    /**
     * 批量实名寄件
     */
    @POST("face-sxz/real/batchAuth")
    Call<HttpResult<Object>> batchRealAuth(@Body RequestBody body);

    /**
     * 安意递下单
     */
    @POST("face-sxz/real/order/create")
    Call<HttpResult<RespSendOrdersBean>> createOrders(@Body RequestBody body);

    /**
     * 运费时效列表
     */
    @POST("face-kdzs/get/freightLimitationList")
    Call<HttpResult<RespFreightListBean>> freightLimitationList(@Body RequestBody body);

    /**
     * 收款订单列表
     */
    @GET("face-sxz/pay/order/list")
    Call<HttpResult<OrderListBean>> getOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                 @Query("empCode") String empCode, @Query("payStatus") String payStatus);

    /**
     * 收款订单搜索
     */
    @GET("face-sxz/pay/order/query")
    Call<HttpResult<List<RespOrderListBean>>> queryOrderList(@Query("empCode") String empCode, @Query("content") String content,
                                                             @Query("payStatus") String payStatus, @Query("searchType") String searchType);

    /**
     * 订单基础信息
     */
    @GET("face-sxz/pay/order/basicInfo")
    Call<HttpResult<RespOrderDetailBean>> getBasicOrderInfo(@Query("orderId") String orderId);

    /**
     * 到付信息
     */
    @GET("face-sxz/freightCollect/getByBillCode")
    Call<HttpResult<RespFreightCollectBean>> getByBillCode(@Query("billCode") String billCode);

    /**
     * 批量到付信息
     */
    @GET("face-sxz/freightCollect/getByBillCodes")
    Call<HttpResult<RespFreightCollectBatchBean>> getByBillCodes(@Query("billCodes") String billCodes);

    /**
     * 运单最新状态
     */
    @POST("face-sxz/scan/chkLatestStatus")
    Call<HttpResult<RespScanStatusBean>> chkLatestStatus(@Body RequestBody body);

    /**
     * 运单短信发送详情
     */
    @GET("face-sxz/sms/getSendDetail")
    Call<HttpResult<RespSmsSentBean.SmsSentBean>> getSendDetail(@Query("billCode") String billCode);

    /**
     * 运单云呼发送详情
     */
    @GET("face-sxz/voice/getSendDetail")
    Call<HttpResult<CallMsgBean>> getVoiceSendDetail(@Query("billCode") String billCode);

    /**
     * 运单收件人手机号
     */
    @GET("face-sxz/waybill/getPhoneByMailNo")
    Call<HttpResult<String>> getPhoneByMailNo(@Query("mailNo") String mailNo);

    /**
     * 批量运单收件人手机号
     */
    @POST("face-sxz/waybill/getPhoneByMailNos")
    Call<HttpResult<Map<String, String>>> getPhoneByMailNos(@Body RequestBody body);

    /**
     * 月结客户
     */
    @GET("face-sxz/customer/month/list")
    Call<HttpResult<RespMonthCustomerListBean>> getMonthCustomerList(@Query("siteId") String siteId, @Query("employeeCode") String employeeCode,
                                                                     @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 运费时效
     */
    @GET("face-kdzs/get/freightLimitationByArea")
    Call<HttpResult<FreightLimitationRes>> getFreightLimitation(@QueryMap Map<String, Object> params);

    /**
     * 三段码
     */
    @POST("face-sxz/waybill/queryThirdCode")
    Call<HttpResult<Map<String, String>>> queryThirdCode(@Body RequestBody body);

    /**
     * Excel订单解析
     */
    @Multipart
    @POST
    Call<HttpResult<List<RespExcelOrderBean>>> parseOrderInfoFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * 特殊证件运单
     */
    @GET("face-sxz/waybill/querySpecialWaybill")
    Call<HttpResult<String>> querySpecialWaybill(@Query("mailNo") String mailNo);

    /**
     * 超区预警
     */
    @POST("face-sxz/waybill/checkOutOfAreaAlarm")
    Call<HttpResult<Map<String, String>>> checkOutOfAreaAlarm(@Body RequestBody body);

    /**
     * 隐私号或实名号
     */
    @POST("face-sxz/real/getSafeNoOrRealNo")
    Call<HttpResult<Map<String, String>>> getSafeNoOrRealNo(@Body RequestBody body);

    /**
     * 安全呼叫详情：号码、地址与各次通话录音
     */
    @GET("face-sxz/voiceCall/safe/detail")
    Call<HttpResult<CallDetailRes>> getCallDetail(@Query("id") String id);

    /**
     * 安全呼叫记录
     */
    @GET("face-sxz/voiceCall/safe/list")
    Call<HttpResult<List<CallListRes>>> getCallList(@QueryMap Map<String, Object> params);

    /**
     * 驿站交接点
     */
    @GET("face-sxz/stage/list")
    Call<HttpResult<List<StageResult>>> getStageResult(@Query("orgCode") String orgCode, @Query("keyword") String keyword);

    /**
     * 上传底单
     */
    @POST("face-sxz/bottomSheet/add")
    Call<HttpResult> addBottomSheet(@Body RequestBody body);

    /**
     * 底单查询
     */
    @GET("face-sxz/bottomSheet/list")
    Call<HttpResult<BottomSheetQuery>> getBottomSheet(@QueryMap Map<String, Object> params);

    /**
     * 批量派件详情
     */
    @GET("face-sxz/order/getBatchDeliveryDetail")
    Call<HttpResult<List<Delivery>>> getBatchDeliveryDetail(@Query("deliveryIds") String deliveryIds);
}

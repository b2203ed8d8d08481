/*
 * Retrofit declarations for the courier account: update checks, pickup and delivery reports,
 * waybill counts, wallet and bill records, phone binding, password and verification codes,
 * real-name checks, feedback, help articles, device binding and the profile. Most methods return a
 * Call. checkUpdate, getTradingRecordChart and addFeedback return an Observable, which needs an
 * RxJava2 call adapter and sends its request on each subscription. Request data comes in three
 * shapes: a RequestBody sent unchanged, a Map<String, String> body turned into the payload by the
 * Retrofit instance's converter, and @QueryMap maps whose entries become query parameters. Most
 * paths start with "/" and resolve from the host root. getMyWallet, getTradingRecordChart,
 * isBindIdCard and getRealAuthSmsCode do not start with "/" and resolve under the base URL's path.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.AnswerBean;
import cn.jaldavo.bean.resp.WalletBean;
import cn.jaldavo.db.table.User;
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
import cn.jaldavo.sxz.ui.mine.entity.RespChartBean;
import cn.jaldavo.sxz.ui.mine.entity.SendReportBean;
import cn.jaldavo.sxz.ui.mine.entity.SendReportByDayInfo;
import cn.jaldavo.sxz.ui.mine.entity.SendReportDInfo;
import cn.jaldavo.sxz.ui.mine.entity.SendReportWInfo;
import cn.jaldavo.sxz.ui.mine.entity.SendReportYInfo;
import cn.jaldavo.sxz.ui.mine.entity.UpdateRspBean;
import cn.jaldavo.sxz.ui.mine.entity.UpdateRspBeanList;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    /**
     * app检查更新
     */
    @GET("/face-app/system_version/canary/check")
    Observable<HttpResult<UpdateRspBean>> checkUpdate(@Query("proCode") String proCode,
                                                      @Query("siteCode") String siteCode);

    /**
     * 查询当天派件揽件量及预计收入
     * proCode  app package
     * type     请求类型    0为选INT=0（24小时） 1为选日历
     * targetDate   目标日期
     * userId 用户id
     */
    @POST("/face-jn/delivery/sender/detailNew")
    Call<HttpResult<SendReportByDayInfo>> querySendReportByDay(@Body Map<String, String> map);

    /**
     * 查询派揽件量及预计收入在一段时间内
     */
    @POST("/face-jn/delivery/sender/statsNew")
    Call<HttpResult<SendReportBean>> querySendReportByTime(@Body Map<String, String> map);

    /**
     * 获取运单信息（日）
     * date yyyy-MM-dd
     */
    @GET("/face-bill/express_sheet/singular_day")
    Call<HttpResult<FaceExpressDetailInfo>> getFaceExpressDay(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("userId") String userId,
                                                               @Query("date") String targetDate);

    /**
     * 版本升级
     */
    @GET("/face-app/system_version/list")
    Call<HttpResult<UpdateRspBeanList>> getFunctionInfo(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);
    /**
     * 获取运单信息（月）
     * date yyyy-MM
     */
    @GET("/face-bill/express_sheet/singular_month")
    Call<HttpResult<FaceExpressMInfo>> getFaceExpressMouth(@Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("userId") String userId,
                                                           @Query("date") String targetDate);

    /**
     * 获取钱包详情
     */
    @GET("face-pay/query/wallet/{userId}/{userType}")
    Call<HttpResult<WalletBean>> getMyWallet(@Path("userId") String userId, @Path("userType") String userType);

    /**
     * 首页问卷调查回显
     */
    @GET("/face-admin/question/front/queryTodayTest")
    Call<HttpResult<AnswerBean>> getAnswer();

    /***
     * 交易记录折线图
     *
     * **/
    @GET("face-pay/bill/chart")
    Observable<HttpResult<RespChartBean>> getTradingRecordChart(@Query("userId") String userId,
                                                                @Query("userType") String userType,
                                                                @Query("yearAndMonth") String yearAndMonth);


    /***
     * 发送验证码
     *
     **/
    @POST("/face-sxz/employee/mobile/verification/code")
    Call<HttpResult<String>> getVerificationPhone(@Header("tokenId") String tokenId, @Body RequestBody body);

    /***
     * 绑定手机
     *
     **/
    @POST("/face-sxz/employee/mobile/confirm")
    Call<HttpResult<String>> bindMobile(@Header("tokenId") String tokenId, @Body RequestBody body);

    /***
     * 更换手机
     *
     **/
    @POST("/face-sxz/employee/mobile/update")
    Call<HttpResult<String>> updateMobile(@Header("tokenId") String tokenId, @Body RequestBody body);

    /**
     * 获取运单信息（近半年）
     */
    @GET("/face-bill/express_sheet/half_year")
    Call<HttpResult<FaceExpressMInfo>> getFaceExpressYear(@Query("userId") String userId);


    /**
     * 获取运单信息（快捷查询）
     * type=1 当天0点–昨天当前小时的时间
     * type=2 今天的0点–明天当前小时的时间
     * startDate，endDate : yyyy-MM-dd
     */
    @GET("/face-bill/express_sheet/rapid")
    Call<HttpResult<FaceExpressQuickInfo>> getFaceExpressQuick(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("userId") String userId,
                                                               @Query("type") String dateType,
                                                               @Query("startDate") String startDate,
                                                               @Query("endDate") String endDate);

    /**
     * The query keys come only from the caller's map. Each value is turned into a string with
     * Retrofit's string converter, which defaults to toString(), for example an Integer 10 becomes
     * "10". A null map, key or value makes Retrofit throw IllegalArgumentException. The parameters
     * follow the map's iteration order.
     */
    @GET("/face-bill/express_sheet/recovery_list")
    Call<HttpResult<FaceExpressRecyclingInfo>> getFaceExpressRecycling(@QueryMap Map<String, Object> map);

    /**
     * 直接派件补贴单量
     */
    @POST("/face-pay/expressFee/directSubsidyDetails")
    Call<HttpResult<DeliverySubsideDInfo>> getDeliverySubsideDInfo(@Body Map<String, String> map);

    /**
     * 直接派件补贴汇总
     * userId 签约代理userId
     * statisticsDate  yyyy-MM
     */
    @POST("/face-pay/expressFee/directSubsidySummary")
    Call<HttpResult<DeliverySubsideYInfo>> getDeliverySubsideYInfo(@Body Map<String, String> map);

    /**
     * 揽派件日报揽部分
     */
    @GET("/face-sxz/order/statistics/receiveDayDetail")
    Call<HttpResult<List<ReciverReportDInfo>>> getRecReportByDay(@Query("empName") String empName,
                                                                 @Query("companyName") String receiveTag,
                                                                 @Query("scanDay") String targetDate,
                                                                 @Query("pageNum") String pageNo,
                                                                 @Query("pageSize") String pageSize);

    /**
     * 揽派接口揽部分
     */
    @GET("/face-sxz/order/statistics/receiveByDay")
    Call<HttpResult<List<ReciverReportWInfo>>> getRecReportByTime(@Query("empName") String empName,
                                                                  @Query("companyName") String receiveTag,
                                                                  @Query("startDay") String startDate,
                                                                  @Query("endDay") String endDate);

    /**
     * 揽派件量（周）
     */
    @GET("/face-sxz/order/statistics/receiveByRecentWeek")
    Call<HttpResult<List<ReciverReportWInfo>>> getRecReportByWeek(@Query("empName") String empName,
                                                                  @Query("companyName") String receiveTag);


    /**
     * 揽件量（近六个月）
     */
    @GET("/face-sxz/order/statistics/receiveBySixMonth")
    Call<HttpResult<List<ReciverReportYInfo>>> getRecReportByYear(@Query("empName") String empName,
                                                                  @Query("companyName") String receiveTag);


    /**
     * 揽派接口派部分
     */
    @GET("/face-sxz/order/statistics/dispatchByDay")
    Call<HttpResult<List<SendReportWInfo>>> getSendReportByTime(@Query("empName") String empName,
                                                                @Query("companyName") String receiveTag,
                                                                @Query("startDay") String startDate,
                                                                @Query("endDay") String endDate);

    /**
     * 揽派接口派部分
     * queryType 查询类型
     * 1 没有包含 自己揽的件自己派
     * 2 包含 自己揽的件自己派
     */
    @GET("/face-sxz/order/statistics/dispatchDayDetail")
    Call<HttpResult<List<SendReportDInfo>>> getSendReportByDay(@Query("empName") String empName,
                                                               @Query("companyName") String receiveTag,
                                                               @Query("scanDay") String targetDate,
                                                               @Query("queryType") String isSelfTaking,
                                                               @Query("pageNum") String pageNumber,
                                                               @Query("pageSize") String pageSize);


    /**
     * 揽派派件量（周）
     */
    @GET("/face-sxz/order/statistics/dispatchByRecentWeek")
    Call<HttpResult<List<SendReportWInfo>>> getSendReportByWeek(@Query("empName") String empName,
                                                                @Query("companyName") String receiveTag);


    /**
     * 派件量（近六个月）
     */
    @GET("/face-sxz/order/statistics/dispatchBySixMonth")
    Call<HttpResult<List<SendReportYInfo>>> getSendReportByYear(@Query("empName") String empName,
                                                                @Query("companyName") String receiveTag);


    /**
     * 上传头像
     **/
    @POST("/face-sxz/employee_info/avatar/add")
    Call<HttpResult<String>> updateHeader(@Body RequestBody map);

    /**
     * 修改密码
     *
     * @param body mobile， password , verificationCode,userType
     *             参数说明：verificationCode为手机验证码，userType为001对账号，002配送员
     */
    @POST("/face-sxz/employee/password/change")
    Call<HttpResult<String>> updatePassword(@Body RequestBody body);

    /**
     * 获取二维码
     **/
    @GET("/face-sxz/qr_code/query")
    Call<HttpResult<String>> getMineQrCode(@Query("code") String tagCode);


    /**
     * 验证码查询
     * 参数说明：mobile：手机号码 verificationCode:验证码
     */
    @GET("/face-common/validateVerificationCode")
    Call<HttpResult<String>> validateCode(@Query("mobile") String mobile,
                                          @Query("verificationCode") String verificationCode);


    /**
     * APP获取验证码
     * 参数说明：mobile，手机号码，用于接受验证码消息。
     */
    @GET("/face-common/getVerificationCode")
    Call<HttpResult<String>> getVerificationCode(@Query("mobile") String mobile);

    /**
     * APP 重置密码
     * 参数说明：mobile，手机号码，password密码，verificationCode验证码(必须保持和前面两个一致) userType:001对接   002配送员
     */
    @POST("/face-sxz/employee/password/reset")
    Call<HttpResult<String>> resetPassword(@Body RequestBody body);


    /**
     * 账单记录
     */
    @POST("/face-pay/bill/list")
    Call<HttpResult<BillRecordInfo>> searchBillRecord(@Body RequestBody body);

    /**
     * 今日账单
     */
    @POST("/face-pay/bill/today")
    Call<HttpResult<Map<String, String>>> billOfToday(@Body RequestBody body);

    /**
     * 配送员实名认证
     */
    @POST("/face-sxz/realAuth/addCourierRealAuth")
    Call<HttpResult<String>> realAuth(@Body RequestBody body);

    /**
     * 客服中心意见查询接口
     */
    @POST("/face-app/feedback/getFeedbackList")
    Call<HttpResult<FeedbackBean>> getFeedbackList(@Body RequestBody body);

    /**
     * 客服中心意见提交接口
     */
    @POST("/face-app/feedback/addFeedback")
    Observable<HttpResult<String>> addFeedback(@Body RequestBody body);

    /**
     * 帮助中心列表
     */
    @GET("/face-app/question/list")
    Call<HttpResult<IssueInfo>> getIssueList(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("type") String questionType);

    /**
     * 用户信息
     * id
     * real_name
     * site_name
     * site_code
     * mobile
     * tag_code
     * status
     */
    @GET("/face-sxz/employee_info/query")
    Call<HttpResult<User>> getPersonData();

    /**
     * 绑定设备
     * tokenId 扫码拿到的token
     */
    @POST("/face-sxz/device/bind/v1")
    Call<HttpResult<String>> bindDevice(@Header("tokenId") String tokenId, @Body RequestBody body);


    /**
     * 绑定设备校验
     * tokenId 扫码拿到的token
     */
    @POST("/face-sxz/device/check")
    Call<HttpResult> bindDeviceCheck(@Header("tokenId") String tokenId, @Body RequestBody body);


    /**
     * 解绑设备
     */
    @POST("/face-sxz/device/unbind")
    Call<HttpResult<String>> unbindDevice(@Body RequestBody body);


    /**
     * 获取员工绑定设备列表
     */
    @GET("/face-sxz/device/list")
    Call<HttpResult<List<DeviceBindInfo>>> bindDeviceList(@Query("userType") String userType,
                                                          @Query("userId") String userId);

    /**
     * 是否绑定过身份证
     */
    @GET("face-sxz/realAuth/isBind/idNo")
    Call<HttpResult<String>> isBindIdCard(@Query("idNo") String idCard);

    /**
     * 获取配送员实名信息
     */
    @GET("/face-sxz/realAuth/getRealAuthInfo")
    Call<HttpResult<RealAuthInfo>> getRealAuthInfo();

    /**
     * 获取实名短信验证码
     */
    @GET("face-sxz/realAuth/code")
    Call<HttpResult<String>> getRealAuthSmsCode(@Query("mobile") String phone);

    /**
     * 获取修改密码短信验证码
     */
    @GET("/face-sxz/employee/password/reset/verification/code")
    Call<HttpResult<String>> getRestVerificationCode(@Query("mobile") String mobile);

    /**
     * 用户反馈查询
     **/
    @GET("/face-app/evaluate/getEvaluateByEmpCode/{empCode}")
    Call<HttpResult<EvaludateRespInfo>> getEvaluateByEmpCode(@Path("empCode") String empCode);

    /**
     * 上传打印记录
     */
    @GET("/face-sxz-collect/order/uploadPrintRecord")
    Call<HttpResult<String>> uploadPrintRecord(@QueryMap Map<String, String> map);

}

/*
 * Retrofit declarations for wallet, payment-password, SMS-code, Alipay binding, withdrawal,
 * recharge and scanner-gun payment endpoints, plus three shared constants. Every method returns a
 * Call, except loopPayStatus, which returns a Flowable that needs an RxJava2 adapter and issues
 * one GET per subscription. That means repeated polling has to come from the subscriber, for
 * example by re-subscribing. Some pairs share a URL: ordersPay and ordersCash, and noOrderPay and
 * cmbNoOrderPay. cashMoney and accountWithdrawal differ only by a leading "/". Retrofit resolves a
 * leading-slash path from the host root and any other path under the base URL's path, so the two
 * match only when the base URL has no path.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.ui.mine.entity.OrderInfoBean;
import cn.jaldavo.sxz.ui.mine.entity.PayDetailBean;
import cn.jaldavo.sxz.ui.mine.entity.RespBindPayBean;
import cn.jaldavo.sxz.ui.mine.entity.RespCashBean;
import cn.jaldavo.sxz.ui.mine.entity.RespRechargeBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PayApi {

    /**
     * Interface fields are implicitly public static final compile-time constants. Callers inline
     * them when compiled, so changing a value means recompiling every class that uses it.
     */
    int WITHDRAW_REQUEST_CODE = 4001;// 提现请求码
    /**
     * Inlined into callers the same way as the request code above.
     */
    int WITHDRAW_RESULT_CODE = 8001;// 提现结果返回码
    /**
     * A compile-time String constant that callers inline, like the codes above.
     */
    String PAY_TYPR_ALI = "aliPay";// 支付宝支付方式

    /**
     * 获取验证码状态
     */
    @GET("/face-pay/verification/code/current")
    Call<HttpResult<String>> getVerificaCode();

    /**
     * 设置支付密码
     */
    @POST("/face-pay/wallet/password/change")
    Call<HttpResult<String>> setPayPW(@Body RequestBody body);


    /**
     * 校验验证码是否正确
     */
    @GET("/face-pay/verification/code/current/validate")
    Call<HttpResult<String>> validateSMSCode(@Query("code") String code);

    /**
     * 校验支付密码是否正确
     */
    @POST("/face-pay/wallet/password/validate")
    Call<HttpResult<String>> validatePayPW(@Body RequestBody body);


    /**
     * 查询支付密码设置状态
     * userType=courier&userId=10000
     */
    @GET("/face-pay/wallet/password/status")
    Call<HttpResult<Map<String, String>>> validateSetPayPW(@Query("userType") String userType, @Query("userId") String userId);

    /**
     * 提现
     *
     * @param body customerCode, co, totalFee, password, transferType get-必填
     *             customerCode - 对账号登录名
     *             co - 余额金额
     *             totalFee - 提现金额
     *             password - 支付密码加密后的字符串
     *             transferType - 转账类型：99 对账户提现，100 配送主管提现
     */
    @POST("/face-pay/cash")
    Call<HttpResult<RespCashBean>> cashMoney(@Body RequestBody body);

    /**
     * 密码验证
     */
    @POST("/face-pay/wallet/login/password/validate")
    Call<HttpResult<Boolean>> validatePsssword(@Body RequestBody body);


    /**
     * 获取等待支付的信息
     */
    @POST("face-pay/bindAlipay/getAuthInfo")
    Call<HttpResult<OrderInfoBean>> getAuthInfo();

    /**
     * 支付宝解绑
     *
     * @param body partnerId   伙伴账号  subsidiaryUserIdStr 用户CODE  type 用户类型
     */
    @POST("/face-pay/bindAlipay/cancel")
    Call<HttpResult<String>> unBindAlipay(@Body RequestBody body);

    /**
     * 支付宝绑定
     *
     * @param body expressCode 快递员工号,alipayAccount 支付宝帐号
     */
    @POST("face-pay/bindAlipay/account")
    Call<HttpResult<String>> bindAlipay(@Body RequestBody body);

    /**
     * 是否绑定了账号
     * type 用户类型 courier配送员, site网点 userId 用户id
     */
    @GET("face-pay/query/bindAccount/{userId}/{type}")
    Call<HttpResult<RespBindPayBean>> isBindAlipay(@Path("userId") String userId, @Path("type") String type);


    /**
     * 提现-手机
     */
    @POST("face-pay/cash")
    Call<HttpResult<RespCashBean>> accountWithdrawal(@Body RequestBody body);

    /**
     * 获取支付状态
     */
    @GET("/face-sxz/pay/barCode/query/{tradeNo}")
    Call<HttpResult<Object>> queryPayStatus(@Path("tradeNo") String tradeNo);

    /**
     * 扫码枪支付 - 扫微信/支付宝
     * spbillCreateIp     【参数不用必填】传参时，用之前获取的用户ip
     * outTradeNo         商户订单号
     * scanCode           扫描到的条码
     * totalFee           本次支付的金额，单位：元
     * 当payType=“cmb”时，此参数需要传combUseAlipay或combUseWxPay
     */
    @POST("/face-pay/payment")
    Call<HttpResult<Object>> scanCodeAlipay(@Body RequestBody body);

    /**
     * 轮询支付状态
     */
    @GET("/face-pay/payment/status/{tradeNo}")
    Flowable<HttpResult<String>> loopPayStatus(@Path("tradeNo") String orderNo);


    /**
     * 扫码枪支付 - 对单
     */
    @POST("/face-sxz/pay/app/combine")
    Call<HttpResult<Object>> ordersPay(@Body RequestBody body);


    /**
     * 扫码枪支付 - 对单
     */
    @POST("/face-sxz/pay/app/combine")
    Call<HttpResult<Object>> ordersCash(@Body RequestBody body);


    /**
     * 扫码枪无单条码生成
     */
    @POST("/face-sxz/pay/app/noOrder/combine")
    Call<HttpResult<Object>> noOrderPay(@Body RequestBody body);

    /**
     * 招商银行
     * 订单轮询
     */
    @GET("/face-sxz/pay/cmb/query/{orderNo}")
    Call<HttpResult<String>> cmbPayForm(@Path("orderNo") String orderNo);


    /**
     * 获取提现进度
     * @param userId    用户Id（对账号为对账号Code）
     * @param userType  用户类型：sto、courier、site、guide、customer
     * @param tradeNo   提现交易编号
     */
    @GET("/face-pay/bill/progress")
    Call<HttpResult<PayDetailBean>> getWithDrawDetail(@Query("userId") String userId,
                                                      @Query("userType") String userType,
                                                      @Query("tradeNo") String tradeNo);


    /**
     * 招商银行
     * 支付宝/微信/银联------扫码枪扫单
     */
    @POST("/face-sxz/pay/app/noOrder/combine")
    Call<HttpResult<Object>> cmbNoOrderPay(@Body RequestBody body);

    /**
     * 招商银行
     * 扫码枪充值
     */
    @POST("/face-sxz/pay/app/cmb/prePay")
    Call<HttpResult<String>> cmbPrePay(@Body RequestBody body);

    /**
     * 充值
     */
    @POST("face-pay/recharge")
    Call<HttpResult<RespRechargeBean>> accountRecharge(@Body RequestBody body);
}

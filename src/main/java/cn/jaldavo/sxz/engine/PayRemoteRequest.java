/*
 * Payment requests: recharge, withdrawal and cash-out, Alipay binding and unbinding, password, SMS
 * and pay-password checks, order payments with a status query, and a second pre-pay flow under cmb
 * names. Every method builds one Call from PayApi and hands it to the HttpManager singleton. Map
 * or bean arguments become the body through ReqBodyWrapper, while plain strings go to the service
 * method as separate arguments. Calls that take a requestId use the execute overload that also
 * receives that id. No state is held here, and the two fields are fixed strings.
 */
package cn.jaldavo.sxz.engine;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.engine.service.PayApi;
import cn.jaldavo.sxz.ui.mine.entity.OrderInfoBean;
import cn.jaldavo.sxz.ui.mine.entity.PayDetailBean;
import cn.jaldavo.sxz.ui.mine.entity.ReqBindPayBean;
import cn.jaldavo.sxz.ui.mine.entity.RespBindPayBean;
import cn.jaldavo.sxz.ui.mine.entity.RespCashBean;
import cn.jaldavo.sxz.ui.mine.entity.RespRechargeBean;

import java.util.Map;

import retrofit2.Call;

/**
 * <p>
 * 描述：网络 支付相关请求<br/>
 */
public class PayRemoteRequest {
    /**
     * Fixed channel names whose values equal their own names.
     */
    public static final String ALIPAY_APP="ALIPAY_APP";
    public static final String ALIPAY_QR="ALIPAY_QR";
    /**
     * The map is wrapped as the body exactly as given; no key is added or checked here, and the
     * other map-based calls below work the same way.
     */
    public static void accountRecharge(Map<String,Object> params, BaseResultCallBack<HttpResult<RespRechargeBean>> baseResultCallBack) {
        Call<HttpResult<RespRechargeBean>> call = ApiFactory.getApiService(PayApi.class).accountRecharge(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }
    /**
     * platfromId and bindType go to the service method as separate arguments, not in a body, and
     * requestId stays with HttpManager.
     */
    public static void isBindAlipay(String requestId,String platfromId, String bindType,BaseResultCallBack<HttpResult<RespBindPayBean>> baseResultCallBack) {
        Call<HttpResult<RespBindPayBean>> call = ApiFactory.getApiService(PayApi.class).isBindAlipay(platfromId,bindType);
        HttpManager.getInstance().execute(call,requestId, baseResultCallBack);
    }
    public static void accountWithdrawal(Map<String, Object> params,BaseResultCallBack<HttpResult<RespCashBean>> baseResultCallBack) {
        Call<HttpResult<RespCashBean>> call = ApiFactory.getApiService(PayApi.class).accountWithdrawal(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * The result is typed as HttpResult of Boolean, so callers read the check's outcome from its
     * data rather than from a String.
     */
    public static void validatePsssword(Map<String, Object> map, BaseResultCallBack<HttpResult<Boolean>> baseResultCallBack) {
        Call<HttpResult<Boolean>> call = ApiFactory.getApiService(PayApi.class).validatePsssword(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Only the phone number is sent, and the reply is read as a String.
     */
    public static void validateSMSCode(String phoneNo, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(PayApi.class).validateSMSCode(phoneNo);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Takes no arguments, and the response is read as an OrderInfoBean.
     */
    public static void getAuthInfo(BaseResultCallBack<HttpResult<OrderInfoBean>> baseResultCallBack) {
        Call<HttpResult<OrderInfoBean>> call = ApiFactory.getApiService(PayApi.class).getAuthInfo();
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Binding takes a typed bean while unBindAlipay takes a map, but both become a body through
     * ReqBodyWrapper.
     */
    public static void bindAlipay(ReqBindPayBean reqBindPayBean, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(PayApi.class).bindAlipay(ReqBodyWrapper.getReqBody(reqBindPayBean));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    public static void unBindAlipay(Map<String,Object> map, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(PayApi.class).unBindAlipay(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * userType and userMobile go to the service method as separate arguments, and the response is
     * read as a String-to-String map.
     */
    public static void validateSetPayPW(String requestId,String userType,String userMobile, BaseResultCallBack<HttpResult<Map<String,String>>> baseResultCallBack) {
        Call<HttpResult<Map<String,String>>> call = ApiFactory.getApiService(PayApi.class).validateSetPayPW(userType,userMobile);
        HttpManager.getInstance().execute(call,requestId ,baseResultCallBack);
    }

    public static void setPayPW(Map<String, Object> map, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(PayApi.class).setPayPW(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    public static void validatePayPW(Map<String, Object> map, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(PayApi.class).validatePayPW(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Takes the same kind of map and returns the same RespCashBean type as accountWithdrawal, but
     * calls the service's cashMoney method.
     */
    public static void cashMoney(Map<String, Object> params,BaseResultCallBack<HttpResult<RespCashBean>> baseResultCallBack) {
        Call<HttpResult<RespCashBean>> call = ApiFactory.getApiService(PayApi.class).cashMoney(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Takes no requestId, so this detail query uses the same execute overload as the write calls.
     */
    public static void getWithDrawDetail(String userId,String userType,String tranNo, BaseResultCallBack<HttpResult<PayDetailBean>> baseResultCallBack) {
        Call<HttpResult<PayDetailBean>> call = ApiFactory.getApiService(PayApi.class).getWithDrawDetail(userId,userType,tranNo);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * ordersPay, ordersCash and noOrderPay share one shape: a map body, a requestId and an Object
     * result that the caller must read.
     */
    public static void ordersPay(String requestId,Map<String, Object> params, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(PayApi.class).ordersPay(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }

    public static void ordersCash(String requestId,Map<String, Object> params, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(PayApi.class).ordersCash(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }

    /**
     * Sends only the id string, so each further status check needs another call from the caller.
     */
    public static void queryPayStatus(String requestId, String id, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(PayApi.class).queryPayStatus(id);
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }

    public static void noOrderPay(String requestId,Map<String, Object> params, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(PayApi.class).noOrderPay(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }
    /**
     * Takes no input, unlike the UserApi code requests in ComRemoteRequest, which send a mobile
     * number.
     */
    public static void getVerificationCode(BaseResultCallBack<HttpResult<String>> callBack) {
        Call<HttpResult<String>> httpCall = ApiFactory.getApiService(PayApi.class).getVerificaCode();
        HttpManager.getInstance().execute(httpCall, callBack);
    }

    /**
     * Calls the service's cmbPrePay method and returns a String, while cmbNoOrderPay returns an
     * Object.
     */
    public static void cmbPay(String requestId,Map<String, Object> params, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(PayApi.class).cmbPrePay(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }

    public static void cmbNoOrderPay(String requestId, Map<String, Object> parameter, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(PayApi.class).cmbNoOrderPay(ReqBodyWrapper.getReqBody(parameter));
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }

    /**
     * Sends only payTradNo to the service's cmbPayForm method, and the String result comes back
     * through the callback.
     */
    public static void cmbPayResult(String requestId, String payTradNo, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(PayApi.class).cmbPayForm(payTradNo);
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }
}

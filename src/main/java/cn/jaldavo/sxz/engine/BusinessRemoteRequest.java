/*
 * Static helpers that turn app-level arguments into Retrofit calls and hand each call to the
 * shared HttpManager, which reports the outcome through the caller's callback. Every method
 * follows the same two steps: build a Call from a service proxy, then pass it to
 * HttpManager.getInstance().execute. All methods but one get the proxy for BusinessApi from
 * ApiFactory; getLinkOrderList instead uses HomeLinkApi from LinkApiFactory. Depending on the
 * method, arguments reach the service as they are, as a body built by ReqBodyWrapper.getReqBody,
 * or as a multipart file part. Methods that take a requestId forward it to execute, and the rest
 * use the overload without one.
 */
package cn.jaldavo.sxz.engine;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.link.LinkApiFactory;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.bean.CustomerBean;
import cn.jaldavo.bean.req.OutOfDeliveryAreaBean;
import cn.jaldavo.bean.req.ReqFreightListBean;
import cn.jaldavo.bean.req.ReqRealnameAuthBean;
import cn.jaldavo.bean.req.ReqRealnameCustomersBean;
import cn.jaldavo.bean.req.ReqSendOrdersBean;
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
import cn.jaldavo.sxz.StoHttpConstant;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.engine.service.HomeLinkApi;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Holds only static methods and no fields, so nothing is shared between calls except what
 * ApiFactory and HttpManager keep themselves.
 */
public class BusinessRemoteRequest {

    /**
     * 保存上传签名
     *
     * @param requestId
     * @param empCode
     * @param picture
     * @param baseResultCallBack
     */
    public static void saveSign(String requestId, String empCode, String picture, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The service proxy is fetched from ApiFactory on each call rather than kept here;
        // requestId is not sent to the server, it only goes to execute.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(BusinessApi.class).saveSign(empCode, picture);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 更改保存的上传签名
     *
     * @param requestId
     * @param id
     * @param empCode
     * @param picture
     * @param baseResultCallBack
     */
    public static void updateSign(String requestId, String id, String empCode, String picture, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The record id picks which saved signature is replaced; empCode and picture are passed in
        // the same order as in saveSign, after the id.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(BusinessApi.class).updateSign(id,empCode,picture);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 获取上传签名员工
     *
     * @param baseResultCallBack
     */
    public static void getSignPerson(BaseResultCallBack<HttpResult<List<RespSignPersonBean>>> baseResultCallBack) {
        // Needs no input, so the call is built with no arguments and run through the execute
        // overload that takes no request id.
        Call<HttpResult<List<RespSignPersonBean>>> call = ApiFactory.getApiService(BusinessApi.class).getSign();
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * 删除保存的上传签名
     * @param id
     * @param baseResultCallBack
     */
    public static void delSignPerson(String id, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // Removal is by record id alone, and unlike saveSign and updateSign no requestId is passed
        // to execute.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(BusinessApi.class).deleteSign(id);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }
    /**
     * 获取网点客户列表
     *
     * @param orgCode
     * @param baseResultCallBack
     */
    public static void getCustomer(String orgCode, BaseResultCallBack<HttpResult<List<CustomerBean>>> baseResultCallBack) {
        // The orgCode is forwarded unchanged; the result is a plain list of customers wrapped in
        // HttpResult.
        Call<HttpResult<List<CustomerBean>>> call = ApiFactory.getApiService(BusinessApi.class).getCustomer(orgCode);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * 个人认证
     *
     * @param reqBean
     * @param baseResultCallBack
     */
    public static void individual(ReqRealnameCustomersBean reqBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The bean is turned into a single request body by ReqBodyWrapper, so the service receives
        // one body rather than separate fields.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(BusinessApi.class).individual(ReqBodyWrapper.getReqBody(reqBean));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }


    /**
     * 安意递实名信息查询
     *
     * @param fileUrl
     * @param baseResultCallBack
     */
    public static void getRealNameInfoByAYD(String fileUrl, String mailNo, BaseResultCallBack<HttpResult<RespAnYiDiRealNameBean>> baseResultCallBack) {
        // Both fileUrl and mailNo go to the service as two separate arguments, in that order.
        Call<HttpResult<RespAnYiDiRealNameBean>> call = ApiFactory.getApiService(BusinessApi.class).getRealNameInfoByAYD(fileUrl,mailNo);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * 查询实名认证信息
     *
     * @param pageNum
     * @param pageSize
     * @param key
     * @param baseResultCallBack
     */
    public static void getRealAuthRecord(int pageNum, int pageSize, String key, BaseResultCallBack<HttpResult<RespRealnameRecordBean>> baseResultCallBack) {
        // Paging is passed straight through: pageNum, pageSize and the search key reach the
        // service unchanged, so page numbering follows whatever the server expects.
        Call<HttpResult<RespRealnameRecordBean>> call = ApiFactory.getApiService(BusinessApi.class).getRealAuthRecord(pageNum, pageSize, key);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * 模糊查询实名认证信息
     *
     * @param pageNum
     * @param pageSize
     * @param key
     * @param baseResultCallBack
     */
    public static void fuzzyQueryRealAuthInfo(int pageNum, int pageSize, String key, BaseResultCallBack<HttpResult<RespFuzzyQueryRealnameBean>> baseResultCallBack) {
        // Same paging arguments as getRealAuthRecord but a different service method and response
        // bean.
        Call<HttpResult<RespFuzzyQueryRealnameBean>> call = ApiFactory.getApiService(BusinessApi.class).fuzzyQueryRealAuthInfo(pageNum, pageSize, key);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Looks up real-name data by mobile number; the requestId goes to execute and only the mobile
     * goes to the service.
     */
    public static void findByMobile(String requestId, String mobile, BaseResultCallBack<HttpResult<RespRealnameBean>> boolBaseResultCallBack) {
        Call<HttpResult<RespRealnameBean>> call = ApiFactory.getApiService(BusinessApi.class).findByMobile(mobile);
        HttpManager.getInstance().execute(call, requestId, boolBaseResultCallBack);
    }

    /**
     * 根据运单号查询寄件人信息
     *
     * @param mailNo
     * @param baseResultCallBack
     */
    public static void findByMailNo(String mailNo, BaseResultCallBack<HttpResult<RespRealnamePersonBean>> baseResultCallBack) {
        // The waybill number is the only argument sent; the response bean carries the person found
        // for it.
        Call<HttpResult<RespRealnamePersonBean>> call = ApiFactory.getApiService(BusinessApi.class).findByMailNo(mailNo);
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * 网点非合并实名认证
     *
     * @param reqRealAuthBean
     * @param baseResultCallBack
     */
    public static void realAuth(ReqRealnameAuthBean reqRealAuthBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The auth bean is wrapped into one body before the call; no requestId is used.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(BusinessApi.class).realAuth(ReqBodyWrapper.getReqBody(reqRealAuthBean));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }


    /**
     * Takes the same bean type as realAuth and wraps it the same way, but calls the separate
     * batchRealAuth service method.
     */
    public static void batchRealAuth(ReqRealnameAuthBean batchRealAuth, BaseResultCallBack<HttpResult<Object>> objectBaseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(BusinessApi.class).batchRealAuth(ReqBodyWrapper.getReqBody(batchRealAuth));
        HttpManager.getInstance().execute(call, objectBaseResultCallBack);
    }


    /**
     * The order bean becomes the request body, and the response is a RespSendOrdersBean inside
     * HttpResult; no requestId is used.
     */
    public static void createOrders(ReqSendOrdersBean reqBean, BaseResultCallBack<HttpResult<RespSendOrdersBean>> baseResultCallBack) {
        Call<HttpResult<RespSendOrdersBean>> call = ApiFactory.getApiService(BusinessApi.class).createOrders(ReqBodyWrapper.getReqBody(reqBean));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * 到付限时揽件收费标准列表
     *
     * @param requestId
     * @param reqBean
     * @param baseResultCallBack
     */
    public static void freightLimitationList(String requestId, ReqFreightListBean reqBean, BaseResultCallBack<HttpResult<RespFreightListBean>> baseResultCallBack) {
        // The request bean is wrapped into a body, while requestId stays local and goes only to
        // execute.
        Call<HttpResult<RespFreightListBean>> call = ApiFactory.getApiService(BusinessApi.class).freightLimitationList(ReqBodyWrapper.getReqBody(reqBean));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    //获取订单管理列表
    public static void getOrderList(String requestId, int pageNum, int pageSize, String empCode, String payStatus, BaseResultCallBack<HttpResult<OrderListBean>> baseResultCallBack) {
        // Paging and filter values are passed as separate arguments to the BusinessApi method.
        Call<HttpResult<OrderListBean>> call = ApiFactory.getApiService(BusinessApi.class).getOrderList(pageNum, pageSize, empCode, payStatus);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    //获取订单管理列表
    public static void getLinkOrderList(String requestId, int pageNum, int pageSize, String empCode, String payStatus, StoLinkResultCallBack<OrderListBean> baseResultCallBack) {
        // Same query as getOrderList, but the four values are collected into a map and sent to
        // HomeLinkApi as one JSON string produced by GsonUtils.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header=new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("empCode", empCode);
        params.put("payStatus", payStatus);
        String toJson = GsonUtils.toJson(params);
        // The service method receives the JSON text itself as a String, not a body from
        // ReqBodyWrapper.
        Call<HttpResult<OrderListBean>> call = LinkApiFactory.getApiService(HomeLinkApi.class).getOrderList(GsonUtils.toJson(params));
        // A StoLinkResultCallBack is passed where other methods pass BaseResultCallBack; execute
        // accepts it, so it reaches the caller through that callback type.
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 订单查询
     * @param requestId
     * @param empCode
     * @param content
     * @param payStatus
     * @param searchType
     * @param baseResultCallBack
     */
    public static void queryOrderList(String requestId, String empCode, String content, String payStatus,String searchType,BaseResultCallBack<HttpResult<List<RespOrderListBean>>> baseResultCallBack) {
        // Four filter values are passed in this order: empCode, content, payStatus, searchType;
        // the result is a list rather than a paged bean.
        Call<HttpResult<List<RespOrderListBean>>> call = ApiFactory.getApiService(BusinessApi.class).queryOrderList(empCode, content, payStatus,searchType);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 查看订单详情
     *
     * @param orderId
     * @param baseResultCallBack
     */
    public static void getBasicOrderInfo(String requestId, String orderId, BaseResultCallBack<HttpResult<RespOrderDetailBean>> baseResultCallBack) {
        // Only orderId reaches the service; requestId is used by execute.
        Call<HttpResult<RespOrderDetailBean>> call = ApiFactory.getApiService(BusinessApi.class).getBasicOrderInfo(orderId);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 运单收费信息接口(单个)
     * @param requestId
     * @param billCode
     * @param baseResultCallBack
     */
    public static void getByBillCode(String requestId, String billCode, BaseResultCallBack<HttpResult<RespFreightCollectBean>> baseResultCallBack) {
        // Queries one waybill code; getByBillCodes below is the batch form.
        Call<HttpResult<RespFreightCollectBean>> call = ApiFactory.getApiService(BusinessApi.class).getByBillCode(billCode);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 批量查询运单收费
     * @param requestId
     * @param billCodes
     * @param baseResultCallBack
     */
    public static void getByBillCodes(String requestId, String billCodes, BaseResultCallBack<HttpResult<RespFreightCollectBatchBean>> baseResultCallBack) {
        // The codes arrive as one String, so any joining of several codes is done by the caller
        // before this point.
        Call<HttpResult<RespFreightCollectBatchBean>> call = ApiFactory.getApiService(BusinessApi.class).getByBillCodes(billCodes);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 查询运单状态是否“已揽件”
     * @param requestId
     * @param mailNo
     * @param baseResultCallBack
     */
    public static void chkLatestStatus(String requestId, String mailNo, BaseResultCallBack<HttpResult<RespScanStatusBean>> baseResultCallBack) {
        // The server field is named billCode, so mailNo is placed under that key; for example
        // mailNo "A1" gives a one-entry map billCode to "A1", which ReqBodyWrapper then turns into
        // the body.
        Map<String, Object> params = new HashMap<>();
        params.put("billCode", mailNo);
        Call<HttpResult<RespScanStatusBean>> call = ApiFactory.getApiService(BusinessApi.class).chkLatestStatus(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    public static void getSendDetail(String requestId, String billCode, BaseResultCallBack<HttpResult<RespSmsSentBean.SmsSentBean>> baseResultCallBack) {
        // Fetches the SMS send record for one billCode; the result type is the nested SmsSentBean.
        Call<HttpResult<RespSmsSentBean.SmsSentBean>> call = ApiFactory.getApiService(BusinessApi.class).getSendDetail(billCode);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    public static void getVoiceSendDetail(String requestId, String billCode, BaseResultCallBack<HttpResult<CallMsgBean>> baseResultCallBack) {
        // Voice counterpart of getSendDetail, keyed by the same billCode.
        Call<HttpResult<CallMsgBean>> call = ApiFactory.getApiService(BusinessApi.class).getVoiceSendDetail(billCode);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 查询运单号码没有使用实名的
     *
     * @param requestId
     * @param mailNo
     * @param baseResultCallBack
     */
    public static void getPhoneByMailNo(String requestId, String mailNo, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // Single-number form; getPhoneByMailNos sends a list.
        Call<HttpResult<String>> call = ApiFactory.getApiService(BusinessApi.class).getPhoneByMailNo(mailNo);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 批量查询运单号码没有使用实名的
     *
     * @param requestId
     * @param mailNoList
     * @param baseResultCallBack
     */
    public static void getPhoneByMailNos(String requestId, List<String> mailNoList, BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        // The whole list goes under the one key mailNos, so an empty list still sends a map
        // holding that key; the reply maps strings to strings.
        Map<String, Object> param = new HashMap<>();
        param.put("mailNos", mailNoList);
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(BusinessApi.class).getPhoneByMailNos(ReqBodyWrapper.getReqBody(param));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 查询网点月结客户
     *
     * @param requestId
     * @param siteId
     * @param employeeCode
     * @param baseResultCallBack
     */
    public static void getMonthCustomerList(String requestId, String siteId, String employeeCode, int pageNum,
                                            int pageSize, BaseResultCallBack<HttpResult<RespMonthCustomerListBean>> baseResultCallBack) {
        // Arguments are reordered for the service: siteId and employeeCode first, then pageNum and
        // pageSize.
        Call<HttpResult<RespMonthCustomerListBean>> call = ApiFactory.getApiService(BusinessApi.class).
                getMonthCustomerList(siteId, employeeCode, pageNum, pageSize);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 根据收益人或收益网点和省市区查询运费
     * @param params
     * @param requestId
     * @param baseResultCallBack
     */
    public static void getFreightLimitation(Map<String, Object> params, String requestId, BaseResultCallBack<HttpResult<FreightLimitationRes>> baseResultCallBack) {
        // Here requestId comes second, after the map, and the map is passed to the service
        // directly without ReqBodyWrapper.
        Call<HttpResult<FreightLimitationRes>> call = ApiFactory.getApiService(BusinessApi.class).getFreightLimitation(params);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * Same parameter order as getFreightLimitation, but here the map is wrapped into a body before
     * the call.
     */
    public static void queryThirdCode(Map<String, Object> params, String requestId, BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(BusinessApi.class).queryThirdCode(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    public static void parseOrderInfoFile(String requestId, File file, BaseResultCallBack<HttpResult<List<RespExcelOrderBean>>> baseResultCallBack) {
        // The full URL is built here from the EXPRESS host and a fixed path; the path has no
        // leading slash, so the host string is expected to end with one.
        String uri = StoHttpConstant.EXPRESS.getHost() + "face-order/sxz/order/parseOrderInfoFile";
        // The file itself is the body, typed with the multipart form media type; OkHttp reads the
        // file when the request is written.
        RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);//表单类型
        // The part is named file and carries the file's own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);//表单的key，服务主提供
        Call<HttpResult<List<RespExcelOrderBean>>> call = ApiFactory.getApiService(BusinessApi.class).parseOrderInfoFile(uri, body);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 查询邮寄单号是否是：学生证、户口页、结婚证、离婚证
     * @param requestId
     * @param mailNo
     * @param baseResultCallBack
     */
    public static void querySpecialWaybill(String requestId, String mailNo,BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        // Only mailNo is sent, and the answer comes back as a String.
        Call<HttpResult<String>> call = ApiFactory.getApiService(BusinessApi.class).querySpecialWaybill(mailNo);
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    /**
     * 校验是否超出派件区域
     * @param requestId
     * @param outOfDeliveryAreaBean
     * @param baseResultCallBack
     */
    public static void checkOutOfArea(String requestId, OutOfDeliveryAreaBean outOfDeliveryAreaBean, BaseResultCallBack<HttpResult<Map<String, String>>> baseResultCallBack) {
        // Calls the service method checkOutOfAreaAlarm, with the bean wrapped into a body; the
        // reply is a string-to-string map.
        Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(BusinessApi.class).checkOutOfAreaAlarm(ReqBodyWrapper.getReqBody(outOfDeliveryAreaBean));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }


}

/*
 * Wraps calls to the SmsAndCallApi Retrofit interface in static methods that cover templates, SMS
 * sending and drafts, send statistics and voice callbacks. Every method takes the same two steps:
 * it gets the interface from ApiFactory and builds a Call, then hands that Call, the caller's
 * request tag and the callback to the HttpManager singleton. The Call is built either from plain
 * arguments or from a body made by ReqBodyWrapper.getReqBody. No method returns a value and no
 * state is kept between calls, so results reach the caller only through the BaseResultCallBack.
 * Query methods send a ReqSmsQueryBean in one of three ways: as a hand-built map, as the whole
 * bean, or as separate arguments with empty strings in place of missing filters.
 */
package cn.jaldavo.sxz.engine;

import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.bean.req.ReqSmsSendBean;
import cn.jaldavo.bean.req.ReqVoiceSendBean;
import cn.jaldavo.bean.req.ScanTypeBeanReq;
import cn.jaldavo.bean.resp.CallTemplateBean;
import cn.jaldavo.bean.resp.RespCallMsgBean;
import cn.jaldavo.bean.resp.RespCountSentBean;
import cn.jaldavo.bean.resp.RespCountSentDetail;
import cn.jaldavo.bean.resp.RespDraftMsgBean;
import cn.jaldavo.bean.resp.RespDraftVoiceBean;
import cn.jaldavo.bean.resp.RespSmsPriceBean;
import cn.jaldavo.bean.resp.RespSmsSentBean;
import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.bean.resp.SmsSystemTemBean;
import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.engine.service.SmsAndCallApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Has no fields and every method is static. Calls share nothing here beyond the ApiFactory lookup
 * and the HttpManager singleton that each one uses.
 */
public class SmsAndCallRemoteRequest {
    /**
     * 添加模板
     */
    public static void addSmsTemplate(String requestTag, String title, String content, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // Builds the JSON body by hand with exactly two keys, title and content. Any new request
        // field must be added with another put here.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("title", title);
        jsonMap.put("content", content);
        // ReqBodyWrapper turns the map into a request body before the Call is made, so the
        // interface method receives one body rather than separate fields.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).addTemplate(ReqBodyWrapper.getReqBody(jsonMap));
        // The tag and callback are passed through unchanged, and this method never inspects the
        // result itself.
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 编辑模板
     */
    public static void editSmsTemplate(String requestTag, String id, String title, String content, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Map<String, Object> jsonMap = new HashMap<>();
        // The only difference from the addSmsTemplate body is this extra id key. The other two
        // keys are the same.
        jsonMap.put("id", id);
        jsonMap.put("title", title);
        jsonMap.put("content", content);
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).editSmsTemplates(ReqBodyWrapper.getReqBody(jsonMap));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 获取用户模板
     */
    public static void getUserTemplate(String requestTag, int pageNum, int pageSize, BaseResultCallBack<HttpResult<RespSmsTemplateBean>> baseResultCallBack) {
        // The paging values go straight to the interface as arguments, with no body and no range
        // check here, so zero or negative values reach the request unchanged.
        Call<HttpResult<RespSmsTemplateBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).getUserTemplate(pageNum, pageSize);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 获取所有系统模板
     */
    public static void getAllSystermTemplate(String requestTag, String type, BaseResultCallBack<HttpResult<List<SmsSystemTemBean>>> baseResultCallBack) {
        // The type is forwarded exactly as given, including null or an empty string.
        Call<HttpResult<List<SmsSystemTemBean>>> call = ApiFactory.getApiService(SmsAndCallApi.class).getAllSystemTemplate(type);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 删除模板
     */
    public static void deleteSmsTemplate(String requestTag, String id, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The id travels as a plain argument to the interface method, not inside a body.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).deleteSmsTemplate(id);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 添加模板到我的模板
     */
    public static void addSmsToMyTemplates(String requestTag, String id, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // Only the id of an existing template is sent, with no title or content.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).addSmsToMyTemplates(id);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 保存短信到草稿箱
     */
    public static void saveSmsToDrafts(String requestTag, ReqSmsSendBean smsSendBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // Sends the whole ReqSmsSendBean as the body, the same bean type that batchSend and
        // editDraftMsg take.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).saveSmsToDrafts(ReqBodyWrapper.getReqBody(smsSendBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 删除草稿
     */
    public static void deleteSmsDraftMsg(String requestTag, String deletedId, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).deleteSmsDraftMsg(deletedId);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 批量发送短信
     */
    public static void batchSend(String requestTag, ReqSmsSendBean smsSendBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // Uses the same body as batchSendV2. The two differ only in which SmsAndCallApi method
        // builds the Call.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).batchSend(ReqBodyWrapper.getReqBody(smsSendBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }

    /**
     * 批量发送短信（V2）
     */
    public static void batchSendV2(String requestTag, ReqSmsSendBean smsSendBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).batchSendV2(ReqBodyWrapper.getReqBody(smsSendBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }

    /**
     * 根据扫描类型请求
     */
    public static void byScanType(String requestTag, ScanTypeBeanReq scanTypeBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The scan-type bean is sent whole. The callback is typed to Object, so no specific
        // response bean is declared for the data.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).byScanType(ReqBodyWrapper.getReqBody(scanTypeBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 获取发送短信列表
     */
    public static void getSentMsg(String requestTag, ReqSmsQueryBean smsSendBean, BaseResultCallBack<HttpResult<RespSmsSentBean>> baseResultCallBack) {
        // Copies only seven fields of the query bean into the map, so other bean values, such as
        // the scheduled value that getDraftMsg reads, are left out of this body. Getter results
        // are put as returned, so a null result becomes a null map entry.
        Map<String, Object> jsonMap = new HashMap<>();
        // A null smsSendBean throws a NullPointerException here, before any request is built.
        jsonMap.put("status", smsSendBean.getStatus());
        jsonMap.put("timeCondition", smsSendBean.getTimeCondition());
        jsonMap.put("beginTime", smsSendBean.getBeginTime());
        jsonMap.put("endTime", smsSendBean.getEndTime());
        jsonMap.put("pageNum", smsSendBean.getPageNum());
        jsonMap.put("pageSize", smsSendBean.getPageSize());
        jsonMap.put("keyword", smsSendBean.getKeyword());
        Call<HttpResult<RespSmsSentBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).getSentMsg(ReqBodyWrapper.getReqBody(jsonMap));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 获取草稿短信
     */
    public static void getDraftMsg(String requestTag, ReqSmsQueryBean smsSendBean, BaseResultCallBack<HttpResult<RespDraftMsgBean>> baseResultCallBack) {
        // Each string filter goes through TextUtils.isEmpty, which is true for both null and a
        // zero-length string, so the interface always receives a non-null string. For example,
        // getScheduled() returning null is sent as "", while "1" is sent as "1". Page number and
        // size pass through unchanged. The arguments must stay in the same order as the
        // getDraftMsg parameters in SmsAndCallApi.
        Call<HttpResult<RespDraftMsgBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).getDraftMsg(smsSendBean.getPageNum(), smsSendBean.getPageSize(), TextUtils.isEmpty(smsSendBean.getScheduled()) ? "" : smsSendBean.getScheduled(), TextUtils.isEmpty(smsSendBean.getStatus()) ? "" : smsSendBean.getStatus(), TextUtils.isEmpty(smsSendBean.getTimeCondition()) ? "" : smsSendBean.getTimeCondition(), TextUtils.isEmpty(smsSendBean.getBeginTime()) ? "" : smsSendBean.getBeginTime(), TextUtils.isEmpty(smsSendBean.getEndTime()) ? "" : smsSendBean.getEndTime(), TextUtils.isEmpty(smsSendBean.getKeyword()) ? "" : smsSendBean.getKeyword());
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 编辑草稿短信
     */
    public static void editDraftMsg(String requestTag, ReqSmsSendBean sendBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The edited draft is sent as a full ReqSmsSendBean, the same type used for saving and
        // sending.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).editDraftMsg(ReqBodyWrapper.getReqBody(sendBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 统计短信发送
     */
    public static void countSent(String requestTag, BaseResultCallBack<HttpResult<List<RespCountSentBean>>> baseResultCallBack) {
        // Takes no filter arguments, and the callback receives a list of RespCountSentBean.
        Call<HttpResult<List<RespCountSentBean>>> call = ApiFactory.getApiService(SmsAndCallApi.class).countSent();
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }

    /**
     * 按月份统计发送详情
     */
    public static void countSentDetail(String requestTag, String month, BaseResultCallBack<HttpResult<RespCountSentDetail>> baseResultCallBack) {
        // The month string is forwarded unchanged, and its format is not checked here.
        Call<HttpResult<RespCountSentDetail>> call = ApiFactory.getApiService(SmsAndCallApi.class).countSentDetail(month);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }

    /**
     * 修改回访开关
     */
    public static void updateCallSwitch(String requestTag, String isOpen, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The switch value is a String rather than a boolean and is forwarded as given.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).updateCallSwitch(isOpen);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }

    /**
     * 获取语音回访模板
     */
    public static void getAllCallTemplates(String requestTag, BaseResultCallBack<HttpResult<CallTemplateBean>> baseResultCallBack) {
        Call<HttpResult<CallTemplateBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).getAllCallTemplates();
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }

    /**
     * 语音回访 获取发送列表
     */
    public static void getSentVoiceMsg(String requestTag, ReqSmsQueryBean smsSendBean, BaseResultCallBack<HttpResult<RespCallMsgBean>> baseResultCallBack) {
        // Unlike getSentMsg, which builds its own map, this method sends the whole ReqSmsQueryBean
        // as the body, so every field the bean serializes is included.
        Call<HttpResult<RespCallMsgBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).getSentVoiceMsg(ReqBodyWrapper.getReqBody(smsSendBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 获取短信价格
     */
    public static void getSmsPrice(String requestTag, BaseResultCallBack<HttpResult<RespSmsPriceBean>> baseResultCallBack) {
        Call<HttpResult<RespSmsPriceBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).getSmsPrice();
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 编辑语音内容（按模板和变量）
     */
    public static void editVoiceContent(String requestTag, String templateId, Map<String, Object> variables, BaseResultCallBack<HttpResult<TemplateBean>> baseResultCallBack) {
        // The body has two keys, templateId and variables. The caller's map is nested as the
        // single value under variables, which gives a two-level object rather than putting the
        // variables at the top level.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("variables", variables);
        jsonMap.put("templateId", templateId);
        Call<HttpResult<TemplateBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).editVoiceContent(ReqBodyWrapper.getReqBody(jsonMap));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 语音回访（云话机，发送）
     */
    public static void batchCloudCall(String requestTag, ReqVoiceSendBean voiceSendBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // The ReqVoiceSendBean is sent whole, and saveCallToDrafts takes the same bean type.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).batchCloudCall(ReqBodyWrapper.getReqBody(voiceSendBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 获取语音草稿
     */
    public static void getDraftVoiceMsg(String requestTag, ReqSmsQueryBean sendBean, BaseResultCallBack<HttpResult<RespDraftVoiceBean>> baseResultCallBack) {
        // Applies the same null-or-empty-to-"" rule as getDraftMsg, but only to four string
        // filters: time condition, begin time, end time and keyword. There is no scheduled or
        // status argument.
        Call<HttpResult<RespDraftVoiceBean>> call = ApiFactory.getApiService(SmsAndCallApi.class).getDraftVoiceMsg(sendBean.getPageNum(), sendBean.getPageSize(), TextUtils.isEmpty(sendBean.getTimeCondition()) ? "" : sendBean.getTimeCondition(), TextUtils.isEmpty(sendBean.getBeginTime()) ? "" : sendBean.getBeginTime(),
                TextUtils.isEmpty(sendBean.getEndTime()) ? "" : sendBean.getEndTime(), TextUtils.isEmpty(sendBean.getKeyword()) ? "" : sendBean.getKeyword());
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 语音删除草稿
     */
    public static void deleteDraftVoiceMsg(String requestTag, String deletedId, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // Same shape as deleteSmsDraftMsg, with the id passed as an argument, but calls the voice
        // draft method of SmsAndCallApi.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).deleteDraftVoiceMsg(deletedId);
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }


    /**
     * 保存语音到草稿（云话机）
     */
    public static void saveCallToDrafts(String requestTag, ReqVoiceSendBean voiceSendBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        // Saves a draft with the same ReqVoiceSendBean type that batchCloudCall sends, sent whole
        // as the body.
        Call<HttpResult<Object>> call = ApiFactory.getApiService(SmsAndCallApi.class).saveCallToDrafts(ReqBodyWrapper.getReqBody(voiceSendBean));
        HttpManager.getInstance().execute(call, requestTag, baseResultCallBack);
    }

}

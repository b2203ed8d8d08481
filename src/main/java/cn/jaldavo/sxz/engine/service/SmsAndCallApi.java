/*
 * Retrofit declarations for the SMS and cloud-call (voice) features: drafts, templates, single and
 * batch sending, sent records, monthly statistics and the SMS unit price. Every method returns a
 * Call, so the caller must execute() or enqueue() it, and each Call instance can run only once;
 * clone() it to repeat. No path starts with "/", so all of them resolve under the base URL's path.
 * Deletes and adding a template to "my templates" go through GET with the id in the query or the
 * path. Creating, editing, saving and sending go through POST with a caller-built RequestBody.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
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

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SmsAndCallApi {

    /**
     * 更新云呼短信开关
     */
    @GET("face-sxz/cloudCall/updateSwitch")
    Call<HttpResult<Object>> updateCallSwitch(@Query("status") String smsAndAudioEnable);


    /**
     * 删除短信草稿箱
     * ?id=20180502408903
     */
    @GET("face-sxz/sms/deleteDraftMsg")
    Call<HttpResult<Object>> deleteSmsDraftMsg(@Query("id") String id);

    /**
     * 删除语音草稿箱
     * 1804291211000003
     */
    @GET("face-sxz/cloudCall/deleteDraftVoiceMsg/{id}")
    Call<HttpResult<Object>> deleteDraftVoiceMsg(@Path("id") String id);

    /**
     * 删除短信模板
     * ?id=20180502408903
     */
    @GET("face-sxz/sms/deleteTemplate")
    Call<HttpResult<Object>> deleteSmsTemplate(@Query("id") String id);

    /**
     * 获取系统模板
     * ?templateType=1
     */
    @GET("face-sxz/sms/getSystemTemplates")
    Call<HttpResult<List<SmsSystemTemBean>>> getAllSystemTemplate(@Query("templateType") String smsType);

    /**
     * 获取短信草稿箱
     * scheduled 1 预约发送 0 立即发送
     * status 0 全部  1 不包含审核未通过   2 审核未通过
     * timeCondition 1 创建时间 2 预约发送时间
     */
    @GET("face-sxz/sms/getDraftMsg")
    Call<HttpResult<RespDraftMsgBean>> getDraftMsg(@Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("scheduled") String scheduled,
                                                   @Query("status") String status,//全部/审核通过
                                                   @Query("timeCondition") String timeCondition,//时间来源
                                                   @Query("beginTime") String beginTime,
                                                   @Query("endTime") String endTime,
                                                   @Query("keyword") String keyword);

    /**
     * 按扫描类型发送短信
     */
    @POST("face-sxz/sms/send/byScanType")
    Call<HttpResult<Object>> byScanType(@Body RequestBody body);


    /**
     * 获取云呼草稿箱
     */
    @GET("face-sxz/cloudCall/getDraftVoiceMsg")
    Call<HttpResult<RespDraftVoiceBean>> getDraftVoiceMsg(@Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("timeCondition") String timeConType,      //	1 创建时间； 2预约发送时间；
                                                          @Query("beginTime") String beginTime,
                                                          @Query("endTime") String endTime,
                                                          @Query("keyword") String keyword);

    /**
     * 批量发送短信(草稿箱)
     */
    @POST("face-sxz/sms/batchSend")
    Call<HttpResult<Object>> batchSend(@Body RequestBody body);

    /**
     * 编辑草稿箱
     */
    @POST("face-sxz/sms/editDraftMsg")
    Call<HttpResult<Object>> editDraftMsg(@Body RequestBody body);

    /**
     * 新增云呼语音
     */
    @POST("face-sxz/cloudCall/editVoiceContent")
    Call<HttpResult<TemplateBean>> editVoiceContent(@Body RequestBody body);




    /**
     * 新增短信模板
     */
    @POST("face-sxz/sms/addTemplate")
    Call<HttpResult<Object>> addTemplate(@Body RequestBody body);


    /**
     * 批量发送短信
     */
    @POST("face-sxz/sms/batchSendV2")
    Call<HttpResult<Object>> batchSendV2(@Body RequestBody body);


    /**
     * 短信保存至草稿箱
     * 参数说明：
     * customerCode: 客户code（暂时没用到）
     * mobiles：接收短信的手机号码，多个手机号用英文逗号隔开
     * content：短信内容
     * smsCount：短信条数
     * batchNumber：批次号
     */
    @POST("face-sxz/sms/saveToDrafts")
    Call<HttpResult<Object>> saveSmsToDrafts(@Body RequestBody body);


    /**
     * 云呼短信保存至草稿箱
     * customerCode：客户code（暂时没用到）
     * mobiles：接收短信的手机号码，多个手机号用英文逗号隔开
     * content：短信内容
     * smsCount：短信条数
     * batchNumber:批次号
     */
    @POST("face-sxz/cloudCall/saveToDrafts")
    Call<HttpResult<Object>> saveCallToDrafts(@Body RequestBody body);


    /**
     * 编辑模板
     */
    @POST("face-sxz/sms/editTemplate")
    Call<HttpResult<Object>> editSmsTemplates(@Body RequestBody body);


    /**
     * 云呼所有模板
     */
    @GET("face-sxz/cloudCall/getAllTemplates")
    Call<HttpResult<CallTemplateBean>> getAllCallTemplates();


    /**
     * 获取短信价格
     */
    @GET("face-sxz/sms/univalence")
    Call<HttpResult<RespSmsPriceBean>> getSmsPrice();

    /**
     * 短信
     * 获取短信模板
     */
    @GET("face-sxz/sms/getUsableTemplates")
    Call<HttpResult<RespSmsTemplateBean>> getUserTemplate(@Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize);


    /**
     * 短信
     * 发送记录
     */
    @POST("face-sxz/sms/getSentMsg")
    Call<HttpResult<RespSmsSentBean>> getSentMsg(@Body RequestBody body);


    /**
     * 云呼
     * 发送记录
     */
    @POST("face-sxz/cloudCall/getSentVoiceMsg")
    Call<HttpResult<RespCallMsgBean>> getSentVoiceMsg(@Body RequestBody body);


    /**
     * 短信
     * 将模板加入我的模板
     */
    @GET("face-sxz/sms/addToMyTemplates")
    Call<HttpResult<Object>> addSmsToMyTemplates(@Query("id") String id);



    /**
     * 短信
     * 分析
     */
    @GET("face-sxz/sms/countSent")
    Call<HttpResult<List<RespCountSentBean>>> countSent();


    /**
     * 短信
     * 分析Detail
     */
    @GET("face-sxz/sms/countSentDetail")
    Call<HttpResult<RespCountSentDetail>> countSentDetail(@Query("month")String month);


    /**
     * 云呼
     * 批量发送
     */
    @POST("face-sxz/cloudCall/batchCloudCall")
    Call<HttpResult<Object>> batchCloudCall(@Body RequestBody body);
}

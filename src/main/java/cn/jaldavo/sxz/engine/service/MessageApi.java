/*
 * Retrofit declarations for the messaging endpoints: posting and replying to messages, looking up
 * messages by id, bill code or type, listing message types and themes, plus customer and
 * organization searches. No path starts with "/", so each one resolves relative to the base URL's
 * path. A @Query argument passed as null is left out of the URL.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.MsgDetailBean;
import cn.jaldavo.bean.resp.MsgInfoBean;
import cn.jaldavo.bean.resp.MsgThemeBean;
import cn.jaldavo.bean.resp.MsgTypeBean;
import cn.jaldavo.sxz.ui.mine.entity.CustomerInfo;
import cn.jaldavo.sxz.ui.mine.entity.Organize;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {

    /**
     * The RequestBody goes out unchanged with the content type its caller gave it; nothing here
     * checks its fields.
     */
    @POST("face-app/message/addMessage")
    Call<HttpResult<Object>> addMessage(@Body RequestBody body);

    @GET("face-app/message/getMessageDetail")
    Call<HttpResult<MsgDetailBean>> getMessageDetail(@Query("source") String source,
                                                     @Query("messageId") String messageId);

    @GET("face-app/message/getMessageInfo")
    Call<HttpResult<List<MsgInfoBean>>> getMsgInfoByCode(@Query("source") String source,
                                                         @Query("billCode") String billCode);

    /**
     * pageNo and pageSize are primitives, so they are always sent. The String filters are dropped
     * when null, so for example passing a null status asks without that filter.
     */
    @GET("face-app/message/getMessageInfoByType")
    Call<HttpResult<List<MsgInfoBean>>> getMsgInfoByType(@Query("source") String source,
                                                         @Query("type") String type,
                                                         @Query("siteId") String siteId,
                                                         @Query("userId") String userId,
                                                         @Query("status") String status,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    @GET("face-app/message/getMessageThemeByType")
    Call<HttpResult<List<MsgThemeBean>>> getMsgTheme(@Query("source") String source,
                                                     @Query("messageTypeId") String messageTypeId,
                                                     @Query("messageTheme") String messageTheme);

    @GET("face-app/message/getMessageType")
    Call<HttpResult<List<MsgTypeBean>>> getMsgType(@Query("source") String source);

    /**
     * Uses the same endpoint as replyMessage. This form needs an RxJava2 call adapter on the
     * Retrofit instance and issues a request on each subscription.
     */
    @POST("face-app/message/replyMessage")
    Observable<HttpResult<String>> replyMessageOb(@Body RequestBody body);

    /**
     * A Call runs once; call clone() to send the same reply again.
     */
    @POST("face-app/message/replyMessage")
    Call<HttpResult<String>> replyMessage(@Body RequestBody body);

    @POST("face-app/vagueQueryCustomer") //账户型客户模糊查询
    Call<HttpResult<List<CustomerInfo>>> vagueQueryCustomer(
            @Query("siteCode") String siteCode,
            @Query("customer") String customer);

    /**
     * The boolean is written into the query as "true" or "false".
     */
    @GET("face-app/basicInfo/fuzzySearchBaseOrganizeFromEs")
    Call<HttpResult<List<Organize>>> searchBaseOrganize(
            @Query("index") String index,
            @Query("categoryCode") String categoryCode,
            @Query("returnId") boolean returnId);

}

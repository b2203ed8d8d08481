/*
 * Calls the activity service to fetch the activity list, make a draw, and report a completed
 * share. The first two post caller-built bodies, while the share callback is a GET that passes
 * only the activity id as a query parameter. Every path starts with "/", so any base-URL path
 * segment is ignored.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LuckBean;
import cn.jaldavo.bean.RespLuckBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LuckApi {

    /**
     * 获取活动列表
     *
     * @return
     */
    @POST("/sto-activity-service/activity/list")
    Call<HttpResult<List<LuckBean>>> getLuckList(@Body RequestBody requestBody);


    /**
     * 抽奖
     *
     * @return
     */
    @POST("/sto-activity-service/activity/luck")
    Call<HttpResult<RespLuckBean>> luck(@Body RequestBody requestBody);


    /**
     * 分享成功之后的回调
     *
     * @return
     */
    @GET("/sto-activity-service/activity/share/callback")
    Call<HttpResult<Object>> shareCallBack(@Query("id") String id);


}

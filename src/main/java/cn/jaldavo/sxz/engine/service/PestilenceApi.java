package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 疫情防控
 */
public interface PestilenceApi {

    //查询开关状态
    @GET("face-sxz/switch/query")
    Call<HttpResult<Map<String,String>>> pestilenceCanCheck(
            @Query("key") String key);

    //根据运单号校验是否可以出站
    @POST("face-sxz/sortationInfo/outOfDeliveryByBillCode")
    Call<HttpResult<Map<String,String>>> checkPestilenceCanDelivery(
            @Body RequestBody body);

}

package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.CloudResultBean;
import cn.jaldavo.bean.resp.CloudPrinterBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Cloud printers: bind, unbind, list, and print jobs.
 */
public interface CloudPrintApi {

    @POST("face-sxz/cloud/printer/bind")
    Call<HttpResult> newBindPrinter(@Body RequestBody body);

    @GET("face-sxz/cloud/printer/delete")
    Call<HttpResult> newDeletePrinter(@Query("printKey") String printKey, @Query("userCode") String userCode, @Query("type") String type);

    @GET("face-sxz/cloud/printer/list")
    Call<HttpResult<List<CloudPrinterBean>>> getNewPrinterList(@Query("userCode") String userCode);

    /**
     * 云打印(旧接口), 答复 success 为 1 表示已提交
     */
    @POST("face-sxz/cloud/print")
    Observable<CloudResultBean> sendPrinterDataByRx(@Body RequestBody body);

    @POST("face-sxz/cloud/print")
    Call<CloudResultBean> sendPrinterData(@Body RequestBody body);

    @POST("face-sxz/cloud/printer/print")
    Observable<HttpResult> sendNewPrinterDataByRx(@Body RequestBody body);
}

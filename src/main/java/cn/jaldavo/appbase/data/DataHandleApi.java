package cn.jaldavo.appbase.data;

import cn.jaldavo.appbase.bean.AdvanceChargeBean;
import cn.jaldavo.appbase.bean.OrgStatus;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.basedata.WaybillRecord;
import cn.jaldavo.scan.db.ErrorUploadData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Scan data service: time sync, base-data download, scan upload and its errors, account and
 * organisation checks.
 */
public interface DataHandleApi {

    /**
     * 服务器时间(毫秒)
     */
    @GET("receive/basic/timeSync")
    Observable<HttpResult<String>> timeSync();

    /**
     * 基础数据分页下载, 答复按表类型解析
     */
    @POST("receive/basic/dataDownload")
    Call<ResponseBody> batchDataDownload(@Body RequestBody body);

    /**
     * 运单号段记录
     */
    @GET("receive/basic/queryBillRecord")
    Call<HttpResult<List<WaybillRecord>>> queryBillRecord(@Query("orgCode") String orgCode, @Query("startDate") String startDate);

    /**
     * 扫描数据上传, 答复为上传失败的记录
     */
    @POST("receive/scan/dataUpload")
    Call<HttpResult<List<ErrorUploadData>>> dataUpload(@Body RequestBody body);

    /**
     * 海关揽收数据上传
     */
    @POST("receive/scan/customsDataUpload")
    Call<HttpResult<List<ErrorUploadData>>> customsDataUpload(@Body RequestBody body);

    /**
     * 上传失败的记录
     */
    @GET("receive/scan/getUploadErrorData")
    Call<HttpResult<List<ErrorUploadData>>> getUploadErrorData(@Query("pdaCode") String pdaCode, @Query("empCode") String empCode,
                                                               @Query("versionNo") String versionNo);

    /**
     * 网点状态
     */
    @POST("face-sxz/org/getOrgStatus")
    Call<HttpResult<OrgStatus>> getOrgStatus(@Body RequestBody body);

    /**
     * 预付款账户校验, type: SITE 网点 / EMP 业务员
     */
    @GET("face-pay/advance/checkAcc")
    Call<HttpResult<AdvanceChargeBean>> checkAcc(@Query("code") String code, @Query("type") String type);

    /**
     * 拦截件反馈(link)
     */
    @FormUrlEncoded
    @Headers({"api_name:INTERCEPT_FEEDBACK"})
    @POST("gateway/link.do")
    Call<HttpResult<String>> interceptFeedBack(@Field("content") String content);
}

/*
 * Declares the shared HTTP endpoints used across the app: image uploads, log upload, app
 * configuration, share and cost settings, order scanning, address-book management, region lookup
 * and address parsing, operation reasons, and an app-start report. Retrofit builds the
 * implementation, and every response is parsed into an HttpResult that wraps the typed payload.
 * Most methods return a Call that the caller must execute or enqueue; two upload methods return an
 * RxJava Observable, which sends the request only when subscribed. The upload methods take the
 * path through @Url, so the caller chooses the endpoint, for example one of the path constants
 * below.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.AddressBookListRes;
import cn.jaldavo.bean.resp.CommScanBean;
import cn.jaldavo.bean.resp.ConfigEntity;
import cn.jaldavo.bean.resp.CostBean;
import cn.jaldavo.bean.resp.ReasonBean;
import cn.jaldavo.bean.resp.RespFuzzyRegionBean;
import cn.jaldavo.bean.resp.RespRegionBean;
import cn.jaldavo.bean.resp.RespSmartParse;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.mine.entity.ShareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The "type:full" header on the upload methods is a plain request header; whatever reacts to it
 * sits outside this interface. A path that starts with "/" is resolved against the host root, and
 * one without it is resolved against the base URL's path, so the leading slash decides which
 * server path is hit.
 */
public interface  CommonApi {

    public static final String UPLOAD_FILE = "/upload/picture";

    /**
     * Resolves the same root-relative way as UPLOAD_FILE and differs from it only in the last
     * segment.
     */
    public static final String UPLOAD_FILES = "/upload/pictures";

    /**
     * Has no leading slash, so Retrofit resolves it against the base URL's path. With a base path
     * of /api/, this becomes /api/upload/file, while UPLOAD_FILE still resolves to
     * /upload/picture.
     */
    public static final String UPLOAD_COMM_FILE = "upload/file";


    /**
     * 上传图片
     *
     * @return
     */
    @Headers("type:full")
    @Multipart
    @POST
    Call<HttpResult<String>> uploadFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * 上传头像
     *
     * @param url
     * @param isThumbnail
     * @param file
     * @return
     */
    @Headers("type:full")
    @Multipart
    @POST
    Call<HttpResult<PictureBean>> uploadFile(@Url String url, @Query("thumbnail") boolean isThumbnail, @Part MultipartBody.Part file);

    /**
     * 上传头像
     *
     * @param url
     * @param isThumbnail
     * @param file
     * @return
     */
    @Headers("type:full")
    @Multipart
    @POST
    Observable<HttpResult<PictureBean>> uploadFileByObserva(@Url String url, @Query("thumbnail") boolean isThumbnail, @Part MultipartBody.Part file);

    /**
     * 上传多张图片
     *
     * @param url
     * @param files
     * @param isThumbnail
     * @return
     */
    @Headers("type:full")
    @Multipart
    @POST
    Observable<HttpResult<List<PictureBean>>> uploadFiles(@Url String url, @Query("thumbnail") boolean isThumbnail, @Part List<MultipartBody.Part> files);


    /**
     * 上传日志
     * @param requestBody
     * @return
     */
    @POST("/face-app/api/system/log")
    Call<HttpResult<Object>> uploadLogs(@Body RequestBody requestBody);


    /**
     * 获取公共配置
     *
     * @return
     */
    @GET("/face-app/config/getConfigs")
    Call<HttpResult<List<ConfigEntity>>> getDeFaultConfig();



    /**
     * 获取分享
     * @return
     */
    @GET("/face-app/config/getConfigs/code")
    Call<HttpResult<ShareBean>> getShareInfo(@Query("code") String code);



    /**
     * 扫码
     */
    @POST("/face-sxz/scan/order_info")
    Call<HttpResult<List<CommScanBean>>> commScan(@Body RequestBody requestBody);

    /**
     * 获取通讯录列表
     */
    @GET("/face-kdzs/address_book/list")
    Call<HttpResult<AddressBookListRes>> getAddressBookList(@QueryMap Map<String, Object> map);
    /**
     * 根据id删除联系人
     */
    @GET("/face-kdzs/address_book/remove")
    Call<HttpResult<String>> getAddressBookList(@Query("id") String id);
    /**
     * 根据名称模糊搜索联系人
     */
    @GET("/face-kdzs/address_book/search")
    Call<HttpResult<AddressBookListRes>> searchAddressBookList(@QueryMap Map<String, Object> map);
    /**
     * 更新联系人
     */
    @POST("/face-kdzs/address_book/update")
    Call<HttpResult<String>> updateAddressBook(@Body RequestBody requestBody);
    /**
     * 保存联系人
     */
    @POST("/face-kdzs/address_book/save")
    Call<HttpResult<String>> saveAddressBook(@Body RequestBody requestBody);

    /**
     * 查询行政编码
     */
    @GET("/face-common/region/searchByParentId/{parentId}")
    Call<HttpResult<List<RespRegionBean>>> searchByParentId(@Path("parentId") String parentId);

    /**
     * 模糊搜索行政区域
     */
    @GET("/face-common/region/fuzzySearch/{content}")
    Call<HttpResult<List<RespFuzzyRegionBean>>> fuzzySearch(@Path("content") String parentId);


    /**
     * Posts a body built by the caller, whose media type comes from that RequestBody, to the
     * region address-parsing endpoint. The payload is a list of RespSmartParse entries, not a
     * single result.
     */
    @POST("/face-common/region/smartParse")
    Call<HttpResult<List<RespSmartParse>>> smartParse(@Body RequestBody requestBody);

    /**
     * 获取费用配置
     */
    @GET("/face-app/config/getConfigs/cost")
    Call<HttpResult<CostBean>> getCostConfig(@Query("code") String code);


    /**
     * 搜索省市区
     */
    @GET("/region/searchGlobalByParentId/{parentId}")
    Call<HttpResult<RespRegionBean>> searchGlobalByParentId(@Path("parentId") String parentId);


    @GET("/face-order/schedule/queryOptReason")
    Call<HttpResult<List<ReasonBean>>> queryOptReason(@Query("categoryCode") String categoryCode, @Query("sceneCode") String sceneCode);


    /**
     * This is one of the few paths here without a leading slash, so it is resolved against the
     * base URL's path instead of the host root.
     */
    @POST("face-app/app/stats/appstart")
    Call<HttpResult<String>> appStart(@Body RequestBody requestBody);
}

package com.velmetia.scanservice.util;

import com.velmetia.scanservice.bean.addDevice.AddDeviceBackData;
import com.velmetia.scanservice.bean.alltel.AlltelBackData;
import com.velmetia.scanservice.bean.authorization.AuthorizationBackData;
import com.velmetia.scanservice.bean.backdata.BackData;
import com.velmetia.scanservice.bean.exchangeBind.SendVerCodeBackData;
import com.velmetia.scanservice.bean.member.GetMemberBackData;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.myorder.MyOrderBackData;
import com.velmetia.scanservice.bean.plan.PlanBackData;
import com.velmetia.scanservice.bean.price.GetPriceBackData;
import com.velmetia.scanservice.bean.reset.ResetUUIDBackData;
import com.velmetia.scanservice.bean.weixin.WeiXinResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 扫描授权服务的HTTP客户端。服务地址取系统属性 "velmetia.scanservice.url"，
 * 未设置时为应用后台地址（"sxz.backend.host"/"sxz.backend.port"）下的 sdklic/。
 */
public class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ApiClient instance;
    private static String url;
    private Service service;

    interface Service {
        @POST("authorization")
        Observable<AuthorizationBackData> authorize(@Body RequestBody body);

        @POST("addDevice")
        Observable<AddDeviceBackData> addDevice(@Body RequestBody body);

        @POST("getPrice")
        Observable<GetPriceBackData> getPrice(@Body RequestBody body);

        @POST("createWeiXinOrder")
        Observable<WeiXinResponse> createWeiXinOrder(@Body RequestBody body);

        @POST("createOrder")
        Observable<BackData> createOrder(@Body RequestBody body);

        @POST("getMyOrder")
        Observable<MyOrderBackData> getMyOrder(@Body RequestBody body);

        @POST("getPlan")
        Observable<PlanBackData> getPlan(@Body RequestBody body);

        @POST("apply")
        Observable<GetMemberBackData> apply(@Body RequestBody body);

        @POST("exchangeBind")
        Observable<BackData> exchangeBind(@Body RequestBody body);

        @POST("sendVerCode")
        Observable<SendVerCodeBackData> sendVerCode(@Body RequestBody body);

        @POST("verCode")
        Observable<BackData> verCode(@Body RequestBody body);

        @POST("alltel")
        Observable<AlltelBackData> alltel(@Body RequestBody body);

        @POST("resetUuid")
        Observable<ResetUUIDBackData> resetUuid(@Body RequestBody body);

        @POST("getMember2")
        Observable<GetMember2BackData> getMember2(@Body RequestBody body);

        @POST("deviceUse")
        Observable<BackData> deviceUse(@Body RequestBody body);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static synchronized String getUrl() {
        if (url == null) {
            url = System.getProperty("velmetia.scanservice.url", "http://" + System.getProperty("sxz.backend.host", "127.0.0.1")
                    + ":" + System.getProperty("sxz.backend.port", "8080") + "/sdklic/");
            url = url.endsWith("/") ? url : url + "/";
        }
        return url;
    }

    public static synchronized void setUrl(String newUrl) {
        url = newUrl.endsWith("/") ? newUrl : newUrl + "/";
        if (instance != null) {
            instance.service = null;
        }
    }

    private synchronized Service service() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(getUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    private static RequestBody body(String json) {
        return RequestBody.create(JSON, json);
    }

    private static <T> void run(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void authorize(String json, Observer<AuthorizationBackData> observer) {
        run(service().authorize(body(json)), observer);
    }

    public void addDevice(String json, Observer<AddDeviceBackData> observer) {
        run(service().addDevice(body(json)), observer);
    }

    public void getPrice(String json, Observer<GetPriceBackData> observer) {
        run(service().getPrice(body(json)), observer);
    }

    public void createWeiXinOrder(String json, Observer<WeiXinResponse> observer) {
        run(service().createWeiXinOrder(body(json)), observer);
    }

    public void createOrder(String json, Observer<BackData> observer) {
        run(service().createOrder(body(json)), observer);
    }

    public void getMyOrder(String json, Observer<MyOrderBackData> observer) {
        run(service().getMyOrder(body(json)), observer);
    }

    public void getPlan(String json, Observer<PlanBackData> observer) {
        run(service().getPlan(body(json)), observer);
    }

    public void apply(String json, Observer<GetMemberBackData> observer) {
        run(service().apply(body(json)), observer);
    }

    public void exchangeBind(String json, Observer<BackData> observer) {
        run(service().exchangeBind(body(json)), observer);
    }

    public void sendVerCode(String json, Observer<SendVerCodeBackData> observer) {
        run(service().sendVerCode(body(json)), observer);
    }

    public void verCode(String json, Observer<BackData> observer) {
        run(service().verCode(body(json)), observer);
    }

    public void alltel(String json, Observer<AlltelBackData> observer) {
        run(service().alltel(body(json)), observer);
    }

    public void resetUuid(String json, Observer<ResetUUIDBackData> observer) {
        run(service().resetUuid(body(json)), observer);
    }

    public void getMember2(String json, Observer<GetMember2BackData> observer) {
        run(service().getMember2(body(json)), observer);
    }

    public void deviceUse(String json, Observer<BackData> observer) {
        run(service().deviceUse(body(json)), observer);
    }
}

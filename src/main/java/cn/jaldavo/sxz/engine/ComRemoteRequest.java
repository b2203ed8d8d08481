/*
 * Static entry points for the app's general server calls: login, SMS codes, phone verification,
 * configuration, sharing, file upload, scan data, error logs, reason lists and an app-start
 * report. Every method gets a Retrofit service interface from ApiFactory, builds one Call and
 * hands it with a callback to the HttpManager singleton, so nothing is kept here between calls.
 * Map arguments are turned into a request body by ReqBodyWrapper before the Call is built. Methods
 * that take a requestId use the execute overload that also receives that id, and the rest pass
 * only the callback.
 */
package cn.jaldavo.sxz.engine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.ManifestUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.CommScanBean;
import cn.jaldavo.bean.resp.ConfigEntity;
import cn.jaldavo.bean.resp.CostBean;
import cn.jaldavo.bean.resp.ReasonBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.SxzApplication;
import cn.jaldavo.sxz.engine.service.CommonApi;
import cn.jaldavo.sxz.engine.service.LoginApi;
import cn.jaldavo.sxz.engine.service.UserApi;
import cn.jaldavo.sxz.ui.home.entity.PictureBean;
import cn.jaldavo.sxz.ui.mine.entity.ShareBean;
import cn.jaldavo.sxz.utils.DeviceIdHelper;
import cn.jaldavo.sxz.utils.StoSpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;

/**
 * <p>
 * 描述：一般网络请求<br/>
 */
public class ComRemoteRequest {
    /**
     * The caller supplies the whole login map, and nothing is added or checked here before it is
     * wrapped as the body.
     */
    public static void login(Map<String, Object> parameter, BaseResultCallBack<HttpResult<User>> callBack) {
        Call<HttpResult<User>> httpCall = ApiFactory.getApiService(LoginApi.class).login(ReqBodyWrapper.getReqBody(parameter));
        HttpManager.getInstance().execute(httpCall, callBack);
    }

    /**
     * requestId is not sent to the server and goes only to HttpManager with the call; the UserApi
     * endpoint receives just the mobile number.
     */
    public static void getVerificationCode(String requestId, String mobileNo, BaseResultCallBack<HttpResult<String>> callBack) {
        Call<HttpResult<String>> httpCall = ApiFactory.getApiService(UserApi.class).getVerificationCode(mobileNo);
        HttpManager.getInstance().execute(httpCall, requestId, callBack);
    }
    /**
     * Follows the same steps as getVerificationCode but calls the reset-code service method.
     */
    public static void getResetVerificationCode(String requestId, String mobileNo, BaseResultCallBack<HttpResult<String>> callBack) {
        Call<HttpResult<String>> httpCall = ApiFactory.getApiService(UserApi.class).getRestVerificationCode(mobileNo);
        HttpManager.getInstance().execute(httpCall, requestId, callBack);
    }

    /**
     * tokenId is passed to the service method as its own argument, while parameter becomes the
     * body.
     */
    public static void getVerificationPhone(@Header("tokenId") String tokenId, Map<String, String> parameter, BaseResultCallBack<HttpResult<String>> callBack) {
        Call<HttpResult<String>> httpCall = ApiFactory.getApiService(UserApi.class).getVerificationPhone(tokenId, ReqBodyWrapper.getReqBody(parameter));
        HttpManager.getInstance().execute(httpCall, callBack);
    }

    public static void getDeFaultConfig(BaseResultCallBack<HttpResult<List<ConfigEntity>>> callBack) {
        Call<HttpResult<List<ConfigEntity>>> httpCall = ApiFactory.getApiService(CommonApi.class).getDeFaultConfig();
        HttpManager.getInstance().execute(httpCall, callBack);
    }

    public static void getShareConfig(String  type,BaseResultCallBack<HttpResult<ShareBean>> callBack) {
        Call<HttpResult<ShareBean>> httpCall = ApiFactory.getApiService(CommonApi.class).getShareInfo(type);
        HttpManager.getInstance().execute(httpCall, callBack);
    }


    /**
     * Builds a multipart part named "file" that carries the file's own name, then posts it to the
     * upload host from StoSpUtils with "/upload/picture" appended, with isThumb as a separate
     * argument. The body is read from the File when OkHttp writes the request, so the file must
     * still exist and be readable at that point.
     */
    public static void uploadFile(boolean isThumb,File file, BaseResultCallBack<HttpResult<PictureBean>> callBack) {
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(MultipartBody.FORM.toString()), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Call<HttpResult<PictureBean>> call = ApiFactory.getApiService(CommonApi.class).uploadFile(StoSpUtils.getStoUploadUrl() + "/upload/picture", isThumb,body);
        HttpManager.getInstance().execute(call, callBack);
    }
    /**
     * Builds the same "file" part as the picture upload, but joins "upload/file" to the stored
     * host and reads the result as a String.
     */
    public static void uploadFile(File file, BaseResultCallBack<HttpResult<String>> callBack) {
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(MultipartBody.FORM.toString()), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Call<HttpResult<String>> call = ApiFactory.getApiService(CommonApi.class).uploadFile(StoSpUtils.getStoUploadUrl() + "upload/file",body);
        HttpManager.getInstance().execute(call, callBack);
    }
    public static void getCostConfig(BaseResultCallBack<HttpResult<CostBean>> callBack) {
        // The config key is fixed, so this method cannot fetch any other entry.
        Call<HttpResult<CostBean>> call = ApiFactory.getApiService(CommonApi.class).getCostConfig("app.sxz.finance.info");
        HttpManager.getInstance().execute(call, callBack);
    }

    public static void getCommScanDatas(String requestId,Map<String, Object> map,BaseResultCallBack<HttpResult<List<CommScanBean>>> callback) {
        Call<HttpResult<List<CommScanBean>>> call= ApiFactory.getApiService(CommonApi.class).commScan(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, requestId,callback);
    }

    /**
     * Writes app, clientType and type into the caller's own map, replacing any values it held
     * under those keys, so callers should not expect the map to be unchanged afterwards.
     */
    public static void uploadLogs(Map<String,String> map,BaseResultCallBack<HttpResult<Object>> callBack) {
        map.put("app","sxz");
        map.put("clientType","android");
        // userId is added only while a user is logged in; otherwise the log goes out without that
        // key.
        User currentUser = LoginUserManager.getInstance().getUser();
        if(currentUser!=null){
            map.put("userId",currentUser.getId());
        }
        map.put("type","ERROR");
        // Device details travel as one JSON string under "parameter": deviceName is the brand, a
        // space, then the model, and versionName is read from the application's manifest.
        Map<String,String> deviceName=new HashMap<>();
        deviceName.put("deviceName", PhoneUtils.getDeviceBrand() + " " + PhoneUtils.getSystemModel());
        deviceName.put("versionName", ManifestUtils.getVersionName(SxzApplication.getAppInstance()));
        map.put("parameter", GsonUtils.toJson(deviceName));
        Call<HttpResult<Object>> call= ApiFactory.getApiService(CommonApi.class).uploadLogs(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call,callBack);
    }

    public static void getOptReason(String productCode,String type,BaseResultCallBack<HttpResult<List<ReasonBean>>> judgeApi) {
        Call<HttpResult<List<ReasonBean>>> call= ApiFactory.getApiService(CommonApi.class).queryOptReason(productCode,type);
        HttpManager.getInstance().execute(call,judgeApi);
    }

    /**
     * Sends the start report and keeps no result, because both callback methods are empty.
     */
    public static void appStart(String ownerId) {
        Map<String,Object> map=new HashMap<>();

        map.put("app","sxz");
        // The device id is always sent, and ownerId is added as userId only when it is neither
        // null nor empty.
        String cid = DeviceIdHelper.getInstance().getDeviceId();
        map.put("deviceId",cid);
        if(!TextUtils.isEmpty(ownerId)){
            map.put("userId",ownerId);
        }

        // The IMEI is read only when READ_PHONE_STATE is granted; if reading it throws, the
        // exception is dropped and the report is sent without the imei key.
        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                String imei = PhoneUtils.getIMEI();
                map.put("imei",imei);
            } catch (Exception e) {
            }
        }

        Call<HttpResult<String>> call= ApiFactory.getApiService(CommonApi.class).appStart(ReqBodyWrapper.getReqBody(map));
        HttpManager.getInstance().execute(call, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
            }
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

}

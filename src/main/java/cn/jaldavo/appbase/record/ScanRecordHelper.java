package cn.jaldavo.appbase.record;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Scan database backup: reports an uploaded copy of this device's scan database, and asks whether
 * support has a copy for this device to download.
 */
public class ScanRecordHelper {

    interface RecordApi {
        @POST("face-sxz/scanDb/upload")
        Call<HttpResult> uploadScanDb(@Body RequestBody body);

        @GET("face-sxz/scanDb/download")
        Call<HttpResult<DbRecordBean>> getDownloadDbInfo(@Query("pdaCode") String pdaCode, @Query("empCode") String empCode);
    }

    public static void uploadScanDb(String fileUrl, BaseResultCallBack<HttpResult> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileUrl", fileUrl);
        params.put("pdaCode", BaseApplication.getAppInstance().getPdaCode());
        params.put("empCode", empCode());
        Call<HttpResult> call = ApiFactory.getApiService(RecordApi.class).uploadScanDb(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, callBack);
    }

    public static void getDownloadDbInfo(BaseResultCallBack<HttpResult<DbRecordBean>> callBack) {
        Call<HttpResult<DbRecordBean>> call = ApiFactory.getApiService(RecordApi.class)
                .getDownloadDbInfo(BaseApplication.getAppInstance().getPdaCode(), empCode());
        HttpManager.getInstance().execute(call, callBack);
    }

    private static String empCode() {
        User user = LoginUserManager.getInstance().getUser();
        return user == null ? null : user.getCode();
    }
}

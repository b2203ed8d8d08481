/*
 * Sends one batch of scan records to the data-upload endpoint, then marks those records in the
 * local store. The batch comes either from the engine's getReqScanData or from a caller's user and
 * record list. In both cases handlerReqScanData stamps the device and terminal fields before any
 * upload. upload(callback) runs the HTTP call on the caller's thread and returns how many records
 * did not go through. uploadAsync hands the call to HttpManager and reports only through the
 * callback. On a "000" reply, handleDataStatus writes the statuses back before the callback runs.
 */
package cn.jaldavo.appbase.data.upload.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.android.utils.TimeUtils;
import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.IScanDataLoad;
import cn.jaldavo.appbase.data.upload.UploadCallBack;
import cn.jaldavo.appbase.data.upload.constant.ClientProgramRole;
import cn.jaldavo.appbase.data.upload.constant.DeviceType;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.ReqScanData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 通用扫描数据上传
 */
public class CommonScanDataUpload implements IScanDataLoad {

    private Context context;
    /**
     * Stays null when the second constructor gets a null user, and then both upload paths report
     * noData.
     */
    private ReqScanData scanData;
    private IScanDataEngine engine;

    public CommonScanDataUpload(Context context, IScanDataEngine engine) {
        this.context = context;
        this.engine = engine;
        // Takes the next batch straight from the engine, so each new instance can carry a
        // different batch.
        this.scanData = engine.getReqScanData();
        handlerReqScanData();
    }

    public CommonScanDataUpload(Context context, User user, IScanDataEngine engine, List datas) {
        this.context = context;
        this.engine = engine;
        if (user != null) {
            // The role may be null if the user's scan role is not one ClientProgramRole knows.
            this.scanData = new ReqScanData(user.getCompanyCode(), user.getCode(), ClientProgramRole.getClientProgramRole(user), datas);
            handlerReqScanData();
        }
    }

    /**
     * 阻塞上传
     */
    public int upload() {
        // Same blocking upload with no callback; only the returned count reports the outcome.
        return upload(null);
    }

    /**
     * 阻塞上传
     */
    @Override
    public int upload(final UploadCallBack callBack) {
        // Returns 0 for an empty batch, the full batch size for no network or any failure, and the
        // server's error count on success. Here the data check comes before the network check, so
        // with neither data nor network this reports noData, while uploadAsync reports noNet.
        if (scanData == null || scanData.records == null || scanData.records.isEmpty()) {
            if (callBack != null) {
                callBack.noData();
            }
            return 0;
        }

        int count = scanData.records.size();

        if (DeviceUtils.getNetStatus(context) == 0) {
            if (callBack != null) {
                callBack.noNet();
            }
            return count;
        }

        DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
        Call<HttpResult<List<ErrorUploadData>>> call = api.dataUpload(ReqBodyWrapper.getReqBody(scanData));

        try {
            // Runs synchronously on the caller's thread. Any exception thrown here, like a
            // non-"000" reply or an HTTP error status, falls through to failed("上传失败").
            Response<HttpResult<List<ErrorUploadData>>> response = call.execute();
            if (response.isSuccessful()) {
                HttpResult<List<ErrorUploadData>> result = response.body();
                if (result != null && TextUtils.equals(result.respCode, "000")) {
                    // Statuses are written before success is called, so a caller that re-reads the
                    // unsent count in success sees this batch as done.
                    handleDataStatus(result.data);
                    int errorCount = 0;
                    if (result.data != null) {
                        errorCount = result.data.size();
                    }
                    if (callBack != null) {//上传成功
                        // For example, 50 records with 3 error entries give success(50, 3), and
                        // the method returns 3.
                        callBack.success(scanData.records.size(), errorCount); //这里是执行上传的这批次中的多少条错误的
                    }
                    return errorCount;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callBack != null) {
            callBack.failed("上传失败");
        }

        return count;
    }

    @Override
    public void uploadAsync(final UploadCallBack callBack) {
        if (DeviceUtils.getNetStatus(context) == 0) {
            if (callBack != null) {
                callBack.noNet();
            }
            return;
        }

        if (scanData == null || scanData.records == null || scanData.records.isEmpty()) {
            if (callBack != null) {
                callBack.noData();
            }
            return;
        }

        DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
        Call<HttpResult<List<ErrorUploadData>>> call = api.dataUpload(ReqBodyWrapper.getReqBody(scanData));

        // HttpManager delivers the reply through the callbacks below. onFinish forwards finish,
        // which the other paths never call.
        HttpManager.getInstance().execute(call, new BaseResultCallBack<HttpResult<List<ErrorUploadData>>>() {
            @Override
            public void onSuccess(HttpResult<List<ErrorUploadData>> response) {
                if (response != null && TextUtils.equals(response.respCode, "000")) {
                    handleDataStatus(response.data);
                    if (callBack != null) {//上传成功
                        int errorCount = 0;
                        if (response.data != null) {
                            errorCount = response.data.size();
                        }
                        callBack.success(scanData.records.size(), errorCount); //这里是执行上传的这批次中的多少条错误的
                    }
                } else {
                    if (callBack != null) {
                        String failed;
                        // The server's message is used when it is present; otherwise a fixed
                        // failure text is sent.
                        if (response != null && !TextUtils.isEmpty(response.resMessage)) {
                            failed = response.resMessage;
                        } else {
                            failed = "上传失败";
                        }
                        callBack.failed(failed);
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.failed(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.finish();
                }
            }
        });
    }

    /**
     * 处理数据状态
     */
    private void handleDataStatus(List<ErrorUploadData> errorData) {
        if (engine != null) {
            String loadTime;
            // Phones take the time from the server-synced clock, while other devices use the local
            // clock.
            if (BaseApplication.getAppInstance().isPhone()) {
                loadTime = TimeUtils.getStringDate(TimeSyncManager.getInstance(context).getServerTime());
            } else {
                loadTime = TimeUtils.getStringDate();
            }

            // With no error entries, every record in the batch is marked in one call. Otherwise
            // the error list goes along so the engine can set those records apart.
            if (errorData == null || errorData.isEmpty()) {
                engine.updateScanDataStatusAndLoadTime(scanData.records, loadTime);
            } else {
                engine.updateScanDataStatusAndLoadTime(scanData.records, errorData, loadTime);
            }
        }
    }

    private void handlerReqScanData() {
        if (scanData != null) {
            BaseApplication app = BaseApplication.getAppInstance();
            scanData.pdaCode = app.getPdaCode();
            scanData.appId = app.getUploadAppId();
            if (app.isPhone()) {
                String macAddress = DeviceUtils.getMacAddress(context);
                // Colons and dashes are removed, so a MAC written as six two-digit groups becomes
                // 12 characters and is used after "AJN". Any other length falls back to a fixed
                // 12-character value.
                String withoutColon = macAddress.replace(":", "");
                String withoutDash = withoutColon.replace("-", "");
                String mac = withoutDash.trim();
                if (mac.length() == 12) {
                    scanData.opTerminal = "AJN" + mac;
                } else {
                    scanData.opTerminal = "AJN" + "020000000000";
                }
                scanData.deviceType = DeviceType.ANDROID;
            } else {
                // Non-phone devices use their PDA code as the terminal id.
                scanData.opTerminal = app.getPdaCode();
                scanData.deviceType = DeviceType.PDA;
            }
        }
    }
}

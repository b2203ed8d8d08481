/*
 * Uploads one batch of customs-receive scan records to the customs upload endpoint, then marks
 * them in the customs database engine. The flow is the same as the common upload: build or fetch
 * the batch, stamp device fields, send it in blocking or async form, and on a "000" reply write
 * statuses back before the callback runs. The batch here carries more user fields, plus a facility
 * type worked out from the scan role. The engine passed in must be a CustomsReceiveDbEngine and
 * its batch a CustomsReceiveReqScanData, because both constructors cast them.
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
import cn.jaldavo.scan.db.CustomsReceiveReqScanData;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.scan.db.engine.CustomsReceiveDbEngine;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CustomsReceiveUpload implements IScanDataLoad {

    private Context context;
    private CustomsReceiveReqScanData scanData;
    private CustomsReceiveDbEngine engine;

    /**
     * A ClassCastException is thrown here if the engine or its batch is of another type.
     */
    public CustomsReceiveUpload(Context context, IScanDataEngine engine) {
        this.context = context;
        this.engine = (CustomsReceiveDbEngine) engine;
        this.scanData = (CustomsReceiveReqScanData) engine.getReqScanData();
        handlerReqScanData();
    }

    /**
     * With a null user, scanData stays null and later uploads report noData. The engine cast is
     * still done first, so a wrong engine type fails even then.
     */
    public CustomsReceiveUpload(Context context, User user, IScanDataEngine engine, List datas) {
        this.context = context;
        this.engine = (CustomsReceiveDbEngine) engine;
        if (user != null) {
            this.scanData = new CustomsReceiveReqScanData();
            this.scanData.orgCode = user.getCompanyCode();
            this.scanData.orgName = user.getCompanyName();
            this.scanData.userCode = user.getCode();
            this.scanData.userName = user.getRealName();
            this.scanData.city = user.getCity();
            this.scanData.clientProgramRole = ClientProgramRole.getClientProgramRole(user);
            this.scanData.mobile = user.getMobile();
            // Scan roles "0" and "1" give facility type "1". Every other role, null included,
            // gives "2". For example, scan role "3" yields "2".
            if (TextUtils.equals(user.getScanRole(), "0")
                    || TextUtils.equals(user.getScanRole(), "1")) {
                this.scanData.facilityType = "1"; //营业部
            } else {
                this.scanData.facilityType = "2"; //集散中心
            }
            // The batch holds the caller's list itself, so changes the caller makes to it show up
            // in the upload.
            this.scanData.records = datas;
            handlerReqScanData();
        }
    }

    /**
     * 阻塞上传
     */
    public int upload() {
        return upload(null);
    }

    /**
     * 阻塞上传
     */
    @Override
    public int upload(final UploadCallBack callBack) {
        // A null engine also counts as no data, which lets handleDataStatus use the engine without
        // a null check. Return values: 0 when empty, the batch size on no network or failure, the
        // server's error count on success.
        if (engine == null || scanData == null || scanData.records == null || scanData.records.isEmpty()) {
            if (callBack != null) {
                callBack.noData();
            }
            return 0;
        }

        int count = scanData.records.size();

        // This runs after the data check, so with neither data nor network the blocking form
        // reports noData.
        if (DeviceUtils.getNetStatus(context) == 0) {
            if (callBack != null) {
                callBack.noNet();
            }
            return count;
        }

        DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
        Call<HttpResult<List<ErrorUploadData>>> call = api.customsDataUpload(ReqBodyWrapper.getReqBody(scanData));

        try {
            // Runs synchronously on the caller's thread. Any exception thrown here, like an
            // unsuccessful reply or a non-"000" code, ends in failed("上传失败") and the full count.
            Response<HttpResult<List<ErrorUploadData>>> response = call.execute();
            if (response.isSuccessful()) {
                HttpResult<List<ErrorUploadData>> result = response.body();
                if (result != null && TextUtils.equals(result.respCode, "000")) {
                    // Writing statuses before success lets a caller that re-checks unsent records
                    // see this batch as handled.
                    handleDataStatus(result.data);
                    int errorCount = 0;
                    if (result.data != null) {
                        errorCount = result.data.size();
                    }
                    if (callBack != null) {//上传成功
                        // For example, 20 records with 2 error entries give success(20, 2), and
                        // the method returns 2.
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
        // The async form checks the network first, so with neither network nor data it reports
        // noNet.
        if (DeviceUtils.getNetStatus(context) == 0) {
            if (callBack != null) {
                callBack.noNet();
            }
            return;
        }

        if (engine == null || scanData == null || scanData.records == null || scanData.records.isEmpty()) {
            if (callBack != null) {
                callBack.noData();
            }
            return;
        }

        DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
        Call<HttpResult<List<ErrorUploadData>>> call = api.customsDataUpload(ReqBodyWrapper.getReqBody(scanData));

        // Results come back through these callbacks; finish is forwarded only from onFinish.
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
                        // The server message is preferred, with a fixed failure text as the
                        // fallback.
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
        // Only reached after the engine was checked for null in the upload methods.
        String loadTime;
        // Phones use the server-synced time, and other devices use the local clock.
        if (BaseApplication.getAppInstance().isPhone()) {
            loadTime = TimeUtils.getStringDate(TimeSyncManager.getInstance(context).getServerTime());
        } else {
            loadTime = TimeUtils.getStringDate();
        }

        // With no error entries, the whole batch is marked in one call; otherwise the error list
        // goes to the engine along with the batch.
        if (errorData == null || errorData.isEmpty()) {
            engine.updateScanDataStatusAndLoadTime(scanData.records, loadTime);
        } else {
            engine.updateScanDataStatusAndLoadTime(scanData.records, errorData, loadTime);
        }
    }

    /**
     * Unlike the common upload, no app id is set on this batch.
     */
    private void handlerReqScanData() {
        if (scanData != null) {
            BaseApplication app = BaseApplication.getAppInstance();
            scanData.pdaCode = app.getPdaCode();
            if (app.isPhone()) {
                String macAddress = DeviceUtils.getMacAddress(context);
                // Removing colons and dashes leaves 12 characters for a normal MAC, which follows
                // "AJN". Any other length uses a fixed fallback.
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
                // Non-phone devices report their PDA code as the terminal.
                scanData.opTerminal = app.getPdaCode();
                scanData.deviceType = DeviceType.PDA;
            }
        }
    }

}

/*
 * Fetches the server's list of records that failed upload, marks each matching local record as
 * failed, then saves the newest version number on the user. updateErrorData makes a blocking call
 * with the PDA code, user code and stored version, using "0" when the version is empty.
 * handleErrorData finds each record's database engine by op code and loads the record by uuid. It
 * then sets the uuid, error description and send status "2" through reflection before updating the
 * record.
 */
package cn.jaldavo.appbase.data.upload.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.utils.DeviceUtils;
import cn.jaldavo.appbase.BaseApplication;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.ErrorUploadData;
import cn.jaldavo.scan.db.IScanDataEngine;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErrorDataEngine {

    private Context context;

    public ErrorDataEngine(Context context) {
        this.context = context;
    }

    /**
     * Returns false when there is no logged-in user, no network, a failed request or a non-"000"
     * code. It returns true on "000" even if handleErrorData later gave up. Only IOException is
     * caught here, so other exceptions reach the caller.
     */
    public boolean updateErrorData() {
        User user = LoginUserManager.getInstance().getUser();
        if (user == null) {
            return false;
        }

        if (DeviceUtils.getNetStatus(context) == 0) {
            return false;
        }

        DataHandleApi api = ApiFactory.getApiService(DataHandleApi.class);
        Call<HttpResult<List<ErrorUploadData>>> call = api.getUploadErrorData(BaseApplication.getAppInstance().getPdaCode(), user.getCode(),
                TextUtils.isEmpty(user.getVersionNo()) ? "0" : user.getVersionNo());
        try {
            Response<HttpResult<List<ErrorUploadData>>> response = call.execute();
            if (response.isSuccessful()) {
                HttpResult<List<ErrorUploadData>> body = response.body();
                if (body != null && TextUtils.equals(body.respCode, "000")) {
                    handleErrorData(user, body.data);
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The loop runs in one try block, so the first missing field or update exception stops the
     * remaining records. The version is then not saved, and the next fetch uses the old version
     * again.
     */
    private void handleErrorData(User user, List<ErrorUploadData> data) {
        if (data != null && !data.isEmpty()) {
            try {
                String versionNo = user.getVersionNo();
                for (ErrorUploadData errorUploadData : data) {
                    // Records whose op code has no engine are skipped and do not change the
                    // version.
                    IScanDataEngine engine = UploadFactory.getScanDataEngine(context, errorUploadData.opCode);
                    if (engine != null) {
                        // The version saved is that of the last record with an engine; if none had
                        // one, the current version is kept.
                        versionNo = errorUploadData.versionNo;

                        Object object = engine.load(errorUploadData.uuid);
                        if (object != null) {
                            Class<?> aClass = object.getClass();
                            //更新uuid
                            Field uuidField = aClass.getDeclaredField("uuid");
                            uuidField.setAccessible(true);
                            uuidField.set(object, errorUploadData.uuid);
                            //更新错误描述
                            Field errorDescriptionField = aClass.getDeclaredField("errorDescription");
                            errorDescriptionField.setAccessible(true);
                            errorDescriptionField.set(object, errorUploadData.errorDescription);
                            //更新上传状态为2
                            Field sendStatus = aClass.getDeclaredField("sendStatus");
                            sendStatus.setAccessible(true);
                            sendStatus.set(object, "2");
                            engine.update(object);
                        }
                    }
                }

                //更新本地数据版本号
                user.setVersionNo(versionNo);
                // The version is written only after every record has been handled.
                DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

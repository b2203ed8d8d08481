package com.chinaums.commondhjt.service;

import android.content.ContentValues;
import android.content.Context;

import com.chinaums.commondhjt.model.ClientCallback;
import com.chinaums.commondhjt.model.ServerParams;
import com.chinaums.commondhjt.net.HttpAsyncConnection;
import com.chinaums.commondhjt.utils.MyLog;
import com.chinaums.commondhjt.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login of the courier's shop account. A successful answer (code 0) becomes the SDK's login state.
 */
public class ClientDao {
    private final Context mCtx;

    public ClientDao(Context ctx) {
        mCtx = ctx;
    }

    public void logging(ContentValues cv, ClientCallback callback) {
        login("login", cv, callback, true);
    }

    public void loginSZ(ContentValues cv, ClientCallback callback, boolean saveData) {
        login("loginSZ", cv, callback, saveData);
    }

    private void login(String action, final ContentValues cv, final ClientCallback callback, final boolean saveData) {
        ContentValues params = ServerParams.getInstance().createUnCheckParams(mCtx, action);
        params.putAll(cv);
        new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener() {
            @Override
            public void callBack(String result) {
                MyLog.i("ClientDao", "登录返回：" + result);
                JSONObject obj;
                try {
                    obj = new JSONObject(result);
                } catch (JSONException e) {
                    callback.fail(result);
                    return;
                }
                if (!"0".equals(obj.optString("code").trim())) {
                    callback.fail(result);
                    return;
                }
                ServerParams.getInstance().setLogin(mCtx, obj, saveData);
                if (saveData) {
                    String account = cv.getAsString("account");
                    String shopname = cv.getAsString("shopname");
                    SPUtils server = new SPUtils("DHJTServer", mCtx);
                    server.putBoolean("isNotFirst", true);
                    server.putString("lastAccount", account);
                    server.putString("lastShopname", shopname);
                    server.putLong("TimeNow", System.currentTimeMillis());
                    SPUtils user = new SPUtils(ServerParams.getInstance()._employeeID, mCtx);
                    user.putString("shopname", shopname);
                    user.putString("account", account);
                    user.putString("mobile", obj.optString("mobile"));
                    user.putString("siteid", obj.optString("siteid"));
                    user.putString("sitename", obj.optString("sitename"));
                    user.putString("logisticname", obj.optString("logisticname"));
                }
                callback.success(result);
            }

            @Override
            public void onFail(String strMsg, Throwable t) {
                MyLog.e("ClientDao", "登录请求失败：" + strMsg);
                callback.onNetError();
            }
        });
    }
}

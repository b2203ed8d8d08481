/*
 * Calls the cloud printing endpoints of CloudPrintApi: binding a printer key, deleting a binding,
 * listing printers and sending print data. User identity is read from LoginUserManager on each
 * call; with no user logged in, binding leaves out userCode and userName, while delete and list
 * send an empty user code. Each call runs through the shared HttpManager without a request id.
 */
package cn.jaldavo.sxz.engine;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.CloudResultBean;
import cn.jaldavo.bean.resp.CloudPrinterBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.engine.service.CloudPrintApi;
import cn.jaldavo.sxz.ui.home.entity.CloudPrintEntity;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;

/**
 * <p>
 * Description: 云打印相关接口
 */

public class CloudPrintRequest {

    //绑定
    public static void bindCloudPrinter(String printKey, BaseResultCallBack<HttpResult> resultCallBack) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("printKey", printKey);
        User user = LoginUserManager.getInstance().getUser();
        // Without a logged-in user the two user fields are left out of the map rather than sent
        // empty.
        if (user != null) {
            params.put("userCode", user.getCode());
            params.put("userName", user.getRealName());
        }
        params.put("clientType", "1"); // 1表示安卓
        // The device label is brand and model joined by one space.
        params.put("clientName", PhoneUtils.getDeviceBrand() + " " + PhoneUtils.getSystemModel());
        // The cast to Object makes the compiler treat the map as a plain Object when choosing
        // which getReqBody to call.
        Call<HttpResult> cloudCall = ApiFactory.getApiService(CloudPrintApi.class).newBindPrinter(ReqBodyWrapper.getReqBody((Object) params));
        HttpManager.getInstance().execute(cloudCall, resultCallBack);
    }

    //删除指定printKey的打印机
    public static void deleteCloudPrinter(String type, String printKey, BaseResultCallBack<HttpResult> resultCallBack) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("printKey", printKey);
        User user = LoginUserManager.getInstance().getUser();
        String userCode = "";
        if (user != null) {
            userCode = user.getCode();
        }
        // printKey, userCode and type go to the service as separate arguments; userCode is empty
        // when nobody is logged in.
        Call<HttpResult> cloudCall = ApiFactory.getApiService(CloudPrintApi.class).newDeletePrinter(printKey, userCode, type);
        HttpManager.getInstance().execute(cloudCall, resultCallBack);
    }

    //查询用户云打印列表列表
    public static void getCloudPrinterList(BaseResultCallBack<HttpResult<List<CloudPrinterBean>>> resultCallBack) {
        TreeMap<String, String> params = new TreeMap<>();
        User user = LoginUserManager.getInstance().getUser();
        String userCode = "";
        if (user != null) {
            userCode = user.getCode();
        }
        // The list is requested by userCode alone, empty when no user is logged in.
        Call<HttpResult<List<CloudPrinterBean>>> cloudCall = ApiFactory.getApiService(CloudPrintApi.class).getNewPrinterList(userCode);
        HttpManager.getInstance().execute(cloudCall, resultCallBack);
    }

    //云打印面单
    public static void sendPrintData(CloudPrintEntity cloudPrintEntity, BaseResultCallBack<CloudResultBean> resultCallBack) {
        // Unlike the other calls, the reply is read as a CloudResultBean directly, not wrapped in
        // HttpResult.
        Call<CloudResultBean> cloudCall = ApiFactory.getApiService(CloudPrintApi.class).sendPrinterData(ReqBodyWrapper.getReqBody(cloudPrintEntity));
        HttpManager.getInstance().execute(cloudCall, resultCallBack);
    }

}

/*
 * Sends the lucky-draw requests: fetching a LuckBean list, making a draw that returns a
 * RespLuckBean, and reporting a share by prize id. The first two pack their string arguments into
 * a map that ReqBodyWrapper turns into the body, then pass the Call, the requestId and the
 * callback to HttpManager. The share report sends only the prize id and uses the overload without
 * a requestId.
 */
package cn.jaldavo.sxz.engine;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.LuckBean;
import cn.jaldavo.bean.RespLuckBean;
import cn.jaldavo.sxz.engine.service.LuckApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class LuckRemoteRequest {
    /**
     * The platfromId argument is sent under the "userId" key, not under its own name.
     */
    public static void getLuckList(String requestId,String platfromId, String userType,BaseResultCallBack<HttpResult<List<LuckBean>>> baseResultCallBack) {
       Map<String,Object> params=new HashMap<>();
        params.put("userId",platfromId);
        params.put("userType",userType);
        Call<HttpResult<List<LuckBean>>> call = ApiFactory.getApiService(LuckApi.class).getLuckList(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }
    /**
     * All four values go into the body as given; nothing here checks for null or empty strings.
     */
    public static void luck(String requestId,String userId,String userCode, String userType,String activityId,BaseResultCallBack<HttpResult<RespLuckBean>> baseResultCallBack) {
        Map<String,Object> params=new HashMap<>();
        params.put("userId",userId);
        params.put("userCode",userCode);
        params.put("userType",userType);
        params.put("activityId",activityId);
        Call<HttpResult<RespLuckBean>> call = ApiFactory.getApiService(LuckApi.class).luck(ReqBodyWrapper.getReqBody(params));
        HttpManager.getInstance().execute(call, requestId, baseResultCallBack);
    }

    public static void shareCallBack(String  prizeId,BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(LuckApi.class).shareCallBack(prizeId);
        HttpManager.getInstance().execute(call,  baseResultCallBack);
    }
}

/*
 * Splash screen that starts several independent background tasks and, after a fixed 1.5-second
 * delay, picks the next screen. During the delay it requests storage read permission and
 * initialises the device id if granted. It also caches server configuration in the "cfg_filename"
 * preferences, loads the start ad from cache and refreshes it from the server, and for a logged-in
 * user with a mobile number tries to activate a scan service, storing the outcome under
 * "speed_activation". The delayed task compares a stored version code with the installed one. A
 * new version sees the guide; otherwise the user goes to login, the ad screen or the main screen,
 * using whatever ad data is held when the delay ends.
 */
package cn.jaldavo.sxz.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.ManifestUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.BasePermissionActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ConfigEntity;
import cn.jaldavo.bean.resp.CostBean;
import cn.jaldavo.bean.resp.StartAdInfo;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.utils.DeviceIdHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmetia.scanservice.bean.member.GetMemberBackData;
import com.velmetia.scanservice.bean.member2.DeviceMemberBean;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.member2.GetMember2DataBean;
import com.velmetia.scanservice.interfaces.OnLogin2BackListener;
import com.velmetia.scanservice.interfaces.OnLoginBackListener;
import com.velmetia.scanservice.methods.VelmetiaMethods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Ad to show at startup: loaded from the preference cache first, then replaced or cleared by
     * the server response, and read by the delayed navigation task.
     */
    private StartAdInfo startAdInfo;

    @Override
    public void init(Bundle savedInstanceState) {

        // Denial only shows a warning; navigation still proceeds after the delay.
        requestRuntimePermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                initDeviceId();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                MyToastUtils.showWarnToast("请给与程序读写的权限，否则程序无法正常运行");
            }
        });
        // The label is the manifest version name followed by a fixed suffix.
        tvVersion.setText(ManifestUtils.getVersionName(getApplicationContext()) + "  rc5571");
        // 提前预加载一些必要的数据到配置文件中
        getDefaultConfig();
        getStartAdInfo();

        // Activation runs only for a cached user with a non-empty mobile. The flag is reset to
        // false first, so an earlier true cannot outlive a check that fails, errors or never
        // answers.
        User user = LoginUserManager.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            //已登录状态下激活扫描服务
            SPUtils.getInstance().put("speed_activation",false);
            toGoSpeedScan(user.getMobile());
        }

        // Main-thread timer of 1500 ms that makes every screen decision; finish() then closes the
        // splash on every branch.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The default of 0 never equals an installed version code above zero, so a first
                // install takes the guide branch.
                int oldVersion = SPUtils.getInstance().getInt("old_version_key", 0);
                int newVersion = ManifestUtils.getVersionCode(SplashActivity.this.getApplicationContext());
                if (oldVersion == newVersion) {//该版本已启动过
                    User user = LoginUserManager.getInstance().getUser();
                    if (user == null) {// 引导用户登录
                        // The app-start report goes out with a null user id, and only on
                        // logged-out launches.
                        appStart(null);
                        ARouter.getInstance().build("/user/Login").navigation();
                    } else {
                        // 如果有广告
                        if (startAdInfo != null) {
                            Intent intent = new Intent(getContext(), AdActivity.class);
                            intent.putExtra("start_ad_info_key", startAdInfo);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getContext(), MainActivity.class));
                        }
                    }
                } else {
                    // The new version is saved before opening the guide, so the guide appears once
                    // per version code.
                    SPUtils.getInstance().put("old_version_key", newVersion);
                    // 引导页面
                    startActivity(new Intent(getContext(), GuideActivity.class));
                }
                finish();
            }
        }, 1500);

    }

    private void initDeviceId() {
        DeviceIdHelper.getInstance().initId();
    }

    // 获取默认系统配置
    private void getDefaultConfig() {
        ComRemoteRequest.getDeFaultConfig(new BaseResultCallBack<HttpResult<List<ConfigEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<ConfigEntity>> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null && result.data.size() > 0) {
                        for (ConfigEntity item : result.data) {
                            // Each entry is stored under its code; existing keys are overwritten,
                            // and keys the server no longer sends stay from earlier launches.
                            SPUtils.getInstance("cfg_filename").put(item.getCode(), item.getContent());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });

        // 保存业务配置信息
        ComRemoteRequest.getCostConfig(new BaseResultCallBack<HttpResult<CostBean>>() {
            @Override
            public void onSuccess(HttpResult<CostBean> result) {
                // Unlike getDefaultConfig, this call passes false to the handler, as the ad
                // request does.
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    if (result.data != null) {
                        CostBean costBean = result.data;
                        String contentBean = costBean.getContent();
                        if (!TextUtils.isEmpty(contentBean)) {
                            try {
                                // getString throws if a key is missing, and the catch skips the
                                // rest. Example: with transferUrl absent, deliveryUrl is saved but
                                // transferUrl and siteFinUrl are not.
                                JSONObject jsonObject = new JSONObject(contentBean);
                                SPUtils.getInstance("cfg_filename").put("deliveryUrl", jsonObject.getString("deliveryUrl"));
                                SPUtils.getInstance("cfg_filename").put("transferUrl", jsonObject.getString("transferUrl"));
                                SPUtils.getInstance("cfg_filename").put("siteFinUrl", jsonObject.getString("siteFinUrl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }


    @Override
    public void setListener() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * First step of scan activation: login2 checks membership, and only an expire status of 0 or 2
     * moves on to activation. Any other status, an unsuccessful response or an error writes false,
     * and null data leaves the false set in init.
     */
    private void toGoSpeedScan(String userName) {
        VelmetiaMethods.getInstance(this).login2(this, userName, new OnLogin2BackListener() {
            @Override
            public void onBack(GetMember2BackData getMember2BackData) {
                Log.i("tag",getMember2BackData.toString());
                if (getMember2BackData.isSuccess()) {
                    GetMember2DataBean data = getMember2BackData.getData();
                    if(data != null){
                        DeviceMemberBean deviceMember = data.getDeviceMember();
                        int expireStatus = deviceMember.getExpireStatus();
                        deviceMember.getExpireDate();
                        deviceMember.getUserName();
                        if (expireStatus == 0 ||expireStatus == 2) {
                            toTranslateScan(userName);
                        } else {
                            SPUtils.getInstance().put("speed_activation",false);
                        }
                    }

                } else {
                    SPUtils.getInstance().put("speed_activation",false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                SPUtils.getInstance().put("speed_activation",false);
            }
        });
    }

    /**
     * Second step: the activation result is stored directly as the flag, and an error also uploads
     * a log entry with the throwable's message.
     */
    private void toTranslateScan(String userName) {
        VelmetiaMethods.getInstance(getContext()).activateScan(this, userName, new OnLoginBackListener() {
            @Override
            public void onBack(GetMemberBackData getMemberBackData) {
                boolean success = getMemberBackData.isSuccess();
                Log.i("tag","激活状态：" + success);
                SPUtils.getInstance().put("speed_activation",success);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.i("tag","异常了：" + throwable.getMessage());
                SPUtils.getInstance().put("speed_activation",false);
                uploadAiErrorLogs("ai_scan_activation_error_Android_splash","激活失败：" + throwable.getMessage());
            }
        });
    }

    /**
     * Sends the code and content to the log endpoint; both callbacks are empty, so the outcome is
     * not checked.
     */
    private void uploadAiErrorLogs(String code, String content) {
        Map<String,String> params = new HashMap<>();
        params.put("code", code);
        params.put("content", content);
        ComRemoteRequest.uploadLogs(params, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {

            }

            @Override
            public void onFailure(int i, String message) {

            }
        });
    }

    /**
     * The cache is read synchronously before the request, so the delayed task can show an ad even
     * if the network answers late.
     */
    public void getStartAdInfo() {
        String startAdCache = SPUtils.getInstance().getString("start_ad_info_key");
        startAdInfo = GsonUtils.fromJson(startAdCache, StartAdInfo.class);

        Call<HttpResult<StartAdInfo>> call = ApiFactory.getApiService(HomeApi.class).getStartAdInfo();
        HttpManager.getInstance().execute(call, getRequestId(), new BaseResultCallBack<HttpResult<StartAdInfo>>() {

            @Override
            public void onSuccess(HttpResult<StartAdInfo> result) {
                // A result rejected by the handler leaves both the field and the cache as they
                // were. A success with null data clears both, so no ad is shown on that launch or
                // the next.
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    StartAdInfo startAdInfoBak = result.data;
                    if (startAdInfoBak != null) {
                        startAdInfo = startAdInfoBak;
                        SPUtils.getInstance().put("start_ad_info_key", GsonUtils.toJson(startAdInfo));
                    } else {
                        startAdInfo = null;
                        SPUtils.getInstance().put("start_ad_info_key", "");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });

    }

    /**
     * Forwards the user id to ComRemoteRequest.appStart, which is called only from the logged-out
     * branch with null.
     */
    public void appStart(String userId) {
        ComRemoteRequest.appStart(userId);
    }

}

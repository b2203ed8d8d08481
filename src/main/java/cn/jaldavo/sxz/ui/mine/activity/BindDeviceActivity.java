package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.utils.DeviceIdHelper;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LoginUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备绑定：登录或切换账号时本设备未绑定该账号，绑定后同登录进首页
 */
@Route(path = "/user/info/BindDevice")
public class BindDeviceActivity extends MineBusinessActivity {

    @BindView(R.id.tv_deviceName)
    TextView tvDeviceName;

    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_device;
    }

    @Override
    protected void handleIntent(Intent intent) {
        user = intent.getParcelableExtra("user");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("设备绑定");
        tvDeviceName.setText(PhoneUtils.getDeviceBrand() + " " + PhoneUtils.getSystemModel());
    }

    @OnClick(R.id.bindDeviceAction)
    public void onViewClicked() {
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", "mobile");
        params.put("deviceCode", DeviceIdHelper.getInstance().getDeviceId());
        params.put("deviceName", PhoneUtils.getDeviceBrand() + " " + PhoneUtils.getSystemModel());
        showLoadingProgress("");
        UserRemoteRequest.bindDevice(user.getToken(), params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    user.setDeviceStatus("1");
                    DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(user);
                    LoginUtil.loginSuccess(getApplicationContext(), user);
                    setAlias(user);
                    Utils.finishAllActivity();
                    ARouter.getInstance().build("/system/Main").navigation();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showShortToast(getContext(), msg);
            }
        });
    }
}

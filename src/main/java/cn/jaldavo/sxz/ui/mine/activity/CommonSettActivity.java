/*
 * Settings screen that stores the auto-download switch, opens the SQL screen behind a daily
 * password dialog, opens printer selection when Bluetooth passes its check, and starts the
 * speed-scan login. The speed-scan result decides which page type the speed-scan route opens with.
 * The environment action wipes user and base-data tables, clears the DAO session and the logged-in
 * user, then stores the inverted environment flag, which applies after a restart.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.download.BaseDataEnum;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.IBaseDataEngine;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.MyBluetoothHelper;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmetia.scanservice.bean.member2.DeviceMemberBean;
import com.velmetia.scanservice.bean.member2.GetMember2BackData;
import com.velmetia.scanservice.bean.member2.GetMember2DataBean;
import com.velmetia.scanservice.interfaces.OnLogin2BackListener;
import com.velmetia.scanservice.methods.VelmetiaMethods;

@Route(path = "/user/info/CommonSett")
public class CommonSettActivity extends MineBusinessActivity {
    /**
     * Preference key; when absent it defaults to true, which is shown as the test environment.
     */
    public static final String CHANGE_ENVIRONMENT_KEY = "change_environment_key";
    @BindView(R.id.autoDownloadAction)
    SwitchButton autoDownloadAction;
    @BindView(R.id.change_environment)
    ArrowCommonView change_environment;
    private boolean isTest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_sett;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The saved state is applied before the listener is attached, so restoring it does not
        // pass through the listener.
        autoDownloadAction.setChecked(StoSpUtils.getIsAutoDownload());
        autoDownloadAction.setOnCheckedChangeListener(onCheckedChangeListener);
        change_environment.setVisibility(View.GONE);

        isTest = SPUtils.getInstance().getBoolean(CHANGE_ENVIRONMENT_KEY, true);
        change_environment.setDesText("当前为" + (isTest ? "测试环境" : "正式环境") + "--点击切换，然后重新启动APP");
    }

    @OnClick({R.id.sql, R.id.change_environment, R.id.thirdScanAction, R.id.blueToothAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sql:
                goSqlAct();
                break;
            case R.id.change_environment:
                // Users go first, then every base-data table listed in BaseDataEnum; the DAO
                // session cache is cleared so no cached entities from the old data remain.
                DbEngineUtils.getCommonDbEngine(UserDbEngine.class).deleteAll();
                for (BaseDataEnum baseDataEnum : BaseDataEnum.values()) {
                    IBaseDataEngine baseDataEngine = DbEngineUtils.getCommonDbEngine(baseDataEnum.getClazz());
                    baseDataEngine.deleteAll();
                }
                CommonDbManager.getInstance(getApplicationContext()).getDaoSession().clear();
                LoginUserManager.getInstance().setUser(null);
                SPUtils.getInstance().put(CHANGE_ENVIRONMENT_KEY, !isTest);
                MyToastUtils.showInfoToast("切换成功，关闭程序后再打开APP");
                break;
            case R.id.blueToothAction:
                // isFastClick suppresses repeated taps; printer selection opens only when the
                // Bluetooth check passes.
                if (!ViewClickUtils.isFastClick()) {
                    if (MyBluetoothHelper.isBluetoothSucess(this)) {
                        ARouter.getInstance().build("/business/order/SelectPrinter").navigation();
                    }
                }
                break;
            case R.id.thirdScanAction://极速扫描
                if (!ViewClickUtils.isFastClick()) {

                    Log.i("PRETTY_LOGGER", DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser().getMobile());

                    // The logged-in user's mobile number serves as the speed-scan user name.
                    toGoSpeedScan(DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser().getMobile());
                }
                break;
        }
    }

    private void goSqlAct() {
        View pwdView = View.inflate(getContext(), R.layout.dialog_sql_pwd, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.searchDialog).create();
        alertDialog.show();
        // The dialog takes 80% of the screen width; its layout and content are set after show().
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.setContentView(pwdView);
        // Clearing this flag lets the soft keyboard appear for the password field inside the
        // custom content view.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        EditText etPwd = pwdView.findViewById(R.id.etPwd);
        TextView tv_cancel = pwdView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = pwdView.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    MyToastUtils.showErrorToast("请输入密码");
                    return;
                }
                // The expected password is a fixed prefix followed by the four-digit month and day
                // of the synced server time, so it changes daily and follows the server clock
                // rather than the device clock.
                String mMdd = DateUtils.getStringByFormat(TimeSyncManager.getInstance(getApplicationContext()).getServerTime(), "MMdd");
                String versionCodeTip = "SQL_PIN_PREFIX_PLACEHOLDER";
                if (TextUtils.equals(pwd, versionCodeTip + mMdd)) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(getContext(), SqlActivity.class);
                    startActivity(intent);
                } else {
                    MyToastUtils.showErrorToast("请输入正确密码");
                }
            }
        });
    }

    /**
     * Shared listener for switch buttons; only the auto-download switch is handled, and its state
     * goes straight to preferences.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        switch (buttonView.getId()) {
            case R.id.autoDownloadAction:
                StoSpUtils.setAutoDownload(isChecked);
                break;
        }

    };


    /**
     * 动态登录-- 带参数
     */
    private void toGoSpeedScan(String userName) {
        // The outcome is mapped onto the speed-scan page's speed_pay_type. Success passes the
        // service's expire status, date and returned name, "needExchangeBind" passes 5 with the
        // whole response as JSON, a message containing "充值" passes 4, and any other error only
        // shows a toast.
        showLoadingTouchProgress("请稍后...");
        Log.i("PRETTY_LOGGER", "请求userName:" + userName);
        VelmetiaMethods.getInstance(this).login2(this, userName, new OnLogin2BackListener() {
            @Override
            public void onBack(GetMember2BackData backData) {
                hideLoadingProgress();

                //打印结果
                Log.i("PRETTY_LOGGER", "login2 backData: " + backData.toString());
                if (backData.isSuccess()) {

                    GetMember2DataBean dataBean = backData.getData();
                    // A successful response without data hides the progress and opens nothing.
                    if (dataBean != null) {
                        DeviceMemberBean deviceMember = dataBean.getDeviceMember();
                        int expireStatus = deviceMember.getExpireStatus();
                        String expireDate = deviceMember.getExpireDate();
                        String backName = deviceMember.getUserName();

                        Bundle bundle = new Bundle();
                        bundle.putString("exprie_date", expireDate);
                        bundle.putString("expire_username", backName);
                        bundle.putInt("speed_pay_type", expireStatus);
                        ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();

                    }
                } else {
                    String errorMessage = backData.getErrorMessage();

                    // The exact "needExchangeBind" match is tested before the recharge text check,
                    // and both branches send the requested user name, not a returned one.
                    if ("needExchangeBind".equals(errorMessage)) {//交互换绑
                        Bundle bundle = new Bundle();
                        bundle.putString("expire_username", userName);
                        bundle.putInt("speed_pay_type", 5);
                        bundle.putString("speed_json", GsonUtils.toJson(backData));
                        ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();
                    } else if (errorMessage.contains("充值")) {//充值
                        Bundle bundle = new Bundle();
                        bundle.putString("expire_username", userName);
                        bundle.putInt("speed_pay_type", 4);
                        ARouter.getInstance().build("/user/ai/speedscan").with(bundle).navigation();
                    } else {
                        MyToastUtils.showErrorToast(errorMessage);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // Transport errors hide the progress and show a generic toast; the throwable is
                // only logged.
                hideLoadingProgress();
                Log.e("PRETTY_LOGGER", "login2 error", error);
                MyToastUtils.showErrorToast("请求失败，请稍后重试");
            }
        });
    }
}

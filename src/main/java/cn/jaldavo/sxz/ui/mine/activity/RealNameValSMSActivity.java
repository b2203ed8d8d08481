package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.IDCardInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 实名认证-接收验证码：向手机号发实名验证码，校验通过后进入人脸识别
 */
@Route(path = "/user/info/RealNameValSMS")
public class RealNameValSMSActivity extends MineBusinessActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;

    private IDCardInfo idCardInfo;
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_val_sms;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("实名认证");
        idCardInfo = getIntent().getParcelableExtra("idCardInfo");
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            etPhone.setText(user.getMobile());
        }
    }

    @OnClick({R.id.tv_getCode, R.id.nextAction})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            MyToastUtils.showWarnToast("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getCode:
                tvGetCode.setEnabled(false);
                UserRemoteRequest.getRealAuthSmsCode(getRequestId(), phone, new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(getContext(), result)) {
                            startCountDown();
                        } else {
                            tvGetCode.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        tvGetCode.setEnabled(true);
                        MyToastUtils.showErrorToast(msg);
                    }
                });
                break;
            case R.id.nextAction:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    MyToastUtils.showWarnToast("请输入验证码");
                    return;
                }
                UserRemoteRequest.validateCode(phone, code, new BaseResultCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (HttpResultHandler.handler(getContext(), result)) {
                            ARouter.getInstance().build("/user/info/RealNameFaceDet")
                                    .withParcelable("idCardInfo", idCardInfo)
                                    .withString("phoneNum", phone)
                                    .navigation();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        MyToastUtils.showErrorToast(msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void startCountDown() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Shows the user's phone number, requests an SMS verification code for it, runs a 60-second resend
 * countdown, and submits the entered code to bind the number. The User arrives through the
 * argument bundle and is read before init builds the prompt text. The get-code click leads to the
 * code request and then to the timer, while the confirm click leads to the bind request, which on
 * success updates the stored user and moves to a success screen. The countdown subscription is the
 * only state that outlives a call, and it is released when the view is destroyed.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.LoginUtil;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class ConfirmBindPhoneFragment extends MineBusinessFragment {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.getCodeAction)
    RelativeLayout getCodeAction;
    /**
     * Set only from the argument bundle in handleArguments; init and both requests dereference it,
     * so the fragment needs to be created through newInstance with a non-null User.
     */
    private User user;
    private AlertTipDialog tipDialog;
    WeakHashMap<String, Object> param;
    /**
     * Subscription of the running countdown; it is disposed in onDestroyView so its callbacks stop
     * touching views that no longer exist.
     */
    private Disposable mDisposable;
    /**
     * Countdown length in seconds, which is also the number of ticks intervalRange emits.
     */
    private final long timeCount = 60;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_bind_phone;
    }

    /**
     * Stores the User under the key "user", the same key handleArguments reads back.
     */
    public static ConfirmBindPhoneFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        ConfirmBindPhoneFragment fragment = new ConfirmBindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        user = bundle.getParcelable("user");
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String hint1 = "已给绑定的手机";
        String mobilePhone = RegexUtils.getPhoneFormartNum(user.getMobile());
        String hint2 = "发送验证码，请输入短信验证码完成身份验证。";
        SpannableStringBuilder builder = new SpannableStringBuilder(hint1 + mobilePhone + hint2);
        // Both spans run from the end of hint1 to the end of the number, so only the phone part is
        // styled. With hint1 seven characters long and a formatted number of 13 characters, they
        // cover indices 7 to 20, and exclusive ends keep text added at either edge unstyled. The
        // size 18 is in dp because the second argument is true.
        builder.setSpan(new AbsoluteSizeSpan(18, true), hint1.length(), (hint1 + mobilePhone).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0077FF")), hint1.length(), (hint1 + mobilePhone).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhone.setText(builder);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks before the views are released, so doOnNext and doOnComplete cannot
        // write to a destroyed TextView.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.confirmPhoneAction, R.id.getCodeAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmPhoneAction:
                // isFastClick filters repeated taps, so one press sends at most one request.
                if (!ViewClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(mContext, "c1_pu_004");//点击绑定手机
                    doConfirmPhone();
                }
                break;
            case R.id.getCodeAction:
                if (!ViewClickUtils.isFastClick()) {
                    getVerificationCode();
                }
                break;
        }
    }

    //获取验证码
    private void getVerificationCode() {
        showLoading("获取验证码");
        // Disabled before the request goes out so further taps cannot start a second one. It is
        // enabled again only when the request fails or the handler rejects the result; on success
        // the countdown keeps it disabled.
        getCodeAction.setEnabled(false);
        ComRemoteRequest.getVerificationCode(getRequestId(), user.getMobile(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoading();
                // The countdown starts only when the handler accepts the result.
                if (HttpResultHandler.handler(getContext(), result)) {
                    doSMSTimer();
                } else {
                    getCodeAction.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showShortToast(mContext, msg);
                getCodeAction.setEnabled(true);
            }
        });
    }

    /**
     * 短信验证码倒计时
     */
    @SuppressLint("SetTextI18n")
    public void doSMSTimer() {
        tvCode.setTextColor(getResources().getColor(R.color.color_999999));
        getCodeAction.setEnabled(false);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and then one
        // per second, so the label reads （60）, （59） down to （1）. After the last tick, completion
        // restores the colour, re-enables the button and shows the retry text. Callbacks run on
        // the main thread because they touch views.
        mDisposable = Flowable.intervalRange(0, timeCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> tvCode.setText("（" + (timeCount - aLong) + "）"))
                .doOnComplete(() -> {
                    tvCode.setTextColor(getResources().getColor(R.color.color_0077FF));
                    getCodeAction.setEnabled(true);
                    tvCode.setText("重新获取");
                })
                .subscribe();
    }

    private void doConfirmPhone() {
        // An empty code stops here with a toast and sends no request.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            MyToastUtils.showShortToast(mContext, "请输入验证码");
        } else {
            showLoading("确认中...");
            param = new WeakHashMap<>();
            param.put("userId", user.getId());
            param.put("userCode", user.getCode());
            param.put("mobile", user.getMobile());
            param.put("validateCode", etCode.getText().toString());
            UserRemoteRequest.bindMobile(user.getToken(), param, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoading();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        // The user object is changed first, so the database update and
                        // loginSuccess both receive the bound state.
                        user.setMobileValiated("2");
                        DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(user);
                        LoginUtil.loginSuccess(mContext, user);
                        EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                        // The success message repeats the bound number from the user's mobile
                        // field.
                        replFragment(SuccessFragment.newInstance("绑定手机号成功", "你已绑定" + user.getMobile() + "手机号"));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoading();
                    // On failure only the message is shown; the entered code stays in the field
                    // for another try.
                    MyToastUtils.showShortToast(mContext, msg);
                }
            });
        }
    }

}

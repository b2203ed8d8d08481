/*
 * Runs an SMS verification step for pay-related flows picked by the type argument: binding or
 * unbinding Alipay, or setting or resetting the pay password. The user asks for a code, which
 * starts a 60-second countdown on the request button, then types it and taps Next. onViewClicked
 * routes by type to doValidate or doValidatePaySMSCode, and both send the code to
 * PayRemoteRequest.validateSMSCode. On success the flow moves on to a pay password screen, to
 * playBindAliPay and then bindAliPay, or to unBindAliPay. A touch-blocking loading view is shown
 * at the start of a request chain and stays up until the step that ends the chain hides it.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.dialog.AlertTipDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.OrderInfoBean;
import cn.jaldavo.sxz.ui.mine.entity.ReqBindPayBean;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;
import cn.jaldavo.sxz.utils.pay.AuthUtil;

import com.milavan.one.hybrid.common.utils.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class ValidateSMSCodeFragment extends MineBusinessFragment {
    @BindView(R.id.tv_phone_tips)
    TextView tvPhoneTips;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rect_clear_action)
    RelativeLayout rectClearAction;
    @BindView(R.id.getValidateAction)
    TextView getValidateAction;
    @BindView(R.id.nexAction)
    Button nexAction;

    /**
     * Flow selector read from the arguments. It is switched on in onViewClicked and
     * doValidatePaySMSCode, so it must be non-null, because switching on a null String throws
     * NullPointerException. A value none of the cases match makes Next do nothing.
     */
    private String type;
    /**
     * Logged-in user captured in init; its mobile and id are reused by the code request and by the
     * bind and unbind request bodies.
     */
    private User user;
    /**
     * Countdown length, which is both the number of ticks and the number of seconds the request
     * button stays disabled.
     */
    private final long timeCount = 60;
    // countdown timer subscription, disposed with the view
    private Disposable mDisposable;
    private AlertTipDialog tipDialog;

    /**
     * Stores type under the "type" key, which handleArguments reads back.
     */
    public static ValidateSMSCodeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ValidateSMSCodeFragment fragment = new ValidateSMSCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        this.type = arguments.getString("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_validate_smscode_password;
    }

    @OnClick({R.id.getValidateAction, R.id.rect_clear_action, R.id.nexAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getValidateAction:
                // The fast-click guard drops rapid repeat taps, so a double tap cannot send two
                // code requests or start two timers.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                getVerificationCode();
                break;
            case R.id.rect_clear_action:
                // Clearing the field also fires the TextWatcher, which hides this clear button and
                // disables Next.
                etCode.setText("");
                break;
            case R.id.nexAction:
                // bind_alipay and unbind_alipay go through doValidatePaySMSCode. The two pay
                // password types go through doValidate.
                switch (type) {
                    case "bind_alipay":
                        if (ViewClickUtils.isFastClick()) {
                            return;
                        }
                        doValidatePaySMSCode();
                        break;
                    case "set_pay_pw":
                    case "reset_pay_pw":
                        if (ViewClickUtils.isFastClick()) {
                            return;
                        }
                        doValidate();
                        break;
                    case "unbind_alipay":
                        if (ViewClickUtils.isFastClick()) {
                            return;
                        }
                        doValidatePaySMSCode();
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops pending ticks from calling setText on views that are being torn down.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The user must be non-null here, because its mobile is read right away to build the
        // prompt.
        user = LoginUserManager.getInstance().getUser();
        String mss = "为了保障你的资金安全，验证码已经发送到您绑定的手机";
        // Masks the bound mobile with the replacement template $1****$2, so only the captured
        // groups of the number stay visible.
        String tips = RegexUtils.getPhoneFormartNum(user.getMobile(), "$1****$2");
        String end = "，请输入验证码完成验证。";
        SpannableStringBuilder span = new SpannableStringBuilder(mss + tips + end);
        // Both spans cover only the range from mss.length() to (mss + tips).length(), so just the
        // masked number is drawn at 14 dip (the true flag) and in the highlight color.
        span.setSpan(new AbsoluteSizeSpan(14, true), mss.length(),
                (mss + tips).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // highlight the masked phone number
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0077FF")),
                mss.length(), (mss + tips).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPhoneTips.setText(span);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds text.
                rectClearAction.setVisibility(etCode.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only when the field is non-empty. The empty checks in the
                // validate methods act as a second guard.
                if (!TextUtils.isEmpty(s)) {
                    nexAction.setEnabled(true);
                } else {
                    nexAction.setEnabled(false);
                }
            }
        });
    }

    /**
     * Requests an SMS verification code for the bound phone.
     */
    private void getVerificationCode() {
        // An empty bound mobile stops the request before any loading view is shown.
        if (TextUtils.isEmpty(user.getMobile())) {
            MyToastUtils.showErrorToast("请检查是否绑定手机");
            return;
        }
        showTouchLoding("获取验证码");
        PayRemoteRequest.getVerificationCode(new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoading();
                // The countdown starts only when HttpResultHandler accepts the result, so a
                // rejected request leaves the button usable.
                if (HttpResultHandler.handler(getContext(), result)) {
                    doSMSTimer();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showShortToast(mContext, msg);
            }
        });

    }

    /**
     * Greys out and disables the request button, then counts down once per second and restores it
     * when the count ends.
     */
    @SuppressLint("SetTextI18n")
    public void doSMSTimer() {
        getValidateAction.setTextColor(getResources().getColor(R.color.color_999999));
        getValidateAction.setEnabled(false);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 at once and then 1 through 59 a second
        // apart, so the label reads (60), (59) and so on down to (1). It completes right after the
        // last tick. The subscription is kept so onDestroyView can dispose it.
        mDisposable = Flowable.intervalRange(0, timeCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> getValidateAction.setText("（" + (timeCount - aLong) + "）"))
                .doOnComplete(() -> {
                    // On completion the original color, the enabled state and the label text come
                    // back.
                    getValidateAction.setTextColor(getResources().getColor(R.color.color_0077FF));
                    getValidateAction.setEnabled(true);
                    getValidateAction.setText("获取验证码");
                })
                .subscribe();
    }

    /**
     * Validates the SMS code before setting or resetting the pay password.
     */
    private void doValidate() {
        if (StringUtil.isEmpty(etCode.getText().toString())) {
            MyToastUtils.showWarnToast("请输入验证码");
            return;
        }
        // Closes the soft keyboard before the loading view covers the screen.
        KeyboardUtils.close(mContext, etCode);
        showTouchLoding("");
        PayRemoteRequest.validateSMSCode(etCode.getText().toString(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // In the pay password branches the next screen is shown before the loading
                    // view is hidden. In the unbind branch the loading view stays up until
                    // unBindAliPay finishes.
                    if ("set_pay_pw".equals(type)) {
                        showFragment(SetPayPasswordFragment.newInstance("输入支付密码"));
                        hideLoading();
                    } else if ("reset_pay_pw".equals(type)) {
                        showFragment(SetPayPasswordFragment.newInstance("输入支付密码", "", "reset_pay_pw"));
                        hideLoading();
                    } else if ("unbind_alipay".equals(type)) {
                        unBindAliPay();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }

    /**
     * Validates the SMS code before binding or unbinding Alipay.
     */
    private void doValidatePaySMSCode() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            MyToastUtils.showWarnToast("请输入验证码");
            return;
        }
        // Unlike doValidate, this path leaves the keyboard open.
        showTouchLoding("");
        PayRemoteRequest.validateSMSCode(etCode.getText().toString(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                // After a valid code, loading stays up and the next request hides it. Only the
                // rejected-result and failure paths hide it here.
                if (HttpResultHandler.handler(getContext(), result)) {
                    switch (type) {
                        case "bind_alipay":
                            playBindAliPay();
                            break;
                        case "unbind_alipay":
                            unBindAliPay();
                            break;
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * Fetches order info from the server, passes it to AuthUtil for authorization, and on an auth
     * code calls bindAliPay. The loading view stays up across all three steps.
     */
    private void playBindAliPay() {
        PayRemoteRequest.getAuthInfo(new BaseResultCallBack<HttpResult<OrderInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<OrderInfoBean> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    // Empty order info ends the chain with an error toast, because there is
                    // nothing to authorize.
                    if (TextUtils.isEmpty(result.data.getOrderInfo())) {
                        MyToastUtils.showErrorToast("获取信息失败");
                        hideLoading();
                    } else {
                        AuthUtil.getInstance().auth(mContext, result.data.getOrderInfo(), new AuthUtil.SuccessListener() {

                            @Override
                            public void success(String authcode) {
                                // Builds the bind request from the stored user plus the returned
                                // auth code, with the user type fixed to EMPLOYEE.
                                ReqBindPayBean reqBindPayBean = new ReqBindPayBean();
                                reqBindPayBean.setUserId(user.getId());
                                reqBindPayBean.setMobile(user.getMobile());
                                reqBindPayBean.setAuthCode(authcode);
                                reqBindPayBean.setUserType("EMPLOYEE");
                                bindAliPay(reqBindPayBean);
                            }

                            @Override
                            public void failed() {
                                showTipDialog("支付宝授权失败");
                                hideLoading();
                            }
                        });
                    }
                } else {
                    hideLoading();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

    private void bindAliPay(ReqBindPayBean reqBindPayBean) {
        PayRemoteRequest.bindAlipay(reqBindPayBean, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                // This call passes false as the third handler argument. A rejected bind shows the
                // server's resMessage in the tip dialog instead.
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    // Posts an event through EventBusUtil before replacing this screen with the
                    // success page.
                    EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                    replFragment(SuccessFragment.newInstance("绑定支付宝成功", ""));
                } else {
                    showTipDialog(result.resMessage);
                }
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * Shows a single-confirm dialog titled as an authorization failure. Its confirm listener adds
     * no behavior of its own.
     */
    private void showTipDialog(String tipStr) {
        new AlertTipDialog.Builder(mContext)
                .setTitle("授权失败")
                .setMessage(tipStr)
                .setAlertType("single_confirm")
                .setPositiveText("确定", new AlertTipDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {

                    }
                })
                .create()
                .show();
    }

    private WeakHashMap<String, Object> params;

    /**
     * Sends the stored mobile and user id as the unbind parameters. On success it posts the same
     * event as binding and shows the unbind success page. It hides the loading view on every
     * outcome.
     */
    private void unBindAliPay() {
        params = new WeakHashMap<>();
        params.put("mobile", user.getMobile());
        params.put("userId", user.getId());
        PayRemoteRequest.unBindAlipay(params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result)) {
                    EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                    replFragment(SuccessFragment.newInstance("解绑支付宝成功", ""));
                }
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                hideLoading();
            }
        });
    }

}

/*
 * Binds a new mobile number to the current user in two steps: request an SMS code for the typed
 * number, then submit the number with that code. getVerificationCode strips whitespace from the
 * input, checks it with RegexUtils and calls the verification endpoint; on success it starts a
 * 60-second countdown that keeps the code button disabled. doBindPhone sends userId, userCode,
 * mobile and validateCode. On success it updates the stored user, runs the login step again, posts
 * an event and replaces this screen with a success message. lastPhone and tipDialog are shared
 * state: a number the server answered with code 1001 is remembered, and asking again for it shows
 * the duplicate-binding dialog without a request.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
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

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定手机号
 */

public class BindingPhoneFragment extends MineBusinessFragment {

    @BindView(R.id.edit_account)
    RectInputEditText editAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.getCodeAction)
    RelativeLayout getCodeAction;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.confirmPhoneAction)
    Button confirmPhoneAction;

    /**
     * Countdown length in seconds; the timer emits this many ticks, one second apart.
     */
    private final long timeCount = 60; // 计时数初始值
    /**
     * Keeps the running countdown so onDestroyView can stop it. Each call to doSMSTimer assigns it
     * again.
     */
    private Disposable mDisposable;

    private User user;
    /**
     * Last number the server answered with code 1001. It stays empty until then, and only that
     * response changes it.
     */
    private String lastPhone = "";
    /**
     * Parameters for the code request, built anew on each attempt.
     */
    WeakHashMap<String, String> params;
    /**
     * Built on first use by showTipDialog and reused afterwards.
     */
    private AlertTipDialog tipDialog;

    public BindingPhoneFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_binding_phone;
    }

    public static BindingPhoneFragment newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        BindingPhoneFragment fragment = new BindingPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        user = arguments.getParcelable("user");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Enables the confirm button only while the field holds any text; the number's format is
        // checked later, in doBindPhone.
        editAccount.setTextChangedListener(new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    confirmPhoneAction.setEnabled(true);
                } else {
                    confirmPhoneAction.setEnabled(false);
                }
            }
        });

        // Caps the field at 11 characters.
        editAccount.setMaxLength(11);
    }

    /**
     * Returns str with every whitespace character removed, or an empty string for null. The first
     * alternative, \s*, can match an empty run, so find() succeeds on any non-null input, even an
     * empty one. For example, "138 0013 8000" becomes "13800138000".
     */
    private String replacaBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

    /**
     * Rebuilds s into 3-4-4 groups split by spaces, then restores the cursor. Spaces are kept only
     * at input positions 3 and 8. When the builder reaches length 4 or 9 and its last character is
     * not a space, a space is inserted before that character. Example: typing "0" after "138"
     * gives s="1380", which becomes "138 0".
     */
    private void changeText(CharSequence s, int start, int before) {
        try {
            if (s == null || s.length() == 0) return;

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }

            // The text is written back only when the rebuilt form differs, so text that is already
            // formatted is left alone.
            if (!sb.toString().equals(s.toString())) {
                // The cursor goes just past the edited character. If a space now sits at start,
                // typing (before 0) moves one further and deleting moves back one; otherwise a
                // one-character delete moves back one. Example: "1380" at start 3 with before 0
                // gives "138 0" and index 5.
                int index = start + 1;
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                editAccount.setText(sb.toString());
                editAccount.setSelection(index);
            }
        } catch (Exception e) {}
    }

    /**
     * Both buttons ignore a tap when isFastClick returns true.
     */
    @OnClick({R.id.getCodeAction, R.id.confirmPhoneAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCodeAction://获取验证码
                if (!ViewClickUtils.isFastClick()) {
                    getVerificationCode();
                }
                break;
            case R.id.confirmPhoneAction:
                if (!ViewClickUtils.isFastClick()) {
                    doBindPhone();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view goes away, so its callbacks no longer touch tvCode
        // or getCodeAction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void getVerificationCode() {
        // Spaces in the field are removed before the mobile check, so a number typed with spaces
        // still passes.
        String account = replacaBlank(editAccount.getText().toString());
        if (!RegexUtils.isMobileNo(account)) {
            MyToastUtils.showShortToast(mContext, "请输入正确手机号");
        } else if (lastPhone.length() != 0 && account.equals(lastPhone)) {
            showTipDialog();
        } else {
            params = new WeakHashMap<>();
            params.put("mobile", account);
            // The user fields come from the User passed to newInstance.
            params.put("userId", user.getId());
            params.put("userCode", user.getCode());
            params.put("companyId", user.getCompanyId());
            params.put("companyCode", user.getCompanyCode());
            showLoading("获取验证码");
            // The button stays disabled while the request runs. Every failure path enables it
            // again, and on success the countdown takes it over.
            getCodeAction.setEnabled(false);
            ComRemoteRequest.getVerificationPhone(user.getToken(), params, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoading();
                    if (HttpResultHandler.handler(getContext(), result,false)) {
                        doSMSTimer();
                    } else {
                        // Code 1001 shows the duplicate-binding dialog and stores the number in
                        // lastPhone, so the next request for it is refused locally.
                        if ("1001".equals(result.respCode)){
                            getCodeAction.setEnabled(true);
                            lastPhone = account;
                            showTipDialog();
                        }else {
                            getCodeAction.setEnabled(true);
                            MyToastUtils.showErrorToast(result.resMessage);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoading();
                    MyToastUtils.showErrorToast(msg);
                    getCodeAction.setEnabled(true);
                }
            });
        }
    }

    private void showTipDialog() {
        // The single-button dialog is built once; its confirm listener is empty.
        if (tipDialog == null) {
            tipDialog = new AlertTipDialog.Builder(mContext)
                    .setTitle("手机号绑定重复")
                    .setMessage("当前手机号绑定多个账号，\n请更换手机号后重新绑定")
                    .setAlertType("single_confirm")
                    .setPositiveText("确定",new AlertTipDialog.OnOptionClickListener() {
                        @Override
                        public void onOptionClick() {
                        }
                    })
                    .create();
        }
        tipDialog.show();
    }


    @SuppressLint("SetTextI18n")
    public void doSMSTimer() {
        tvCode.setTextColor(getResources().getColor(R.color.color_999999));
        getCodeAction.setEnabled(false);
        mDisposable = Flowable.intervalRange(0, timeCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong ->
                        tvCode.setText("（" + (timeCount - aLong) + "）")
                )
                .doOnComplete(() -> {
                    tvCode.setTextColor(getResources().getColor(R.color.color_0077FF));
                    getCodeAction.setEnabled(true);
                    tvCode.setText("重新获取");
                }).subscribe();
    }

    private void doBindPhone() {
        // Checks run in order: mobile format first, then a non-empty code; only when both pass
        // does the request start.
        if (!RegexUtils.isMobileNo(replacaBlank(editAccount.getText().toString()))) {
            MyToastUtils.showShortToast(mContext, "请输入正确手机号");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            MyToastUtils.showShortToast(mContext, "请输入验证码");
        } else {
            showLoading("");

            // The number is stripped of whitespace again, and this is the value both sent and
            // saved.
            String mobile = replacaBlank(editAccount.getText().toString());
            Map<String, Object> map = new HashMap<>();
            map.put("userId", user.getId());
            map.put("userCode", user.getCode());
            map.put("mobile", mobile);
            map.put("validateCode", etCode.getText().toString());

            UserRemoteRequest.updateMobile(user.getToken(), map, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoading();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        // Sets the validation flag to "2" and the new mobile on the in-memory
                        // user. It then persists the user, runs loginSuccess with it and posts
                        // event C.EventCode.A before this screen is replaced by SuccessFragment.
                        user.setMobileValiated("2");
                        user.setMobile(mobile);
                        DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(user);
                        LoginUtil.loginSuccess(getContext(),user);
                        // 通知手机号绑定成功
                        EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                        replFragment(SuccessFragment.newInstance("绑定手机号成功","你已绑定"+user.getMobile()+"手机号"));
                    }
                }

                // On failure only the loading indicator is hidden; this callback shows no message.
                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoading();
                }
            });
        }
    }
}

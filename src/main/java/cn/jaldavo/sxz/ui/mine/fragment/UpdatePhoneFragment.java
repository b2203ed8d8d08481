/*
 * Lets a user replace the mobile number on their User record in two steps. getVerificationCode
 * checks the input and asks the server for an SMS code, after which doSMSTimer locks the request
 * button for a 60-second countdown; doUpdatePhone then sends the new number with the code. When
 * type is 0 the user must also retype the current number, and on success the mobile is marked
 * validated, the login user row is updated and LoginUtil.loginSuccess runs again; any other type
 * updates only the stored user row. Both paths post an event with code A and replace this screen
 * with SuccessFragment.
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

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 更换手机号
 */

public class UpdatePhoneFragment extends MineBusinessFragment {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.getCodeAction)
    RelativeLayout getCodeAction;
    @BindView(R.id.confirmPhoneAction)
    Button confirmPhoneAction;
    @BindView(R.id.edit_account)
    RectInputEditText editAccount;
    @BindView(R.id.edit_oldAccount)
    RectInputEditText editOldAccount;

    private Disposable mDisposable;
    private AlertTipDialog tipDialog;
    private AlertTipDialog warnDialog;
    /**
     * param is the body for updateMobile and params the body for the code request; each is rebuilt
     * on every request.
     */
    WeakHashMap<String, Object> param;
    WeakHashMap<String, String> params;

    /**
     * Stays 0 when the bundle has no "type" key, because Bundle.getInt returns 0 for a missing
     * key; 0 selects the flow that also asks for the old number.
     */
    private int type=0;
    private User user;
    /**
     * Countdown length in seconds, used both as the intervalRange count and as the starting value
     * shown.
     */
    private final long timeCount = 60;
    /**
     * Number the server last answered with respCode 1001; while it is empty, the duplicate check
     * in getVerificationCode never matches.
     */
    private String lastPhone = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }


    /**
     * Stores no type, so handleArguments reads 0 and the old-number field is shown.
     */
    public static UpdatePhoneFragment newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        UpdatePhoneFragment fragment = new UpdatePhoneFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    public static UpdatePhoneFragment newInstance(User user, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        bundle.putInt("type", type);
        UpdatePhoneFragment fragment = new UpdatePhoneFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // init reads user.getMobile() at once, so the caller must pass a non-null user.
        user = arguments.getParcelable("user");
        type = arguments.getInt("type");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Only type 0 shows the old-number field; for other types the field keeps the visibility
        // set by the layout.
        if (type==0){
            editOldAccount.setVisibility(View.VISIBLE);
        }
        tvPhone.setText(RegexUtils.getPhoneFormartNum(user.getMobile()));
        editAccount.setTextChangedListener(new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness decides the button state here; the format check waits until
                // doUpdatePhone.
                if (!TextUtils.isEmpty(s)) {
                    confirmPhoneAction.setEnabled(true);
                } else {
                    confirmPhoneAction.setEnabled(false);
                }
            }
        });
        editAccount.setMaxLength(11);
    }


    @OnClick({R.id.getCodeAction, R.id.confirmPhoneAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCodeAction:
                // isFastClick drops quick repeat taps, so a double tap does not send two code
                // requests.
                if (!ViewClickUtils.isFastClick()) {
                    getVerificationCode();
                }

                break;
            case R.id.confirmPhoneAction:
                if (!ViewClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(mContext, "c1_pu_005");
                    doUpdatePhone();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its callbacks never write to views that have been destroyed.
        if (mDisposable != null)
            mDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Rebuilds the text as groups of 3-4-4 separated by spaces and moves the cursor. For example
     * "13812345678" becomes "138 1234 5678": a space goes in when the builder reaches length 4 and
     * again at length 9. Spaces are kept only at input positions 3 and 8 and are dropped
     * elsewhere. The cursor goes to start+1, shifts one further when a space lands at start
     * (forward on an insert where before is 0, back on a delete), and shifts back one when a
     * non-space is deleted. Any exception leaves the text unchanged.
     */
    private void changeText(CharSequence s, int start, int before) {
        try {
            if (s == null || s.length() == 0) return;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9)
                            && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            if (!sb.toString().equals(s.toString())) {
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
        } catch (Exception ignored) {
        }
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        final String account = replacaBlank(editAccount.getText().toString());
        // The checks run in order: old number (type 0 only), number format, same as current, then
        // the number last flagged as bound to several accounts. A request is sent only when every
        // check passes.
        if (type == 0&&!editOldAccount.getText().toString().equals(user.getMobile())) {
            showWarnDialog();
        } else if (!RegexUtils.isMobileNo(account)) {
            MyToastUtils.showShortToast(mContext, "请输入新手机号");
        } else if (account.equals(user.getMobile())) {
            MyToastUtils.showShortToast(mContext, "不能与当前手机号相同");
        }
        else if (lastPhone.length() != 0 && account.equals(lastPhone)) {
            showTipDialog();
        }
        else {
            params = new WeakHashMap<>();
            params.put("mobile", account);
            params.put("userId", user.getId());
            params.put("userCode", user.getCode());
            params.put("companyId", user.getCompanyId());
            params.put("companyCode", user.getCompanyCode());
            showLoading("获取验证码");
            // Stays disabled while the request runs. The failure branches enable it again, and
            // after a success doSMSTimer keeps it disabled.
            getCodeAction.setEnabled(false);
            ComRemoteRequest.getVerificationPhone(user.getToken(), params, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> stringHttpResult) {
                    hideLoading();
                    // On a result the handler accepts, confirms where the code went and starts the
                    // countdown.
                    if (HttpResultHandler.handler(getContext(), stringHttpResult, false)) {
                        showGetCodeDialog(account);
                        doSMSTimer();
                    } else if ("1001".equals(stringHttpResult.respCode)) {
                        /*已关联多个账号*/
                        getCodeAction.setEnabled(true);
                        // Remembering the number makes the next attempt with it show the dialog
                        // locally without a request.
                        lastPhone = account;
                        showTipDialog();
                    } else {
                        getCodeAction.setEnabled(true);
                        MyToastUtils.showErrorToast(stringHttpResult.resMessage);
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
        // Built once and reused on later calls; its confirm listener is empty.
        if (tipDialog == null) {
            tipDialog = new AlertTipDialog.Builder(mContext)
                    .setTitle("手机号绑定重复")
                    .setMessage("当前手机号绑定多个账号，\n请更换手机号后重新绑定")
                    .setAlertType("single_confirm")
                    .setPositiveText("确定", new AlertTipDialog.OnOptionClickListener() {
                        @Override
                        public void onOptionClick() {
                        }
                    })
                    .create();
        }
        tipDialog.show();
    }

    private void showWarnDialog() {
        if (warnDialog == null) {
            warnDialog = new AlertTipDialog.Builder(mContext)
                    .setTitle("验证失败")
                    .setMessage("原手机号验证失败，请重新输入或联系网点管理员")
                    .setAlertType("single_confirm")
                    .setPositiveText("确定", new AlertTipDialog.OnOptionClickListener() {
                        @Override
                        public void onOptionClick() {
                        }
                    })
                    .create();
        }
        warnDialog.show();
    }


    private void showGetCodeDialog(String mobile) {
        // Created anew on every call because the message contains the number.
        new AlertTipDialog.Builder(mContext)
                .setTitle("发送成功")
                .setMessage("验证码已发送至：" + mobile + "请注意查收")
                .setAlertType("single_confirm")
                .setPositiveText("确定", new AlertTipDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Removes all whitespace, so " 138 1234 5678" becomes "13812345678". The \s* alternative also
     * matches the empty string, so find() succeeds for any non-null input, including an empty one.
     * Null input returns "".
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


    @SuppressLint("SetTextI18n")
    public void doSMSTimer() {
        tvCode.setTextColor(getResources().getColor(R.color.color_999999));
        getCodeAction.setEnabled(false);
        // intervalRange(0, 60, 0, 1s) emits 0 to 59, the first at once and the rest one second
        // apart, so the label counts from (60) down to (1). On completion the colour and button
        // come back and the label reads "重新获取".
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

    /**
     * 确认修改
     */
    private void doUpdatePhone() {
        // Repeats the old-number and format checks and adds a non-empty code check. It does not
        // repeat the same-number or lastPhone checks, so those cases reach the server.
        if (type == 0&&!editOldAccount.getText().toString().equals(user.getMobile())) {
            showWarnDialog();
        } else if (!RegexUtils.isMobileNo(replacaBlank(editAccount.getText().toString()))) {
            MyToastUtils.showErrorToast("请输入正确手机号 ");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            MyToastUtils.showErrorToast("请输入验证码 ");
        } else {
            showLoading("");
            param = new WeakHashMap<>();
            param.put("userId", user.getId());
            param.put("userCode", user.getCode());
            param.put("mobile", replacaBlank(editAccount.getText().toString()));
            param.put("validateCode", etCode.getText().toString());
            UserRemoteRequest.updateMobile(user.getToken(), param, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> stringHttpResult) {
                    hideLoading();
                    if (HttpResultHandler.handler(getContext(), stringHttpResult)) {
                        // type 0 marks the mobile validated with "2", writes it through
                        // updateLoginUser and runs loginSuccess again with the changed user.
                        if (type == 0) {
                            user.setMobile(replacaBlank(editAccount.getText().toString()));
                            user.setMobileValiated("2");
                            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(user);
                            LoginUtil.loginSuccess(getContext(), user);
                            EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                            // The message reads user.getMobile() after setMobile, so it shows the
                            // new number.
                            replFragment(SuccessFragment.newInstance("绑定手机号成功", "你已绑定" + user.getMobile() + "手机号"));
                        } else {
                            user.setMobile(replacaBlank(editAccount.getText().toString()));
                            // Other types only store the new mobile through update, with no login
                            // refresh.
                            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
                            EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                            replFragment(SuccessFragment.newInstance("手机号更换成功", ""));
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    hideLoading();
                    MyToastUtils.showShortToast(mContext, msg);
                }
            });
        }

    }
}

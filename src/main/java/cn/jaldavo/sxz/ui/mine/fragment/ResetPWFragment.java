/*
 * Runs a reset of the login password with an SMS code, in one of two modes chosen by the integer
 * "type" argument. In mode 0 the user types a mobile number. In mode 1 the mobile of the logged-in
 * user in the local database is used, and the screen only asks for the code and the new password.
 * Text watchers enable the next button once the required fields are filled. The code button asks
 * the server for an SMS and starts a 60-second countdown held in mDisposable, which onDestroyView
 * disposes. The next button checks the input, sends the reset request, and on success updates the
 * local user (mode 1), posts an event and swaps in a success screen.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MD5Utils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPWFragment extends MineBusinessFragment {


    @BindView(R.id.tv_description1)
    TextView tvTips;

    @BindView(R.id.edit_account)
    RectInputEditText editAccount;

    @BindView(R.id.et_code)
    EditText etCode;

    //密码输入框
    @BindView(R.id.edit_userPwd)
    RectInputEditText editUserPwd;

    @BindView(R.id.getValidateAction)
    TextView getValidateAction;

    @BindView(R.id.nextAction)
    Button nextAction;

    /**
     * Request body for the reset call, rebuilt on each submit that passes the checks.
     */
    WeakHashMap<String, Object> params;

    /**
     * 0 when the mobile is typed in; 1 when the logged-in user's stored mobile is used. Set by
     * handleArguments before init branches on it.
     */
    int type;
    /**
     * Loaded only in mode 1; in mode 0 it stays null and is never read, since each use is behind a
     * type == 1 check.
     */
    User user;

    /**
     * Only the mode is passed through the arguments; handleArguments and getLayoutId both read the
     * "type" key back.
     */
    public static ResetPWFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ResetPWFragment fragment = new ResetPWFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Mode 1 gets the layout with the validate-only form; a missing argument bundle falls back
        // to the mode-0 layout.
        return getArguments() != null && getArguments().getInt("type") == 1 ? R.layout.fragment_reset_password_validate : R.layout.fragment_reset_password;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // A missing key gives mode 0, which matches the layout fallback in getLayoutId.
        type = arguments.getInt("type", 0);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //设置输入框输入字符个数
        editUserPwd.setMaxLength(20);
        // Eleven characters is the length of a mobile number typed without spaces.
        editAccount.setMaxLength(11);
        // etCode is a plain EditText, so its limit is set through a LengthFilter rather than
        // setMaxLength.
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // Only mode 0 shows an editable account field, so only it needs a watcher on that field.
        if (type == 0) {

            //输入框监听事件（重置密码类型0
            editAccount.setTextChangedListener(new RectInputEditText.OnTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // This watcher exists only in mode 0, so all three fields are required here
                    // with no type check.
                    if (TextUtils.isEmpty(editAccount.getText().toString()) || TextUtils.isEmpty(editUserPwd.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())) {
                        nextAction.setEnabled(false);
                    } else {
                        nextAction.setEnabled(true);
                    }

                }
            });
        } else {
            // In mode 1 the account comes from the stored login user, and its mobile is shown in
            // the tips text.
            user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
            String prefixText = "为了保障你的密码安全，验证码将会发送到你绑定手机";
            String phoneText = RegexUtils.getPhoneFormartNum(user.getMobile());
            String suffixText = "\n重置密码后，下次登录使用手机号+新密码登录，或者网点编号+用户名+新密码登录。";
            SpannableStringBuilder builder = new SpannableStringBuilder(prefixText + phoneText + suffixText);
            // Both spans cover exactly the phone part, from the end of prefixText to the end of
            // prefixText + phoneText. AbsoluteSizeSpan(18, true) sizes it in dip, and the colour
            // span tints the same range.
            builder.setSpan(new AbsoluteSizeSpan(18, true), prefixText.length(), (prefixText + phoneText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan((Color.parseColor("#FF0077FF"))), prefixText.length(), (prefixText + phoneText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTips.setText(builder);

        }

        //显示密码点击事件
        editUserPwd.setOnSeePWListener(new RectInputEditText.OnSeePWListener() {
            @Override
            public void seePwClick(boolean isSee) {
                // Showing the password switches to a plain input type; hiding it sets a text/URI
                // input type.
                if (isSee) {
                    editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    editUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                }
            }
        });

        //输入框改变事件
        editUserPwd.setTextChangedListener(new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The account is only required when type == 0, because in mode 1 it comes from the
                // stored user. The code and the password are always required.
                if ((TextUtils.isEmpty(editAccount.getText().toString()) && type == 0) || TextUtils.isEmpty(editUserPwd.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())) {
                    nextAction.setEnabled(false);
                } else {
                    nextAction.setEnabled(true);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same enabling rule as the password watcher, so the button state is right
                // whichever field changed last.
                if ((TextUtils.isEmpty(editAccount.getText().toString()) && type == 0) || TextUtils.isEmpty(editUserPwd.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())) {
                    nextAction.setEnabled(false);
                } else {
                    nextAction.setEnabled(true);
                }
            }
        });
        // Ends init with a numeric password input and a 10-character limit, matching the "6-10"
        // message in doResetPassWord. The listener set just after toggles between plain numeric
        // and numeric password.
        editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editUserPwd.setMaxLength(10);
        editUserPwd.setOnSeePWListener(isSee -> {
            if (isSee) {
                editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
        });
    }

    /**
     * Subscription of the current SMS countdown; disposed with the view so the tick and completion
     * callbacks stop touching the button.
     */
    private Disposable mDisposable;

    @Override
    public void onDestroyView() {
        // Null until the first successful code request has started a countdown.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.getValidateAction, R.id.nextAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getValidateAction:
                // Repeated taps in quick succession are dropped, so one tap sends a single code
                // request.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                getVerificationCode();

                break;
            case R.id.nextAction:
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                doResetPassWord();
                break;
        }
    }

    /**
     * Rebuilds the text with a space at index 3 and index 8. For example, "13812345678" becomes
     * "138 1234 5678": at i == 3 the '1' is appended, the length reaches 4, and a space is
     * inserted before it; the same happens at i == 8. Any other spaces in the input are dropped.
     * Exceptions are caught and ignored.
     */
    private void changeText(CharSequence s, int start, int before) {
        try {
            if (s == null || s.length() == 0) return;
            StringBuilder editable = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8) {
                    if (s.charAt(i) != ' ') {
                        editable.append(s.charAt(i));
                        if (editable.length() == 4 || editable.length() == 9) {
                            if (editable.charAt(editable.length() - 1) != ' ') {
                                editable.insert(editable.length() - 1, ' ');
                            }
                        }
                    }
                } else {
                    editable.append(s.charAt(i));
                    if (editable.length() == 4 || editable.length() == 9) {
                        if (editable.charAt(editable.length() - 1) != ' ') {
                            editable.insert(editable.length() - 1, ' ');
                        }
                    }
                }
            }
            // The field is rewritten only when the formatted text differs, so the setText call
            // does not repeat once the text is already formatted.
            if (!editable.toString().equals(s.toString())) {
                int index = start + 1;
                // The caret starts just after the edited character. If that slot now holds a
                // space, it moves past the space on insert (before == 0) and back over it on
                // delete. Otherwise a one-character delete moves it back by one.
                if (editable.charAt(start) == ' ') {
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

                editAccount.setText(editable.toString());
                editAccount.setSelection(index);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Strips all whitespace, e.g. "138 1234 5678" gives "13812345678". A null input gives "".
     */
    private String replacaBlank(String str) {
        String dest = "";
        if (str != null) {
            // "\\s*" can match an empty string, so find() is true for any non-null input and
            // replaceAll always runs.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

    private void getVerificationCode() {
        String account;
        // In mode 1 the stored mobile is used as it is, and the format check below is skipped.
        if (type == 1) {
            //个人中心重置，获取用户手机号
            account = user.getMobile();
        } else {
            account = replacaBlank(editAccount.getText().toString());
        }
        if ((type == 0) && !RegexUtils.isMobileNo(account)) {
            MyToastUtils.showErrorToast("请输入正确手机号 ");
            return;
        }
        showLoading("获取验证码");
        // The button stays disabled during the request; it comes back either through the countdown
        // or through the failure paths below.
        getValidateAction.setEnabled(false);
        ComRemoteRequest.getResetVerificationCode(getRequestId(), account, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoading();
                // A handled result starts the countdown; any other result re-enables the button at
                // once so the user can retry.
                if (HttpResultHandler.handler(getContext(), result)) {
                    doSMSTimer();
                } else {
                    getValidateAction.setEnabled(true);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showShortToast(mContext, msg);
                getValidateAction.setEnabled(true);
            }
        });
    }

    /**
     * Countdown length in seconds for the SMS button.
     */
    private final long timeCount = 60L;

    @SuppressLint("SetTextI18n")
    public void doSMSTimer() {
        getValidateAction.setTextColor(getResources().getColor(R.color.color_999999));
        getValidateAction.setEnabled(false);
        // intervalRange(0, 60, 0, 1s) emits 0..59, one per second, starting at once. The label
        // shows (60) down to (1), and completion restores the colour, the enabled state and the
        // text.
        mDisposable = Flowable.intervalRange(0, timeCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> getValidateAction.setText("（" + (timeCount - aLong) + "）"))
                .doOnComplete(() -> {
                    getValidateAction.setTextColor(getResources().getColor(R.color.color_0077FF));
                    getValidateAction.setEnabled(true);
                    getValidateAction.setText("获取验证码");
                })
                .subscribe();
    }

    private void doResetPassWord() {
        String account;
        if (type == 1) {
            //个人中心重置，获取用户手机号
            account = user.getMobile();
        } else {
            account = replacaBlank(editAccount.getText().toString());
        }
        // In mode 0 the field is read again and stripped of whitespace before the mobile check.
        // The checks run in order and only the first failure is shown.
        if ((type == 0) && !RegexUtils.isMobileNo(replacaBlank(editAccount.getText().toString()))) {
            MyToastUtils.showErrorToast("请输入正确手机号 ");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            MyToastUtils.showErrorToast("请输入验证码");

        } else if (editUserPwd.getText().toString().length() < 6) {
            MyToastUtils.showErrorToast("请输入6-10位密码！");
        } else if (CommonUtils.hasSequentialRun(editUserPwd.getText().toString())) {
            MyToastUtils.showErrorToast("密码不能出现6位及以上的连续字符");
        } else {
            // The password is sent as typed; only the local copy in mode 1 is stored as an MD5
            // digest.
            params = new WeakHashMap<>();
            params.put("mobile", account);
            params.put("password", editUserPwd.getText().toString());
            params.put("validateCode", etCode.getText().toString());
            showTouchLoding("");
            UserRemoteRequest.resetPassword(params, new BaseResultCallBack<HttpResult<String>>() {
                @Override
                public void onSuccess(HttpResult<String> result) {
                    hideLoading();
                    if (HttpResultHandler.handler(getContext(), result)) {
                        // Mode 1 keeps the local user record in step with the server by saving the
                        // digest of the new password.
                        if (type == 1) {
                            user.setPassword(MD5Utils.digest(editUserPwd.getText().toString()));
                            DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
                        }
                        // The event is posted before the fragment is replaced, so listeners hear
                        // of the reset even as this screen leaves.
                        EventBusUtil.sendEvent(new Event<Integer>(C.EventCode.A));
                        replFragment(SuccessFragment.newInstance("登录密码重置成功", ""));
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Only the loading indicator is cleared; the inputs keep their values so the
                    // user can submit again.
                    hideLoading();
                    MyToastUtils.showErrorToast(msg);
                }
            });
        }
    }
}

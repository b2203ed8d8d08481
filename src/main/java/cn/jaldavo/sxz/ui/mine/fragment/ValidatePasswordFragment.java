/*
 * Asks for the login password as the first step of a flow chosen by one of the four type
 * constants. init loads the logged-in user and enables the next button only while the field has
 * text. A tap sends the password to PayRemoteRequest.validatePsssword. When HttpResultHandler
 * accepts the result, ValidateSMSCodeFragment opens with the same type; otherwise an error toast
 * is shown.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.PayRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import java.util.WeakHashMap;

public class ValidatePasswordFragment extends MineBusinessFragment {
    /**
     * Values for type. This class passes them on to ValidateSMSCodeFragment unchanged and never
     * branches on them.
     */
    public static final String SET_PAY_PW = "set_pay_pw";
    public static final String RESET_PAY_PW = "reset_pay_pw";
    public static final String BIND_ALIPAY = "bind_alipay";
    public static final String UNBIND_ALIPAY = "unbind_alipay";
    @BindView(R.id.edit_password)
    RectInputEditText editPassword;
    @BindView(R.id.nexAction)
    Button nexAction;

    private User user;
    WeakHashMap<String, Object> params;
    private String type;

    public static ValidatePasswordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ValidatePasswordFragment fragment = new ValidatePasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Null when the bundle has no "type" key; it is passed on as is.
        type = arguments.getString("type");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_validate_password;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        user = LoginUserManager.getInstance().getUser();
        editPassword.setTextChangedListener(new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Gives the next button its enabled state; empty input disables it.
                if (!TextUtils.isEmpty(s)) {
                    nexAction.setEnabled(true);
                } else {
                    nexAction.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.nexAction)
    public void onViewClicked() {
        // Quick repeat taps are dropped so only one validation request is sent.
        if (!ViewClickUtils.isFastClick()) {
            doPasswordValidate();
        }
    }

    /**
     * 校验登录密码
     */
    private void doPasswordValidate() {
        // Checked again on submit so an empty password is never sent, whatever state the button is
        // in.
        if (TextUtils.isEmpty(editPassword.getText().toString())) {
            MyToastUtils.showWarnToast("请输入密码");
            return;
        }
        params = new WeakHashMap<>();
        params.put("password", editPassword.getText().toString());
        showTouchLoding("");
        PayRemoteRequest.validatePsssword(params, new BaseResultCallBack<HttpResult<Boolean>>() {
            @Override
            public void onSuccess(HttpResult<Boolean> booleanHttpResult) {
                // Any result the handler rejects is reported as a wrong login password, whatever
                // the server's actual message was.
                if (HttpResultHandler.handler(getContext(), booleanHttpResult)) {
                    showFragment(ValidateSMSCodeFragment.newInstance(type));
                }else {
                    MyToastUtils.showErrorToast("登录密码错误，请重新输入。");
                }
                // Loading is hidden after the outcome is handled, in both the success and failure
                // callbacks.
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

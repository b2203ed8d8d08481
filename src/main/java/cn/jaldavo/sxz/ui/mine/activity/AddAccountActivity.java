/*
 * Collects a branch number, user name and numeric password to sign in another account, then passes
 * them to the inherited loginRequest with the argument 2. One text watcher shared by all three
 * inputs keeps the add button enabled only while every field is non-empty. The click handler adds
 * stricter checks before any request is built. The password field switches between masked and
 * plain numeric input when its see-password toggle fires.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/info/AddAccount")
public class AddAccountActivity extends MineBusinessActivity {

    @BindView(R.id.edit_account)
    RectInputEditText editAccount;
    @BindView(R.id.edit_userName)
    RectInputEditText editUserName;
    @BindView(R.id.edit_userPwd)
    RectInputEditText editUserPwd;
    @BindView(R.id.addUserAction)
    Button addUserAction;
    /**
     * Current logged-in user, used to reject adding the account that is already signed in.
     */
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void init(@Nullable Bundle saveInstanceState) {
        super.init(saveInstanceState);
        user = LoginUserManager.getInstance().getUser();

        RectInputEditText.OnTextWatcher listener = new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads all three fields on any edit, so the button state reflects the whole
                // form, not just the field that changed.
                if (!TextUtils.isEmpty(editAccount.getText().toString()) &&
                        !TextUtils.isEmpty(editUserName.getText().toString()) &&
                        !TextUtils.isEmpty(editUserPwd.getText().toString())
                ) {
                    addUserAction.setEnabled(true);
                } else {
                    addUserAction.setEnabled(false);
                }
            }
        };

        // Branch number and user name are capped at six characters, the password at ten.
        editAccount.setMaxLength(6);
        editUserName.setMaxLength(6);
        editAccount.setTextChangedListener(listener);
        editUserName.setTextChangedListener(listener);
        editUserPwd.setTextChangedListener(listener);
        editUserPwd.setMaxLength(10);
        // Numeric keypad with masked digits; the see-password toggle below drops the password
        // variation to reveal them.
        editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editUserPwd.setOnSeePWListener(isSee -> {
            if (isSee) {
                editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
        });

    }

    @OnClick(R.id.addUserAction)
    public void onViewClicked() {
        // Ignores rapid repeated taps so one press cannot send two login requests.
        if (ViewClickUtils.isFastClick()) return;
        // Only lengths 4 or 6 pass, e.g. "1234" or "123456"; "12345" shows the length message.
        if (editAccount.getText().length() == 6 || editAccount.getText().length() == 4) {
            if (!TextUtils.isEmpty(editUserName.getText())) {
                // The logged-in code is compared with branch number followed by user name, e.g.
                // "123456" + "001" against "123456001", to catch the account already in use.
                if (user.getCode().equals(editAccount.getText().toString() + editUserName.getText().toString())) {
                    MyToastUtils.showShortToast(this, "该账户已登录");
                } else {
                    if (!TextUtils.isEmpty(editUserPwd.getText())) {
                        Map<String, Object> request = new HashMap<>();
                        request.put("companyCode", editAccount.getText().toString());
                        request.put("employeeCode", editUserName.getText().toString());
                        request.put("pdaPassword", editUserPwd.getText().toString());
                        loginRequest(request, 2);
                    } else {
                        MyToastUtils.showShortToast(this, "请输入密码");
                    }
                }
            } else {
                MyToastUtils.showShortToast(this, "请输入用户名");

            }

        } else {
            MyToastUtils.showShortToast(this, "网点编号为6位或4位数字");

        }
    }

}

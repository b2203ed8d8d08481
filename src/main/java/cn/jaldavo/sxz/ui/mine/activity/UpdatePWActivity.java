/*
 * Changes the logged-in user's login password. init wires three numeric password fields: a shared
 * text watcher enables the submit button only when all three are non-empty, focus listeners record
 * the last field touched, and the see-password toggle on the old-password field switches all three
 * between visible and masked digits. doRevisePassword validates the new password locally and sends
 * old and new values through UserRemoteRequest.updatePassword. On an accepted result, it stores
 * the MD5 digest of the new password in the local user record and closes. The forget-password link
 * routes to the reset screen with type 1.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MD5Utils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.WeakHashMap;

@Route(path = "/user/info/UpdatePassword")
public class UpdatePWActivity extends MineBusinessActivity {

    @BindView(R.id.edit_oldPwd)
    RectInputEditText editOldPwd;
    @BindView(R.id.edit_userPwd)
    RectInputEditText editUserPwd;
    @BindView(R.id.edit_confirmPwd)
    RectInputEditText editConfirmPwd;
    @BindView(R.id.updatePwAction)
    Button updatePwAction;
    /**
     * Request body, rebuilt on each submit.
     */
    WeakHashMap<String, Object> params;
    /**
     * Taken from LoginUserManager in init; its password is updated after a successful change.
     */
    User user;
    /**1 旧密码 2 新密码 3 确认密码*/
    int focusTypeIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pw;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        user = LoginUserManager.getInstance().getUser();
        RectInputEditText.OnTextWatcher textWatcher = new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields are checked, not just the one that changed, so the button
                // reflects the whole form. For example, clearing the confirm field disables it
                // even when the other two are filled.
                if (TextUtils.isEmpty(editOldPwd.getText().toString())
                        || TextUtils.isEmpty(editUserPwd.getText().toString())
                        || TextUtils.isEmpty(editConfirmPwd.getText().toString())) {
                    updatePwAction.setEnabled(false);
                } else {
                    updatePwAction.setEnabled(true);
                }
            }
        };

        // Each lambda runs on any focus change, gained or lost, so focusTypeIndex holds the field
        // whose focus changed last; -1 means none yet.
        editOldPwd.setOnFocusChange((view, hasFocus) -> focusTypeIndex = 1);
        editUserPwd.setOnFocusChange((view, hasFocus) -> focusTypeIndex = 2);
        editConfirmPwd.setOnFocusChange((view, hasFocus) -> focusTypeIndex = 3);

        // The toggle sits on the old-password field but applies to all three, so they show or hide
        // together.
        editOldPwd.setOnSeePWListener((isSee) -> {
            if (isSee) {
                editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                editOldPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                editConfirmPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                editOldPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                editConfirmPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            // After the input type switches, the caret is put back at the end of the text in the
            // field recorded by focusTypeIndex, so typing continues where it left off.
            if (focusTypeIndex == 1){
                editOldPwd.setSelection(editOldPwd.getText().length());
            }else if (focusTypeIndex ==2 ){
                editUserPwd.setSelection(editUserPwd.getText().length());
            }else if (focusTypeIndex ==3 ){
                editConfirmPwd.setSelection(editConfirmPwd.getText().length());
            }
        });


        editOldPwd.setTextChangedListener(textWatcher);
        editConfirmPwd.setTextChangedListener(textWatcher);
        editUserPwd.setTextChangedListener(textWatcher);

        // Fields start masked and digit-only.
        editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editConfirmPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editOldPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        // Ten is the upper bound of the 6-10 rule; the lower bound is checked in doRevisePassword.
        editUserPwd.setMaxLength(10);
        editConfirmPwd.setMaxLength(10);
        editOldPwd.setMaxLength(10);
    }

    @OnClick({R.id.updatePwAction, R.id.forgetPWAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updatePwAction:
                doRevisePassword();
                break;
            case R.id.forgetPWAction:
                //忘记密码
                ARouter.getInstance().build("/user/info/ResetPassword").withInt("type", 1).navigation();
                break;
        }
    }

    public void doRevisePassword() {
        String newPassword = editUserPwd.getText().toString();
        String confirmPassword = editConfirmPwd.getText().toString();
        // Checks stop at the first failure. First, length must be at least 6 ("12345" fails). Next
        // comes CommonUtils.hasSequentialRun; its toast forbids runs of six or more consecutive
        // characters. Last, confirm must equal new. The old password is only required to be
        // non-empty, through the button state.
        if (newPassword.length() < 6 || confirmPassword.length() < 6) {
            MyToastUtils.showErrorToast("请输入6-10位密码！");
            return;
        }
        if (CommonUtils.hasSequentialRun(newPassword)) {
            MyToastUtils.showErrorToast("密码不能出现6位及以上的连续字符");
            return;
        }
        if (!confirmPassword.equals(newPassword)) {
            MyToastUtils.showErrorToast("两次密码输入不一致！");
            return;
        }

        // A loading indicator covers the request; both callbacks hide it.
        showLoadingProgress("");
        params = new WeakHashMap<>();
        params.put("userId", LoginUserManager.getInstance().getUser().getId());
        params.put("userCode", LoginUserManager.getInstance().getUser().getCode());
        params.put("newPassword", editUserPwd.getText().toString());
        params.put("originalPassword", editOldPwd.getText().toString());
        UserRemoteRequest.updatePassword(params, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                hideLoadingProgress();
                // HttpResultHandler.handler decides whether the result counts as success. Only
                // then are the local user object and its database row updated and the screen
                // closed.
                if (HttpResultHandler.handler(getContext(), result)) {
                    // newPassword is the value validated above, captured before the request.
                    user.setPassword(MD5Utils.digest(newPassword));
                    DbEngineUtils.getCommonDbEngine(UserDbEngine.class).update(user);
                    MyToastUtils.showSuccessToast("密码修改成功");
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                // On a request failure, the callback message is shown and the form stays open for
                // another try.
                MyToastUtils.showErrorToast(msg);
            }
        });
    }
}

/*
 * Implements the phone-number and numeric-password login screen on top of MineBusinessFragment's
 * shared login flow. If the last login used this screen (the preference flag "login_type_key" is
 * 1), init loads saved users from the database and fills the account field with the first one.
 * Tapping the account field's icon opens a drop-down of those users, where a row can be picked or
 * deleted. The login button is enabled only while both fields hold text. loginByPhone validates
 * the input, sets the flag for next time and hands the parameters to the inherited loginRequest.
 */
package cn.jaldavo.sxz.ui.login.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneLoginFragment extends MineBusinessFragment {

    @BindView(R.id.edit_account)
    RectInputEditText editAccount;
    @BindView(R.id.edit_userPwd)
    RectInputEditText editUserPwd;
    @BindView(R.id.loginAction)
    Button loginAction;

    /**
     * Drop-down listing saved accounts; it is non-null only while shown or until a row is picked,
     * and initHistoryUser clears it.
     */
    private PopupWindow pop;
    /**
     * Set only in init when the last login used this screen, and the history popup only opens
     * under that same condition, so the delete path always finds it set.
     */
    private UserDbEngine userDbEngine;
    //用户账号
    private List<User> userHistory;

    /**
     * Request parameters for the latest login attempt; each attempt builds a new map.
     */
    WeakHashMap<String, Object> param;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // An 11-character limit fits a mainland mobile number with no separators; the password is
        // limited to 10 digits.
        editAccount.setMaxLength(11);
        editUserPwd.setMaxLength(10);
        // Starts masked; the eye-icon listener in setListener switches between this and plain
        // numeric input.
        editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // loginByPhone writes 1 before each request, so history is only loaded after a previous
        // login from this screen.
        if (SPUtils.getInstance().getInt("login_type_key", 0) == 1) {
            userDbEngine = DbEngineUtils.getCommonDbEngine(UserDbEngine.class);
            userHistory = userDbEngine.getUserHistory();
            // Index 0 is the entry used to prefill; the order comes from getUserHistory.
            if (userHistory != null && userHistory.size() > 0) {
                User user = userHistory.get(0);
                initHistoryUser(user);
            }
        }
    }

    /**
     * Fills the account field and puts the cursor at the end, then closes the popup if it is open.
     * It is used both on startup and when a popup row is tapped.
     */
    private void initHistoryUser(User user) {
        editAccount.setText(user.getMobile());
        editAccount.setSelection(user.getMobile().length());
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    private void showHistory() {
        // Nothing is shown when no history was loaded, which also covers the case where init never
        // read the database.
        if (userHistory == null || userHistory.isEmpty()) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.pop_login_history, null);
        RecyclerView rvHistory = view.findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setAdapter(new HistoryAdapter());
        // The popup spans the parent's width and wraps its content height; the final true makes it
        // focusable.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setFocusable(true); //设置PopupWindow可获得焦点
        pop.setTouchable(true); //设置PopupWindow可触摸
        // A transparent background together with outside-touchable lets a tap outside the popup
        // close it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        // Anchored below the account field so the list reads as that field's drop-down.
        pop.showAsDropDown(editAccount);
    }

    /**
     * Holds the phone-number label and the delete icon of one history row.
     */
    class HistoryHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_delete;

        public HistoryHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Binds rows directly to the fragment's userHistory list, so any change to that list must be
     * followed by a notify call.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryHolder> {
        @NonNull
        @Override
        public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_user_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
            // The user is captured per bind, so both click handlers act on the row's current
            // entry.
            User user = userHistory.get(position);
            holder.tv_name.setText(user.getMobile());
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion happens only after the user confirms in the dialog; cancelling
                    // leaves the database and list unchanged.
                    ScanDialog scanDialog = new ScanDialog(getContext());
                    scanDialog.builder()
                            .setTitile("提示")
                            .setContent("您确定要删除吗？")
                            .setConfirmBtn("确定")
                            .setCancelBtn("取消")
                            .setOnFinishListener(new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    // The entry is removed from storage first and then from the
                                    // in-memory list. The whole adapter is refreshed because
                                    // positions after the removed row shift by one.
                                    userDbEngine.delete(user);
                                    userHistory.remove(user);
                                    notifyDataSetChanged();
                                }
                            }).create();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a row only fills the account field; the password still has to be
                    // typed.
                    initHistoryUser(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero when history was never loaded, so the list renders empty rather than
            // failing.
            return userHistory != null ? userHistory.size() : 0;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both watchers apply the same rule: the login button is enabled only while neither field
        // is empty.
        editAccount.setTextChangedListener(new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editAccount.getText().toString())
                        && !TextUtils.isEmpty(editUserPwd.getText().toString())) {
                    loginAction.setEnabled(true);
                } else {
                    loginAction.setEnabled(false);
                }
            }
        });
        editUserPwd.setTextChangedListener(new RectInputEditText.OnTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editAccount.getText().toString())
                        && !TextUtils.isEmpty(editUserPwd.getText().toString())) {
                    loginAction.setEnabled(true);
                } else {
                    loginAction.setEnabled(false);
                }
            }
        });
        // The eye icon on the password field toggles between plain digits (visible) and masked
        // digits.
        editUserPwd.setOnSeePWListener(new RectInputEditText.OnSeePWListener() {
            @Override
            public void seePwClick(boolean isSee) {
                if (isSee) {
                    editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                }
            }
        });

        // On the account field the same icon callback opens the history drop-down, and the isSee
        // flag is ignored.
        editAccount.setOnSeePWListener(new RectInputEditText.OnSeePWListener() {
            @Override
            public void seePwClick(boolean isSee) {
                showHistory();
            }
        });
    }

    private void changeText(CharSequence s, int start, int before) {
        try {
            if (s == null || s.length() == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9)) {
                        if (sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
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
     * Returns str with every whitespace character removed, or an empty string for null. Because
     * \s* also matches the empty string, find() succeeds on any non-null input. For example, "138
     * 1234 5678" becomes "13812345678".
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

    @OnClick({R.id.yszcAction, R.id.loginAction, R.id.forgetPWAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginAction: {
                // Each button checks ViewClickUtils.isFastClick first, so a rapid second tap is
                // dropped instead of starting a duplicate login or navigation.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                loginByPhone();
                break;
            }

            case R.id.yszcAction: {
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                // Opens the privacy policy page in the in-app web screen through its ARouter path.
                ARouter.getInstance().build("/user/sys/LoadWeb")
                        .withString("loadUrl", "https://app-h5.example/customer/index.html#/privacy-policy").navigation();
                break;
            }

            case R.id.forgetPWAction: {
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                // Records an analytics event before routing to the password reset screen.
                MobclickAgent.onEvent(mContext,"c1_pu_003");
                ARouter.getInstance().build("/user/info/ResetPassword").navigation();
                break;
            }
        }
    }

    /**
     * Checks the whitespace-stripped account against RegexUtils.isMobileNo, then checks that the
     * password is non-empty, showing a toast and stopping at the first failure.
     */
    public void loginByPhone() {
        if (!RegexUtils.isMobileNo(replacaBlank(editAccount.getText().toString()))) {
            MyToastUtils.showShortToast(mContext, "请输入正确手机号 ");
            return;
        }
        if (TextUtils.isEmpty(editUserPwd.getText())) {
            MyToastUtils.showShortToast(mContext, "请输入密码");
            return;
        }

        param = new WeakHashMap<>();
        // The number is sent without spaces, so a value entered as "138 1234 5678" goes out as
        // "13812345678".
        param.put("employeeMobile", replacaBlank(editAccount.getText().toString()));
        param.put("pdaPassword", editUserPwd.getText().toString());
        MobclickAgent.onEvent(mContext,"c1_pu_002");
        // Set before the request is sent, so the next launch tries to prefill from history
        // whatever the outcome of this attempt.
        SPUtils.getInstance().put("login_type_key", 1);
        // Passes type 1 to the inherited loginRequest, which performs the actual login.
        loginRequest(param,1);
    }
}

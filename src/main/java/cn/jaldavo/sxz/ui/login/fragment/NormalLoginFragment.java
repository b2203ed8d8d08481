/*
 * Account-login page with three fields (outlet code, user name, numeric password) whose contents
 * gate the login button, a popup of past users loaded from the local user database, and a login
 * call that checks the fields and passes them to loginRequest. When the saved login type is 0,
 * init loads the history and fills the fields from its first entry. Otherwise the history stays
 * null and the popup never opens. In the popup, tapping a row refills the fields and closes it,
 * and the delete icon removes the entry from both the database and the shared in-memory list after
 * confirmation.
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
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.login.activity.LoginActivity;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalLoginFragment extends MineBusinessFragment {
    @BindView(R.id.edit_account)
    RectInputEditText editAccount;
    @BindView(R.id.edit_userName)
    RectInputEditText editUserName;
    @BindView(R.id.edit_userPwd)
    RectInputEditText editUserPwd;
    @BindView(R.id.loginAction)
    Button loginAction;
    /**
     * One watcher serves all three fields: the button is enabled only while every field is
     * non-empty, checked untrimmed, so a field of spaces still counts.
     */
    RectInputEditText.OnTextWatcher textWatcher = new RectInputEditText.OnTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(editAccount.getText().toString()) && !TextUtils.isEmpty(editUserName.getText().toString()) && !TextUtils.isEmpty(editUserPwd.getText().toString())) {
                loginAction.setEnabled(true);
            } else {
                loginAction.setEnabled(false);
            }

        }
    };

    /**
     * Set only when init sees login type 0; showHistory and getItemCount both handle it being
     * null.
     */
    private List<User> userHistory;
    private UserDbEngine userDbEngine;
    /**
     * Non-null only after showHistory; initHistoryUser dismisses it and clears the reference once
     * a user is picked.
     */
    private PopupWindow pop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        editAccount.setMaxLength(6);
        editUserName.setMaxLength(6);
        editUserPwd.setMaxLength(20);
        editUserPwd.setMaxLength(10);
        // Numeric keypad with masked digits; the password see-toggle switches between this and
        // plain numbers.
        editUserPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        int type = SPUtils.getInstance().getInt(LoginActivity.LOGIN_TYPE_KEY, 0);
        if (type == 0) {
            userDbEngine = DbEngineUtils.getCommonDbEngine(UserDbEngine.class);
            userHistory = userDbEngine.getUserHistory();
            if (userHistory != null && userHistory.size() > 0) {
                User user = userHistory.get(0);
                initHistoryUser(user);
            }
        }
    }

    private void initHistoryUser(User user) {
        editAccount.setText(user.getCompanyCode());
        // Puts the cursor after the filled outlet code.
        editAccount.setSelection(user.getCompanyCode().length());
        // Shows the stored code with every occurrence of the outlet code removed: code "1234001"
        // with outlet "1234" shows "001".
        editUserName.setText(user.getCode().replace(user.getCompanyCode(), ""));
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        editAccount.setTextChangedListener(textWatcher);
        editUserName.setTextChangedListener(textWatcher);
        editUserPwd.setTextChangedListener(textWatcher);
        // The account field's toggle icon opens the history popup instead; its isSee flag is
        // ignored.
        editAccount.setOnSeePWListener(new RectInputEditText.OnSeePWListener() {
            @Override
            public void seePwClick(boolean isSee) {
                showHistory();
            }
        });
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
    }

    private void showHistory() {
        // Also covers type 1, where the history was never loaded and stays null.
        if (userHistory == null || userHistory.isEmpty()) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.pop_login_history, null);
        RecyclerView rv_history = view.findViewById(R.id.rv_history);
        rv_history.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_history.setAdapter(new HistoryAdapter());
        // A WRAP_CONTENT height makes the popup only as tall as its rows, and it is anchored under
        // the account field below.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));//需要先设置背景色，否则无效
        pop.setOutsideTouchable(true);//设置外部可点击
        pop.showAsDropDown(editAccount);
    }

    public void loginByNormal() {
        String companyCode = editAccount.getText().toString().trim();//网点编号
        int length = companyCode.length();
        // Only 4 or 6 characters pass, after trimming: "12345" is rejected, and "1234" and
        // "123456" go on to the user name check.
        if (length != 6 && length != 4) {
            MyToastUtils.showShortToast(mContext, "网点编号为" + 6 + "位或4位数字");
            return;
        }
        String employeeCode = editUserName.getText().toString().trim();//用户名
        if (TextUtils.isEmpty(employeeCode)) {
            MyToastUtils.showShortToast(mContext, "请输入用户名");
            return;
        }
        String pdaPassword = editUserPwd.getText().toString().trim();//密码
        if (TextUtils.isEmpty(pdaPassword)) {
            MyToastUtils.showShortToast(mContext, "请输入密码");
            return;
        }

        // Keys of the request body handed to loginRequest, holding the trimmed field values.
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", companyCode);
        map.put("employeeCode", employeeCode);
        map.put("pdaPassword", pdaPassword);

        MobclickAgent.onEvent(mContext, "c1_pu_001");
        // Stores account login as type 0 before the request, so LoginActivity next opens page 0
        // and init here loads the history.
        SPUtils.getInstance().put(LoginActivity.LOGIN_TYPE_KEY, 0);
        loginRequest(map, 1);
    }

    @OnClick({R.id.forgetPWAction, R.id.loginAction, R.id.yszcAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgetPWAction:
                // isFastClick drops rapid repeat taps, so one burst starts one navigation.
                if (!ViewClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(mContext, "c1_pu_003");
                    ARouter.getInstance()
                            .build("/user/info/ResetPassword")
                            .navigation();
                }
                break;
            case R.id.loginAction:
                if (!ViewClickUtils.isFastClick())
                    loginByNormal();
                break;
            case R.id.yszcAction:
                if (!ViewClickUtils.isFastClick())
                    ARouter.getInstance().build("/user/sys/LoadWeb")
                            .withString("loadUrl", "https://h5.example/customer/index.html#/jn-ys")
                            .navigation();
                break;

        }
    }


    /**
     * Reads the fragment's userHistory list directly, so removals there show up after
     * notifyDataSetChanged.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryHolder> {


        @NonNull
        @Override
        public HistoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            return new HistoryHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_user_history, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryHolder viewHolder, int position) {
            // Captured as final so the delete and row listeners act on this row's user even after
            // the list changes.
            final User user = userHistory.get(position);
            viewHolder.tv_name.setText(user.getCode());
            viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScanDialog scanDialog = new ScanDialog(getContext());
                    scanDialog.builder().setTitile("提示").setContent("您确定要删除吗？").setConfirmBtn("确定").setCancelBtn("取消")
                            .setOnFinishListener(new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    // Removes the user from the database, then from the shared
                                    // list, then redraws the rows; if the list becomes empty the
                                    // popup stays open with no rows.
                                    userDbEngine.delete(user);
                                    userHistory.remove(user);
                                    notifyDataSetChanged();
                                }
                            }).create();
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refills the fields and closes the popup through initHistoryUser.
                    initHistoryUser(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows while the history is null.
            return userHistory != null ? userHistory.size() : 0;
        }
    }


    /**
     * Caches the row's name label and delete icon once per inflated row.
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
}

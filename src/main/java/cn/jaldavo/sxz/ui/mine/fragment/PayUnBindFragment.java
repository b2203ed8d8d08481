/*
 * Shows the Alipay account passed in by the caller and leads on to a password check for unbinding
 * it. newInstance puts the account into the arguments, handleArguments reads it back, and init
 * shows it. A tap on the change-account view is dropped if it comes too soon after the last one;
 * otherwise it opens ValidatePasswordFragment with the "unbind_alipay" tag.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;

/**
 * 解绑支付宝
 */
public class PayUnBindFragment extends MineBusinessFragment {
    @BindView(R.id.tv_aliPayAccount)
    TextView tvAliPayAccount;
    User user;
    String aliPayAccount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_unbind;
    }

    /**
     * The "aliAccount" key must match the one read in handleArguments.
     */
    public static PayUnBindFragment newInstance(String accountName){
        Bundle bundle = new Bundle();
        bundle.putString("aliAccount",accountName);
        PayUnBindFragment fragment = new PayUnBindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        aliPayAccount = arguments.getString("aliAccount");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Loads the logged-in user from the local database; this fragment never reads the field
        // afterwards.
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        tvAliPayAccount.setText(aliPayAccount);
    }

    @OnClick(R.id.change_account)
    public void onViewClicked() {
        // Ignores taps that ViewClickUtils counts as too fast, so one quick double tap opens only
        // one password screen.
        if(ViewClickUtils.isFastClick()){
            return;
        }

        showFragment(ValidatePasswordFragment.newInstance("unbind_alipay"));
    }
}

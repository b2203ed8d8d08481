/*
 * Shows the phone number already bound to a user, formatted by RegexUtils, and lets the user move
 * on to the confirm-binding screen. newInstance puts the User into the arguments as a Parcelable.
 * handleArguments reads it back, init displays its mobile number, and the click handler passes the
 * same User on to ConfirmBindPhoneFragment.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;

/**
 * 已绑定手机号提示框
 */

public class BindedPhoneFragment extends MineBusinessFragment {
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private User user;

    public BindedPhoneFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_binded_phone;
    }

    public static BindedPhoneFragment newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        BindedPhoneFragment fragment = new BindedPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // init dereferences user, so it must already have been set here; a missing "user" argument
        // would fail there.
        user = arguments.getParcelable("user");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // tvPhone is filled by the view binding, so this runs only once the layout exists.
        tvPhone.setText(RegexUtils.getPhoneFormartNum(user.getMobile()));
    }

    @OnClick({R.id.confirmPhoneAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmPhoneAction:
                // ConfirmBindPhoneFragment is shown only when isFastClick returns false, so a tap
                // that it flags does nothing.
                if (!ViewClickUtils.isFastClick()) {
                    showFragment(ConfirmBindPhoneFragment.newInstance(user));
                }
                break;

            default:
                break;
        }
    }
}

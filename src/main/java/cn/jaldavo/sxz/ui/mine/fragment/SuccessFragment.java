/*
 * Shows a result screen with a main line and a secondary line of text, both passed in at creation.
 * The pay-password flow uses it with only the main line filled.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.sxz.R;

public class SuccessFragment extends MineBusinessFragment {

    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_success_second)
    TextView tvSuccessSecond;
    String successStr;
    String successSecond;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_success_layout;
    }

    /**
     * Either argument may be null or empty.
     */
    public static SuccessFragment newInstance(String success, String successSecond) {
        Bundle bundle = new Bundle();
        bundle.putString("success", success);
        bundle.putString("successSecond", successSecond);
        SuccessFragment fragment = new SuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        successStr = arguments.getString("success");
        successSecond = arguments.getString("successSecond");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Null or empty text is set as "", so each view is cleared instead of keeping the text the
        // layout gave it.
        if (!TextUtils.isEmpty(successStr))
            tvSuccess.setText(successStr);
        else tvSuccess.setText("");
        if (!TextUtils.isEmpty(successSecond))
            tvSuccessSecond.setText(successSecond);
        else tvSuccessSecond.setText("");
    }
}

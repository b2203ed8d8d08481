/*
 * Contact screen: shows a fixed build label and opens the phone dialer with one of two numbers
 * from string resources, chosen by the action tapped.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/sys/CallWe")
public class CallWeActivity extends MineBusinessActivity {
    @BindView(R.id.tv_buildVersion)
    TextView tvBuildVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_we;
    }

    @OnClick({R.id.callTecentAction, R.id.callWeAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.callWeAction:
                // isFastClick lets repeated taps in quick succession open the dialer only once.
                if (!ViewClickUtils.isFastClick())
                    showDialDialog(getText(R.string.mine_call_phone).toString());
                break;
            case R.id.callTecentAction:
                if (!ViewClickUtils.isFastClick())
                    showDialDialog(getText(R.string.mine_call_tecent).toString());
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvBuildVersion.setText("申行者V2.2.11 5571");
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user still places the call.
     * The text is appended to "tel:" unchanged.
     */
    public void showDialDialog(String mobile) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        startActivity(dialIntent);
    }
}

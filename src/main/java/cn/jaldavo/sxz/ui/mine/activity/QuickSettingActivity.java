/*
 * Shortcut settings menu with two entries, each opening another screen through ARouter. init adds
 * nothing to the base setup.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 快捷设置
 */
@Route(path = "/user/info/QuickSetting")
public class QuickSettingActivity extends MineBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    /**
     * Navigation happens only when ViewClickUtils.isFastClick returns false, so a rapid repeat tap
     * does not start the target screen a second time.
     */
    @OnClick({R.id.smart, R.id.scanSettAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.smart:
                if (!ViewClickUtils.isFastClick()) {
                    ARouter.getInstance().build("/home/SmartOrderSetting").navigation();
                }
                break;
            case R.id.scanSettAction:
                if (!ViewClickUtils.isFastClick()) {
                    ARouter.getInstance().build("/user/info/ScanSett").navigation();
                }
                break;
        }
    }
}

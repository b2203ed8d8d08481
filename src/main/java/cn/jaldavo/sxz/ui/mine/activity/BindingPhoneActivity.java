package cn.jaldavo.sxz.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.BindingPhoneFragment;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 绑定手机号：登录或切换账号时手机号未绑定，绑定后再查设备是否绑定
 */
@Route(path = "/user/info/BindingPhone")
public class BindingPhoneActivity extends MineBusinessActivity {

    User user;

    @Override
    public int getLayoutId() {
        return R.layout.titlebar_and_fragment_content;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.contentPanel;
    }

    @Override
    protected void handleIntent(Intent intent) {
        user = intent.getParcelableExtra("user");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("绑定手机号");
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return BindingPhoneFragment.newInstance(user);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // 手机号绑定成功：完成后同登录，设备已绑定进首页，否则去绑定设备
        if (event.getCode() == C.EventCode.A) {
            setRightText("完成", Color.parseColor("#FF0077FF"), v -> {
                User bound = LoginUserManager.getInstance().getUser();
                if ("1".equals(bound.getDeviceStatus())) {
                    setAlias(bound);
                    Utils.finishAllActivity();
                    ARouter.getInstance().build("/system/Main").navigation();
                } else {
                    ARouter.getInstance().build("/user/info/BindDevice").withParcelable("user", bound).navigation();
                    finish();
                }
            });
        }
    }
}

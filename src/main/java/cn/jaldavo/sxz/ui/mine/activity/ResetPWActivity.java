package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.ResetPWFragment;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 重置登录密码：登录页忘记密码（type 0，输入手机号），修改密码页（type 1，绑定的手机号）
 */
@Route(path = "/user/info/ResetPassword")
public class ResetPWActivity extends MineBusinessActivity {

    @Override
    public int getLayoutId() {
        return R.layout.titlebar_and_fragment_content;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.contentPanel;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("重置密码");
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return ResetPWFragment.newInstance(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // 密码重置成功
        if (event.getCode() == C.EventCode.A) {
            setRightText("完成", Color.parseColor("#FF0077FF"), v -> finish());
        }
    }
}

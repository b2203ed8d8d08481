/*
 * Runs the pay-password setup screen: a title bar over a content panel whose first fragment is a
 * ValidatePasswordFragment created with "set_pay_pw". The activity listens on the event bus. When
 * the event with code C.EventCode.A arrives, it records success, hides the back arrow and shows a
 * right-hand "完成" button. That success flag then decides what the hardware back key does. The
 * toolbar back arrow returns result code 8001 and closes the screen.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.ValidatePasswordFragment;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 设置支付密码
 */
@Route(path = "/user/pay/SetPayPW")
public class SetPayPWActivity extends MineBusinessActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    /**
     * Set to true only by the success event in receiveEvent and never reset; onKeyDown reads it.
     */
    boolean isSuccess = false;

    @Override
    public int getLayoutId() {
        return R.layout.titlebar_and_fragment_content;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.contentPanel;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return ValidatePasswordFragment.newInstance("set_pay_pw");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // The base handling runs first, so events handled by the parent class still reach it
        // before this screen's own case.
        super.receiveEvent(event);
        switch (event.getCode()) {
            // 支付密码设置成功
            case C.EventCode.A:
                isSuccess = true;
                tvRightBtn.setText("完成");
                toolbarBack.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setTextColor(Color.parseColor("#FF0077FF"));
                break;
        }
    }

    @Override
    public String getRouterUrl() {
        return "/user/pay/SetPayPW";
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        // The caller gets result code 8001 in its activity-result callback only when the toolbar
        // arrow is used, not the hardware back key.
        setResult(8001);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // After success, back closes the screen with finish() and skips onBackPressed; before
            // that it goes through onBackPressed. Returning true consumes the key in both cases.
            if (isSuccess) {
                finish();
            } else {
                onBackPressed();
            }
            return true;
        }
        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }


}

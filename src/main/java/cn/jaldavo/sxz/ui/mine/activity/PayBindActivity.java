/*
 * Hosts the password check fragment in bind_alipay mode inside a title-bar layout and listens on
 * the event bus. When event C.EventCode.A arrives, the toolbar swaps its back arrow for a "完成"
 * button that closes the screen, and Back then closes it as well.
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
 * 绑定支付宝
 */

@Route(path = "/user/pay/PayBind")
public class PayBindActivity extends MineBusinessActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    /**
     * Becomes true once event C.EventCode.A arrives. From then on, Back closes the activity directly
     * instead of going through onBackPressed.
     */
    boolean isSuccess =false;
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
        return ValidatePasswordFragment.newInstance("bind_alipay");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Only code A is handled here. Other codes get no extra handling beyond the superclass
        // call.
        switch (event.getCode()) {
            case C.EventCode.A:
                isSuccess = true;
                tvRightBtn.setText("完成");
                toolbarBack.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setTextColor(Color.parseColor("#FF0077FF"));
                break;
        }
    }

    /**
     * Bound to the toolbar's right button, which is shown only after the success event.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyCodes = event.getKeyCode();
        // Back is always consumed here. Before success it goes through onBackPressed, which leaves
        // the default Back handling in place. After success it closes the activity outright.
        if (keyCodes == KeyEvent.KEYCODE_BACK) {
            if (isSuccess) {
                finish();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Hosts the pay-password flow. The first fragment is a password validation fragment opened with
 * the "set_pay_pw" argument, and the activity listens for bus events. When the matching event
 * arrives, the title bar switches to a finished state and back handling changes. From then on the
 * right button returns a result code to the caller and closes the screen.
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

@Route(path = "/user/pay/ResetPayPW")
public class ResetPayPWActivity extends MineBusinessActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

    /**
     * Set to true by the matching event and never reset; onKeyDown uses it to decide what back
     * does.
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
    public String getRouterUrl() {
        return "/user/pay/ResetPayPW";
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
        super.receiveEvent(event);
        switch (event.getCode()) {
            // pay password has been set
            case C.EventCode.A:
                // Hides the back arrow and shows a blue "完成" button. After this, the only exits
                // are that button or the back key, which now finishes the activity directly.
                isSuccess = true;
                tvRightBtn.setText("完成");
                toolbarBack.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setTextColor(Color.parseColor("#FF0077FF"));
                break;
        }
    }

    @OnClick(R.id.tv_rightBtn)
    public void onViewClicked() {
        // The caller receives 8001 as the result code; no result Intent is attached.
        setResult(8001);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before success back goes through onBackPressed; afterwards the activity finishes
        // directly. Other keys go to default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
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

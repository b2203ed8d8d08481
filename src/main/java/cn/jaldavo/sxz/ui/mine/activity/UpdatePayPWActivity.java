/*
 * Hosts the pay-password change flow under a shared title-bar layout, starting with
 * SetPayPasswordFragment asking for the current payment password. When an event with code
 * C.EventCode.A arrives on the event bus, the back button is hidden, a blue 完成 ("Done") button
 * appears and isSuccess is set. From then on, both Done and the back key close the screen
 * directly, and Done also sets result code 8001.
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
import cn.jaldavo.sxz.ui.mine.fragment.SetPayPasswordFragment;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/pay/UpdatePayPW")
public class UpdatePayPWActivity extends MineBusinessActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

    /**
     * Set only by the C.EventCode.A event; it decides whether the back key finishes directly or
     * goes through onBackPressed.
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
        return "/user/pay/UpdatePayPW";
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return SetPayPasswordFragment.newInstance("输入当前支付密码，完成身份验证", "", "update_pay_pw");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case C.EventCode.A:
                isSuccess = true;
                tvRightBtn.setText("完成");
                toolbarBack.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setTextColor(Color.parseColor("#FF0077FF"));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Result code 8001 is handed back to the caller before closing.
        setResult(8001);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here in both cases. Before the event it goes through onBackPressed;
        // afterwards it just finishes.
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

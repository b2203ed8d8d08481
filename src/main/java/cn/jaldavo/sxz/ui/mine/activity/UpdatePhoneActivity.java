/*
 * Hosts the phone-number change flow in a title-bar layout, starting with UpdatePhoneFragment for
 * the current logged-in user with mode 1. When an event with code C.EventCode.A arrives, the back
 * button is hidden and a blue 完成 ("Done") button appears; tapping it finishes the activity.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.UpdatePhoneFragment;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/info/UpdatePhone")
public class UpdatePhoneActivity extends MineBusinessActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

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
        // The user is read when the first fragment is created, so it is whoever is logged in at
        // that moment.
        return UpdatePhoneFragment.newInstance(LoginUserManager.getInstance().getUser(), 1);
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case C.EventCode.A:
                // Same right-button setup as the pay-password screen, but no success flag is kept
                // here.
                tvRightBtn.setText("完成");
                toolbarBack.setVisibility(View.GONE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setTextColor(Color.parseColor("#FF0077FF"));
                break;
            default:
                break;
        }
    }

    /**
     * Bound to tv_rightBtn itself, which receiveEvent makes visible.
     */
    @OnClick(R.id.tv_rightBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rightBtn:
                finish();
                break;
        }
    }
}

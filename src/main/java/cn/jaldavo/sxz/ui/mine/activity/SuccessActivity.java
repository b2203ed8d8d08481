/*
 * Success screen: a titled toolbar, a "完成" button, and a SuccessFragment that shows the success
 * and successSecond texts. Those fields and the title are filled from intent extras by the
 * generated ARouter injector. The done button and the back key both open /system/Main and finish
 * this activity.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.SuccessFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 成功信息提示
 */
@Route(path = "/user/sys/Success")
public class SuccessActivity extends MineBusinessActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;

    /**
     * Initial values here apply only until the injector assigns the intent extras.
     */
    @Autowired
    String title = "成功";

    @Autowired
    String success = "";
    @Autowired
    String successSecond = "";

    @Autowired
    String type = "";

    /**
     * Unlike the fields above, the button text is not taken from the intent.
     */
    String rightBtnText = "完成";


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
        // The fragment receives success and successSecond as they are when this method runs.
        return SuccessFragment.newInstance(success, successSecond);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText(rightBtnText);
        tvRightBtn.setTextColor(Color.parseColor("#FF0077FF"));
    }

    /**
     * The title is applied again on every resume, not just once in init.
     */
    @Override
    protected void onResume() {
        super.onResume();
        toolbarTitle.setText(title);
    }

    @OnClick(R.id.tv_rightBtn)
    public void onViewClicked() {
        // Opens the main route first, then finishes this screen.
        ARouter.getInstance().build("/system/Main")
                .navigation();
        finish();

    }

    /**
     * Back behaves like the done button. Other keys are passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not also run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onViewClicked();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

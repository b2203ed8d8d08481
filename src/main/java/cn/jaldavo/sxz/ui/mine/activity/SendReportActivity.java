package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.SendReportYearFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/report/SendReport")
public class SendReportActivity extends MineBusinessActivity {

    SendReportYearFragment fragment;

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
        // Kept in a field so onKeyDown can forward back presses to it.
        fragment = SendReportYearFragment.newInstance();
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    /**
     * Back is handed to the year fragment instead of closing the activity; with no attached
     * fragment back does nothing. Only back is consumed; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment != null && !fragment.isDetached()) {
                fragment.onKeyDown();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

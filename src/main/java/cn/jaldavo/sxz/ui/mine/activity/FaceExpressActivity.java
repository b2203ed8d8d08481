package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.FaceYearExpFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @description 面单
 */
@Route(path = "/user/report/FaceExpress")
public class FaceExpressActivity extends MineBusinessActivity {

    /**
     * Kept so the back key can be passed to the fragment.
     */
    FaceYearExpFragment fragment;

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
        // Stores the instance while returning it, so onKeyDown can reach the same fragment.
        return fragment = FaceYearExpFragment.newInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setRightText("面单回收", v -> {
            ARouter.getInstance().build("/user/report/FaceExpressRecycling").navigation();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true; other keys go to the default handling.
        // Back never closes this activity directly; only the fragment's onKeyDown handles it, and
        // if the fragment is missing or detached, back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment != null && !fragment.isDetached()) {
                fragment.onKeyDown();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

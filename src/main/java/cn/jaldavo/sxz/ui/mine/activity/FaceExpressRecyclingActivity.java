/*
 * Hosts a FaceExpressRecyclingDetailFragment in contentPanel within this activity's own layout and
 * hands back-key presses to it. getFirstFragment both creates the fragment and keeps it in a
 * field, and onKeyDown later reads that field.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.fragment.FaceExpressRecyclingDetailFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @description 面单回收
 */
@Route(path = "/user/report/FaceExpressRecycling")
public class FaceExpressRecyclingActivity extends MineBusinessActivity {

    /**
     * Set only in getFirstFragment, and null until the base class calls it.
     */
    FaceExpressRecyclingDetailFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_express_recycling;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.contentPanel;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // The assignment inside the return stores the same instance that the base class gets, so
        // onKeyDown talks to the fragment that is actually shown.
        return fragment = FaceExpressRecyclingDetailFragment.newInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed. Back is left to the fragment, and nothing happens if the fragment
        // is missing or detached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment != null && !fragment.isDetached()) {
                fragment.onKeyDown();
            }
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

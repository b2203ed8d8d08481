/*
 * Ties a shared floating button to the lifecycle of one host activity by adding this fragment to
 * it without any view. newInstance stores a flag in the arguments saying whether the button should
 * be removed when the activity is destroyed. onCreate reads that flag and sets up the FloatingView
 * singleton: the icon, its bottom-right position and click navigation. onStart attaches the button
 * to the activity, onStop detaches it, and onDestroy removes it only when the flag is set.
 */
package cn.jaldavo.sxz.ui.home.view.floatingviewhelper;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.floatingview.FloatingMagnetView;
import cn.jaldavo.floatingview.FloatingView;
import cn.jaldavo.floatingview.MagnetViewListener;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class FloatingViewFragment extends Fragment {
    /**
     * Key that newInstance writes the removal flag under and onCreate reads it back from.
     */
    private static final String FILTER_PARAM = "RemoveFloatingView";

    /**
     * Starts as true, and onCreate overwrites it from the arguments, falling back to true when the
     * key is absent.
     */
    private boolean mRemoveFloatingView = true;

    public static FloatingViewFragment newInstance(boolean removeFloatingView) {
        FloatingViewFragment fragment = new FloatingViewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FILTER_PARAM, removeFloatingView);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the fragment with no container, tagged by the activity's class name, so the callbacks
     * below follow that activity; the commit is queued, not run at once.
     */
    public void bindActivity(Activity activity) {
        activity.getFragmentManager().beginTransaction().add(this, activity.getClass().getName()).commit();
    }

    /**
     * The bottom margin is 230dp converted to pixels for the screen density, and a click opens the
     * "/home/SmartOrderSetting" route.
     */
    public void initFloatingView() {
        FloatingView.get().add();
        FloatingView.get().getView().setIconImage(R.mipmap.assistant3x);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.bottomMargin = SizeUtils.dip2px(Utils.getApp(), 230f);
        FloatingView.get().layoutParams(params);
        FloatingView.get().getView().setMagnetViewListener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                ARouter.getInstance().build("/home/SmartOrderSetting").navigation();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set through newInstance.
        mRemoveFloatingView = getArguments().getBoolean(FILTER_PARAM, true);
        initFloatingView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop shows the button only while the activity is
        // visible.
        FloatingView.get().attach(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        FloatingView.get().detach(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the flag is false the button outlives this activity, and the flag is set back to
        // true.
        if (mRemoveFloatingView) {
            FloatingView.get().remove();
        } else {
            mRemoveFloatingView = true;
        }
    }
}

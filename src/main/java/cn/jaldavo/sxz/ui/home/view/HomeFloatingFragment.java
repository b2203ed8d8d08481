/*
 * Shows a floating image button over an activity through the shared FloatingView and ties its life
 * to a fragment that has no view. A caller creates the fragment with newInstance; bindActivity
 * then adds it to the activity and stores the tap route and icon URL, which onCreate uses to build
 * the button. The button is attached on resume and detached on pause. On destroy it is removed,
 * unless the flag given to newInstance was false, in which case that one destroy skips removal.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.floatingview.FloatingMagnetView;
import cn.jaldavo.floatingview.FloatingView;
import cn.jaldavo.floatingview.MagnetViewListener;
import cn.jaldavo.refresh.util.DensityUtil;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeFloatingFragment extends Fragment {

    /**
     * Argument key for the remove-on-destroy flag.
     */
    private static final String FILTER_PARAM = "RemoveFloatingView";
    private String action;
    private String iconUrl;

    private boolean mRemoveFloatingView = true;

    public static HomeFloatingFragment newInstance(boolean param) {
        HomeFloatingFragment fragment = new HomeFloatingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FILTER_PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void bindActivity(Activity activity, String action, String iconUrl) {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        // The fragment is tagged with the activity's class name. The commit is scheduled rather
        // than run at once, so on the main thread action and iconUrl are set before onCreate reads
        // them.
        transaction.add(this, activity.getClass().getName()).commitAllowingStateLoss();
        this.action = action;
        this.iconUrl = iconUrl;
    }

    public void initFloatingView() {
        FloatingView.get().add();
        ImageView imageView = FloatingView.get().getView().findViewById(R.id.icon);
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The icon area is fixed at 98 by 45 dp, and an empty URL loads nothing into it.
            layoutParams.height = CommonUtils.dp2px(45f);
            layoutParams.width = CommonUtils.dp2px(98f);
            imageView.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(iconUrl)) {
                GlideApp.with(this).load(iconUrl).into(imageView);
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The button sits at the bottom right, 230 dp above the bottom edge.
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        layoutParams.bottomMargin = DensityUtil.dp2px(230f);
        FloatingView.get().layoutParams(layoutParams);
        FloatingView.get().getView().setMagnetViewListener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // A tap navigates through ARouter to the stored path, and does nothing when the
                // path is empty.
                if (!TextUtils.isEmpty(action)) {
                    ARouter.getInstance().build(action).navigation();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, the view is removed on destroy.
        mRemoveFloatingView = getArguments().getBoolean(FILTER_PARAM, true);
        initFloatingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatingView.get().attach(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        FloatingView.get().detach(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRemoveFloatingView) {
            FloatingView.get().remove();
        } else {
            // Resetting the flag means the next destroy of this instance removes the view.
            mRemoveFloatingView = true;
        }
    }
}

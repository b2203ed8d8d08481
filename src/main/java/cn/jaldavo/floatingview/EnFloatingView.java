package cn.jaldavo.floatingview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import cn.jaldavo.android.R;

/**
 * 带一个图标的悬浮窗
 */
public class EnFloatingView extends FloatingMagnetView {

    private final ImageView mIcon;

    public EnFloatingView(Context context) {
        super(context);
        mIcon = new ImageView(context);
        mIcon.setId(R.id.icon);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(mIcon, new LayoutParams(size, size));
    }

    public void setIconImage(@DrawableRes int resId) {
        mIcon.setImageResource(resId);
    }
}

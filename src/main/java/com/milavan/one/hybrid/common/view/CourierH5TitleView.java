/*
 * Title bar for H5 pages that replaces the inherited content background with plain white, applies
 * the inherited blue theme, clears the divider background and hides the whole content view when
 * showTitleBar is "no" in any letter case.
 */
package com.milavan.one.hybrid.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.alipay.mobile.h5container.api.H5TitleBar;

/**
 * h5 标题栏
 */
public class CourierH5TitleView extends H5TitleBar {


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CourierH5TitleView(Context context, String showTitleBar) {
        super(context);

        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            contengBgView.setBackground(null);
            contengBgView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            contengBgView.setBackgroundDrawable(null);
            contengBgView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        switchToBlueTheme();
        vDivider.setBackgroundDrawable(null);
        if ("no".equalsIgnoreCase(showTitleBar)){
            contentView.setVisibility(View.GONE);
        }
    }

}

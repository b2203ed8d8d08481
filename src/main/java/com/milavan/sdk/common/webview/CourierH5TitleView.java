/*
 * Customizes the H5 container title bar: the content background is cleared and painted white, the
 * bar switches to the blue theme with a blue back icon, and the divider loses its background. A
 * showTitleBar of "no" in any letter case hides the content view; null or any other value leaves
 * it visible.
 */
package com.milavan.sdk.common.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.alipay.mobile.h5container.api.H5TitleBar;
import com.milavan.sdk.user.R;

public class CourierH5TitleView extends H5TitleBar {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) public CourierH5TitleView(Context context,
                                                                         String showTitleBar) {
        super(context);
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices take the deprecated
        // setBackgroundDrawable; both branches end with the same white.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contengBgView.setBackground(null);
            contengBgView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            //noinspection deprecation
            contengBgView.setBackgroundDrawable(null);
            contengBgView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        super.switchToBlueTheme();
        ((ImageButton) btBack).setImageResource(R.drawable.cn_icon_blue_back);
        //noinspection deprecation
        vDivider.setBackgroundDrawable(null);
        if ("no".equalsIgnoreCase(showTitleBar)) {
            contentView.setVisibility(View.GONE);
        }
    }
}

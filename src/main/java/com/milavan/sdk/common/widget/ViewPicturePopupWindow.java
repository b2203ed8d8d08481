package com.milavan.sdk.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Full-screen preview of one picture; a tap closes it.
 */
public class ViewPicturePopupWindow extends ViewImagePopWindow {

    public ViewPicturePopupWindow(Context context, String imageUrl) {
        super(context, new String[]{imageUrl}, 0);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    public void updateData(String imageUrl) {
        updateData(new String[]{imageUrl}, 0);
    }
}

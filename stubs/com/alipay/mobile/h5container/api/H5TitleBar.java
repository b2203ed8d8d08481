// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.h5container.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class H5TitleBar {
    protected final View contentView;
    protected final View contengBgView;
    protected final View btBack;
    protected final View vDivider;
    protected final TextView tvTitle;
    private boolean blueTheme;

    public H5TitleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        contengBgView = new FrameLayout(context);
        btBack = new ImageButton(context);
        tvTitle = new TextView(context);
        vDivider = new View(context);
        bar.addView(btBack);
        bar.addView(tvTitle);
        ((FrameLayout) contengBgView).addView(bar);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(contengBgView);
        root.addView(vDivider);
        contentView = root;
    }

    public void switchToBlueTheme() {
        blueTheme = true;
    }

    public View getContentView() {
        return contentView;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}

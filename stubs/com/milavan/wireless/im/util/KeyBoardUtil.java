// Stand-in for the courier IM SDK (outside code, not served): watches the activity's content height to tell when the soft keyboard shows.
package com.milavan.wireless.im.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyBoardUtil {
    public interface OnKeyBoardChangeListener {
        void onChange(boolean isShow);
    }

    private boolean showing;

    public void setOnOnKeyBoardChangeListener(Activity activity, final OnKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                boolean show = height > 0 && height - visible.bottom > height / 4;
                if (show != showing) {
                    showing = show;
                    listener.onChange(show);
                }
            }
        });
    }
}

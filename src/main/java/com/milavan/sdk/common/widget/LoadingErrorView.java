package com.milavan.sdk.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "loading failed, tap to retry" row of the SDK's lists.
 */
public class LoadingErrorView extends LinearLayout {
    public interface LoadRetry {
        void loadRetry(View v);
    }

    private TextView messageView;

    public LoadingErrorView(Context context) {
        this(context, null);
    }

    public LoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorMessage(String message) {
        if (messageView == null) {
            messageView = new TextView(getContext());
            addView(messageView);
        }
        messageView.setText(message);
    }

    public void setCallBack(final LoadRetry retry) {
        setOnClickListener(retry == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.loadRetry(v);
            }
        });
    }
}

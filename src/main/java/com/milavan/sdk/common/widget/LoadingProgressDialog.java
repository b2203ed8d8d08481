/*
 * ProgressDialog that replaces its content with a custom layout holding an optional message and an
 * animated icon. onCreate binds both views, onStart starts the icon's frame animation and onStop
 * stops it, so the animation runs only while the dialog is shown.
 */
package com.milavan.sdk.common.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.sdk.user.R;

public class LoadingProgressDialog extends ProgressDialog {

    private TextView mLoadMessageTV;
    private String mLoadMessage;
    private ImageView progressIconView;
    private AnimationDrawable mAnimationDrawable;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.loading_progress_dialog);
    }

    /**
     * Only this constructor sets a message, and it uses the default theme instead of the loading
     * style; with the other constructors the message view is hidden.
     */
    public LoadingProgressDialog(Context context, String msg) {
        super(context);
        mLoadMessage = msg;
    }

    public LoadingProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cn_loading_progress_dialog);

        mLoadMessageTV = (TextView)findViewById(R.id.message);
        if(!TextUtils.isEmpty(mLoadMessage)) {
            mLoadMessageTV.setText(mLoadMessage);
        } else {
            mLoadMessageTV.setVisibility(View.GONE);
        }

        progressIconView = (ImageView) findViewById(R.id.progress_icon);
        // The layout's icon drawable must be an AnimationDrawable, or this cast throws.
        mAnimationDrawable = (AnimationDrawable) progressIconView.getDrawable();
    }

    private void animate(boolean start){
        if (start){
            // The isRunning checks make repeated start or stop calls harmless.
            if (!mAnimationDrawable.isRunning()){
                mAnimationDrawable.start();
            }
        } else {
            if(mAnimationDrawable.isRunning()){
                mAnimationDrawable.stop();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        animate(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        animate(false);
    }
}

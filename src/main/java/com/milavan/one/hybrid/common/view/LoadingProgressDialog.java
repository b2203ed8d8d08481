/*
 * Progress dialog with a custom layout: an optional message and an image whose AnimationDrawable
 * frame animation runs only while the dialog is started. onCreate applies the constructor's
 * message, or hides the text view when the message is empty. onStart starts the animation and
 * onStop stops it, and animate() skips the call when the animation is already in that state.
 */
package com.milavan.one.hybrid.common.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.weex.sdk.R;

public class LoadingProgressDialog extends ProgressDialog {

    private String mLoadMessage;
    private TextView mLoadMessageTV ;
    private ImageView progressIconView;
    private AnimationDrawable mAnimationDrawable;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.loading_progress_dialog);
    }

    public LoadingProgressDialog(Context context, String message) {
        super(context, R.style.loading_progress_dialog);
        mLoadMessage = message;
    }

    /**
     * Uses the caller's theme instead of the loading style. The message stays null, so its view is
     * hidden.
     */
    public LoadingProgressDialog(Context context, int theme ) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cnwx_loading_progress_dialog);
        mLoadMessageTV =  (TextView) findViewById(R.id.message);
        if (!TextUtils.isEmpty(mLoadMessage)){
            mLoadMessageTV.setText(mLoadMessage);
        }else{
            mLoadMessageTV.setVisibility(View.GONE);
        }
        progressIconView = (ImageView) findViewById(R.id.progress_icon);
        // The layout's progress_icon image must hold an AnimationDrawable, or this cast throws.
        mAnimationDrawable = (AnimationDrawable) progressIconView.getDrawable();

    }

    private void animate(boolean animate) {
        if (animate) {
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            if (mAnimationDrawable.isRunning()) {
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

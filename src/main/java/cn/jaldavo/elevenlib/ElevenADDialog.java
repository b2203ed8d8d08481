/*
 * Shows a full-width, vertically centred dialog holding one image, which defaults to
 * R.drawable.look_anymore. Tapping the image calls the listener's lookAnyMore and then dismisses.
 * Tapping the close view only dismisses. Dismissing drops the listener reference.
 */
package cn.jaldavo.elevenlib;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ElevenADDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout closeAction;
    private ImageView adImgAction;

    private OnOptionClickListener optionClickListener;

    public ElevenADDialog(@NonNull Context context, OnOptionClickListener optionListener) {
       this(context, R.drawable.look_anymore, optionListener);
    }

    /**
     * The views are looked up after setContentView because findViewById searches the inflated
     * layout. Zero decor padding and MATCH_PARENT width let the content reach both screen edges.
     * getWindow can return null, hence the guard. Back presses and outside touches also close the
     * dialog.
     */
    public ElevenADDialog(@NonNull Context context,@DrawableRes int resId,  OnOptionClickListener optionListener) {
        super(context, R.style.themeDialogAd);
        setContentView(R.layout.double_eleven_ad_layout);
        optionClickListener = optionListener;
        adImgAction = findViewById(R.id.adImgAction);
        adImgAction.setImageResource(resId);
        closeAction = findViewById(R.id.closeAction);

        adImgAction.setOnClickListener(this);
        closeAction.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        if(null != dialogWindow){
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.scale_in_scale_out_anim);
        }

    }

    /**
     * Clearing the listener before super.dismiss means a later click reaching onClick finds it
     * null and calls nothing.
     */
    @Override
    public void dismiss() {
        if (null != optionClickListener){
            optionClickListener = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog. Only the image also reports lookAnyMore, and it does
        // so before dismiss clears the listener.
        int Id = v.getId();
        if(Id == R.id.adImgAction){
            if(null != optionClickListener){
                optionClickListener.lookAnyMore();
            }
        }
        dismiss();
    }
    public interface OnOptionClickListener{
        void lookAnyMore();
    }
}

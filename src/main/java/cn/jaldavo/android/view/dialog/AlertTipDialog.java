/*
 * Shows a confirmation dialog assembled through Builder. Builder setters store text, colours,
 * sizes and listeners in a Paraments object. create() then builds the dialog, whose constructor
 * inflates the layout and finds the views, and copies the stored values onto them. alertType picks
 * the button area: the cancel and confirm pair, the single action button, or for any other value
 * neither. Button clicks dismiss the dialog before invoking the caller's callback. The dialog is
 * cancelable by back or an outside tap, and its message scrolls inside its own box.
 */
package cn.jaldavo.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.ScreenUtils;

/**
 *Desc:二次确认的提示框：有或者没有取消按钮
 */
public class AlertTipDialog extends Dialog {
    /**
     * create() compares alertType against these two strings with equals, so any other string shows
     * no button area.
     */
    public static final String CANCEL_AND_CONFIRM="cancel_and_confirm";
    public static final String SINGLE_CONFIRM="single_confirm";

    /**
     * These are found once in initView; Builder.create writes to them directly through the private
     * fields.
     */
    private TextView tvTitle,tvContent,tv_cancel,tv_confirm,singleAction;
    private LinearLayout cancelAndConfirm;

    /**
     * The constructor is private, so dialogs are built only through Builder.create. setContentView
     * must run before initView, otherwise findViewById would find nothing.
     */
    private AlertTipDialog(Context context){
        super(context, R.style.searchDialog);
        setContentView(R.layout.dialog_cancel_confirm_tips);
        initView();
    }

    private void initView(){
        tvTitle=(TextView)findViewById(R.id.tvTitle);
        tvContent=(TextView)findViewById(R.id.tv_content);

        cancelAndConfirm=(LinearLayout)findViewById(R.id.cancelAndConfirm);
        tv_cancel=(TextView)findViewById(R.id.tv_cancel);
        tv_confirm=(TextView)findViewById(R.id.tv_confirm);

        singleAction =(TextView)findViewById(R.id.singleAction);

        // Together these let both the back key and a tap outside the window close the dialog
        // without calling any option listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.left_in_right_out_anim);
        // Width is 80% of the screen, for example 1080 px gives 864 px. The height is
        // WRAP_CONTENT.
        window.setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // With ScrollingMovementMethod, a message taller than its TextView scrolls in place
        // instead of being clipped.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch asks the parent not to intercept, so a vertical drag scrolls the text
                // rather than any scrolling container around it.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //抬起时重新允许父控件拦截触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                }
                // Returning false leaves the event unconsumed, so the TextView still handles it
                // and the movement method performs the scroll.
                return false;
            }

        });
    }



    /**
     * Called with no arguments after the dialog has already been dismissed.
     */
    public interface OnOptionClickListener {
        void onOptionClick();
    }

    /**
     * Holds the Builder's settings with defaults: an empty title at size 18, an empty message at
     * size 14, centre message gravity and the cancel and confirm layout. The non-zero default
     * colours mean create applies a colour unless a caller sets 0.
     */
    private static class Paraments {

        String title = "";//标题
        @ColorInt
        int titleColor = Color.BLACK;
        int titleSize = 18;

        CharSequence message = "";//message内容
        @ColorInt
        int messageColor = 0xff999999;
        int messageSize = 14;

        String alertType = CANCEL_AND_CONFIRM;//弹窗类型

        @ColorInt
        int negativeColor = Color.BLACK;
        int negativeTextSize = 18;
        /**
         * Null by default, so the layout's own button text stays unless a text is given.
         */
        String negativeText;//消极按钮的文字
        OnOptionClickListener mNegativeButtonListener;//消极按钮的点击事件

        @ColorInt
        int positiveColor = 0xff108ee9;
        int positiveTextSize = 18;
        String positiveText;//积极按钮的文字
        OnOptionClickListener mPositiveButtonListener;//积极按钮的点击事件
        int messageGravity = Gravity.CENTER;
    }

    /**
     * One Builder owns one Paraments. The click handlers read p when clicked, so changing a
     * listener on the Builder after create also changes what an existing dialog calls.
     */
    public static class Builder{
        private Paraments p;
        private Context context;

        public Builder(Context context){
            this.context=context;
            p=new Paraments();
        }

        public Builder setAlertType(String alertType){
            p.alertType=alertType;
            return this;
        }

        public Builder setTitle(String title) {
            p.title = title;
            return this;
        }

        public Builder setTitleColor(@ColorInt int titleColor) {
            p.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            p.titleSize = titleSize;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            p.message = message;
            return this;
        }

        public Builder setMessageColor(@ColorInt int messageColor) {
            p.messageColor = messageColor;
            return this;
        }

        public Builder setMessageSize(@ColorInt int messageSize) {
            p.messageSize = messageSize;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            p.messageGravity = gravity;
            return this;
        }

        public Builder setNegativeText(String negativeText, OnOptionClickListener onClickListener) {
            p.negativeText = negativeText;
            p.mNegativeButtonListener = onClickListener;
            return this;
        }

        public Builder setNegativeFontStyle(@ColorInt int negativeColor, int negativeTextSize){
            p.negativeColor=negativeColor;
            p.negativeTextSize=negativeTextSize;
            return this;
        }

        public Builder setPositiveText(String positiveText, OnOptionClickListener onClickListener) {
            p.positiveText = positiveText;
            p.mPositiveButtonListener = onClickListener;
            return this;
        }

        /**
         * Sets the colour and size used by the confirm button and by the single action button.
         */
        public Builder setPositiveFontStyle(@ColorInt int negativeColor, int negativeTextSize){
            p.positiveColor=negativeColor;
            p.positiveTextSize=negativeTextSize;
            return this;
        }

        /**
         * Returns a new dialog without showing it; the caller must call show(). Each call builds a
         * separate dialog.
         */
        public AlertTipDialog create(){
            AlertTipDialog dialog=new AlertTipDialog(context);
            if (!TextUtils.isEmpty(p.title)) {
                dialog.tvTitle.setText(p.title);
            }
            // Zero means keep the layout's value; for example setTitleColor(0) leaves the title
            // colour from the XML, and setTitleSize(0) keeps its size.
            if (p.titleColor != 0) {
                dialog.tvTitle.setTextColor(p.titleColor);
            }
            if (p.titleSize != 0) {
                dialog.tvTitle.setTextSize(p.titleSize);
            }
            if (!TextUtils.isEmpty(p.message)) {
                dialog.tvContent.setText(p.message);
            }
            if (p.messageColor != 0) {
                dialog.tvContent.setTextColor(p.messageColor);
            }
            if (p.messageSize != 0) {
                // setTextSize with one float argument uses sp, so the default 14 means 14sp.
                dialog.tvContent.setTextSize(p.messageSize);
            }
            // Gravity is applied unconditionally, so the message is centred unless
            // setMessageGravity gives another value.
            dialog.tvContent.setGravity(p.messageGravity);

            // Only VISIBLE is ever set here, so the other area keeps whatever visibility the
            // layout gives it.
            if(CANCEL_AND_CONFIRM.equals(p.alertType)){
                dialog.cancelAndConfirm.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(p.negativeText)) {
                    dialog.tv_cancel.setText(p.negativeText);
                }
                // The text size is applied only inside the colour check, so a negative colour of 0
                // also skips negativeTextSize.
                if(p.negativeColor!=0){
                    dialog.tv_cancel.setTextColor(p.negativeColor);
                    dialog.tv_cancel.setTextSize(p.negativeTextSize);
                }
                // With no negative listener this code sets no click handler, so tapping cancel
                // does not dismiss the dialog through it.
                if(p.mNegativeButtonListener!=null){
                    dialog.tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes first, and the callback runs afterwards.
                            dialog.dismiss();
                            if(p.mNegativeButtonListener!=null) {
                                p.mNegativeButtonListener.onOptionClick();
                            }
                        }
                    });
                }

                if (!TextUtils.isEmpty(p.positiveText)) {
                    dialog.tv_confirm.setText(p.positiveText);
                }
                if(p.positiveColor!=0){
                    dialog.tv_confirm.setTextColor(p.positiveColor);
                    dialog.tv_confirm.setTextSize(p.positiveTextSize);
                }
                // Same pattern as cancel: with no listener, no handler is attached here.
                if(p.mPositiveButtonListener!=null){
                    dialog.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if(p.mPositiveButtonListener!=null) {
                                p.mPositiveButtonListener.onOptionClick();
                            }
                        }
                    });
                }
            }else if(SINGLE_CONFIRM.equals(p.alertType)){
                // The single-button mode reuses the positive text, style and listener, and the
                // negative settings go unused.
                dialog.singleAction.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(p.positiveText)) {
                    dialog.singleAction.setText(p.positiveText);
                }
                if(p.positiveColor!=0){
                    dialog.singleAction.setTextColor(p.positiveColor);
                    dialog.singleAction.setTextSize(p.positiveTextSize);
                }
                if(p.mPositiveButtonListener!=null){
                    dialog.singleAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if(p.mPositiveButtonListener!=null) {
                                p.mPositiveButtonListener.onOptionClick();
                            }
                        }
                    });
                }
            }
            // Neither button area is shown when alertType matches neither constant.
            return dialog;
        }
    }
}

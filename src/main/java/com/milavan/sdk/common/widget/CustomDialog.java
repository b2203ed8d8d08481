package com.milavan.sdk.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SDK's alert dialog: optional icon and title, a message and up to two buttons. A global
 * dialog is shown above other apps' windows.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int titleIcon;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean global;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleIcon(int icon) {
            titleIcon = icon;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setGlobal(boolean global) {
            this.global = global;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (titleIcon != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(titleIcon);
                root.addView(icon);
            }
            if (title != null) {
                TextView tv = new TextView(context);
                tv.setText(title);
                root.addView(tv);
            }
            if (message != null) {
                TextView tv = new TextView(context);
                tv.setText(message);
                root.addView(tv);
            }
            LinearLayout buttons = new LinearLayout(context);
            addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (global && dialog.getWindow() != null) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
            return dialog;
        }

        /**
         * The same dialog inside the given layout, whose root holds the content.
         */
        public CustomDialog create(int layoutId) {
            CustomDialog dialog = create();
            android.view.ViewGroup frame = (android.view.ViewGroup) android.view.LayoutInflater.from(context)
                    .inflate(layoutId, null);
            android.view.ViewGroup content = (android.view.ViewGroup) dialog.findViewById(android.R.id.content);
            View root = content.getChildAt(0);
            content.removeView(root);
            frame.addView(root);
            dialog.setContentView(frame);
            return dialog;
        }

        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private void addButton(final CustomDialog dialog, LinearLayout parent, CharSequence text,
                               final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            parent.addView(button);
        }
    }
}

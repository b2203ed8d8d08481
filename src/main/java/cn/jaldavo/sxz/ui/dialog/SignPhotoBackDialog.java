package cn.jaldavo.sxz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asked when photo-sign rows are not uploaded yet: upload them, save them to the drafts, or leave
 * them. Each button closes the dialog and then tells the listener.
 */
public class SignPhotoBackDialog extends Dialog {

    public interface OnButtonClickListener {
        void onUpload();

        void onSave();

        void onBack();
    }

    public SignPhotoBackDialog(Context context, String message, String upload, String save, String back,
                               final OnButtonClickListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        root.addView(tvMessage);
        root.addView(button(context, upload, new Runnable() {
            @Override
            public void run() {
                listener.onUpload();
            }
        }));
        root.addView(button(context, save, new Runnable() {
            @Override
            public void run() {
                listener.onSave();
            }
        }));
        root.addView(button(context, back, new Runnable() {
            @Override
            public void run() {
                listener.onBack();
            }
        }));
        setContentView(root);
    }

    private TextView button(Context context, String text, final Runnable action) {
        TextView button = new TextView(context);
        button.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                action.run();
            }
        });
        return button;
    }
}

/*
 * Shows a dialog at the bottom of the screen with three share rows and a cancel row. The private
 * constructor sets the layout, then wires the clicks and configures the window, so callers get an
 * instance from create() and attach a BottomClickListener. Each share row dismisses the dialog and
 * then calls the matching listener method if one is set; cancel only dismisses.
 */
package cn.jaldavo.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.jaldavo.android.R;

/**
 * 分享快递弹窗
 */
public class ShareDialog extends Dialog {
    private BottomClickListener clickListener;

    private ShareDialog(Context context) {
        // The style is passed before the content view is set, so the window is built with it.
        super(context, R.style.comm_bottomDialog);
        setContentView(R.layout.dialog_share_courier);
        initView(context);
    }

    public void initView(Context context) {
        // Must come after setContentView in the constructor, because findViewById searches the
        // content view and would return null before it exists.
        initShareClick();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        // Bottom gravity plus full width and wrapped height keeps the dialog at the bottom edge
        // across the full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.comm_bottom_dialog_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 初始化点击监听
     */
    private void initShareClick() {
        findViewById(R.id.bottom_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
        findViewById(R.id.rl_weChatFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed even when no listener is set.
                dismiss();
                if (getBotClickListener() != null) {
                    clickListener.shareWeChart();
                }
            }
        });
        findViewById(R.id.rl_QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getBotClickListener() != null) {
                    clickListener.shareQQ();
                }
            }
        });
        findViewById(R.id.rl_circleFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getBotClickListener() != null) {
                    clickListener.shareFriendGroup();
                }
            }
        });
    }


    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static ShareDialog create(Context context) {
        ShareDialog dialog = new ShareDialog(context);
        return dialog;
    }

    public BottomClickListener getBotClickListener() {
        return clickListener;
    }

    /**
     * Can be set at any time, because each click reads the field when it happens.
     */
    public void setBotClickListener(BottomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BottomClickListener {
        void shareWeChart();//微信好友

        void shareQQ();//QQ好友

        void shareFriendGroup();//朋友圈
    }
}

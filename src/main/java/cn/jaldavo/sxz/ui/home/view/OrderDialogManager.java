package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;

/**
 * The order screens' small dialogs.
 */
public class OrderDialogManager {

    /**
     * A hint with one confirm button, in the common tips layout.
     */
    public static void showTipsDialog(Context context, String content) {
        if (context == null) {
            return;
        }
        new RemindDialog(context).builder().setContent(content).hideCancelBtn().create();
    }
}

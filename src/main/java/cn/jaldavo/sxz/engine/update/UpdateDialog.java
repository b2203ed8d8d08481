package cn.jaldavo.sxz.engine.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class UpdateDialog extends Dialog {

    private int res;

    public UpdateDialog(Context context, int themeResId, int res, boolean cancelable) {
        super(context, themeResId);
        onCteateDialog(res, cancelable, true);
    }

    public UpdateDialog(Context context, int themeResId, int res, boolean cancelable, boolean touch) {
        super(context, themeResId);
        onCteateDialog(res, cancelable, touch);
    }

    private void onCteateDialog(int res, boolean cancelable, boolean touch) {
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(touch);
        setCancelable(cancelable);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}

package cn.jaldavo.sxz.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 申请试用提示：试用由服务方开通，这里只告知账号
 */
public class TryDialog {

    private final AlertDialog dialog;

    public TryDialog(Context context, String userName) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("请联系服务商为账号 " + userName + " 开通试用")
                .setPositiveButton("知道了", null)
                .create();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void show() {
        dialog.show();
    }
}

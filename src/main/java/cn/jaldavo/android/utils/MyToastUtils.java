/*
 * Shows toasts from anywhere: the four styled helpers use MyToast with the application context
 * from Utils.getApp() and a short duration, while the plain helpers need a caller's context.
 */
package cn.jaldavo.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jaldavo.android.view.MyToast;

public class MyToastUtils {

    /**
     * Unlike the plain helpers, the styled ones do not check mes before passing it to MyToast.
     */
    public static void showErrorToast(String mes) {
        MyToast.error(Utils.getApp().getApplicationContext(), mes, Toast.LENGTH_SHORT, true).show();

    }

    public static void showSuccessToast(String mes) {
        MyToast.success(Utils.getApp().getApplicationContext(), mes, Toast.LENGTH_SHORT, true).show();
    }

    public static void showInfoToast(String mes) {
        MyToast.info(Utils.getApp().getApplicationContext(), mes, Toast.LENGTH_SHORT, true).show();
    }

    public static void showWarnToast(String mes) {
        MyToast.warning(Utils.getApp().getApplicationContext(), mes, Toast.LENGTH_SHORT, true).show();
    }

    public static void showShortToast(Context context, String message) {
        // A null context or a null or empty message shows nothing and raises no error.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}

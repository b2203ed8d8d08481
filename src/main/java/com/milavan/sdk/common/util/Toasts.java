/*
 * Shows Android toasts through an application context stored by register, placing each at the
 * shared sGravity, which defaults to the bottom. Every show method calls check first, so using one
 * before register throws NullPointerException. The X2, X3 and X4 variants make and show that many
 * separate long toasts with the same content.
 */
package com.milavan.sdk.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class Toasts {
    @SuppressLint("StaticFieldLeak")
    public static Context sContext;

    public static int sGravity = Gravity.BOTTOM;

    private Toasts() {

    }

    /**
     * 应该在 {@link android.app.Application} 初始化时调用
     */
    public static void register(Context context) {
        // The application context is stored in place of the given one, so an activity passed here
        // is not kept.
        sContext = context.getApplicationContext();
    }

    public static void register(Context context, int gravity) {
        register(context);

        // sGravity is static, so this changes placement for every later toast.
        Toasts.sGravity = gravity;
    }

    private static void check() {
        if (sContext == null) {
            throw new NullPointerException("Must initial call Toasts.register(Context context) in your <? extends Application " +
                    "class>");
        }
    }

    public static void showShort(int resId) {
        check();

        Toast toast = Toast.makeText(sContext, resId, Toast.LENGTH_SHORT);
        // Zero x and y offsets place the toast exactly at sGravity.
        toast.setGravity(sGravity, 0, 0);
        toast.show();
    }

    public static void showShort(String msg) {
        check();

        Toast toast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(sGravity, 0, 0);
        toast.show();
    }

    public static void showLong(int resId) {
        check();

        Toast toast = Toast.makeText(sContext, resId, Toast.LENGTH_LONG);
        toast.setGravity(sGravity, 0, 0);
        toast.show();
    }

    public static void showLong(String msg) {
        check();

        Toast toast = Toast.makeText(sContext, msg, Toast.LENGTH_LONG);
        toast.setGravity(sGravity, 0, 0);
        toast.show();
    }

    public static void showLongX2(String msg) {
        showLong(msg);
        showLong(msg);
    }

    public static void showLongX2(int resId) {
        showLong(resId);
        showLong(resId);
    }

    public static void showLongX3(int resId) {
        showLong(resId);
        showLong(resId);
        showLong(resId);
    }

    public static void showLongX3(String msg) {
        showLong(msg);
        showLong(msg);
        showLong(msg);
    }

    public static void showLongX4(String msg) {
        showLong(msg);
        showLong(msg);
        showLong(msg);
        showLong(msg);
    }
}

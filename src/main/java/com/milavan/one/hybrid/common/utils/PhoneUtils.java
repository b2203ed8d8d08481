/*
 * Opens the phone dialer for one number, or for several comma-separated numbers. With several, a
 * chooser dialog lets the user pick one, which then goes through the single-number path. That path
 * fires an ACTION_VIEW "tel:" intent and, if the intent fails, shows a dialog that asks the user
 * to dial the number.
 */
package com.milavan.one.hybrid.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class PhoneUtils {


    private static final String MILAVAN_SP_HAS_INSERT = "phonenum_insert";

    private static final String MILAVAN_SP_PHONENUM_INSERT = "milavan_phonenum_insert";
    /**
     * Debug标识
     */
    private static final String TAG = "PhoneCallUtils";

    /**
     * 可自由输入电话和拨打电话之间的判断
     * * @param context the context
     */
    public static void requestCall(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // String.split drops trailing empty strings. "123,456" gives two numbers and a chooser,
        // "123," gives one number, and ",123" gives two, one of them empty.
        String[] tels = phone.split(",");
        if (tels.length > 1) {
            requestDial(context, tels);
        } else if (tels.length > 0) {
            requestDial(context, tels[0]);
        }
    }
    /**
     * 打开拨号界面
     * * @param context the context
     *
     * @param tele the tele
     */
    public static void requestDial(Context context, String tele) {
        if (!TextUtils.isEmpty(tele)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + tele));
                // Any exception from startActivity, such as no app handling "tel:", leads to the
                // fallback dialog below. A failure while building the dialog is only printed.
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    AlertDialog alertDialog = builder.setMessage("无法自动转到拨号应用，请拨打 " + tele).create();
                    alertDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }



    /******
     *
     * 多电话输入，选择拨号
     */
    public static void requestDial(final Context context, final String... tel) {
        // A null or empty array does nothing. In the chooser, the tapped index "which" selects the
        // number, so an empty item leads to no action because the single-number path skips empty
        // input.
        if (tel != null && tel.length > 0) {
            if (tel.length > 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("选择号码");
                builder.setItems(tel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String tele = tel[which];
                        requestDial(context, tele);
                    }
                }).create().show();
            } else {
                requestDial(context, tel[0]);
            }
        }
    }


}

/*
 * Checks whether a navigation URI requires a group session and, when none exists, prompts the user
 * to create a service team.
 */
package com.milavan.sdk.checker;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.user.R;

public class SessionTypeUtil {

    /**
     * Returns true unless the bizSessionType query value is type_session_group and the account
     * service has no session for it; a missing value, type_session_default or any other value
     * passes. Example: a URI ending in ?bizSessionType=type_session_group with no group session
     * returns false and shows the dialog.
     */
    public static boolean checkSession(final Context activity, String uri) {
        boolean mSuccess = true;
        Uri data = Uri.parse(uri);
        String mSessionType = data.getQueryParameter("bizSessionType");
        if (!TextUtils.isEmpty(mSessionType)) {
            switch (mSessionType) {
                case "type_session_default":
                    break;
                case "type_session_group":
                    if (CourierSDK.instance().accountService().session(mSessionType) == null) {
                        mSuccess = false;
                        showCreateGroup(activity);
                    }
                    break;
            }
        }
        return mSuccess;
    }

    private static void showCreateGroup(final Context activity) {
        // Confirming opens the group management page through Phoenix, while cancelling runs an
        // empty handler. The dialog is built with its own layout and title icon resources.
        new CustomDialog.Builder(activity)
                .setTitle("您还没有创建服务队")
                .setMessage( "创建服务队？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Phoenix.navigation(activity, "yz_fwd_group_manage").start();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setTitleIcon(R.drawable.cn_send_msg_dialog_icon)
                .create(R.layout.cn_custom_dialog_blue)
                .show();
    }

}

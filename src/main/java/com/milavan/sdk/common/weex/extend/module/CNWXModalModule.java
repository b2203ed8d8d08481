/*
 * Provides toast and alert dialogs to Weex scripts. Both methods take a URL-encoded JSON string,
 * decode it as UTF-8 and read named fields, falling back to defaults when a field is absent or
 * parsing fails. toast reuses one Toast object across calls. alert builds a CustomDialog whose
 * buttons report "confirm" or "cancel" back to the script through a CNWXResponse map. The dialog
 * being shown is held in mDialog until it is dismissed.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNModal;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.common.widget.CustomDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.utils.WXLogUtils;

import java.net.URLDecoder;

import org.json.JSONObject;

public class CNWXModalModule extends WXModule {
    public static final String TAG = "CNWXModalModule";
    public static final String RESULT = "result";
    public static final String MESSAGE = "message";
    public static final String DURATION = "duration";
    public static final int DEFAULT_DURATION = 4;
    public static final String CONFIRM = "confirm";
    public static final String CANCEL = "cancel";
    public static final String IMAGE = "image";
    public static final String TITLE = "title";
    public static final String DATA = "data";

    /**
     * Created on the first successful toast and reused afterwards, so later calls change its text
     * and duration instead of making a new Toast.
     */
    private Toast toast;

    /**
     * Set by tracking when a dialog is shown and reset to null by its dismiss listener.
     */
    private CustomDialog mDialog;

    @JSMethod
    public void toast(String param) {
        String msg = "";
        int duration = 0;
        if (!TextUtils.isEmpty(param)) {
            try {
                String decode = URLDecoder.decode(param, "utf-8");
                JSONObject jsObj = new JSONObject(decode);
                msg = jsObj.optString(MESSAGE);
                // Duration is read in seconds and defaults to 4 when the key is missing.
                duration = jsObj.optInt(DURATION, DEFAULT_DURATION);
            } catch (Exception e) {

                WXLogUtils.e(TAG + " alert param parse error ", e);
            }
        }


        // An empty param or a parse failure leaves msg empty, so only an error is logged and
        // nothing is shown.
        if (TextUtils.isEmpty(msg)) {
            WXLogUtils.e(TAG + " toast param parse is null ");
        } else {

            // Seconds map onto the two Android lengths: 4 or more gives LENGTH_LONG, 3 or less
            // gives LENGTH_SHORT. For example, {"message":"Hi","duration":2} shows a short toast,
            // while {"message":"Hi"} defaults to 4 and shows a long one.
            if (duration > 3) {
                duration = Toast.LENGTH_LONG;
            } else {
                duration = Toast.LENGTH_SHORT;
            }
            Context context = mWXSDKInstance.getContext();
            // A null context only matters when the Toast has yet to be created; an existing Toast
            // is updated whatever the context is.
            if (toast == null) {
                // without a context no toast can be created
                if (context == null) {
                    return;
                }
                toast = Toast.makeText(context, msg, duration);
            } else {
                toast.setDuration(duration);
                toast.setText(msg);
            }

            // Gravity is reapplied on every call so that both a new and a reused Toast appear
            // centred.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @JSMethod
    public void alert(String param, final JSCallback callback) {

        final CNWXResponse<CNModal> response = new CNWXResponse<>();
        // A dialog needs an Activity window; with any other context the method returns without
        // showing anything or invoking the callback.
        if (!(mWXSDKInstance.getContext() instanceof Activity)) {
            WXLogUtils.e(TAG + " when call alert mWXSDKInstance.getContext() must instanceof Activity");
            return;
        }


        String msg = "";
        // These literal labels apply only when param is empty or fails to parse. Once parsed, a
        // missing key yields an empty string from optString, and that button is left out.
        String confirm = CONFIRM;
        String cancel = CANCEL;
        String title = "";
        if (!TextUtils.isEmpty(param)) {
            try {
                String decode = URLDecoder.decode(param, "utf-8");
                JSONObject jsObj = new JSONObject(decode);

                msg = jsObj.optString(MESSAGE);
                confirm = jsObj.optString(CONFIRM);
                cancel = jsObj.optString(CANCEL);
                jsObj.optString(IMAGE);
                title = jsObj.optString(TITLE);
            } catch (Exception e) {
                WXLogUtils.e(TAG + " alert param parse error ", e);
            }
        }


        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }


        // The SDK's current top Activity is preferred and the instance context is the fallback;
        // getTopActivity is called twice, so the check and the use each query it.
        CustomDialog.Builder builder = new CustomDialog.Builder(getTopActivity() == null ? mWXSDKInstance.getContext() : getTopActivity()).setTitle(title);
        builder.setTitle(title);

        builder.setMessage(msg);


        // only a cancel title given: show it as the single positive button
        if (!TextUtils.isEmpty(cancel) && TextUtils.isEmpty(confirm)) {
            // The single button is positive but still reports CANCEL. For example,
            // {"message":"x","cancel":"Close"} shows one "Close" button that answers with a cancel
            // result.
            builder.setPositiveButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        response.success = true;
                        response.data = new CNModal(CANCEL);
                        callback.invoke(WeexManager.getResponseMap(response));
                    }
                }
            });
        } else {

            // If both confirm and cancel are empty, the dialog has no buttons and can only be
            // closed with the back key.
            if (!TextUtils.isEmpty(confirm)) {
                builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            response.success = true;
                            response.data = new CNModal(CONFIRM);
                            callback.invoke(WeexManager.getResponseMap(response));
                        }
                    }
                });
            }

            if (!TextUtils.isEmpty(cancel)) {
                builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            response.success = true;
                            response.data = new CNModal(CANCEL);
                            callback.invoke(WeexManager.getResponseMap(response));
                        }
                    }
                });
            }
        }

        // Back dismisses the dialog without invoking the callback, while touches outside are
        // ignored.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        CustomDialog dialog = builder.create();
        dialog.show();
        tracking(dialog);
    }


    /**
     * Keeps a reference to the shown dialog and clears it on dismiss, so mDialog is non-null only
     * while that dialog is up.
     */
    private void tracking(CustomDialog dialog) {
        this.mDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
            }
        });
    }

    private Activity getTopActivity() {
        // May return null; alert checks for that and falls back to the instance context.
        return CourierSDK.instance().getCurrentTopActivity();
    }
}

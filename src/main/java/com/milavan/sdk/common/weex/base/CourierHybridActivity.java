/*
 * Base hybrid activity that adds itself to CourierSDK's activity tracking in onCreate and removes
 * itself in onDestroy. It also owns one loading dialog, which is created lazily, shown at most
 * once at a time and dropped after it is dismissed.
 */
package com.milavan.sdk.common.weex.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.milavan.one.hybrid.base.CNBaseHybridActivity;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.widget.LoadingProgressDialog;

public abstract class CourierHybridActivity extends CNBaseHybridActivity {
    LoadingProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourierSDK.instance().activityPush(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is torn down, and the field is
        // cleared.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
        CourierSDK.instance().activityPop(this);
    }

    public void showLoadingProgress() {
        // Does nothing once the activity is finishing, so no dialog is built or shown on a closing
        // window.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(CourierHybridActivity.this);
            // The dialog can be cancelled by the user only when the SDK reports debug mode.
            loadingDialog.setCancelable(CourierSDK.instance().isDebug());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public boolean isLoadingProgressShow() {
        return !isFinishing() && loadingDialog != null && loadingDialog.isShowing();
    }

    public void dismissLoadingProgress() {
        if(isFinishing()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // The field is cleared after dismissing, so the next showLoadingProgress builds a
            // fresh dialog.
            loadingDialog = null;
        }
    }
}

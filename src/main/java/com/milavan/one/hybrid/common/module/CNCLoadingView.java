/*
 * Shows and hides a single loading dialog for Weex and H5 callers, keeping at most one in
 * mLoadingDialog. show always dismisses any visible dialog first, then builds a new one with the
 * given message. dismiss hides the dialog and drops the reference. H5 events reach the same two
 * methods through onH5Event.
 */
package com.milavan.one.hybrid.common.module;

import android.content.DialogInterface;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.view.LoadingProgressDialog;
import com.taobao.weex.annotation.JSMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供显示一个loading加载进度框
 */
@CNCHybridModule
public class CNCLoadingView extends BaseCNCHybridModule {

    public static final String TAG = "CNCLoadingView";
    private static final String ACTION_SHOW = "show";
    private static final String ACTION_DISMISS = "dismiss";
    /**
     * Null whenever no dialog is held. Both dismiss and the dialog's dismiss listener reset it.
     */
    private LoadingProgressDialog mLoadingDialog;

    @JSMethod
    public void show(String msg) {
        try {
            // Dismissing first makes a second call replace the dialog instead of keeping the old
            // text. For example, show("A") then show("B") dismisses the "A" dialog, nulls the
            // field and builds a new dialog reading "B".
            dismiss();
            if (this.mLoadingDialog == null) {
                this.mLoadingDialog = new LoadingProgressDialog(getActivity(), msg);
                // Clears the field on every dismissal of the dialog it still holds, including a
                // back-key cancel, so the next show builds a new dialog.
                this.mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The identity check stops a late dismiss callback from an older dialog
                        // from clearing a newer one already stored in the field.
                        if (CNCLoadingView.this.mLoadingDialog == dialogInterface) {
                            CNCLoadingView.this.mLoadingDialog = null;
                        }
                    }
                });
                this.mLoadingDialog.setCanceledOnTouchOutside(false);
                // The back key may cancel the dialog, but touches outside it are ignored.
                this.mLoadingDialog.setCancelable(true);
            }
            if (!this.mLoadingDialog.isShowing()) {
                this.mLoadingDialog.show();
            }
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void dismiss() {
        try {
            if ((this.mLoadingDialog != null) && (this.mLoadingDialog.isShowing())) {
                this.mLoadingDialog.dismiss();
                this.mLoadingDialog = null;
            }
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actionList = new ArrayList<>();
        actionList.add(ACTION_SHOW);
        actionList.add(ACTION_DISMISS);
        return actionList;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        // handle is true for any action, and no response is sent to bridgeContext.
        boolean handle = true;
        String action = getH5Method(event);
        switch (action) {
            case ACTION_SHOW:
                // H5调用时不读取msg参数
                show(null);
                break;
            case ACTION_DISMISS:
                dismiss();
                break;
            default:
                break;
        }
        return handle;
    }
}

/*
 * Builds and shows yes/no or single-button prompts on one ScanDialog, which is created once per
 * helper from the given context and refilled through builder() on every call. A blank or null
 * title or button label falls back to a default Chinese string, but the content text is passed
 * through as given. Each call wraps the caller's listener, so a null listener is allowed and
 * button presses are then simply ignored.
 */
package cn.jaldavo.sxz.ui.business.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.android.view.dialog.ScanDialog;

public class CustomDialogHelper {
    private final Context mContext;
    /**
     * One instance, shared by both overloads; each call rebuilds its text, buttons and listener
     * through builder() before create().
     */
    private final ScanDialog scanDialog;

    public CustomDialogHelper(Context context){
        mContext = context;
        scanDialog = new ScanDialog(mContext);
    }
    //自定义弹出框（传入title，content,确定/取消文字，点击回调）
    public void showCustomDialog(String title, String content, String btn1, String btn2, final ScanDialog.OnFinishListener listener){
        // TextUtils.isEmpty is true for both null and "", so either one gives the default title
        // "提示" (and below, "确定" / "取消" for the buttons).
        String titleStr = TextUtils.isEmpty(title)?"提示":title;
        String btnStr1 = TextUtils.isEmpty(btn1)?"确定":btn1;
        String btnStr2 = TextUtils.isEmpty(btn2)?"取消":btn2;
        if(null != scanDialog){
            scanDialog.builder()
                    .setTitile(titleStr)
                    .setContent(content)
                    .setConfirmBtn(btnStr1)
                    .setCancelBtn(btnStr2)
                    .setOnFinishListener(new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            // Null check lets callers pass no listener and still get a dialog that
                            // only closes.
                            if(null != listener){
                                listener.onClick();
                            }
                        }
                        @Override
                        public void onCancel() {
                            if(null != listener){
                                listener.onCancel();
                            }
                        }
                    }).create();
        }
    }

    /**
     * Single-button form: the cancel button is hidden and only the confirm click is forwarded to
     * the caller's listener.
     */
    public void showCustomDialog(String title, String content, String btn1, final ScanDialog.OnFinishListener listener){
        String titleStr = TextUtils.isEmpty(title)?"提示":title;
        String btnStr1 = TextUtils.isEmpty(btn1)?"确定":btn1;
        if(null != scanDialog){
            scanDialog.builder()
                    .setTitile(titleStr)
                    .setContent(content)
                    .setConfirmBtn(btnStr1)
                    .hideCancelBtn()
                    .setOnFinishListener(new ScanDialog.OnFinishListener() {
                        @Override
                        public void onClick() {
                            if(null != listener){
                                listener.onClick();
                            }
                        }
                    }).create();
        }
    }

}

/*
 * Shows full-screen image viewers and a loading dialog for Weex pages. The two viewer popups and
 * the dialog are kept in fields and reused, so a later image request updates the existing popup's
 * data rather than building a new one. While a viewer is shown, the host window is dimmed to alpha
 * 0.2, and the popup's dismiss listener restores alpha 1. The image methods cast the instance's
 * context to WXContainerActivity, whose getContainer view anchors each popup, so they need to run
 * inside that container.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.weex.base.WXContainerActivity;
import com.milavan.sdk.common.widget.LoadingProgressDialog;
import com.milavan.sdk.common.widget.ViewImagePopWindow;
import com.milavan.sdk.common.widget.ViewPicturePopupWindow;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNWXWidgetModule extends WXModule {

    public static final String TAG = "CNWXWidgetModule";

    private ViewPicturePopupWindow mViewPicturePopupWindow;

    private ViewImagePopWindow mImagePopWindow;

    private LoadingProgressDialog mLoadingDialog;

    @JSMethod
    public void presentImage(String imageURL) {
        if (mWXSDKInstance.getContext() != null) {
            // The first call builds the popup with this URL; later calls reuse it through
            // updateData, so one single-image viewer exists per module instance.
            if (mViewPicturePopupWindow == null) {
                mViewPicturePopupWindow = new ViewPicturePopupWindow(mWXSDKInstance.getContext(), imageURL);
            } else {
                mViewPicturePopupWindow.updateData(imageURL);
            }
            final WXContainerActivity activity = (WXContainerActivity) mWXSDKInstance.getContext();
            WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // The display's pixel size sizes the popup to cover the whole screen.
            int width = manager.getDefaultDisplay().getWidth();
            int height = manager.getDefaultDisplay().getHeight();
            mViewPicturePopupWindow.setWidth(width);
            mViewPicturePopupWindow.setHeight(height);
            mViewPicturePopupWindow.setOutsideTouchable(true);
            mViewPicturePopupWindow.showAtLocation(activity.getContainer(), Gravity.CENTER, 0, 0);

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Dims the hosting window to 20% opacity behind the popup.
            lp.alpha = 0.2f;
            activity.getWindow().setAttributes(lp);
            // Re-registered on each call; it restores full opacity when the popup closes,
            // including through an outside tap, since outside touches are enabled above.
            mViewPicturePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                }
            });
        }
    }

    @JSMethod
    public void presentImages(final String params) {
        try {
            // params is a JSON string such as {"data":["a.jpg","b.jpg"],"current":1}; current
            // falls back to 0 when absent and is passed through as the starting index.
            JSONObject jsObj = new JSONObject(params);
            JSONArray array = jsObj.optJSONArray("data");
            int current = jsObj.optInt("current", 0);
            String[] imgList = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                imgList[i] = (String) array.get(i);
            }
            // An empty data array leaves the viewer unshown and the window undimmed.
            if (imgList != null && imgList.length > 0) {
                if (mImagePopWindow == null) {
                    mImagePopWindow = new ViewImagePopWindow(mWXSDKInstance.getContext(), imgList, current);
                } else {
                    mImagePopWindow.updateData(imgList, current);
                }
                final WXContainerActivity activity = (WXContainerActivity) mWXSDKInstance.getContext();
                WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                int width = manager.getDefaultDisplay().getWidth();
                int height = manager.getDefaultDisplay().getHeight();
                mImagePopWindow.setWidth(width);
                mImagePopWindow.setHeight(height);
                mImagePopWindow.setOutsideTouchable(true);
                mImagePopWindow.showAtLocation(activity.getContainer(), Gravity.CENTER, 0, 0);

                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 0.2f;
                activity.getWindow().setAttributes(lp);
                mImagePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                    }
                });

            }
        } catch (JSONException e) {
            // Malformed JSON is printed and ignored, so no viewer appears and the window stays
            // undimmed.
            e.printStackTrace();
        }
    }

    @JSMethod
    public void dismissPresentImagesWindow() {
        if (mImagePopWindow != null) {
            // Only the multi-image viewer is closed here; its dismiss listener restores the
            // window's opacity.
            mImagePopWindow.dismiss();
        }
    }

    @WXModuleAnno
    public void showLoading() {
        if (mWXSDKInstance.getContext() != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingProgressDialog(mWXSDKInstance.getContext());
                // Users can cancel the dialog themselves only when the SDK runs in debug mode.
                mLoadingDialog.setCancelable(CourierSDK.instance().isDebug());
            }
            // Repeated showLoading calls while it is visible do not stack dialogs.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @WXModuleAnno
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Clearing the field makes the next showLoading build a fresh dialog; a call while the
            // dialog is hidden changes nothing.
            mLoadingDialog = null;
        }
    }
}

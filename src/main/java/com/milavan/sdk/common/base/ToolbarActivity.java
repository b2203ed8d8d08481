/*
 * Base activity that inflates the subclass layout, sets the toolbar up as the action bar, tints
 * the status bar, and registers itself with CourierSDK on create and unregisters on destroy. Page
 * statistics are reported on resume and pause, using getPageName and getPageProperties. It holds
 * at most one progress dialog and one loading dialog, created lazily and dropped on dismiss. On
 * restart it re-shows any dialog OrderMonitor still holds. It also offers dialog builders, toasts,
 * local broadcast registration and an intent-parameter lookup that reads extras first and the data
 * URI second.
 */
package com.milavan.sdk.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.helper.OrderMonitor;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.common.widget.LoadingProgressDialog;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.User;
import com.litesuits.common.utils.InputMethodUtils;
import com.ut.mini.IUTPageTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Base Activity
 */
public abstract class ToolbarActivity extends ActionBarActivity implements IUTPageTrack {

    private final static String TAG = ToolbarActivity.class.getSimpleName();
    protected Activity activity;
    private Display mDisplay;
    private TextView toolbarTitle;
    protected Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mDisplay = new AndroidDisplay(this, null);
        // getLayoutResource must return a layout that contains a view with id toolbar; the
        // navigation icon and title lookup below dereference it.
        setContentView(getLayoutResource());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mDisplay.setSupportActionBar(toolbar, false);

        // Subclasses that override hasCustomNavigationIcon to return true keep whatever icon their
        // layout or code sets.
        if (!hasCustomNavigationIcon()) {
            toolbar.setNavigationIcon(R.drawable.cn_icon_white_back);
        }

        // When the toolbar layout has its own title view, onTitleChanged writes titles into it,
        // and the action bar title is hidden so the text is not shown twice.
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) { // 有 toolbar title ，不显示 actionbar title
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setStatusBarColor();
        // Paired with activityPop in onDestroy, so the SDK's activity stack follows this
        // activity's lifetime.
        CourierSDK.instance().activityPush(this);
    }

    protected boolean hasCustomNavigationIcon() {
        return false;
    }

    /**
     * Dialog 配置的 extra 信息。
     */
    protected Bundle getBundleFromDialog() {
        return getIntent().getBundleExtra("dialog_extra_data");
    }

    public boolean isActivityRunning() {
        return !isFinishing();
    }

    private void setStatusBarColor() {
        // The status bar color API exists only from API 21; older versions keep the theme's status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.cn_color_primary_dark));
        }

    }

    protected abstract int getLayoutResource();

    protected void setActionBarIcon(int iconRes) {
        mDisplay.getToolbar().setNavigationIcon(iconRes);
    }

    protected Toolbar getToolbar() {
        // Returns null if called before onCreate has built the Display.
        return mDisplay != null ? mDisplay.getToolbar() : null;
    }

    public void hideToolbarTitle() {
        toolbarTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbarTitle != null)
            toolbarTitle.setText(title);
    }

    public Display getDisplay_2() {
        return mDisplay;
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy, so their windows are not left
        // attached to a destroyed activity.
        dismissProgressDialog();
        dismissLoadingProgress();
        super.onDestroy();
        CourierSDK.instance().activityPop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CNStatisticHelper.pageDisAppear(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        CNStatisticHelper.pageAppear(this, getPageName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A dialog that OrderMonitor still holds is shown again on this activity when the user
        // returns to it.
        if (OrderMonitor.getInstance().hasDialog()) {
            OrderMonitor.getInstance().showDialogImmediately(this,
                    OrderMonitor.getInstance().getDialog());
        }
    }

    /* ---------- progress dialog ---------- */
    /** show progress dialog with message */
    public void showProgressDialog(int titleRes) {
        showProgressDialog(getString(titleRes));
    }

    protected ProgressDialog progressDialog;

    /** show progress dialog with message */
    public void showProgressDialog(String title) {
        // Does nothing once the activity is finishing. Otherwise it reuses the existing dialog,
        // which cannot be cancelled by the user, and updates its message even if it is already
        // showing.
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage(title);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    public boolean isShowProgressDialog() {
        // Reports false once the activity is finishing, even if the dialog object is still
        // showing.
        return !isFinishing() && progressDialog != null && progressDialog.isShowing();
    }

    /** dismiss progress dialog */
    public void dismissProgressDialog() {
        // A dialog that exists but is not showing is kept and reused by the next show call.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The reference is dropped so the next show creates a fresh dialog.
            progressDialog = null;
        }
    }

    /* ---------- loading progress dialog ---------- */
    protected LoadingProgressDialog loadingDialog;

    /** show loading progress */
    public void showLoadingProgress() {
        // Unlike the progress dialog, this one is cancelable. After a user cancels it, isShowing
        // is false, so dismissLoadingProgress keeps the reference and the next showLoadingProgress
        // shows the same instance again.
        if (!isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingProgressDialog(this);
                loadingDialog.setCancelable(true);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public boolean isLoadingProgressShow() {
        return !isFinishing() && loadingDialog != null && loadingDialog.isShowing();
    }

    /** dismiss loading progress dialog */
    public void dismissLoadingProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected String getIntentStringValueFromParam(Intent intent, String pageParamName) {
        // Starts as "" so the result is never null. An exception from getStringExtra leaves it
        // empty and falls through to the URI lookup.
        String value = "";
        try {
            value = intent.getStringExtra(pageParamName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The data URI is checked only when the extra is missing or empty. For example, with no
        // "id" extra and a data URI whose query has id=5, the result is "5"; if the query has no
        // id either, getQueryParameter gives null and the method returns "".
        if (TextUtils.isEmpty(value)) {
            if (intent.getData() != null) {
                value = intent.getData().getQueryParameter(pageParamName);
            }
        }
        if (value == null) {
            value = "";
        }
        return value;
    }

    @Override
    public String getPageName() {
        // Used as the page name in the onResume statistics call, so each subclass is tracked under
        // its simple class name unless it overrides this.
        return getClass().getSimpleName();
    }

    @Override
    public String getReferPage() {
        return null;
    }

    @Override
    public Map<String, String> getPageProperties() {
        // Returns an empty map when no user is logged in or the user's company is empty. Otherwise
        // both cp_name and userId are added.
        Map<String, String> properties = new HashMap<String, String>();
        User user = CourierSDK.instance().accountService().userInfo();
        if (user != null && !TextUtils.isEmpty(user.getCompany())) {
            properties.put("cp_name", user.getCompany());
            properties.put("userId", user.getUserId());
        }
        return properties;
    }

    /* ---------- dialog ---------- */
    public CustomDialog.Builder dialogBuilder(int icon, int titleID, int msgID) {
        // Every builder here turns off cancel-on-outside-touch, so the dialog closes only through
        // its buttons or back.
        return new CustomDialog.Builder(this).setTitleIcon(icon).setTitle(titleID).setMessage(msgID)
                .setCanceledOnTouchOutside(false);
    }

    public CustomDialog.Builder dialogBuilder(int titleID, int msgID) {
        // Icon 0 is passed when the caller gives no icon.
        return dialogBuilder(0, titleID, msgID);
    }

    public CustomDialog.Builder dialogBuilder(int msgID) {
        return new CustomDialog.Builder(this).setMessage(msgID)
                .setCanceledOnTouchOutside(false);
    }

    public CustomDialog.Builder dialogBuilder(int icon, String title, String msg) {
        CustomDialog.Builder b = new CustomDialog.Builder(this).setTitleIcon(icon).setTitle(title).setMessage(msg)
                .setCanceledOnTouchOutside(false);
        return b;
    }

    public CustomDialog.Builder dialogBuilder(String title, String msg) {
        return dialogBuilder(0, title, msg);
    }

    public CustomDialog.Builder dialogBuilder(String title, CharSequence msg) {
        return new CustomDialog.Builder(this).setTitle(title).setMessage(msg)
                .setCanceledOnTouchOutside(false);
    }

    /**
     * 弹出消息框
     */
    public void showMessageDialog(int titleID, int msgID) {
        dialogBuilder(titleID, msgID).setPositiveButton("确定", null)
                .create().show();
    }

    public void showMessageDialog(int msgID) {
        dialogBuilder(msgID).setPositiveButton("确定", null).create().show();
    }

    public void showMessageDialog(String msg) {
        // With a String message, null as the title resolves to the (String, String) overload as
        // the most specific match, which forwards to the icon variant with icon 0 and a null
        // title.
        dialogBuilder(null, msg).setPositiveButton("确定", null).create().show();
    }

    /** 订阅本地广播 */
    protected void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        CourierSDK.instance().registerLocalReceiver(receiver, filter);
    }

    /** 取消本地广播 */
    protected void unregisterLocalReceiver(BroadcastReceiver receiver) {
        CourierSDK.instance().unregisterReceiver(receiver);
    }

    /* ---------- toast ---------- */
    public void toast(String msg) {
        CourierSDK.instance().toast(msg);
    }

    protected void toast(int msg) {
        // The resource id is resolved to text here, because the SDK toast takes a String.
        CourierSDK.instance().toast(getString(msg));
    }

    protected User userInfo() {
        return CourierSDK.instance().accountService().userInfo();
    }

    protected void hieSoftInput() {
        try {
            // Any exception from hiding the keyboard is printed and swallowed, so callers need no
            // error handling.
            InputMethodUtils.hideSoftInput(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

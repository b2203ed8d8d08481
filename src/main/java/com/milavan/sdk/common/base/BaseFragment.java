/*
 * Base fragment for the SDK's screens. It reaches shared services (request queue, preferences,
 * account service and local broadcasts) through the CourierSDK singleton. It also reaches the
 * toolbar and display of its host, which must be a ToolbarActivity.
 */
package com.milavan.sdk.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.user.account.AccountService;

public class BaseFragment extends Fragment {

    private ToolbarActivity mBaseActivity;

    protected final RequestQueue requestQueue() {
        return CourierSDK.instance().requestQueue();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a ToolbarActivity; getDisplay
        // relies on this field being set here.
        mBaseActivity = (ToolbarActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void setTitle(String title) {
        getActivity().setTitle(title);
    }

    protected SharedPreferences preferences() {
        return CourierSDK.instance().preferences();
    }

    public AccountService accountService() {
        return CourierSDK.instance().accountService();
    }

    /**
     * Valid only after onAttach has run; before that mBaseActivity is null.
     */
    protected Display getDisplay() {
        return mBaseActivity.getDisplay_2();
    }

    protected void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        CourierSDK.instance().registerLocalReceiver(receiver, intentFilter);
    }

    protected void unregisterLocalReceiver(BroadcastReceiver receiver) {
        CourierSDK.instance().unregisterReceiver(receiver);
    }

    public Toolbar getToolbar() {
        // Casts getActivity() again instead of using mBaseActivity, so it needs the fragment to be
        // attached at call time.
        return ((ToolbarActivity) getActivity()).getDisplay_2().getToolbar();
    }


    /**
     * 判断当前fragment是否已添加且所在Activity未结束
     */
    public boolean isPresent() {
        // All four conditions must hold; the null check keeps isFinishing from being called when
        // the fragment has no activity.
        return isAdded() && !isDetached()
                && getActivity() != null
                && !getActivity().isFinishing();
    }
}

/*
 * Starts a scanner screen from a URI and delivers its result to the Weex page as the global event
 * "SCAN_RESULT_DATA". startScan launches the activity, then registers a one-shot local broadcast
 * receiver for the zbarscan action. When that broadcast arrives, the receiver removes itself and
 * forwards the Serializable extra under the key "json". mScanReceiver and mScanManager track the
 * pending receiver, so a new scan or the activity's destruction unregisters it.
 */
package com.milavan.one.hybrid.common.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CNCZbarScan extends WXModule {
    private static final String TAG = "CNCZbarScan";
    private LocalBroadcastManager mScanManager;
    private BroadcastReceiver mScanReceiver;

    @JSMethod(uiThread = true)
    public void startScan(String url, final JSCallback callback) {
        // An empty or null url does nothing.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent();
            intent.setData(uri);
            Log.i(TAG, "scan uri : " + uri);
            // The intent carries only the URI, so the activity that handles it is chosen by
            // Android.
            mWXSDKInstance.getContext().startActivity(intent);
            final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mWXSDKInstance.getContext());
            // Drops any receiver left from an earlier scan, so only the latest scan reports.
            unregisterScanReceiver();
            mScanManager = manager;
            manager.registerReceiver(mScanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // One-shot: the receiver unregisters on its first broadcast and clears the
                    // field only if a newer scan has not replaced it.
                    manager.unregisterReceiver(this);
                    if (mScanReceiver == this) {
                        mScanReceiver = null;
                    }
                    Serializable data = intent.getSerializableExtra("SCAN_RESULT_DATA");
                    Log.i(TAG, "scan broadcast data : " + data);
                    // A broadcast without the extra still uses up the receiver but fires no event.
                    if (data != null) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("json", data);
                        mWXSDKInstance.fireGlobalEventCallback("SCAN_RESULT_DATA", params);
                    }
                }
            }, new IntentFilter("com.milavan.wireless.action.zbarscan"));
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        unregisterScanReceiver();
    }

    private void unregisterScanReceiver() {
        if (mScanReceiver != null && mScanManager != null) {
            mScanManager.unregisterReceiver(mScanReceiver);
        }
        // Cleared even when mScanManager is null; mScanManager itself stays set.
        mScanReceiver = null;
    }
}

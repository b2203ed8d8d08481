/*
 * Gives Weex and H5 pages device helpers: a short vibration, shake detection, a check whether a
 * package is installed, and opening a URI in another app. The Weex methods and the switch in
 * onH5Event share the private helpers and the single mShakeUtils field. A shake listener
 * registered from either side is therefore replaced by the next registration and removed by an
 * unregister call from either side. Shake callbacks are kept alive so one registration can report
 * many shakes. The Weex entry points catch and log exceptions, and those with a callback reply
 * failure 1006.
 */
package com.milavan.one.hybrid.common.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Vibrator;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.android.log.CNLog;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.utils.Log;
import com.milavan.one.hybrid.common.utils.ShakeUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

import workflow.Global;

@CNCHybridModule
public class CNCUtils extends BaseCNCHybridModule {
    public static final String TAG = "CNCUtils";

    /**
     * Action names returned by geH5PluginActions and matched in the switch in onH5Event.
     */
    private static final String ACTION_VIBRATE = "vibrate";
    private static final String ACTION_REGISTER_SHAKE = "registerShake";
    private static final String ACTION_UNREGISTER_SHAKE = "unregisterShake";
    private static final String ACTION_ISINSTALLAPP = "isInstallApp";
    private static final String ACTION_JUMPTOAPP = "jumpToApp";

    @JSMethod()
    public void vibrate() {
        try {
            doVibrate();
        } catch (Exception e) {
            CNLog.e(TAG, e);
        }
    }

    private void doVibrate() {
        Activity activity = getActivity();
        // Without an activity nothing vibrates and no error is raised.
        if (null != activity) {
            final Vibrator vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
            long[] pattern = {100, 400, 100, 400}; // 停止 开启 停止 开启
            // Pattern entries alternate off and on: 100 ms wait, 400 ms on, 100 ms off, 400 ms on;
            // repeat index 2 loops from the second 100 ms pause, so the vibration keeps going
            // until cancelled.
            vibrator.vibrate(pattern, 2);
            // Cancelling after 1000 ms stops the pattern just as its first pass ends
            // (100+400+100+400), so one call gives two 400 ms pulses.
            Global.getGlobalHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vibrator.cancel();
                }
            }, 1000);
        }
    }

    @JSMethod()
    public void registerShake(JSCallback callback) {
        try {
            doRegisterShake(callback);
        } catch (Exception e) {
            CNLog.e(TAG, e);
            // The failure message is the exception message after a fixed prefix.
            sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "registerShake fail:" + e.getMessage()));
        }
    }

    @JSMethod()
    public void unregisterShake() {
        try {
            doUnregister();
        } catch (Exception e) {
            CNLog.e(TAG, e);
        }
    }

    /**
     * app是否安装
     *
     * @param pName
     * @return
     */
    private boolean isInstall(String pName) {
        // Needs a non-null activity; in isInstallApp the resulting exception becomes failure 1006.
        Context context = getActivity().getApplicationContext();
        // Lists every installed package with flags 0 and looks for an exact package-name match; a
        // null list counts as not installed.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        List<String> installedPackageNames = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                installedPackageNames.add(pn);
            }
        }
        return installedPackageNames.contains(pName);
    }

    @JSMethod()
    public void isInstallApp(String pName, JSCallback callback) {
        try {
            // An installed package answers with a success response, a missing one with failure
            // 1006.
            sendResultToWeex(callback, isInstall(pName) ?
                    HybridResponse.newSuccessResponse(false) :
                    HybridResponse.newFailResponse(1006, "不存在该应用"));
        } catch (Exception e) {
            CNLog.e(TAG, e);
            sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "registerShake fail:" + e.getMessage()));
        }
    }

    /**
     * 跳转到app对应页面
     *
     * @param uri
     */
    private void jumpTo(String uri) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task; only the data URI is set, so
        // Android picks whichever app handles it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles the URI, startActivity throws ActivityNotFoundException, which
        // jumpToApp reports as failure 1006.
        getActivity().startActivity(intent);
    }

    @JSMethod()
    public void jumpToApp(String uri, JSCallback callback) {
        try {
            jumpTo(uri);
            sendResultToWeex(callback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            CNLog.e(TAG, e);
            sendResultToWeex(callback, HybridResponse.newFailResponse(1006, "registerShake fail:" + e.getMessage()));
        }
    }

    /**
     * Shared by Weex and H5 registration; null while no shake detector is active.
     */
    private ShakeUtils mShakeUtils = null;

    public void doRegisterShake(final JSCallback callback) {
        Activity activity = getActivity();
        if (null != activity) {
            // Unregistering the previous detector first keeps at most one active, so repeated
            // registration does not report each shake twice.
            if (mShakeUtils != null) {
                mShakeUtils.unregister();
            }
            mShakeUtils = new ShakeUtils(activity);
            mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
                @Override
                public void onShake() {
                    Log.d(TAG, "shake");
                    /**
                     * 这里需要多次触发此回调，所以使用invokeAndKeepAlive
                     */
                    callback.invokeAndKeepAlive(HybridResponse.newSuccessResponse());
                }
            });
            // Detection starts only after the listener is in place.
            mShakeUtils.register();
        }
    }

    public void doUnregister() {
        Activity activity = getActivity();
        // With no activity the field is left unchanged, so an active detector stays registered.
        if (null != activity) {
            if (mShakeUtils != null) {
                mShakeUtils.unregister();
            }
            mShakeUtils = null;
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        ArrayList<String> list = new ArrayList<>();
        list.add(ACTION_VIBRATE);
        list.add(ACTION_REGISTER_SHAKE);
        list.add(ACTION_UNREGISTER_SHAKE);
        list.add(ACTION_ISINSTALLAPP);
        list.add(ACTION_JUMPTOAPP);
        return list;
    }

    @Override
    protected boolean onH5Event(H5Event event, final H5BridgeContext bridgeContext) {
        // Unknown method names match no case and still return true; a null name would make the
        // String switch throw NullPointerException.
        switch (getH5Method(event)) {
            case ACTION_VIBRATE:
                doVibrate();
                break;
            case ACTION_REGISTER_SHAKE:
                // Same steps as doRegisterShake, but shakes are reported through bridgeContext
                // instead of a Weex callback.
                Activity activity = getActivity();
                if (null != activity) {
                    if (mShakeUtils != null) {
                        mShakeUtils.unregister();
                    }
                    mShakeUtils = new ShakeUtils(activity);
                    mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
                        @Override
                        public void onShake() {
                            /**
                             * 需要多次触发，不能用sendResultToH5
                             */
                            bridgeContext.sendBridgeResultWithCallbackKept("success", HybridResponse.newSuccessResponse());
                        }
                    });
                    mShakeUtils.register();
                }
                break;
            case ACTION_UNREGISTER_SHAKE:
                doUnregister();
                break;
            case ACTION_ISINSTALLAPP:
                // The package name is read from the "scheme" field of the event data.
                String pName = getStringFromH5Data(event, "scheme");
                sendResultToH5(bridgeContext, isInstall(pName) ?
                        HybridResponse.newSuccessResponse() :
                        HybridResponse.newFailResponse(1006, "还没有安装该应用"));
                break;
            case ACTION_JUMPTOAPP:
                String uri = getStringFromH5Data(event, "uri");
                jumpTo(uri);
                // Success is sent as soon as startActivity returns.
                sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse());
                break;

        }
        return true;
    }

}

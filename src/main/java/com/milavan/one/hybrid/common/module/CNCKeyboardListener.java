/*
 * Lets Weex and H5 pages subscribe to hardware key events and hide the soft keyboard. Weex methods
 * build a KeyboardListen or GlobalKeyboardListen, attach the JSCallback and register it with the
 * hosting BaseWeexActivity. H5 actions build the same listener objects, attach the H5BridgeContext
 * and register through NebulaUtil's key-listen map instead. Unregistering always builds a fresh
 * listener with the same type and key code, so removal depends on how the activity or NebulaUtil
 * matches listeners, not on the original instance. Weex registration takes effect only when the
 * instance context is a BaseWeexActivity.
 */
package com.milavan.one.hybrid.common.module;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.model.GlobalKeyboardListen;
import com.milavan.one.hybrid.common.model.KeyboardListen;
import com.milavan.one.hybrid.common.utils.NebulaUtil;
import com.milavan.one.hybrid.weex.base.BaseWeexActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘事件监听扩展
 */
@CNCHybridModule
public class CNCKeyboardListener extends BaseCNCHybridModule {

    private static final String TAG = "CNCKeyboardListener";

    /**
     * These H5 action names are what geH5PluginActions lists and onH5Event matches.
     * registerAllKeyEvents and unRegisterAllKeyEvents have no H5 action here.
     */
    private static final String ACTION_REGISTERKEYUP = "registerKeyUp";
    private static final String ACTION_UNREGISTERKEYUP = "unRegisterKeyUp";
    private static final String ACTION_REGISTERKEYDOWN = "registerKeyDown";
    private static final String ACTION_UNREGISTERKEYDOWN = "unRegisterKeyDown";
    private static final String ACTION_REGISTER = "register";
    private static final String ACTION_UNREGISTER = "unRegister";
    private static final String ACTION_UNREGISTERALL = "unRegisterAll";
    private static final String ACTION_HIDEKEYBOARD = "hideKeyboard";

    @JSMethod
    public void registerKeyUp(int keyCode, final JSCallback callback) {
        try {
            // 1: key up
            KeyboardListen keyboardLister = new KeyboardListen(1, keyCode);
            // register catches its own exceptions, so this outer catch only covers building the
            // listener.
            register(keyboardLister, callback);
        } catch (Exception e) {
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void registerAllKeyEvents(final JSCallback callback) {
        try {
            // GlobalKeyboardListen is accepted where register expects a KeyboardListen, so it
            // travels the same registration path as a single-key listener.
            GlobalKeyboardListen keyboardLister = new GlobalKeyboardListen();
            register(keyboardLister, callback);
        } catch (Exception e) {
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void unRegisterAllKeyEvents() {
        try {
            // A new instance is passed rather than the registered one, so removal relies on the
            // activity matching it to the earlier global listener.
            GlobalKeyboardListen keyboardListen = new GlobalKeyboardListen();
            unRegister(keyboardListen);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void unRegisterKeyUp(int keyCode) {
        try {
            // The type must be 1 to match what registerKeyUp stored. Passing 0 would target a
            // key-down listener with the same key code instead.
            KeyboardListen keyboardLister = new KeyboardListen(1, keyCode);
            unRegister(keyboardLister);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void registerKeyDown(int keyCode, final JSCallback callback) {
        try {
            // 0: key down
            KeyboardListen keyboardLister = new KeyboardListen(0, keyCode);
            register(keyboardLister, callback);
        } catch (Exception e) {
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void unRegisterKeyDown(int keyCode) {
        try {
            KeyboardListen keyboardLister = new KeyboardListen(0, keyCode);
            unRegister(keyboardLister);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void register(KeyboardListen keyboardLister, final JSCallback callback) {
        try {
            // In any other context the call does nothing, and the callback is never invoked or
            // told of the failure.
            if (mWXSDKInstance.getContext() instanceof BaseWeexActivity) {
                // The callback rides on the listener object, and this module keeps no reference to
                // it.
                keyboardLister.jsCallback = callback;
                BaseWeexActivity activity = (BaseWeexActivity) mWXSDKInstance.getContext();
                activity.registerKeyListen(keyboardLister);
            }
        } catch (Exception e) {
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @JSMethod
    public void unRegister(KeyboardListen keyboardLister) {
        try {
            Activity activity = getActivity();
            if (activity instanceof BaseWeexActivity) {
                BaseWeexActivity baseWeexActivity = (BaseWeexActivity) activity;
                baseWeexActivity.unRegisterKeyListen(keyboardLister);
            }
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void unRegisterAll() {
        try {
            Activity activity = getActivity();
            if (activity instanceof BaseWeexActivity) {
                BaseWeexActivity baseWeexActivity = (BaseWeexActivity) activity;
                // Clears every listener in this activity's map, key-up, key-down and global alike,
                // but leaves the NebulaUtil map used by H5 untouched.
                baseWeexActivity.getKeyListenMap().clear();
            }
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @JSMethod
    public void hideKeyboard() {
        try {
            Activity activity = getActivity();
            // Any failure here, such as a missing activity or window, goes to
            // handleCommonException and is not reported to the caller.
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's token identifies the whole activity window, so no particular
            // focused view is needed. The flag 0 requests no special hide behaviour.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                    .getWindowToken(), 0);
        } catch (Exception e) {
            handleCommonException(e);
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actionList = new ArrayList<>();
        actionList.add(ACTION_REGISTERKEYUP);
        actionList.add(ACTION_UNREGISTERKEYUP);
        actionList.add(ACTION_REGISTERKEYDOWN);
        actionList.add(ACTION_UNREGISTERKEYDOWN);

        actionList.add(ACTION_REGISTER);
        actionList.add(ACTION_UNREGISTER);
        actionList.add(ACTION_UNREGISTERALL);

        actionList.add(ACTION_HIDEKEYBOARD);
        return actionList;
    }
    /**
     * The bridge context is stored as h5Callback, and the listener is registered in NebulaUtil
     * rather than on a BaseWeexActivity, so Weex and H5 listeners live in separate maps.
     */
    public void registerForH5(KeyboardListen keyboardListen, H5BridgeContext bridgeContext) {
        keyboardListen.h5Callback = bridgeContext;
        NebulaUtil.registerKeyListen(keyboardListen);
    }

    public void unRegisterForH5(KeyboardListen keyboardListen) {
        NebulaUtil.unRegisterKeyListen(keyboardListen);
    }

    public void unRegisterAllForH5() {
        // Clears only the H5 listeners kept by NebulaUtil.
        NebulaUtil.getKeyListenMap().clear();
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        // handle is true for every action, including unknown ones. The unregister and hide actions
        // send no response to bridgeContext.
        boolean handle = true;

        // keyCode is read for every action, even those that ignore it, such as register,
        // unRegisterAll and hideKeyboard.
        int keyCode = getIntFromH5Data(event, "keyCode");
        String action = getH5Method(event);
        switch (action) {
            case ACTION_REGISTERKEYUP:
                KeyboardListen keyboardLister = new KeyboardListen(1, keyCode);
                registerForH5(keyboardLister, bridgeContext);
                break;
            case ACTION_UNREGISTERKEYUP:
                keyboardLister = new KeyboardListen(1, keyCode);
                unRegisterForH5(keyboardLister);
                break;
            case ACTION_REGISTERKEYDOWN:
                keyboardLister = new KeyboardListen(0, keyCode);
                registerForH5(keyboardLister, bridgeContext);
                break;
            case ACTION_UNREGISTERKEYDOWN:
                keyboardLister = new KeyboardListen(0, keyCode);
                unRegisterForH5(keyboardLister);
                break;
            case ACTION_REGISTER:
                // For register and unRegister the listener, including its type and key code, is
                // built entirely from the H5 payload by getObjFromH5Data.
                keyboardLister = getObjFromH5Data(event, KeyboardListen.class);
                registerForH5(keyboardLister, bridgeContext);
                break;
            case ACTION_UNREGISTER:
                keyboardLister = getObjFromH5Data(event, KeyboardListen.class);
                unRegisterForH5(keyboardLister);
                break;
            case ACTION_UNREGISTERALL:
                unRegisterAllForH5();
                break;
            case ACTION_HIDEKEYBOARD:
                hideKeyboard();
                break;
            default:
                break;
        }
        return handle;
    }
}

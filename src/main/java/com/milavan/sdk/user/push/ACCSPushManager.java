package com.milavan.sdk.user.push;

import android.content.Context;

import com.milavan.android.log.CNLog;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.user.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's end of the ACCS push channel: binds the signed-in courier to the channel and hands
 * each data message to the registered listeners (the SDK's own {@link ACCSListener} first).
 */
public class ACCSPushManager {
    private static final String TAG = "ACCSPushManager";
    private static final List<IACCSListener> listeners = new ArrayList<>();
    private static String boundUserId;

    public static void initialize(Context context) {
        registerListener(new ACCSListener(context.getApplicationContext()));
    }

    public static synchronized void registerListener(IACCSListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregisterListener(IACCSListener listener) {
        listeners.remove(listener);
    }

    public static void login(Session session, User user) {
        boundUserId = user == null ? null : String.valueOf(user.getUserId());
    }

    public static void logout() {
        boundUserId = null;
    }

    /**
     * A message from the channel; only the bound courier's messages are delivered.
     */
    public static void onData(String data, String userId) {
        List<IACCSListener> copy;
        synchronized (ACCSPushManager.class) {
            if (boundUserId == null || !boundUserId.equals(userId)) {
                return;
            }
            copy = new ArrayList<>(listeners);
        }
        for (IACCSListener listener : copy) {
            try {
                listener.onData(data, userId);
            } catch (Exception e) {
                CNLog.e(TAG, "push listener failed: " + e);
            }
        }
    }

    public static void logoutAndSendToApp(Object reason) {
        CNLog.w(TAG, "signed out by push: " + reason);
        sendLogoutToApp();
    }

    public static void kickUserSendToApp(Object kickedMsg) {
        sendLogoutToApp();
    }

    public static void clearUserSendToApp() {
        sendLogoutToApp();
    }

    private static void sendLogoutToApp() {
        logout();
        CourierSDK.instance().logout();
    }
}

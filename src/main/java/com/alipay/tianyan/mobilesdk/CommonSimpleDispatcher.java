/*
 * Holds a single CommonSimpleDelegate in a static field and forwards calls to it. Registration is
 * first-come: putCommonSimpleDelegate succeeds only while the slot is empty.
 * removeCommonSimpleDelegate clears the slot only for the very instance that holds it. While no
 * delegate is set, the forwarding methods do nothing or return null. They log and swallow any
 * Throwable the delegate throws.
 */
package com.alipay.tianyan.mobilesdk;

import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class CommonSimpleDispatcher {

    private static final String TAG = "CommonSimple";

    private static TianyanLoggingDelegator.CommonSimpleDelegate sCommonSimpleDelegate;

    static boolean sIsMonitorBackground = true;

    /**
     * Returns false for null or when another delegate is already held. In that case the existing
     * delegate is kept and a warning is logged with the rejected class name.
     */
    static boolean putCommonSimpleDelegate(TianyanLoggingDelegator.CommonSimpleDelegate commonSimpleDelegate) {
        if (commonSimpleDelegate == null) {
            return false;
        }
        String delegateTag = commonSimpleDelegate.getClass().getName();
        String processAlias = LoggerFactory.getProcessInfo().getProcessAlias();
        boolean success = false;
        if (sCommonSimpleDelegate == null) {
            sCommonSimpleDelegate = commonSimpleDelegate;
            LoggerFactory.getTraceLogger().info(TAG, processAlias + " process, putCommonSimpleDelegate: " + delegateTag);
            success = true;
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, processAlias + " process, putCommonSimpleDelegate, exist: " + delegateTag);
        }
        return success;
    }

    /**
     * Compares by identity, so a different instance cannot remove the held delegate; such a call
     * returns false and logs a warning.
     */
    static boolean removeCommonSimpleDelegate(TianyanLoggingDelegator.CommonSimpleDelegate commonSimpleDelegate) {
        if (commonSimpleDelegate == null || sCommonSimpleDelegate == null) {
            return false;
        }
        String delegateTag = commonSimpleDelegate.getClass().getName();
        String processAlias = LoggerFactory.getProcessInfo().getProcessAlias();
        boolean success = false;
        if (sCommonSimpleDelegate == commonSimpleDelegate) {
            sCommonSimpleDelegate = null;
            LoggerFactory.getTraceLogger().info(TAG, processAlias + " process, removeCommonSimpleDelegate: " + delegateTag);
            success = true;
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, processAlias + " process, removeCommonSimpleDelegate, not yours: " + delegateTag);
        }
        return success;
    }

    /**
     * Silently does nothing when no delegate is set; a Throwable from the delegate goes to the
     * Android log instead of the caller.
     */
    static void acceptTimeTicksMadly() {
        if (sCommonSimpleDelegate == null) {
            return;
        }
        try {
            sCommonSimpleDelegate.acceptTimeTicksMadly();
        } catch (Throwable tr) {
            Log.e(TAG, "acceptTimeTicksMadly", tr);
        }
    }

    /**
     * Returns null when no delegate is set or when its lookup throws.
     */
    static String getBundleByClass(String className) {
        if (sCommonSimpleDelegate == null) {
            return null;
        }
        String bundle = null;
        try {
            bundle = sCommonSimpleDelegate.getBundleByClass(className);
        } catch (Throwable tr) {
            Log.e(TAG, "getBundleNameByClassName", tr);
        }
        return bundle;
    }

}

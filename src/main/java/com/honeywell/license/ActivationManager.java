package com.honeywell.license;

import android.content.Context;

/**
 * Provides interface to activate or deactivate according to user license.
 * The underlying class is DecodeManager
 */
public class ActivationManager {
    /**
     * @param context
     * @return true if activated -false otherwise
     */
    public static boolean isActivated(final Context context) {
        // State is read from the DecodeManager instance for this context each time and is never
        // cached in this class.
        return com.honeywell.barcode.DecodeManager.getInstance(context).isActivated();
    }

    public static String getLastErrorString(final Context context) {
        // Read this right after the failing call, since it reports only the most recent error.
        return com.honeywell.barcode.DecodeManager.getInstance(context).GetLastLMErrorString();
    }

    // Activates
    // blocks current thread
    // Request for activation to license server
    // returns ActivationResult
    // Requires context
    public static ActivationResult activate(final Context context, final String licenseKey) {
        ActivationResult actRes;

        int res = com.honeywell.barcode.DecodeManager.getInstance(context).activate(licenseKey);
        // Every activate and deactivate variant maps its int code through fromInt, so callers
        // always see an ActivationResult.
        actRes = ActivationResult.fromInt(res);

        return actRes;
    }


    // Activates
    // Starts a new async request
    // Returns immediately
    // Using callback - ActivationResponseListener - to communicate the result / error
    // Requires Context and ActivationResponseListener
    public static void activateAsync(final Context context, final String licenseKey, final ActivationResponseListener listener) {
        try {
            // Each call starts its own thread, and nothing here serializes concurrent calls, so
            // two requests may reach DecodeManager at the same time.
            new Thread(new Runnable() {
                public void run() {
                    ActivationResult actRes = activate(context, licenseKey);

                    // The listener runs on the worker thread, not the caller's. With a null
                    // listener the result is dropped and only the activation itself takes effect.
                    if (listener != null) {
                        listener.onActivationComplete(actRes);
                    }
                }
            }).start();
        } catch (Exception e) {
            // Reached only if creating or starting the thread throws. The listener then gets
            // FAILED_UNKNOWN on the caller's thread instead of on the worker thread.
            e.printStackTrace();
            if (listener != null) {
                listener.onActivationComplete(ActivationResult.FAILED_UNKNOWN);
            }
        }
    }

    // Activates
    // blocks current thread
    // Activation done through local file as param instead of license server
    // returns ActivationResult
    // Requires context, byte[] with activation file contents
    public static ActivationResult activate(final Context context, final String licenseKey, byte[] activationFile) {
        ActivationResult actRes;

        int res = com.honeywell.barcode.DecodeManager.getInstance(context).activateWithLocalFile(licenseKey, activationFile);
        actRes = ActivationResult.fromInt(res);

        return actRes;
    }

    // Activates
    // Starts a new async request
    // Returns immediately
    // Using callback - ActivationResponseListener - to communicate the result / error
    // Requires Context, byte[] with activation file contents, and ActivationResponseListener
    public static void activateAsync(final Context context, final String licenseKey, final byte[] activationFile, final ActivationResponseListener listener) {
        try {
            // Same threading, callback and failure rules as the first activateAsync.
            new Thread(new Runnable() {
                public void run() {
                    ActivationResult actRes = activate(context, licenseKey, activationFile);

                    if (listener != null) {
                        listener.onActivationComplete(actRes);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onActivationComplete(ActivationResult.FAILED_UNKNOWN);
            }
        }
    }

    // Activates
    // blocks current thread
    // Activation performed againt a local licence server instead of regular ACS license server
    // returns ActivationResult
    // Requires context, local license server url string, and byte[] for identity client
    public static ActivationResult activate(final Context context, final String licenseKey, String localLicenseServerURL, byte[] identitiyClient) {
        ActivationResult actRes;

        // The server URL and identitiyClient are passed on unchanged, and this class does no
        // checking of either.
        int res = com.honeywell.barcode.DecodeManager.getInstance(context).activateWithLocalServer(licenseKey, localLicenseServerURL, identitiyClient);
        actRes = ActivationResult.fromInt(res);

        return actRes;
    }

    // Activates
    // Starts a new async request
    // Returns immediately
    // Using callback - ActivationResponseListener - to communicate the result / error
    // Activation performed againt a local licence server instead of regular ACS license server
    // Requires Context, local license server url string, and byte[] for identity client
    public static void activateAsync(final Context context, final String licenseKey, final String localLicenseServerURL, final byte[] identitiyClient, final ActivationResponseListener listener) {
        try {
            // Same threading, callback and failure rules as the first activateAsync.
            new Thread(new Runnable() {
                public void run() {
                    ActivationResult actRes = activate(context, licenseKey, localLicenseServerURL, identitiyClient);

                    if (listener != null) {
                        listener.onActivationComplete(actRes);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onActivationComplete(ActivationResult.FAILED_UNKNOWN);
            }
        }
    }

    // Deactivates
    // blocks current thread
    // Request for deactivation to license server
    // returns ActivationResult
    // Requires context
    public static ActivationResult deactivate(final Context context, final String licenseKey) {
        ActivationResult actRes;

        int res = com.honeywell.barcode.DecodeManager.getInstance(context).deactivate(licenseKey);
        actRes = ActivationResult.fromInt(res);

        return actRes;
    }

    // Deactivates
    // Starts a new async request
    // Returns immediately
    // Using callback - ActivationResponseListener - to communicate the result / error
    // Requires Context and ActivationResponseListener
    public static void deactivateAsync(final Context context, final String licenseKey, final ActivationResponseListener listener) {
        try {
            // Same threading, callback and failure rules as the first activateAsync.
            new Thread(new Runnable() {
                public void run() {
                    ActivationResult actRes = deactivate(context, licenseKey);

                    if (listener != null) {
                        listener.onActivationComplete(actRes);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onActivationComplete(ActivationResult.FAILED_UNKNOWN);
            }
        }
    }

    // Deactivates
    // blocks current thread
    // Deactivation performed againt a local licence server instead of regular ACS license server
    // returns ActivationResult
    // Requires context, local license server url string, and byte[] for identity client
    public static ActivationResult deactivate(final Context context, final String licenseKey, String localLicenseServerURL, byte[] identitiyClient) {
        ActivationResult actRes;

        // The server URL and identitiyClient are passed on unchanged, and this class does no
        // checking of either.
        int res = com.honeywell.barcode.DecodeManager.getInstance(context).deactivateLocal(licenseKey, localLicenseServerURL, identitiyClient);
        actRes = ActivationResult.fromInt(res);

        return actRes;
    }

    // Deactivates
    // Starts a new async request
    // Returns immediately
    // Using callback - ActivationResponseListener - to communicate the result / error
    // Deactivation performed againt a local licence server instead of regular ACS license server
    // Requires Context, local license server url string, and byte[] for identity client
    public static void deactivateAsync(final Context context, final String licenseKey, final String localLicenseServerURL, final byte[] identitiyClient, final ActivationResponseListener listener) {
        try {
            // Same threading, callback and failure rules as the first activateAsync.
            new Thread(new Runnable() {
                public void run() {
                    ActivationResult actRes = deactivate(context, licenseKey, localLicenseServerURL, identitiyClient);

                    if (listener != null) {
                        listener.onActivationComplete(actRes);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onActivationComplete(ActivationResult.FAILED_UNKNOWN);
            }
        }
    }

}

package com.milavan.login.support;

import android.content.Context;

/**
 * Keeps the login tokens in the host's secure store.
 */
public interface ISecurityStorage {
    boolean persistString(Context context, String key, String value);

    String getString(Context context, String key);
}

package com.milavan.sdk.common.weex.action;

import android.content.Context;

import java.util.Map;

/**
 * A native action a weex page asks for by key.
 */
public interface WXAction {
    Map<String, Object> performAction(Context context, Map<String, String> params);

    String getActionKey();
}

/*
 * Implements WXAction with both methods returning null, so it yields no action key and no response
 * map.
 */
package com.milavan.sdk.common.weex.action;

import android.content.Context;

import java.util.Map;

public class CallPhoneAction implements WXAction {
    @Override
    public Map<String, Object> performAction(Context context, Map<String, String> params) {
        return null;
    }

    @Override
    public String getActionKey() {
        return null;
    }
}

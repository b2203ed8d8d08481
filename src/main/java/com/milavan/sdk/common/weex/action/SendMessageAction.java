/*
 * Implements WXAction with performAction and getActionKey both returning null, so there is no key
 * to find it by and no response map.
 */
package com.milavan.sdk.common.weex.action;

import android.content.Context;

import java.util.Map;

public class SendMessageAction implements WXAction {
    @Override
    public Map<String, Object> performAction(Context context, Map<String, String> params) {
        return null;
    }

    @Override
    public String getActionKey() {
        return null;
    }
}

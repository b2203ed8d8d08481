/*
 * Opens the system image picker for the Weex action keyed "localPhoto". performAction casts the
 * context to Activity, so it must be one, and starts the picker with request code 101. It then
 * returns a response map with null data right away; the chosen image comes back later through that
 * Activity's onActivityResult.
 */
package com.milavan.sdk.common.weex.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;

import java.util.Map;

public class ChoosePhotoAction implements WXAction {

    private Activity mContext;

    @Override
    public Map<String, Object> performAction(Context context, Map<String, String> params) {
        mContext = (Activity) context;
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.startActivityForResult(intent,101);
        CNWXResponse response = new CNWXResponse();
        response.data = null;

        return WeexManager.getResponseMap(response);
    }

    @Override
    public String getActionKey() {
        return "localPhoto";
    }

}

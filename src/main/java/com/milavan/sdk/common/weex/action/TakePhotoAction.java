/*
 * Starts the camera for the Weex action keyed "takePhoto". performAction gets an output Uri from
 * BitmapUtils and passes it as EXTRA_OUTPUT so the camera writes the photo there. It starts the
 * capture from the context, which must be an Activity, with request code 100, and returns a
 * response map with null data straight away.
 */
package com.milavan.sdk.common.weex.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.milavan.sdk.common.util.BitmapUtils;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;

import java.util.Map;

public class TakePhotoAction implements WXAction {

    private Activity mContext;
    /**
     * Replaced on every performAction call by the Uri given to the camera as its output target.
     */
    private Uri mUri;

    @Override
    public Map<String, Object> performAction(Context context, Map<String, String> params) {
        mContext = (Activity) context;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mUri = BitmapUtils.getUri(context, true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        mContext.startActivityForResult(intent, 100);

        CNWXResponse response = new CNWXResponse();
        response.data = null;
        return WeexManager.getResponseMap(response);
    }

    @Override
    public String getActionKey() {
        return "takePhoto";
    }
}

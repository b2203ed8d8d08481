// Stand-in for the Kernal passport/ID-card OCR SDK (outside code, not served): the scan screen has no camera or engine; it returns the recognition a run has set with setRecognition ("recogResult" as "label:value" pairs and "cutPagePath"), or cancels when none is set.
package com.kernal.passport.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {

    private static String recogResult;
    private static String cutPagePath;

    public static synchronized void setRecognition(String result, String imagePath) {
        recogResult = result;
        cutPagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result;
        String path;
        synchronized (CameraActivity.class) {
            result = recogResult;
            path = cutPagePath;
        }
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("recogResult", result).putExtra("cutPagePath", path));
        }
        finish();
    }
}

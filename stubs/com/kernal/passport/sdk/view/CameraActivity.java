// Stand-in for the Kernal passport OCR SDK (outside code, not served): the ID-card camera screen.
// The native recogniser can't be had, so it reads nothing and stays open until closed (a cancel),
// unless a run has set nextResult: then it hands that back as the SDK does ("recogResult",
// "cutPagePath") and closes.
package com.kernal.passport.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {
    /** What the recogniser reads next, as "label:value" pairs joined by commas; null reads nothing. */
    public static String nextResult;
    /** The cropped card image that goes with nextResult. */
    public static String nextCutPagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextResult != null) {
            Intent data = new Intent();
            data.putExtra("recogResult", nextResult);
            data.putExtra("cutPagePath", nextCutPagePath);
            nextResult = null;
            nextCutPagePath = null;
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

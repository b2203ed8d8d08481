// Stand-in for the Kernal passport OCR SDK (outside code, not served): the ID-card camera screen.
// The recogniser only runs with an activation the vendor issued for the "devcode" it is given; the
// app holds the placeholder code and no activation can be had here, so it refuses: it reads no card
// and closes at once as cancelled, leaving the caller's form to typed entry.
package com.kernal.passport.sdk.view;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

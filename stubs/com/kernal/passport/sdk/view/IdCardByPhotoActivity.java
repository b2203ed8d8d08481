// Stand-in for the Kernal passport/ID-card OCR SDK (outside code, not served): recognition from a gallery photo; answers like the scan screen.
package com.kernal.passport.sdk.view;

public class IdCardByPhotoActivity extends CameraActivity {
}

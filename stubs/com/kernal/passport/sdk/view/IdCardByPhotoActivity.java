// Stand-in for the Kernal passport OCR SDK (outside code, not served): reads an ID card from a
// gallery photo. Unlicensed like the camera screen, it refuses and closes as cancelled.
package com.kernal.passport.sdk.view;

public class IdCardByPhotoActivity extends CameraActivity {
}

// Stand-in for the Kernal passport OCR SDK (outside code, not served): reads an ID card from a
// gallery photo. Like the camera screen it reads nothing unless a run set CameraActivity.nextResult.
package com.kernal.passport.sdk.view;

public class IdCardByPhotoActivity extends CameraActivity {
}

/*
 * Five distinct int constants label the photo-taking, photo-picking, phone-call permission, crop
 * and crop-error requests.
 */
package cn.jaldavo.android.view.camera;

/**
 * 相机requestCode
 */

public class RequestCodes {

    public static final int TAKE_PHOTO = 0X04;

    public static final int PICK_PHOTO = 0X05;

    public static final int CALLPHONE_PERMISSION = 0x06;

    public static final int CROP_PHOTO = 0X45;

    public static final int CROP_ERROR = 0X60;
}

package cn.jaldavo.android.view.camera;

import android.net.Uri;

/**
 * 拍照或选图得到的图片地址
 */
public final class CameraImageBean {

    private static final CameraImageBean INSTANCE = new CameraImageBean();
    private Uri mPath;

    public static CameraImageBean getInstance() {
        return INSTANCE;
    }

    public Uri getPath() {
        return mPath;
    }

    public void setPath(Uri path) {
        mPath = path;
    }
}

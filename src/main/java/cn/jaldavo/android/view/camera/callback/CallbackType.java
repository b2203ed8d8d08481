package cn.jaldavo.android.view.camera.callback;

/**
 * 回调事件
 */
public enum CallbackType {
    //裁剪
    ON_CROP,
    //拍照
    ON_PHOTO
}

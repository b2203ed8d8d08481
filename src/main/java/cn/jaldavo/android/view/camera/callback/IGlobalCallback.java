/*
 * A generic one-method callback whose single argument of type T may be null.
 */
package cn.jaldavo.android.view.camera.callback;

import android.support.annotation.Nullable;

/**
 * 全局回调接口
 */

public interface IGlobalCallback<T> {

    void executeCallback(@Nullable T args);
}

package com.milavan.phoenix;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Turns not-found callbacks into a URL-only callback: extras are dropped and the source Uri is
 * passed in its string form.
 */
public abstract class HttpTargetFoundObserver implements TargetNotFoundObserver{

    @Override
    public void onTargetNotFound(@NonNull Context context, @NonNull Uri source, @NonNull Bundle extras, @Nullable Integer intentFlags) {
        onHandleURL(context, source.toString(), intentFlags);
    }

    /**
     * On http request received, you can do something you want.
     * 当未找到事件指向的应用内页面时被调用，你可以在此handle不同呈现样式的http请求
     *
     * @param context Context
     * @param httpUrl httpRequest URL
     * @param intentFlags Intent flags, may be null
     */
    public abstract void onHandleURL(@NonNull Context context, @NonNull String httpUrl, @Nullable Integer intentFlags);

}

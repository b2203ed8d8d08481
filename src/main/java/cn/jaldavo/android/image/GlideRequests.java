package cn.jaldavo.android.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * 应用内的 Glide 请求入口
 */
public class GlideRequests {

    private final RequestManager requestManager;

    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestBuilder<Drawable> load(String string) {
        return requestManager.load(string);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return requestManager.load(uri);
    }

    public RequestBuilder<Drawable> load(@DrawableRes Integer resourceId) {
        return requestManager.load(resourceId);
    }
}

package cn.jaldavo.android.image;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * 取得绑定生命周期的 GlideRequests（配置见 ImageAppGlideModule）
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }

    public static GlideRequests with(Activity activity) {
        return new GlideRequests(Glide.with(activity));
    }

    public static GlideRequests with(FragmentActivity activity) {
        return new GlideRequests(Glide.with(activity));
    }

    @SuppressWarnings("deprecation")
    public static GlideRequests with(android.app.Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }

    public static GlideRequests with(Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }

    public static GlideRequests with(View view) {
        return new GlideRequests(Glide.with(view));
    }
}

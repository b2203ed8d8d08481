/*
 * Thin wrappers over the generated GlideApp API that load a URL into an ImageView, optionally with
 * a placeholder resource, an error resource and circular cropping. Each call starts a new Glide
 * request tied to the given context.
 */
package cn.jaldavo.android.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoadUtil {
    public static void loadImage(Context mContext, String mURL, ImageView mImageView) {
        GlideApp.with(mContext).load(mURL).into(mImageView);
    }

    public static void loadImage(Context mContext, String mURL, int placeholderResId, ImageView mImageView) {
        GlideApp.with(mContext).load(mURL).placeholder(placeholderResId).into(mImageView);
    }

    public static void loadImage(Context mContext, String mURL, int placeholderResId, int errorResId, ImageView mImageView) {
        GlideApp.with(mContext).load(mURL).placeholder(placeholderResId).error(errorResId).into(mImageView);
    }

    public static void loadCircleImage(Context mContext, String mURL, int placeholderResId, int errorResId, ImageView mImageView) {
        GlideApp.with(mContext).load(mURL).circleCrop().placeholder(placeholderResId).error(errorResId).into(mImageView);
    }
}

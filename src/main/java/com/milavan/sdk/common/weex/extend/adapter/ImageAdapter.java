/*
 * Loads images into Weex image views, choosing a source from the URL prefix. Protocol-relative and
 * http(s) URLs, drawable names, file paths and plain paths are loaded through Picasso, while
 * base64 bitmap data is decoded and set directly. The work is posted to the UI thread, and a view
 * without a positive layout size is skipped.
 */
package com.milavan.sdk.common.weex.extend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.milavan.one.hybrid.common.utils.Base64;
import com.milavan.sdk.common.util.Log;
import com.squareup.picasso.Picasso;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import java.io.File;

/**
 * The Weex image loader adapter, which routes each image URL to the matching source.
 */
public class ImageAdapter implements IWXImgLoaderAdapter {

    public static final String TAG = "ImageAdapter";
    //网络前缀
    private static final String PREFIX_HTTP = "//";
    //drawable前缀
    private static final String PREFIX_DRAWABLE = "local://";
    //file前缀
    public static final String PREFIX_FILE = "file://";
    //base64前缀
    public static final String PREFIX_BITMAP = "bitmap://";


    /**
     * The view is touched only inside the posted Runnable, so all changes to it happen on the UI
     * thread. An empty URL clears the current image. A layout width or height of zero or less
     * returns without loading, which leaves the previous image in place.
     */
    @Override
    public void setImage(String url, final ImageView view,
                         WXImageQuality quality, WXImageStrategy strategy) {
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    view.setImageBitmap(null);
                    return;
                }

                if (view.getLayoutParams().width <= 0 || view.getLayoutParams().height <= 0) {
                    return;
                }
                parseUrl(view, url);

            }
        }, 0);
    }

    /**
     * Prefix checks run in order, and anything matching none of them is loaded as a file path.
     */
    private void parseUrl(ImageView view, String url) {
        Uri.parse(url);
        String temp = url;
        if (url.startsWith(PREFIX_HTTP)) {  //网络请求
            temp = "http:" + temp;
            //https://www.baidu.com/fe/bfe-style/revision/1.0.18/image/4.jpg
            Picasso.with(WXEnvironment.getApplication())
                .load(temp)
                .into(view);

        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            //https://www.baidu.com/fe/bfe-style/revision/1.0.18/image/4.jpg
            Picasso.with(WXEnvironment.getApplication())
                .load(temp)
                .into(view);
        } else if (url.startsWith(PREFIX_DRAWABLE)) {  //本地请求--渲染drawable

            temp = temp.replace(PREFIX_DRAWABLE, "");
            temp = temp.lastIndexOf(".") < 0 ? temp : temp.substring(0, temp.lastIndexOf("."));
            int drawableId = getDrawableId(temp);
            // getIdentifier returns 0 when no drawable has that name, and then the view is left
            // untouched.
            if (drawableId == 0) {
                return;
            }
            Picasso.with(WXEnvironment.getApplication())
                .load(drawableId)
                .into(view);
        } else if (url.startsWith(PREFIX_FILE)) { //本地请求--渲染file
            temp = temp.replace(PREFIX_FILE, "");
            Picasso.with(WXEnvironment.getApplication())
                .load(new File(temp))
                .into(view);

        } else if (url.startsWith(PREFIX_BITMAP)) { //bitmap

            //获取base64字符串，解析字符串，转换bitmap并渲染
            String base64 = url.split("base64,")[1];
            // The text after "base64," is decoded to a Bitmap and set on the view directly,
            // without going through Picasso.
            Bitmap bitmap = Base64.stringtoBitmap(base64);
            view.setImageBitmap(bitmap);

        } else {
            // Any other URL, such as a bare path, is treated as a file on disk.
            Picasso.with(WXEnvironment.getApplication())
                .load(new File(temp))
                .into(view);
        }
    }

    /**
     * 通过资源名称获取资源id
     *
     * @param imageName 资源名称
     * @return 返回 R.drawable ->int drawable
     */
    public int getDrawableId(String imageName) {
        // Resolves the name against this app's package in the "drawable" resource type; 0 is
        // returned when the lookup fails or throws, after logging the name.
        Context ctx = WXEnvironment.getApplication();
        int resId = 0;
        try {
            resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        } catch (Exception e) {
            Log.e(TAG, "drawable" + "  not　found: name:+" + imageName + "！");
        }

        return resId;
    }
}

/*
 * Loads images for Weex image views by choosing a source from the URL prefix: protocol-relative or
 * http(s) URLs, packaged drawables by name, file paths, and inline base64 bitmaps. setImage moves
 * the work to the UI thread, and parseUrl picks the source and hands it to Picasso, or sets the
 * decoded bitmap directly.
 */
package com.milavan.one.hybrid.weex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.milavan.one.hybrid.common.utils.Base64;
import com.milavan.one.hybrid.common.utils.Log;
import com.squareup.picasso.Picasso;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import java.io.File;

public class ImageAdapter implements IWXImgLoaderAdapter {

    public static final String TAG = "ImageAdapter";

    private static final String PREFIX_DRAWABLE = "local://";
    private static final String PREFIX_HTTP = "//";
    public static final String PREFIX_BITMAP = "bitmap://";
    public static final String PREFIX_FILE = "file://";

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy) {

        // Runs on the UI thread with zero delay, because an ImageView may only be touched there.
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG,"image url="+url);
                if (TextUtils.isEmpty(url)) {
                    view.setImageBitmap(null);
                } else if (view.getLayoutParams().width > 0 && view.getLayoutParams().height > 0) {
                    parseUrl(view,url);
                }
            }
        }, 0);
    }

    private void parseUrl(ImageView view,String url){
        Uri.parse(url);
        String temp = url;

        if(temp.startsWith(PREFIX_HTTP)){
            temp = "http:"+temp;
            Picasso.with(WXEnvironment.getApplication()).load(temp).into(view);

        }
        else if(temp.startsWith("http://")||temp.startsWith("https://")){
            Picasso.with(WXEnvironment.getApplication()).load(temp).into(view);
        }
        else if(temp.startsWith(PREFIX_DRAWABLE)){
            temp = temp.replace(PREFIX_DRAWABLE,"");
            if(temp.lastIndexOf(".") >= 0){
                temp = temp.substring(0,temp.lastIndexOf("."));
            }
            int drawableId = getDrawableId(temp);
            if(drawableId != 0){
                Picasso.with(WXEnvironment.getApplication()).load(drawableId).into(view);
            }
        }else if(temp.startsWith(PREFIX_FILE)){
            temp = temp.replace(PREFIX_FILE,"");
            Picasso.with(WXEnvironment.getApplication()).load(new File(temp)).into(view);
        }else if(temp.startsWith(PREFIX_BITMAP)){
            // The text after "base64," is decoded by the project's Base64 helper and set
            // synchronously, without Picasso.
            String base64 = url.split("base64,")[1];
            Bitmap bitmap = Base64.stringtoBitmap(base64);
            view.setImageBitmap(bitmap);
        }
        else {
            // Any string without a known prefix is treated as a file-system path.
            Picasso.with(WXEnvironment.getApplication()).load(new File(temp)).into(view);
        }
    }

    public int getDrawableId(String imageName) {
        Context ctx = WXEnvironment.getApplication();
        int id = 0;
        try {
            // getIdentifier returns 0 when the app package has no drawable of that name, and
            // parseUrl skips loading in that case.
            id = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        } catch (Exception e) {
            Log.e(TAG, "drawable  not　found: name:+"+imageName+"！");
        }
        return id;
    }
}

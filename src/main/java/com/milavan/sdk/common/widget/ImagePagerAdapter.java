package com.milavan.sdk.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milavan.one.hybrid.common.utils.Base64;
import com.milavan.sdk.user.R;
import com.squareup.picasso.Picasso;
import com.taobao.weex.WXEnvironment;

import java.io.File;

public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private String[] mImages;
    private ImageClickListener mListener;

    private static final String PREFIX_HTTP = "//";
    private static final String PREFIX_DRAWABLE = "local://";
    public static final String PREFIX_FILE = "file://";
    public static final String PREFIX_BITMAP = "bitmap://";

    public ImagePagerAdapter(Context context, String[] images) {
        mContext = context;
        mImages = images;
    }

    /**
     * A null array is ignored and the current images stay; otherwise the pager is told to rebuild
     * its pages.
     */
    public void updateData(String[] images) {
        if (images != null) {
            this.mImages = images;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mImages != null ? mImages.length : 0;
    }

    public void setImageClickListener(ImageClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions past the end of the array are handed to the base PagerAdapter implementation.
        if (position < mImages.length) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cn_image_cell, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.image);
            parseUrl(imageView, mImages[position]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the pages exist still
                    // takes effect.
                    if (mListener != null) {
                        mListener.onImageClick();
                    }
                }
            });
            container.addView(view);
            return view;
        } else {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    private void parseUrl(ImageView view, String str) {
        String url = str;

        if (str.startsWith(PREFIX_HTTP)) {
            url = "http:" + url;
            Picasso.with(WXEnvironment.getApplication()).load(url).into(view);
        } else if (str.startsWith("http://") || str.startsWith("https://")){
            Picasso.with(WXEnvironment.getApplication()).load(url).into(view);
        } else if (str.startsWith(PREFIX_FILE)) {
            url = url.replace(PREFIX_FILE, "");
            Picasso.with(WXEnvironment.getApplication()).load(new File(url)).into(view);
        } else if (str.startsWith(PREFIX_BITMAP)) {
            // The segment after the first "base64," marker is decoded, and the bitmap is set
            // directly without Picasso.
            String data = str.split("base64,")[1];
            Bitmap bitmap = Base64.stringtoBitmap(data);
            view.setImageBitmap(bitmap);
        } else {
            // A string with no recognised prefix is taken as a plain file path.
            Picasso.with(WXEnvironment.getApplication()).load(new File(url)).into(view);
        }
    }

    public interface ImageClickListener {
        void onImageClick();
    }
}

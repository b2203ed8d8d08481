package cn.jaldavo.sxz.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jaldavo.android.image.GlideRequests;
import cn.jaldavo.sxz.R;

import java.util.List;

/**
 * 图片九宫格：已选图片，未满时末尾一格为添加按钮
 */
public class GridAndImgAdapter extends BaseAdapter {

    public interface AddImgListener {
        void onAddImg();
    }

    private final Context context;
    private final List<Uri> imgs;
    private final GlideRequests glide;
    private int maxImages;
    private AddImgListener addImgListener;

    public GridAndImgAdapter(Context context, List<Uri> imgs, GlideRequests glide) {
        this(context, imgs, glide, 9);
    }

    public GridAndImgAdapter(Context context, List<Uri> imgs, GlideRequests glide, int maxImages) {
        this.context = context;
        this.imgs = imgs;
        this.glide = glide;
        this.maxImages = maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
        notifyDataSetChanged();
    }

    public void setAddImgListener(AddImgListener addImgListener) {
        this.addImgListener = addImgListener;
    }

    private boolean showAdd() {
        return imgs.size() < maxImages;
    }

    @Override
    public int getCount() {
        return imgs.size() + (showAdd() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < imgs.size() ? imgs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < imgs.size()) {
            glide.load(imgs.get(position)).into(iv);
            iv.setOnClickListener(null);
        } else {
            iv.setImageResource(R.drawable.function_add);
            iv.setOnClickListener(v -> {
                if (addImgListener != null) {
                    addImgListener.onAddImg();
                }
            });
        }
        return iv;
    }
}

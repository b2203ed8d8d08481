/*
 * Shows one image in a zoomable PhotoView, taking its address from the "url" extra of the starting
 * intent. If that extra is missing or empty, nothing is loaded and the view stays as laid out.
 */
package cn.jaldavo.sxz.ui.home;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 大图预览
 */
@Route(path = "/home/PreviewImg")
public class PreviewImgActivity extends BaseActivity {

    @BindView(R.id.iv_receipt)
    PhotoView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)){
            ImageLoadUtil.loadImage(getContext(),url,photoView);
        }
    }

    @Override
    public void setListener() {

    }
}

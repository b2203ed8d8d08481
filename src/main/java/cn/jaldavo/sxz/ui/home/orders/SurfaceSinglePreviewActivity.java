/*
 * Screen that only inflates activity_surface_single_preview; init and setListener do nothing, so
 * the layout appears as declared, with no data or listeners attached.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.os.Bundle;

import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @description: 面单预览
 */
@Route(path = "/home/SurfaceSinglePreview")
public class SurfaceSinglePreviewActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_surface_single_preview;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }
}

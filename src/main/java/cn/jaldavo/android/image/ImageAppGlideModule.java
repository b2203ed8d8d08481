package cn.jaldavo.android.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * @description: 在项目启动前进行Glide的初始化配置
 */

@GlideModule
public class ImageAppGlideModule extends AppGlideModule {
}

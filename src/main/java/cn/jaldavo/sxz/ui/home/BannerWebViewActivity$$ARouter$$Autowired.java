/*
 * Fills BannerWebViewActivity's injected fields from its launching intent. It obtains ARouter's
 * SerializationService, then copies the "title" and "loadUrl" string extras into the activity's
 * fields of the same names.
 */
package cn.jaldavo.sxz.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerWebViewActivity substitute = (BannerWebViewActivity)target;
    // getStringExtra yields null when the extra is absent, so the field is then null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.loadUrl = substitute.getIntent().getStringExtra("loadUrl");
  }
}

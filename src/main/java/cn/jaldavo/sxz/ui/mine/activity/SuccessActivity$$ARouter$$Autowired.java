/*
 * Fills SuccessActivity's title, success, successSecond and type fields from same-named string
 * extras of its launching intent.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuccessActivity substitute = (SuccessActivity)target;
    // getStringExtra returns null for an absent extra, and that null replaces the field's initial
    // value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.success = substitute.getIntent().getStringExtra("success");
    substitute.successSecond = substitute.getIntent().getStringExtra("successSecond");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}

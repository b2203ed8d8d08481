/*
 * Copies NewCreateOrderActivity's routed intent extras into its fields when injected; the target
 * must be that activity, or the cast fails.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCreateOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCreateOrderActivity substitute = (NewCreateOrderActivity)target;
    substitute.mFreight = substitute.getIntent().getStringExtra("mFreight");
    // When notJump is absent, the field's current value is kept as the default, whereas absent
    // String and Parcelable extras leave their fields null.
    substitute.notJump = substitute.getIntent().getBooleanExtra("notJump", substitute.notJump);
    substitute.orderRes = (OrderRes) substitute.getIntent().getParcelableExtra("orderRes");
    substitute.orderDetailRes = (OrderDetailRes) substitute.getIntent().getParcelableExtra("orderDetailRes");
    substitute.excelPath = substitute.getIntent().getStringExtra("excelPath");
  }
}

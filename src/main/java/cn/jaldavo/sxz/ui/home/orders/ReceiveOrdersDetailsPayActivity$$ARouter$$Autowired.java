/*
 * Copies the launching Intent's "orderId" string extra into the activity's orderId field when
 * ARouter runs inject on it.
 */
package cn.jaldavo.sxz.ui.home.orders;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveOrdersDetailsPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveOrdersDetailsPayActivity substitute = (ReceiveOrdersDetailsPayActivity)target;
    // getStringExtra returns null when the Intent has no "orderId" extra, so orderId can be null
    // after injection.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}

/*
 * Copies the "orderId" extra from the launching intent of the target
 * OrdersDetailsFinishOrCancleActivity into its orderId field whenever inject is called, after
 * first looking up ARouter's serialization service.
 */
package cn.jaldavo.sxz.ui.home.orders;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrdersDetailsFinishOrCancleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity, since any other type throws ClassCastException here.
    OrdersDetailsFinishOrCancleActivity substitute = (OrdersDetailsFinishOrCancleActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}

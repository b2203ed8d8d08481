/*
 * Copies the orderId string extra of the activity's launching Intent into its orderId field
 * whenever ARouter injects the target. It also looks up ARouter's SerializationService into a
 * field before doing so.
 */
package cn.jaldavo.sxz.ui.home.orders;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveOrdersDetailsFinishOrCancleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be this activity; any other object makes the cast throw ClassCastException.
    ReceiveOrdersDetailsFinishOrCancleActivity substitute = (ReceiveOrdersDetailsFinishOrCancleActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}

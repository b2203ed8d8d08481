/*
 * When ARouter injects into OrdersDetailsUnFinishActivity, this copies the "orderId" string extra
 * from the activity's launching intent into its orderId field. Each call also looks up a
 * SerializationService through ARouter.
 */
package cn.jaldavo.sxz.ui.home.orders;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrdersDetailsUnFinishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrdersDetailsUnFinishActivity substitute = (OrdersDetailsUnFinishActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}

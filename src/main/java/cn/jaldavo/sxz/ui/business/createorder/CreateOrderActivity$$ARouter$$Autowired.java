/*
 * Fills CreateOrderActivity's routed fields from the Intent that launched it: notJump is read as a
 * boolean extra, and orderRes and orderDetailRes are read as Parcelable extras.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateOrderActivity substitute = (CreateOrderActivity)target;
    // An absent notJump extra keeps the field's current value as the default. A missing Parcelable
    // extra sets its field to null.
    substitute.notJump = substitute.getIntent().getBooleanExtra("notJump", substitute.notJump);
    substitute.orderRes = (OrderRes) substitute.getIntent().getParcelableExtra("orderRes");
    substitute.orderDetailRes = (OrderDetailRes) substitute.getIntent().getParcelableExtra("orderDetailRes");
  }
}

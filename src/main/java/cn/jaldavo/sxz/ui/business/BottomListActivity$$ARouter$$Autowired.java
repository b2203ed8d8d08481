/*
 * Copies the order detail parcelable stored under the intent extra key "orderDetailRes" into the
 * activity's field when ARouter injection runs. The field becomes null if the intent carries no
 * such extra.
 */
package cn.jaldavo.sxz.ui.business;

import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BottomListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BottomListActivity substitute = (BottomListActivity)target;
    substitute.orderDetailRes = (OrderDetailRes) substitute.getIntent().getParcelableExtra("orderDetailRes");
  }
}

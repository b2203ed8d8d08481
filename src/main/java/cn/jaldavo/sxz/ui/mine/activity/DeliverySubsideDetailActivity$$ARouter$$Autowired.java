/*
 * Copies the string extras cDate, totalCount, totalCost and postmanCode from the target
 * DeliverySubsideDetailActivity's launching Intent into its fields of the same names. Any extra
 * that is missing leaves its field null.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeliverySubsideDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeliverySubsideDetailActivity substitute = (DeliverySubsideDetailActivity)target;
    substitute.cDate = substitute.getIntent().getStringExtra("cDate");
    substitute.totalCount = substitute.getIntent().getStringExtra("totalCount");
    substitute.totalCost = substitute.getIntent().getStringExtra("totalCost");
    substitute.postmanCode = substitute.getIntent().getStringExtra("postmanCode");
  }
}

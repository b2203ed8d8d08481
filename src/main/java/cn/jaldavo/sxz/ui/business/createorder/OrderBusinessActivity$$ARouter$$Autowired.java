package cn.jaldavo.sxz.ui.business.createorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderBusinessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderBusinessActivity substitute = (OrderBusinessActivity)target;
    substitute.mFreight = substitute.getIntent().getStringExtra("mFreight");
  }
}

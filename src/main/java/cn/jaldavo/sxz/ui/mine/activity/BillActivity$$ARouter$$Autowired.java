package cn.jaldavo.sxz.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillActivity substitute = (BillActivity)target;
    substitute.filterType = substitute.getIntent().getStringExtra("filterType");
    substitute.filterDate = substitute.getIntent().getStringExtra("filterDate");
  }
}

package cn.jaldavo.sxz.ui.home.query;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QueryFinalSheetResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QueryFinalSheetResultActivity substitute = (QueryFinalSheetResultActivity)target;
    substitute.wayBillNo = substitute.getIntent().getStringExtra("wayBillNo");
  }
}

package cn.jaldavo.sxz.ui.business.createorder;

import cn.jaldavo.bean.req.AddressBookReq;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsTypeForecastWeightActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsTypeForecastWeightActivity substitute = (GoodsTypeForecastWeightActivity)target;
    substitute.senderBook = (AddressBookReq) substitute.getIntent().getParcelableExtra("senderBook");
    substitute.receiverBook = (AddressBookReq) substitute.getIntent().getParcelableExtra("receiverBook");
  }
}

package cn.jaldavo.sxz.ui.business.scan;

import cn.jaldavo.bean.resp.RespSignPersonBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignSelectPersonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignSelectPersonActivity substitute = (SignSelectPersonActivity)target;
    substitute.mRespSignPersonBean = (RespSignPersonBean) substitute.getIntent().getParcelableExtra("mRespSignPersonBean");
  }
}

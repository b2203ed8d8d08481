/*
 * Fills a MyQrCodeShareActivity's fields from its launching Intent when inject is passed that
 * activity, reading each field under an extra key with the same name.
 */
package cn.jaldavo.sxz.ui.home.customer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyQrCodeShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyQrCodeShareActivity substitute = (MyQrCodeShareActivity)target;
    substitute.qrCode = substitute.getIntent().getStringExtra("qrCode");
    substitute.pName = substitute.getIntent().getStringExtra("pName");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.companyName = substitute.getIntent().getStringExtra("companyName");
    // codeType is the only primitive here: its current value is passed as the default, so the
    // field stays unchanged when the extra is absent.
    substitute.codeType = substitute.getIntent().getIntExtra("codeType", substitute.codeType);
  }
}

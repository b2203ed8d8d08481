/*
 * Fills OrderResultActivity's routed fields from its launching Intent when ARouter injection runs.
 * The int and boolean extras fall back to each field's current value when the key is absent.
 */
package cn.jaldavo.sxz.ui.business.createorder;

import cn.jaldavo.bean.resp.RespSendOrdersBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderResultActivity substitute = (OrderResultActivity)target;
    substitute.fail = substitute.getIntent().getIntExtra("fail", substitute.fail);
    substitute.success = substitute.getIntent().getIntExtra("success", substitute.success);
    substitute.notJump = substitute.getIntent().getBooleanExtra("notJump", substitute.notJump);
    // The parcelable read has no fallback, so if the key is absent respSendOrdersBean becomes
    // null.
    substitute.respSendOrdersBean = (RespSendOrdersBean) substitute.getIntent().getParcelableExtra("respSendOrdersBean");
  }
}

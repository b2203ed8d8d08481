/*
 * Fills a ProtocolCustomerDetailsActivity's source, customerCode and id fields from Intent extras
 * of the same names; source keeps its current value when absent. The activity's init then
 * overwrites customerCode from the "code" extra and reads id again from "id".
 */
package cn.jaldavo.sxz.ui.home.customer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolCustomerDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolCustomerDetailsActivity substitute = (ProtocolCustomerDetailsActivity)target;
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
    substitute.customerCode = substitute.getIntent().getStringExtra("customerCode");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}

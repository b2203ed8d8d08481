/*
 * Fills RealnameAuthActivity's routed fields from the launching intent's extras. Three plain
 * strings are read directly, while the order list is parsed from a string extra through ARouter's
 * SerializationService. When no such service is registered, orders is left untouched and only an
 * error is logged.
 */
package cn.jaldavo.sxz.ui.business.realname;

import android.util.Log;

import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class RealnameAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealnameAuthActivity substitute = (RealnameAuthActivity)target;
    // getStringExtra returns null for a missing key, so an absent extra replaces the field's
    // empty-string default with null.
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.address = substitute.getIntent().getStringExtra("address");
    if (null != serializationService) {
      substitute.orders = (ArrayList<OrderRes>)serializationService.parseObject(substitute.getIntent().getStringExtra("orders"), new TypeWrapper<ArrayList<OrderRes>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orders' in class 'RealnameAuthActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

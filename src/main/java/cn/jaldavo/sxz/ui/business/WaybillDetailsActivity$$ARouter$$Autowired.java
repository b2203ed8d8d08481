package cn.jaldavo.sxz.ui.business;

import android.util.Log;

import cn.jaldavo.bean.ExpressDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class WaybillDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaybillDetailsActivity substitute = (WaybillDetailsActivity)target;
    substitute.waybillNo = substitute.getIntent().getStringExtra("waybillNo");
    substitute.delivery = substitute.getIntent().getParcelableExtra("delivery");
    if (null != serializationService) {
      substitute.traceList = serializationService.parseObject(substitute.getIntent().getStringExtra("traceList"), new TypeWrapper<List<ExpressDetail.TraceListBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'traceList' in class 'WaybillDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

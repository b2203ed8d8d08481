/*
 * Fills a LoadWebActivity's routed fields from its launch Intent: four string extras read by name,
 * and one parcelable StartAdInfo.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import cn.jaldavo.bean.resp.StartAdInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoadWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LoadWebActivity. Each extra key matches its field name, and a missing
    // extra leaves the field null.
    LoadWebActivity substitute = (LoadWebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.loadUrl = substitute.getIntent().getStringExtra("loadUrl");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.bid = substitute.getIntent().getStringExtra("bid");
    substitute.startAdInfo = (StartAdInfo) substitute.getIntent().getParcelableExtra("startAdInfo");
  }
}

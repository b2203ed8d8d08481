/*
 * Copies the "waybillNo", "signer", "picUrl" and "source" string extras from the launching Intent
 * into the matching public fields of the target, which must be a FinalSheetDetailActivity or the
 * cast throws ClassCastException.
 */
package cn.jaldavo.sxz.ui.home.query;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FinalSheetDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinalSheetDetailActivity substitute = (FinalSheetDetailActivity)target;
    // A missing extra leaves the field null, which the activity's TextUtils.isEmpty checks treat
    // the same as an empty string.
    substitute.waybillNo = substitute.getIntent().getStringExtra("waybillNo");
    substitute.signer = substitute.getIntent().getStringExtra("signer");
    substitute.picUrl = substitute.getIntent().getStringExtra("picUrl");
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}

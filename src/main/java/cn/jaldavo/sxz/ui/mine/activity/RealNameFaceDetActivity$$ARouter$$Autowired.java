/*
 * Fills a RealNameFaceDetActivity's idCardInfo and phoneNum fields from the Intent that launched
 * it. It reads the extras under those same key names, and ARouter calls inject with the activity
 * as target.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import cn.jaldavo.sxz.ui.mine.entity.IDCardInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 自动寻找参数 通过拓展注解支持
 *
 */
public class RealNameFaceDetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so inject must only be given a RealNameFaceDetActivity.
    RealNameFaceDetActivity substitute = (RealNameFaceDetActivity)target;
    substitute.idCardInfo = (IDCardInfo) substitute.getIntent().getParcelableExtra("idCardInfo");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
  }
}

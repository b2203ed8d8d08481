package cn.jaldavo.sxz.ui.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 首页、我的、桌面快捷方式进入的我的二维码(codeType 0)
 */
@Route(path = "/home/CommonMyQrCode")
public class CommonMyQrCodeActivity extends MineQCCodeActivity {
}

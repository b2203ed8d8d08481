/*
 * Launcher shortcut that Shortbread builds from the annotation, with rank setting its order. After
 * the base login check passes, it opens the common QR code route with codeType 0 and closes
 * itself.
 */
package cn.jaldavo.sxz.ui.shortcuts;

import android.os.Bundle;
import android.os.Handler;

import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.launcher.ARouter;

import shortbread.Shortcut;

@Shortcut(id = "sc_mycode", shortLabel = "我的二维码", icon = R.mipmap.icon_shortcuts_mycode, rank = 3)
public class ShortCutsMyCodeActivity extends BaseShortCutsActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shortcuts_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        checkIsLoginStatus();
    }

    @Override
    protected void onSignIn() {
        jumpActivity();
    }

    private void jumpActivity() {
        // The main-thread Handler waits 1000 ms before navigating, so this layout shows briefly.
        // If navigation throws, the stack trace is printed and finish is skipped.
        new Handler().postDelayed(( )-> {
            try {
                ARouter.getInstance().build("/home/CommonMyQrCode").withInt("codeType", 0).navigation();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000);
    }

    @Override
    public void setListener() {

    }
}

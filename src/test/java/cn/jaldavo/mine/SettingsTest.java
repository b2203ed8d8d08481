package cn.jaldavo.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** U12: logging out from the settings asks first, signs the account out and opens the login; 分享 starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void logoutLandsOnLogin() {
        MineHost.signIn();
        Activity screen = MineHost.open(SettingActivity.class);
        screen.findViewById(R.id.quitLoginAction).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).isLogin());
        ask.findViewById(R.id.tv_confirm).performClick();
        Host.advance(100);
        assertFalse(UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).isLogin());
        assertNull(LoginUserManager.getInstance().getUser());
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** U12: 分享 to WeChat hands the share the stand-in keeps to the share SDK, which starts. */
    @Test
    public void shareStartsWithTheStandInsShare() {
        MineHost.signIn();
        Activity screen = MineHost.open(SettingActivity.class);
        Host.advance(100);
        MineHost.pause();
        screen.findViewById(R.id.shareAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_weChatFriend).performClick();
        assertTrue(Host.waitFor(() -> String.valueOf(Host.lastToast()).contains("第三方应用启动中"), 5000));
    }
}

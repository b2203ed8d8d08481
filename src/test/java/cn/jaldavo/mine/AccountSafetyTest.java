package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.SettingActivity;
import cn.jaldavo.sxz.ui.mine.activity.UpdatePWActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U13: changing the login password checks the old one on the server; the about page lists the versions. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {

    private static void fill(Activity screen, int id, String text) {
        ((RectInputEditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void wrongOldPasswordIsRefusedAndRightOneChangesIt() {
        MineHost.signIn();
        Activity screen = MineHost.open(UpdatePWActivity.class);
        fill(screen, R.id.edit_oldPwd, "000000");
        fill(screen, R.id.edit_userPwd, "246810");
        fill(screen, R.id.edit_confirmPwd, "246810");
        screen.findViewById(R.id.updatePwAction).performClick();
        assertTrue(Host.waitFor(() -> MineHost.toasted("原密码错误"), 5000));
        assertEquals("135790", Store.str(BackendServer.store().first("users", Store.eq("id", "u1")), "pdaPassword"));

        fill(screen, R.id.edit_oldPwd, "135790");
        screen.findViewById(R.id.updatePwAction).performClick();
        assertTrue(Host.waitFor(screen::isFinishing, 5000));
        assertEquals("246810", Store.str(BackendServer.store().first("users", Store.eq("id", "u1")), "pdaPassword"));
    }

    /** U13: a new password holding a run of six consecutive digits is refused before it is sent. */
    @Test
    public void passwordWithSixConsecutiveDigitsIsRefused() {
        MineHost.signIn();
        Activity screen = MineHost.open(UpdatePWActivity.class);
        fill(screen, R.id.edit_oldPwd, "135790");
        fill(screen, R.id.edit_userPwd, "9123456");
        fill(screen, R.id.edit_confirmPwd, "9123456");
        screen.findViewById(R.id.updatePwAction).performClick();
        assertTrue(MineHost.toasted("密码不能出现6位及以上的连续字符"));
        Host.advance(500);
        assertEquals("135790", Store.str(BackendServer.store().first("users", Store.eq("id", "u1")), "pdaPassword"));
    }

    /** U13: the settings' about page lists the stand-in's versions under 功能介绍. */
    @Test
    public void functionIntroductionListsTheVersions() {
        MineHost.signIn();
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.1.0");
        version.addProperty("updateContent", "扫描更快");
        version.addProperty("updateTime", "2026-12-01 10:00:00");
        BackendServer.store().insert("versions", version);
        Activity about = MineHost.tap(MineHost.open(SettingActivity.class), R.id.aboutAction);
        Activity functions = MineHost.tap(about, R.id.funcIntroduceAction);
        assertTrue(Host.waitFor(() -> Host.texts(functions).contains("申行者1.1.0版本"), 5000));
    }
}

package cn.jaldavo.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.PersonDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U1: the profile shows the signed-in account and its real-name state. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsTheAccount() {
        User user = MineHost.signIn();
        user.setIdcard("110101199001011234");
        Activity profile = MineHost.open(PersonDataActivity.class);
        Host.advance(100);
        assertTrue(Host.texts(profile).contains("张三"));
        assertTrue(Host.texts(profile).contains("0001"));
        assertTrue(Host.texts(profile).contains("测试网点"));
        assertTrue(Host.texts(profile).contains("已认证"));
        // the avatar has an avatar's size, whatever the picture's
        View avatar = profile.findViewById(R.id.ivHeader);
        assertTrue(Host.onScreen(avatar) && avatar.getHeight() >= 48 * avatar.getResources().getDisplayMetrics().density);
        // the real-name row opens the verified page with the account's name from the stand-in
        Activity realName = MineHost.tap(profile, R.id.tv_real_name);
        assertTrue(Host.waitFor(() -> Host.texts(realName).contains("张三"), 5000));
    }
}

package cn.jaldavo.start;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.GuideActivity;
import cn.jaldavo.sxz.ui.SplashActivity;
import cn.jaldavo.sxz.ui.login.activity.LoginActivity;

import static org.junit.Assert.assertEquals;

/**
 * S1, S2: a first run goes from the splash to the guide, and the guide to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void splashOpensTheGuideThenLogin() {
        Host.backend();
        Host.grantAll();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.advance(1500);
        Intent guide = Host.nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Host.launch(guide);
        activity.findViewById(R.id.tv_jump).performClick();
        Host.advance(100);
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}

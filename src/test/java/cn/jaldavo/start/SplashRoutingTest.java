package cn.jaldavo.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jaldavo.android.utils.ManifestUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.ui.SplashActivity;
import cn.jaldavo.sxz.ui.login.activity.LoginActivity;

import static org.junit.Assert.assertEquals;

/**
 * S1: after the guide has been seen, a start with no stored user goes to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Test
    public void noStoredUserOpensLogin() {
        Host.backend();
        Host.grantAll();
        SPUtils.getInstance().put("old_version_key", ManifestUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.advance(1500);
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}

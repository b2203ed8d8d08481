package cn.jaldavo.sdk;

import android.net.Uri;

import android.taobao.windvane.fragment.WVWebViewFragment;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.weex.jump.WXNavigator;
import com.milavan.sdk.user.account.BaseAccountService;
import com.milavan.sdk.user.entity.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import cn.jaldavo.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * An H5 page opened from a weex page gets the courier's session code only on the app's own server.
 */
@RunWith(RobolectricTestRunner.class)
public class WXNavigatorTest {

    @Before
    @SuppressWarnings("unchecked")
    public void signedIn() {
        Session session = new Session();
        session.setSession("s-1001");
        BaseAccountService.UserSession userSession = new BaseAccountService.UserSession();
        ReflectionHelpers.setField(userSession, "session", session);
        Map<String, BaseAccountService.UserSession> sessions = ReflectionHelpers.getField(CourierSDK.instance().accountService(), "_sessions");
        sessions.put("type_session_person", userSession);
    }

    private static String opened(String url) {
        WXNavigator.openH5Url(url, "", RuntimeEnvironment.getApplication());
        return Host.nextStarted().getStringExtra(WVWebViewFragment.URL);
    }

    @Test
    public void ownServerPageGetsTheSessionCode() {
        String host = System.getProperty("sxz.backend.host", "127.0.0.1");
        String url = opened("http://" + host + ":8080/h5/help.html");
        assertEquals("s-1001", Uri.parse(url).getQueryParameter("session_code"));
    }

    @Test
    public void outsidePageGetsNoSessionCode() {
        String url = opened("https://page.example/help.html");
        assertNull(url, Uri.parse(url).getQueryParameter("session_code"));
    }
}

package cn.jaldavo.sdk;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** K1: a courier the SDK does not know gets the app's error toast (its own JVM: the SDK keeps its session). */
@RunWith(RobolectricTestRunner.class)
public class XingjihuaRefusedTest {

    @Test
    public void unknownCourierIsRefusedWithErrorToast() {
        User user = Courier.signedIn();
        user.setCode("9999");
        UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).updateLoginUser(user);
        MainActivity main = XingjihuaTest.meTab();
        int sessions = BackendServer.store().count("sdk_sessions", r -> true);

        main.findViewById(R.id.serviceAction).performClick();

        assertTrue(Host.lastToast(), Host.waitFor(() -> XingjihuaTest.toasted("账号不存在"), 15000));
        assertEquals(sessions, BackendServer.store().count("sdk_sessions", r -> true));
        assertNull(XingjihuaTest.started(BaseFragmentActivity.class, 0));
    }
}

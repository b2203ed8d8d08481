package cn.jaldavo.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.host.Host;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * S4: a wrong password is refused with the message the login shows, and nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {

    @Test
    public void wrongPasswordIsRefused() {
        Host.backend();
        Host.grantAll();
        Courier.account("800002", "1002", "secret");
        Courier.signIn(Courier.openLogin(), "800002", "1002", "wrong");
        assertTrue(Host.waitFor(() -> Host.lastToast() != null, 10000));
        assertTrue(Host.lastToast(), Host.lastToast().contains("密码错误"));
        assertNull(LoginUserManager.getInstance().getUser());
        assertNull(Host.nextStarted());
    }
}

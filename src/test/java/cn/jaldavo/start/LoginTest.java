package cn.jaldavo.start;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.MainBusinessFragment;
import cn.jaldavo.sxz.ui.MainHomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S4, S5: the account tab signs in at the stand-in and opens the main screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginReachesMainWithItsTabs() {
        Host.backend();
        Host.grantAll();
        Courier.account(Courier.COMPANY, Courier.CODE, Courier.PASSWORD);
        Courier.signIn(Courier.openLogin(), Courier.COMPANY, Courier.CODE, Courier.PASSWORD);
        assertTrue(Host.waitFor(() -> LoginUserManager.getInstance().getUser() != null, 15000));
        assertEquals(Courier.EMP_CODE, LoginUserManager.getInstance().getUser().getCode());
        Intent next = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Host.launch(next);
        GridView tabs = main.findViewById(R.id.gv_bottom);
        assertEquals(4, tabs.getAdapter().getCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainHomeFragment);
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        Host.advance(100);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof MainBusinessFragment);
    }
}

package cn.jaldavo.sdk;

import android.net.Uri;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.milavan.sdk.CourierSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** K3: the SDK's chat route keeps the values it is given (its own JVM: the SDK keeps its session). */
@RunWith(RobolectricTestRunner.class)
public class ConversationRouteTest {

    @Test
    public void conversationsKeepAddressWithAmpersandAndHash() {
        Courier.signedIn();
        MainActivity main = XingjihuaTest.meTab();
        main.findViewById(R.id.serviceAction).performClick();
        assertNotNull(XingjihuaTest.started(BaseFragmentActivity.class, 15000));
        // a courier who has bound Alipay and his identity card
        CourierSDK.instance().accountService().userInfo().setAlipayId("2088000000000001").setIdentityCard("110101199001011234");
        String address = "Lane 3 #2, Building A&B";

        CourierSDK.instance().navigateToConversation(main, "guoguo://im?receiverId=55", "Li", "770000000001", address);
        CourierSDK.instance().navigateToConversation(main, "guoguo://im?receiverId=55", "770000000001", address);

        for (int i = 0; i < 2; i++) {
            Uri chat = Host.nextStarted().getData();
            assertEquals(chat.toString(), address, chat.getQueryParameter("address"));
            assertEquals(chat.toString(), "55", chat.getQueryParameter("receiverId"));
        }
    }
}

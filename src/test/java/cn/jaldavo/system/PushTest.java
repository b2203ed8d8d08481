package cn.jaldavo.system;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jaldavo.host.Host;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.mine.activity.PersonDataActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * S11: after login the push alias is the courier; a pushed message becomes a notification, and
 * opening it starts the main screen, which opens the route the message carries.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void notificationOpensTheRouteOfTheMessage() {
        String userId = Courier.signedIn().getId();
        assertEquals(userId, JPushInterface.getAlias());
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.addCategory(app.getPackageName());
        push.setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.TITLE", "Profile");
        push.putExtra("cn.jpush.android.MESSAGE", "Your profile was checked");
        push.putExtra("cn.jpush.android.EXTRA", "{\"msgType\":\"MSGTYPE_NOTICE\",\"url\":\"sto://sxz/user/info/PersonData\"}");
        app.sendBroadcast(push);
        Host.advance(10);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        Host.launch(opened);
        Host.advance(1000);
        Intent next = Host.nextStarted();
        while (next != null && !PersonDataActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = Host.nextStarted();
        }
        assertEquals(PersonDataActivity.class.getName(), next.getComponent().getClassName());
    }
}

package cn.jaldavo.host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.ui.SplashActivity;
import cn.jaldavo.sxz.ui.login.activity.LoginActivity;

/**
 * Starts the app as a phone would, in its host: the launcher activity, then each screen the app
 * opens. A courier account (settings sxz.account.company, .code, .password) is made at the backend
 * stand-in, the guide is skipped and the login typed in. Prints every screen reached (its class and
 * the texts it shows) and saves a PNG of the last one (setting sxz.screenshot, default
 * target/last-screen.png). Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String company = System.getProperty("sxz.account.company", Courier.COMPANY);
        String code = System.getProperty("sxz.account.code", Courier.CODE);
        String password = System.getProperty("sxz.account.password", Courier.PASSWORD);
        System.out.println("backend stand-in on 127.0.0.1:" + Host.backend());
        Host.grantAll();
        Courier.account(company, code, password);

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        for (int step = 0; step < 6; step++) {
            Host.advance(1600);
            Host.waitFor(() -> false, 500);
            Intent next = Host.nextStarted();
            while (next != null && next.getComponent() == null) {
                next = Host.nextStarted();
            }
            if (next == null) {
                if (screen instanceof LoginActivity) {
                    Courier.signIn(screen, company, code, password);
                    Host.waitFor(() -> false, 3000);
                    continue;
                }
                if (screen.findViewById(cn.jaldavo.sxz.R.id.tv_jump) != null) {
                    screen.findViewById(cn.jaldavo.sxz.R.id.tv_jump).performClick();
                    continue;
                }
                break;
            }
            screen = Host.launch(next);
            Host.waitFor(() -> false, 2000);
            print(screen);
        }
        File png = new File(System.getProperty("sxz.screenshot", "target/last-screen.png"));
        Host.screenshot(screen, png);
        System.out.println("last screen saved to " + png.getAbsolutePath());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : Host.texts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}

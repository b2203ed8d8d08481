package cn.jaldavo.start;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jaldavo.android.utils.ManifestUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.SplashActivity;
import cn.jaldavo.sxz.ui.login.activity.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S1: after the guide has been seen, a start with no stored user goes to the login. S3: the start ad.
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

    /** S3: a signed-in start with a start ad shows its picture, and beside it the countdown's 跳过, which opens the main screen. */
    @Test
    public void startAdLeavesRoomForTheSkip() throws Exception {
        Courier.signedIn();
        Store store = BackendServer.store();
        // a screen-sized picture, kept in the stand-in's file store
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(411, 891, BufferedImage.TYPE_INT_RGB), "png", png);
        JsonObject file = new JsonObject();
        file.addProperty("contentType", "image/png");
        file.addProperty("data", Base64.getEncoder().encodeToString(png.toByteArray()));
        JsonObject page = new JsonObject();
        page.addProperty("image", Store.str(store.insert("files", file), "id"));
        store.insert("startPages", page);
        JsonObject prefix = new JsonObject();
        prefix.addProperty("code", "fastdfs.url.prefix");
        prefix.addProperty("content", "http://127.0.0.1:" + Host.backend() + "/files/");
        store.insert("configs", prefix);
        SPUtils.getInstance().put("old_version_key", ManifestUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        while (Host.nextStarted() != null) {
            // what the sign-in started
        }

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Host.waitFor(() -> !SPUtils.getInstance().getString("start_ad_info_key").isEmpty()
                && !SPUtils.getInstance("cfg_filename").getString("fastdfs.url.prefix").isEmpty(), 5000));
        Host.advance(1500);
        Activity ad = Host.launch(Host.nextStarted());
        ImageView picture = ad.findViewById(R.id.ivStoPic);
        assertTrue(Host.waitFor(() -> picture.getDrawable() != null, 5000));
        View skip = ad.findViewById(R.id.llTime);
        assertTrue(Host.onScreen(picture) && Host.onScreen(skip));
        skip.performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}

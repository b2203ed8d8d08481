package cn.jaldavo.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.MainUserFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * K1: the Me tab's service tile signs the courier in to the SDK at the stand-in and opens the
 * reward page in the SDK's H5 container.
 */
@RunWith(RobolectricTestRunner.class)
public class XingjihuaTest {

    static MainActivity meTab() {
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        GridView tabs = main.findViewById(R.id.gv_bottom);
        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        Host.advance(100);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainUserFragment));
        return main;
    }

    /** The next started screen of the given class, skipping others the main screen starts. */
    static Intent started(Class<?> screen, long ms) {
        Intent[] found = new Intent[1];
        Host.waitFor(() -> {
            for (Intent i = Host.nextStarted(); i != null; i = Host.nextStarted()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, ms);
        return found[0];
    }

    /** Whether a toast shown so far holds the text (the app's error toast has its own view; later toasts of the main screen may cover it). */
    static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && String.join(" ", Host.texts(toast.getView())).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void serviceTileSignsInAndOpensRewardPage() {
        User user = Courier.signedIn();
        MainActivity main = meTab();
        JsonObject courier = BackendServer.store().first("users", Store.eq("code", Courier.CODE));
        Predicate<JsonObject> hisSession = Store.eq("cp_code", "K_STO").and(Store.eq("userId", Store.str(courier, "id")));
        int sessions = BackendServer.store().count("sdk_sessions", hisSession);

        main.findViewById(R.id.serviceAction).performClick();

        Intent container = started(BaseFragmentActivity.class, 15000);
        assertNotNull("no container started: " + Host.lastToast(), container);
        Bundle params = container.getBundleExtra(BaseFragmentActivity.EXTRA_H5_PARAMS);
        String url = params.getString("url");
        assertTrue(url, url.startsWith("https://page.example/courierreward/courier-reward/index.html"));
        assertTrue(url, url.endsWith("#/mystar"));
        // the stand-in signed in the courier it was sent
        assertEquals(sessions + 1, BackendServer.store().count("sdk_sessions", hisSession));
    }
}

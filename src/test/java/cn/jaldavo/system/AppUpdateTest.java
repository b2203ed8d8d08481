package cn.jaldavo.system;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S10: a newer version at the stand-in shows the update dialog when the main screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        Courier.signedIn();
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.1.0");
        version.addProperty("updateType", 0);
        version.addProperty("updateContent", "faster scans");
        version.addProperty("packageUrl", "http://127.0.0.1:" + Host.backend() + "/files/sxz.apk");
        BackendServer.store().insert("versions", version);

        Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(Host.waitFor(() -> dialogTitle() != null, 10000));
        assertEquals("发现新大陆（1.1.0版本）", dialogTitle());
    }

    private static String dialogTitle() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tv_versionName);
            if (title != null && dialog.isShowing()) {
                return title.getText().toString();
            }
        }
        return null;
    }
}

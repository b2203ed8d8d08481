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
 * S10: a newer version at the stand-in shows the update dialog when the main screen starts; its
 * package is downloaded and handed to the installer.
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

        // 立即更新: the package comes down from the stand-in and is handed to the installer through the app's file provider
        JsonObject apk = new JsonObject();
        apk.addProperty("id", "sxz.apk");
        apk.addProperty("contentType", "application/vnd.android.package-archive");
        apk.addProperty("data", java.util.Base64.getEncoder().encodeToString(new byte[4096]));
        BackendServer.store().insert("files", apk);
        shown().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent[] install = new Intent[1];
        assertTrue(Host.waitFor(() -> (install[0] = Host.nextStarted()) != null, 15000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("cn.jaldavo.sxz.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/sxzApk_1.1.0.apk"));
    }

    @Test
    public void failedDownloadOffersTheUpdateAgain() {
        Courier.signedIn();
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.2.0");
        version.addProperty("updateType", 1);
        version.addProperty("updateContent", "faster scans");
        version.addProperty("packageUrl", "http://127.0.0.1:" + Host.backend() + "/missing/sxz.apk");
        BackendServer.store().insert("versions", version);

        Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(Host.waitFor(() -> "发现新大陆（1.2.0版本）".equals(dialogTitle()), 10000));
        Dialog offer = shown();
        offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog download = shown();
        assertTrue(download != null && download != offer);

        // the package is not at the stand-in: the download dialog closes and the update is offered again
        assertTrue(Host.waitFor(() -> !download.isShowing() && shown() != null && shown() != offer, 15000));
        assertEquals("发现新大陆（1.2.0版本）", dialogTitle());
    }

    private static Dialog shown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_versionName) != null && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static String dialogTitle() {
        Dialog dialog = shown();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_versionName)).getText().toString();
    }
}

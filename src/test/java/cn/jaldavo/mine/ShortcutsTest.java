package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.CommonMyQrCodeActivity;
import cn.jaldavo.sxz.ui.shortcuts.ShortCutsMyCodeActivity;
import cn.jaldavo.sxz.ui.shortcuts.widget.TotalWidgetProvider;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/** U16: the home-screen widget shows the courier's counts; the shortcuts are published and the my-code one opens the QR code. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    private static void insert(String table, String... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty(kv[i], kv[i + 1]);
        }
        BackendServer.store().insert(table, row);
    }

    @Test
    public void widgetShowsTheCounts() {
        MineHost.courier();
        insert("orders", "empCode", Courier.EMP_CODE, "status", "0");
        insert("orders", "empCode", Courier.EMP_CODE, "status", "0");
        insert("orders", "empCode", Courier.EMP_CODE, "status", "1");
        for (int i = 0; i < 3; i++) {
            insert("deliveries", "empCode", Courier.EMP_CODE, "status", "0");
        }
        insert("deliveries", "empCode", "9999", "status", "0");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(TotalWidgetProvider.class, R.layout.widget_layout);
        assertTrue(Host.waitFor(() -> "3".equals(text(widgets, id, R.id.tv_delivery_count))
                && "2".equals(text(widgets, id, R.id.tv_order_num)), 10000));
    }

    private static String text(ShadowAppWidgetManager widgets, int id, int view) {
        return ((TextView) widgets.getViewFor(id).findViewById(view)).getText().toString();
    }

    @Test
    public void myCodeShortcutOpensTheQrCode() {
        MineHost.courier();
        List<ShortcutInfo> shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        ShortcutInfo myCode = shortcuts.stream().filter(s -> "sc_mycode".equals(s.getId())).findFirst().get();
        assertEquals(4, shortcuts.size());
        assertEquals(ShortCutsMyCodeActivity.class.getName(), myCode.getIntent().getComponent().getClassName());
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), ShortCutsMyCodeActivity.class));
        Host.advance(1000);
        assertEquals(CommonMyQrCodeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}

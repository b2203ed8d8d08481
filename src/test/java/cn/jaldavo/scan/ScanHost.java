package cn.jaldavo.scan;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.data.AlarmClockManager;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.appbase.data.rule.AndroidBloom;
import cn.jaldavo.appbase.data.rule.InterceptManager;
import cn.jaldavo.appbase.data.rule.ProcessScanCode;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.data.rule.WaybillManager;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.scan.db.ScanDbManager;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;

/**
 * Shared steps of the scan screen tests: a fresh stand-in with waybill rules ("77", 12 digits),
 * a signed-in courier with the base data downloaded, and a scanner typing into the waybill field.
 */
final class ScanHost {

    static final String ORG = "100001";
    static final String EMP = "1000010001";

    private ScanHost() {
    }

    static Store ready() throws Exception {
        for (Class<?> c : new Class<?>[]{CommonDbManager.class, ScanDbManager.class, LoginUserManager.class, TimeSyncManager.class,
                AlarmClockManager.class, AndroidBloom.class, InterceptManager.class, ProcessScanCode.class, ScanCodeEngine.class,
                ScanRuleManager.class, WaybillManager.class, cn.jaldavo.android.http.HttpManager.class,
                cn.jaldavo.sxz.db.SxzDbManager.class, cn.jaldavo.sxz.db.engine.ScanDataTempDbEngine.class, cn.jaldavo.sxz.utils.PlaySoundPool.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == String.class ? "" : null);
                }
            }
        }
        Field sp = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        sp.setAccessible(true);
        ((Map<?, ?>) sp.get(null)).clear();
        Host.backend();
        Host.grantAll();
        Store store = BackendServer.store();
        store.clear();
        JsonObject rule = row("id", "r1", "code", "CODE0001", "barcodeCheck", "0", "prefix", "77", "status", "1", "isEnable", "1", "versionNo", "1");
        rule.addProperty("scanBarcodeLength", 12);
        store.insert("base_SCAN_RULE", rule);
        JsonObject customs = row("id", "r2", "code", "CODE0001", "barcodeCheck", "0", "prefix", "55", "status", "1", "isEnable", "1", "versionNo", "1");
        customs.addProperty("scanBarcodeLength", 12);
        store.insert("base_SCAN_RULE", customs);
        User user = new User();
        user.setId("u-" + EMP);
        user.setCode(EMP);
        user.setCompanyCode(ORG);
        user.setRealName("张三");
        user.setMobile("13800000001");
        user.setToken("t-" + EMP);
        user.setExpireAt(System.currentTimeMillis() + 86400000L);
        LoginUserManager.getInstance().setUser(user);
        Service.run(BaseDataDownService.class, new Intent());
        return store;
    }

    static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** A hardware scanner: types the code into the field and ends with Enter. */
    static void scan(EditText field, String code) {
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.waitFor(() -> false, 1000);
    }

    /** Opens a screen with the intent its tile's route stands for (the given route groups wait for other parts). */
    static <T extends Activity> T open(Class<T> screen) {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Presses the screen's upload button and waits for the stand-in to hold n scans. */
    static java.util.List<JsonObject> upload(Activity screen, Store store, int n) {
        Host.waitFor(() -> false, 200);
        screen.findViewById(cn.jaldavo.sxz.R.id.btn_upload).performClick();
        if (!Host.waitFor(() -> store.rows("scans").size() >= n, 10000)) {
            throw new AssertionError("not uploaded: " + Host.lastToast() + " " + store.rows("uploadErrors"));
        }
        return store.rows("scans");
    }

    /** The main screen's home tab: taps the tile with the title and opens the screen it starts. */
    static <T extends Activity> T homeTile(String title) {
        Activity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), cn.jaldavo.sxz.ui.MainActivity.class));
        android.support.v7.widget.RecyclerView tiles = main.findViewById(cn.jaldavo.sxz.R.id.recyclerView);
        tiles.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1920);
        while (Host.nextStarted() != null) {
            // screens the main screen started itself
        }
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.jaldavo.android.utils.ViewClickUtils.class, "lastClickTime", 0L);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (Host.texts(tiles.getChildAt(i)).contains(title)) {
                tiles.getChildAt(i).performClick();
                // the app has not synced its clock with the server yet: the courier lets it retry
                android.app.Dialog sync = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (sync != null && sync.isShowing() && Host.texts(sync.getWindow().getDecorView()).contains("服务器时间同步异常，请确认手机网络通畅，并重新登录")) {
                    Host.withText(sync.getWindow().getDecorView(), "确定").performClick();
                }
                return started();
            }
        }
        throw new AssertionError("no tile " + title + " in " + Host.texts(tiles));
    }

    /** Rows in the screen's scan list. */
    static int listed(Activity screen) {
        return ((android.support.v7.widget.RecyclerView) screen.findViewById(cn.jaldavo.sxz.R.id.scan_rcv)).getAdapter().getItemCount();
    }

    /** The stand-in knows the courier that ready() signs in (its token). */
    static void signedInAtStandIn(Store store) {
        store.insert("users", row("code", EMP, "companyCode", ORG, "token", "t-" + EMP));
    }

    /** Opens a route as a tile does and returns the screen it starts. */
    static <T extends Activity> T route(com.alibaba.android.arouter.facade.Postcard postcard) {
        while (Host.nextStarted() != null) {
            // earlier screens
        }
        postcard.navigation();
        return Host.launch(Host.nextStarted());
    }

    /** The next screen the app starts (within 10 s), opened. */
    static <T extends Activity> T started() {
        Intent[] next = new Intent[1];
        if (!Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, 10000)) {
            throw new AssertionError("no screen started; " + Host.lastToast());
        }
        return Host.launch(next[0]);
    }

    /** The screen that the given one started (for a result), opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T child(Activity parent) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        do {
            started = org.robolectric.Shadows.shadowOf(parent).getNextStartedActivityForResult();
        } while (started != null && started.requestCode < 0);
        if (started == null) {
            throw new AssertionError("nothing started by " + parent + "; " + Host.lastToast());
        }
        Activity screen = Host.launch(started.intent);
        REQUESTS.put(screen, started.requestCode);
        return (T) screen;
    }

    private static final Map<Activity, Integer> REQUESTS = new java.util.WeakHashMap<>();

    /** Hands a finished screen's result back to the screen that started it, under its request code. */
    static void back(Activity parent, Activity child) {
        org.robolectric.shadows.ShadowActivity c = org.robolectric.Shadows.shadowOf(child);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, parent, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, REQUESTS.get(child)),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, c.getResultCode()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, c.getResultIntent()));
        Host.waitFor(() -> false, 300);
    }

    /** The texts of a list row, bound as the list would. */
    static java.util.List<String> rowTexts(android.support.v7.widget.RecyclerView list, int position) {
        return Host.texts(Host.bound(list, position));
    }

    /** Binds a list row as the list would and taps it (or the view with the given id in it). */
    static void tapRow(android.support.v7.widget.RecyclerView list, int position, int viewId) {
        View row = Host.bound(list, position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        Host.waitFor(() -> false, 300);
    }

    static final class Service {
        static void run(Class<? extends android.app.Service> service, Intent work) throws Exception {
            android.app.Service s = Robolectric.buildService(service, work).create().get();
            Method handle = service.getDeclaredMethod("onHandleWork", Intent.class);
            handle.setAccessible(true);
            handle.invoke(s, work);
            s.onDestroy();
        }
    }
}

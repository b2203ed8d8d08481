package cn.jaldavo.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.ScanRuleDbEngine;
import cn.jaldavo.db.table.basedata.ScanRule;
import cn.jaldavo.standin.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host side of a run: starts the backend stand-in on 127.0.0.1, drives the main looper while
 * the app talks to it, follows the activities the app starts and reads what a screen shows.
 */
public final class Host {

    private Host() {
    }

    public static int backend() {
        try {
            followApplication();
            return BackendServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter is set up once per process, with the first test's Application; each test of a class
     * gets a new one, so the router is pointed at the current Application.
     */
    private static void followApplication() throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            java.lang.reflect.Field context = Class.forName(name).getDeclaredField("mContext");
            context.setAccessible(true);
            if (context.get(null) != null) {
                context.set(null, RuntimeEnvironment.getApplication());
            }
        }
    }

    /** The courier accepts every permission the app asks for. */
    public static void grantAll() {
        try {
            String[] asked = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked == null ? new String[0] : asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds or the time (ms) is up. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets the app's clock run on by the given time, running what falls due. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next service the app asked to start (skipping others' intents), or null. */
    public static Intent nextStartedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Row i of a list, bound as the list would bind it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View bound(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /**
     * Whether the list, once the host has laid a row of it out (waiting up to 2 s), has room for
     * the given number of rows as tall as its tallest.
     */
    public static boolean roomForRows(View view, int rows) {
        ViewGroup list = (ViewGroup) view;
        if (!waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0, 2000)) {
            return false;
        }
        int tallest = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            tallest = Math.max(tallest, list.getChildAt(i).getHeight());
        }
        return tallest * rows <= list.getHeight();
    }

    /**
     * Whether the laid-out view lies whole on the screen, with width and height, once brought there
     * as a finger would scroll.
     */
    public static boolean onScreen(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        advance(100);
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.height() == view.getHeight() && shown.width() == view.getWidth();
    }

    /** The waybill code rule (numbers of 12 starting 77), as the base-data download stores it. */
    public static void waybillRule() {
        ScanRule rule = new ScanRule();
        rule.setId("r1");
        rule.setCode("CODE0001");
        rule.setBarcodeCheck("0");
        rule.setPrefix("77");
        rule.setScanBarcodeLength(12);
        DbEngineUtils.getCommonDbEngine(ScanRuleDbEngine.class).insertOrReplace(Collections.singletonList(rule));
    }

    /** Whether an icon that the user taps lies on the screen at an icon's size (24 dp) at least. */
    public static boolean iconShown(View view) {
        float least = 24 * view.getResources().getDisplayMetrics().density;
        return onScreen(view) && view.getWidth() >= least && view.getHeight() >= least;
    }

    /** Whether the list's first laid-out row shows its waybill number whole on the screen, in one line, after its index. */
    public static boolean numberShown(View list) {
        ViewGroup rows = (ViewGroup) list;
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0, 2000);
        TextView no = rows.getChildAt(0).findViewById(cn.jaldavo.sxz.R.id.tv_waybillNo);
        View index = rows.getChildAt(0).findViewById(cn.jaldavo.sxz.R.id.tv_number);
        return onScreen(no) && no.getLineCount() == 1 && no.getLeft() > index.getRight();
    }

    /** The texts of the shown text views of an activity, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast, whether a plain or a custom one. */
    /** The view under root that shows exactly the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return String.join(" ", texts(toast.getView()));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

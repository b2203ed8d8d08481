package cn.jaldavo.msg;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

/**
 * Shared steps of the SMS, cloud-call and receipt tests: a fresh stand-in and a signed-in courier.
 */
public final class Msg {

    public static final String EMP = "1000010001";

    private Msg() {
    }

    /** A fresh stand-in and app state, with the courier's account in the stand-in. */
    public static Store backend() {
        try {
            for (Class<?> c : new Class<?>[]{CommonDbManager.class, LoginUserManager.class}) {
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Host.backend();
        Store store = BackendServer.store();
        store.clear();
        store.insert("users", row("id", "u-" + EMP, "code", EMP, "companyCode", "100001", "token", "t-" + EMP, "realName", "张三"));
        return store;
    }

    /** Signs the courier in the way the login screen does (LoginUserManager.setUser). */
    public static User signIn() {
        User user = new User();
        user.setId("u-" + EMP);
        user.setCode(EMP);
        user.setCompanyCode("100001");
        user.setRealName("张三");
        user.setToken("t-" + EMP);
        user.setExpireAt(System.currentTimeMillis() + 86400000L);
        LoginUserManager.getInstance().setUser(user);
        return user;
    }

    public static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /**
     * The values of one field of the rows that the screen's lists hold (section lists: the rows'
     * entities), whether or not the rows are laid out.
     */
    public static List<Object> listed(Activity activity, Object field) {
        List<Object> out = new ArrayList<>();
        collectLists(activity.getWindow().getDecorView(), field, out);
        return out;
    }

    private static void collectLists(View view, Object field, List<Object> out) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                if (item instanceof MySection && !((MySection) item).isHeader) {
                    out.add(((MySection) item).t.getField(field));
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLists(group.getChildAt(i), field, out);
            }
        }
    }

    /**
     * Taps the phone field of the list's last row on the laid-out screen and types the numbers key
     * by key into whichever field has the focus, as the keyboard does.
     */
    public static void typeNumbers(Activity activity, String... numbers) {
        RecyclerView list = activity.findViewById(cn.jaldavo.sxz.R.id.recyclerView);
        View field = list.getChildAt(list.getChildCount() - 1).findViewById(cn.jaldavo.sxz.R.id.et_phone);
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        for (String number : numbers) {
            for (char key : number.toCharArray()) {
                Host.waitFor(() -> false, 20);
                View focused = activity.getWindow().getDecorView().findFocus();
                if (focused instanceof EditText) {
                    ((EditText) focused).getText().append(key);
                }
            }
        }
        Host.waitFor(() -> false, 100);
    }

    /**
     * Whether the first shown list under the view, as the host has laid it out, has room for
     * the given number of rows as tall as its tallest.
     */
    public static boolean roomForRows(View view, int rows) {
        RecyclerView list = shownList(view);
        return list != null && Host.roomForRows(list, rows);
    }

    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = shownList(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The text of the latest dialog's views, joined. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

package cn.jaldavo.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.LoginApiHandler;
import cn.jaldavo.sxz.R;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signs in an account the way the app keeps it (the current User row and LoginUserManager), with
 * the same account on the backend stand-in, and opens screens by the app's routes.
 */
final class MineHost {

    private MineHost() {
    }

    static User signIn() {
        Host.backend();
        BackendServer.store().clear();
        JsonObject account = new JsonObject();
        account.addProperty("id", "u1");
        account.addProperty("code", "0001");
        account.addProperty("companyCode", "900000");
        account.addProperty("companyId", "c1");
        account.addProperty("companyName", "测试网点");
        account.addProperty("realName", "张三");
        account.addProperty("mobile", "13800000000");
        account.addProperty("pdaPassword", "135790");
        account.addProperty("token", "t-u1");
        LoginApiHandler.addAccount(BackendServer.store(), account);
        User user = new User();
        user.setId("u1");
        user.setCode("0001");
        user.setCompanyCode("900000");
        user.setCompanyId("c1");
        user.setCompanyName("测试网点");
        user.setRealName("张三");
        user.setMobile("13800000000");
        user.setToken("t-u1");
        user.setRealNameStatus("1");
        user.setExpireAt(System.currentTimeMillis() + 86400000L);
        UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).updateLoginUser(user);
        LoginUserManager.getInstance().setUser(user);
        return user;
    }

    /**
     * Opens a screen with the intent its caller builds (route extras as intent extras). The
     * route tables are not in the build yet, so the screen's class stands for its route.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Host.launch(intent);
    }

    /** A courier signed in through the login screen, on a stand-in that holds nothing from earlier tests. */
    static User courier() {
        BackendServer.store().clear();
        return cn.jaldavo.start.Courier.signedIn();
    }

    /** The main screen on its Me tab, once the profile has come back from the stand-in. */
    static Activity meTab() {
        // a new process starts with no tap behind it; the tests of a run share the static
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.jaldavo.android.utils.ViewClickUtils.class, "lastClickTime", 0L);
        Activity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), cn.jaldavo.sxz.ui.MainActivity.class));
        android.widget.GridView tabs = main.findViewById(cn.jaldavo.sxz.R.id.gv_bottom);
        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        if (!Host.waitFor(() -> Host.texts(main).contains("已实名") || Host.texts(main).contains("未实名"), 15000)) {
            throw new AssertionError("Me tab not shown: " + Host.texts(main));
        }
        return main;
    }

    /** Taps the view and opens the screen the app starts for it. */
    static <T extends Activity> T tap(Activity screen, int id) {
        pause();
        screen.findViewById(id).performClick();
        Host.advance(100);
        return next();
    }

    /** Taps a row of a list once the host has laid the list out with room for its rows. */
    static void tapRow(Activity screen, int listId, int row) {
        RecyclerView list = screen.findViewById(listId);
        if (!Host.waitFor(() -> list.getChildCount() > row && list.getHeight() >= list.getChildAt(row).getBottom(), 5000)) {
            throw new AssertionError("row " + row + " of the list is not on the screen");
        }
        pause();
        list.getChildAt(row).performClick();
        Host.advance(100);
    }

    /** The app drops taps that come within 0.5 s of the last one (by the wall clock): the courier waits. */
    static void pause() {
        Host.waitFor(() -> false, 600);
    }

    static <T extends Activity> T next() {
        Intent intent = Host.nextStarted();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        return Host.launch(intent);
    }

    /**
     * A year report's month list: whether it has room for three rows, and the filter panel opens
     * by 筛选 and closes by 收起.
     */
    static boolean monthListAndFilter(Activity report) {
        boolean room = Host.roomForRows(report.findViewById(R.id.recyclerView), 3);
        return room && filterPanel(report, R.id.filter_shade, R.id.confirmAction);
    }

    /**
     * A filter panel: closed at the start, 筛选 opens it with the given views on the screen, the
     * closing view closes it.
     */
    static boolean filterPanel(Activity screen, int closeId, int... inside) {
        boolean closed = !screen.findViewById(inside[0]).isShown();
        pause();
        screen.findViewById(R.id.filterAction).performClick();
        Host.advance(300);
        boolean opened = true;
        for (int id : inside) {
            opened &= Host.onScreen(screen.findViewById(id));
        }
        pause();
        screen.findViewById(closeId).performClick();
        Host.advance(300);
        return closed && opened && !screen.findViewById(inside[0]).isShown();
    }

    /** The number of rows a list of the screen holds. */
    static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Whether the latest toast (plain or with the app's own view) shows the text. */
    static boolean toasted(String text) {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return false;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null && plain.contains(text) || toast.getView() != null && shows(toast.getView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

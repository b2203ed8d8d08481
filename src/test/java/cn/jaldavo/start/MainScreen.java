package cn.jaldavo.start;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;

/**
 * The main screen after sign-in, its bottom tabs and their tiles, and the taps on
 * views and list rows that lead on from them, as the courier taps them.
 */
public final class MainScreen {

    public static final int HOME = 0;
    public static final int BUSINESS = 1;

    private MainScreen() {
    }

    /** The main screen on the given bottom tab; the tap of an earlier test of the class is long past. */
    public static MainActivity on(int tab) {
        ReflectionHelpers.setStaticField(ViewClickUtils.class, "lastClickTime", 0L);
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        GridView tabs = main.findViewById(R.id.gv_bottom);
        tabs.performItemClick(tabs.getChildAt(tab), tab, tab);
        Host.advance(100);
        return main;
    }

    /**
     * Taps the shown tile (a row of a shown list: the home or the business tab's) of the title and
     * returns the screen the app starts for it, once the courier has looked at it (the app drops
     * taps within 0.5 s of the last one).
     */
    public static <T extends android.app.Activity> T tile(android.app.Activity main, String title) {
        List<RecyclerView> lists = new ArrayList<>();
        lists(main.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            View tile = bound(list, title);
            if (tile != null) {
                T screen = tap(tile);
                Host.waitFor(() -> false, 600);
                return screen;
            }
        }
        throw new AssertionError("no tile " + title + " in " + Host.texts(main));
    }

    /**
     * Taps the view once the app's tap guard (half a second by the wall clock) lets a new tap
     * through, and returns the screen that the app starts for it.
     */
    public static <T extends android.app.Activity> T tap(View view) {
        Host.waitFor(() -> false, 600);
        while (Host.nextStarted() != null) {
            // screens started before
        }
        view.performClick();
        Intent[] started = new Intent[1];
        if (!Host.waitFor(() -> (started[0] = Host.nextStarted()) != null, 10000)) {
            throw new AssertionError("the tap started no screen: " + Host.lastToast());
        }
        return Host.launch(started[0]);
    }

    /**
     * The row of one of the screen's shown lists that comes to show the text within 5 s, bound
     * as its list binds it.
     */
    public static View row(android.app.Activity screen, String text) {
        View[] found = new View[1];
        Host.waitFor(() -> {
            List<RecyclerView> lists = new ArrayList<>();
            lists(screen.getWindow().getDecorView(), lists);
            for (RecyclerView list : lists) {
                found[0] = found[0] != null ? found[0] : bound(list, text);
            }
            return found[0] != null;
        }, 5000);
        if (found[0] == null) {
            throw new AssertionError("no row shows " + text + ": " + Host.texts(screen));
        }
        return found[0];
    }

    /** The row of the list that shows the text, bound as the list binds it, or null. */
    private static View bound(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = Host.bound(list, i);
            if (Host.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

package cn.jaldavo.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;

/**
 * The main screen's tabs and tiles as a signed-in courier taps them.
 */
public final class Tiles {

    private Tiles() {
    }

    /** The main screen on the tab at the given place of its bottom bar (0 home, 1 business, 3 me). */
    public static MainActivity main(int tab) {
        ReflectionHelpers.setStaticField(ViewClickUtils.class, "lastClickTime", 0L);
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        GridView tabs = main.findViewById(R.id.gv_bottom);
        tabs.performItemClick(tabs.getChildAt(tab), tab, tab);
        Host.advance(100);
        return main;
    }

    /** Taps the shown tile (a grid row) with the title, as a courier a moment later, and opens the screen it starts. */
    public static <T extends Activity> T tile(Activity main, String title) {
        View row = row(main.getWindow().getDecorView(), title);
        if (row == null) {
            throw new AssertionError("no tile " + title + " in " + Host.texts(main));
        }
        Host.waitFor(() -> false, 600);
        while (Host.nextStarted() != null) {
            // screens started before the tap
        }
        row.performClick();
        Intent[] next = new Intent[1];
        if (!Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, 10000)) {
            throw new AssertionError("tile " + title + " started nothing; " + Host.lastToast());
        }
        T screen = Host.launch(next[0]);
        // the app drops taps within 0.5 s of the last one: the courier looks at the screen first
        Host.waitFor(() -> false, 600);
        return screen;
    }

    /** The row showing the text in the shown lists under the view, bound as its list would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (Host.withText(holder.itemView, text) != null) {
                    return holder.itemView;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

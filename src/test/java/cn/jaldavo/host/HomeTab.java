package cn.jaldavo.host;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.appbase.data.AlarmReceiver;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.home.entity.DragEntity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as a signed-in courier sees it: its Home tab's tile grid, and taps that reach
 * a view the way a finger does (the touch goes to the nearest clickable view under it).
 */
public final class HomeTab {

    private HomeTab() {
    }

    /**
     * The main screen on its Home tab, once the tile grid is filled and the app's time-sync alarm
     * has gone off (the scan tiles wait for it).
     */
    public static Activity main() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null && AlarmReceiver.TIME_SYNC_TYPE.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra(AlarmReceiver.ALARM_RECEIVER_DATA_TYPE_KEY))) {
                shadowOf(alarms).fireAlarm(alarm);
            }
        }
        Host.waitFor(() -> TimeSyncManager.getInstance(RuntimeEnvironment.getApplication()).isTimeSync(), 5000);
        Activity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (!Host.waitFor(() -> grid(main) != null && grid(main).getAdapter() != null && grid(main).getAdapter().getItemCount() > 0, 10000)) {
            throw new AssertionError("Home tab not shown: " + Host.texts(main));
        }
        return main;
    }

    private static RecyclerView grid(Activity main) {
        return main.findViewById(R.id.recyclerView);
    }

    /** Taps the tile with the title and returns the screen the app starts for it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Activity> T tile(Activity main, String title) {
        RecyclerView list = grid(main);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(((DragEntity) adapter.getItem(i)).getTitle())) {
                View row = Host.bound(list, i);
                while (Host.nextStarted() != null) {
                    // screens started before
                }
                tap(row);
                return started();
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** A finger on the view: the nearest clickable view from it upwards takes the tap. */
    public static boolean tap(View view) {
        // the app drops a tap within 0.5 s (wall clock) of the one before
        ReflectionHelpers.setStaticField(ViewClickUtils.class, "lastClickTime", 0L);
        while (view != null) {
            if (view.isClickable()) {
                // a disabled view takes the touch and does nothing with it
                boolean done = view.isEnabled() && view.performClick();
                Host.advance(100);
                return done;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /** Taps the shown word on the screen. */
    public static boolean tap(Activity screen, String word) {
        View view = Host.withText(screen.getWindow().getDecorView(), word);
        if (view == null || !view.isShown()) {
            throw new AssertionError("no " + word + " shown: " + Host.texts(screen));
        }
        return tap(view);
    }

    /** The screen the app started last, opened. */
    public static <T extends Activity> T started() {
        Intent[] next = new Intent[1];
        if (!Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, 5000)) {
            throw new AssertionError("no screen started");
        }
        return Host.launch(next[0]);
    }
}

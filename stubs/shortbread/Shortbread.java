// Stand-in for Shortbread (outside code, not served): publishes the app's @Shortcut activities as
// dynamic launcher shortcuts, found among the activities the package declares.
package shortbread;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class Shortbread {

    private Shortbread() {
    }

    public static void create(Context context) {
        if (Build.VERSION.SDK_INT < 25) {
            return;
        }
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                Shortcut shortcut;
                try {
                    shortcut = Class.forName(activity.name).getAnnotation(Shortcut.class);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (shortcut == null) {
                    continue;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setComponent(new ComponentName(context, activity.name))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcut.id())
                        .setShortLabel(shortcut.shortLabel())
                        .setRank(shortcut.rank())
                        .setIntent(intent);
                if (shortcut.icon() != 0) {
                    builder.setIcon(Icon.createWithResource(context, shortcut.icon()));
                }
                shortcuts.add(builder.build());
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
    }
}

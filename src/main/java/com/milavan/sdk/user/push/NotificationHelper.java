package com.milavan.sdk.user.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.milavan.phoenix.Phoenix;

/**
 * Posts the SDK's status bar notices; tapping one opens the given intent or route.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "courier_sdk";

    /**
     * routeKey is a route of the SDK's table (with query); an empty or unknown route only shows
     * the notice.
     */
    public void showNotification(Context context, int id, String title, String content, String routeKey) {
        Intent intent = TextUtils.isEmpty(routeKey) ? null : Phoenix.navigation(context, routeKey).getIntent();
        showNotification(context, id, title, content, intent);
    }

    public void showNotification(Context context, int id, String title, String content, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "courier", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        nm.notify(id, builder.build());
    }
}

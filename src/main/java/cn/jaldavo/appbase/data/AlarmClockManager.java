package cn.jaldavo.appbase.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Repeating alarms that AlarmReceiver turns into scan upload, time sync and intercept data
 * download. Each kind has its own request code, so starting one again replaces it.
 */
public class AlarmClockManager {

    private static final int UPLOAD_CODE = 1;
    private static final int TIME_SYNC_CODE = 2;
    private static final int INTERCEPT_CODE = 3;

    private static AlarmClockManager instance;

    private final Context context;

    private AlarmClockManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AlarmClockManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmClockManager(context);
        }
        return instance;
    }

    public void startAutoUploadAlarm(int minutes) {
        start(AlarmReceiver.UPLOAD_SCAN_DATA_TYPE, UPLOAD_CODE, minutes);
    }

    public void closeUploadAlarm() {
        stop(AlarmReceiver.UPLOAD_SCAN_DATA_TYPE, UPLOAD_CODE);
    }

    public void startAutoTimeSync(int minutes) {
        start(AlarmReceiver.TIME_SYNC_TYPE, TIME_SYNC_CODE, minutes);
    }

    public void stopAutoTimeSync() {
        stop(AlarmReceiver.TIME_SYNC_TYPE, TIME_SYNC_CODE);
    }

    public void startAutoInterceptDataSync(int minutes) {
        start(AlarmReceiver.INTERCEPT_DATA_TYPE, INTERCEPT_CODE, minutes);
    }

    public void stopAutoInterceptDataSync() {
        stop(AlarmReceiver.INTERCEPT_DATA_TYPE, INTERCEPT_CODE);
    }

    private PendingIntent pendingIntent(String type, int requestCode) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(AlarmReceiver.ALARM_CLOCK_ACTION);
        intent.putExtra(AlarmReceiver.ALARM_RECEIVER_DATA_TYPE_KEY, type);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void start(String type, int requestCode, int minutes) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long interval = minutes * 60 * 1000L;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval,
                interval, pendingIntent(type, requestCode));
    }

    private void stop(String type, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent(type, requestCode));
    }
}

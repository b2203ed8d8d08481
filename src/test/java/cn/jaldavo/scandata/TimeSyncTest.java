package cn.jaldavo.scandata;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.appbase.data.AlarmClockManager;
import cn.jaldavo.appbase.data.AlarmReceiver;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.ScanDataUploadService;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.scan.db.table.ExpressDispatch;
import cn.jaldavo.standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * D3: time sync against the server, its alarm, and the other alarms AlarmReceiver serves.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    @Test
    public void syncedFromTheServerAndOldScansDropped() {
        Scandata.backend();
        Scandata.signIn();
        long now = System.currentTimeMillis();
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", now - 31 * 86400000L, Scandata.EMP, "张三", "1", null);
        ExpressDispatch recent = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000002", now - 29 * 86400000L, Scandata.EMP, "张三", "1", null);
        TimeSyncManager sync = TimeSyncManager.getInstance(Scandata.app());
        assertFalse(sync.isTimeSync());

        List<String> answers = new ArrayList<>();
        sync.timeSync(msg -> answers.add(msg.arg1 + " " + msg.obj));
        assertTrue(Host.waitFor(() -> !answers.isEmpty(), 10000));

        assertEquals("1 时间同步成功", answers.get(0));
        assertTrue(sync.isTimeSync());
        assertTrue(Math.abs(sync.getServerTime() - System.currentTimeMillis()) < 60000);
        ExpressDispatchDbEngine engine = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class);
        assertEquals("the month-old scan is gone", 1, engine.getCount());
        assertEquals(recent.getUuid(), engine.loadAll().get(0).getUuid());
    }

    @Test
    public void alarmsStartStopAndFire() throws Exception {
        Store store = Scandata.backend();
        Scandata.signIn();
        AlarmClockManager alarms = AlarmClockManager.getInstance(Scandata.app());
        ShadowAlarmManager shadow = shadowOf((AlarmManager) Scandata.app().getSystemService(Context.ALARM_SERVICE));
        // the app starts time sync and intercept data with itself; the upload alarm comes from the settings
        alarms.startAutoUploadAlarm(5);
        assertEquals(3, shadow.getScheduledAlarms().size());

        // The time-sync alarm goes off.
        Scandata.app().sendBroadcast(alarm(shadow, AlarmReceiver.TIME_SYNC_TYPE));
        assertTrue(Host.waitFor(() -> TimeSyncManager.getInstance(Scandata.app()).isTimeSync(), 10000));

        // The upload alarm goes off: the upload job is queued, and the scan reaches the server.
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000003", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);
        Scandata.app().sendBroadcast(alarm(shadow, AlarmReceiver.UPLOAD_SCAN_DATA_TYPE));
        Host.waitFor(() -> false, 100);
        JobInfo job = ((JobScheduler) Scandata.app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(ScanDataUploadService.JOB_ID);
        assertNotNull(job);
        Scandata.runJob(ScanDataUploadService.class, new Intent());
        assertEquals(1, store.count("scans", Store.eq("waybillNo", "773100000003")));

        alarms.stopAutoTimeSync();
        alarms.stopAutoInterceptDataSync();
        alarms.closeUploadAlarm();
        assertEquals(0, shadow.getScheduledAlarms().size());
    }

    @Test
    public void offlineNothingIsSyncedOrSent() throws Exception {
        Store store = Scandata.backend();
        Scandata.signIn();
        ConnectivityManager connectivity = (ConnectivityManager) Scandata.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);

        List<String> answers = new ArrayList<>();
        TimeSyncManager.getInstance(Scandata.app()).timeSync(msg -> answers.add(msg.arg1 + " " + msg.obj));
        assertTrue(Host.waitFor(() -> !answers.isEmpty(), 5000));
        assertEquals("0 无网络,无法同步", answers.get(0));
        assertFalse(TimeSyncManager.getInstance(Scandata.app()).isTimeSync());

        Scandata.runJob(ScanDataUploadService.class, new Intent());
        assertEquals(0, store.count("scans", row -> true));
        assertEquals(1, DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class).getNoUploadCount());
    }

    /** The broadcast that the alarm of the given type sends when it goes off. */
    private static Intent alarm(ShadowAlarmManager alarms, String type) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (type.equals(intent.getStringExtra(AlarmReceiver.ALARM_RECEIVER_DATA_TYPE_KEY))) {
                return intent;
            }
        }
        throw new AssertionError("no alarm " + type);
    }
}

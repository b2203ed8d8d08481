package cn.jaldavo.scan;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import cn.jaldavo.appbase.data.AlarmReceiver;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C7: the problem-parcel tile of the Business tab; a cause with sub-causes is chosen (one test: the app's alarms belong to its first start). */
@RunWith(RobolectricTestRunner.class)
public class ProblemCauseTest {

    @Test
    public void problemCauseWithSubCausesIsChosen() throws Exception {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        store.insert("base_ISSUE", ScanHost.row("id", "i1", "level", "01", "code", "A1", "name", "地址问题", "status", "1", "versionNo", "1"));
        store.insert("base_ISSUE", ScanHost.row("id", "i2", "level", "02", "code", "A101", "parentCode", "A1", "name", "地址不详", "status", "1", "versionNo", "1"));
        // the job scheduler runs the base-data download that the login queued
        ScanHost.Service.run(BaseDataDownService.class, new Intent());
        // the time-sync alarm that the app set at its start goes off (the scan tiles wait for it)
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (AlarmReceiver.TIME_SYNC_TYPE.equals(fired.getStringExtra(AlarmReceiver.ALARM_RECEIVER_DATA_TYPE_KEY))) {
                RuntimeEnvironment.getApplication().sendBroadcast(fired);
            }
        }
        assertTrue(Host.waitFor(() -> TimeSyncManager.getInstance(RuntimeEnvironment.getApplication()).isTimeSync(), 10000));

        Activity problem = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "问题件扫描");
        Activity causes = ScanHost.child(problem);
        ExpandableListView list = causes.findViewById(R.id.expandableListView);
        list.expandGroup(0);
        list.performItemClick(new View(causes), 1, 0);
        ScanHost.back(problem, causes);
        assertTrue(Host.texts(problem).contains("地址不详"));
    }
}

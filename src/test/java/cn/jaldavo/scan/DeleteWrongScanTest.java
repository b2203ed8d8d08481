package cn.jaldavo.scan;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.scan.db.ScanDbManager;
import cn.jaldavo.scan.db.engine.ExpressArriveDbEngine;
import cn.jaldavo.scan.db.table.ExpressArrive;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.DelErrorScanHistoryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D7: an unsent scan found by its code through the camera, deleted, and kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class DeleteWrongScanTest {

    @Test
    public void unsentScanDeletedAndListedInHistory() throws Exception {
        ScanHost.ready();
        ScanDataInsertHelper.getExpressArrive(RuntimeEnvironment.getApplication(), "773100000001", System.currentTimeMillis(), "", "", "", "", "", true);
        ExpressArriveDbEngine arrivals = DbEngineUtils.getScanDbEngine(ExpressArriveDbEngine.class);

        Activity delete = ScanHost.route(ARouter.getInstance().build("/business/scan/DelErrorScan"));
        Host.waitFor(() -> false, 350);
        assertTrue(MPaasScanServiceImpl.deliver("773100000009"));
        assertTrue(Host.lastToast(), Host.waitFor(() -> "! 暂无此运单".equals(Host.lastToast()), 5000));
        Host.waitFor(() -> false, 350);
        MPaasScanServiceImpl.deliver("773100000001");
        RecyclerView list = delete.findViewById(R.id.scan_rcv);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertTrue("the scan list has room for three rows", Host.roomForRows(list, 3));

        delete.findViewById(R.id.tvScanComplete).performClick();
        assertTrue(Host.waitFor(() -> arrivals.getEntityByOpCodeAndNo("520", "773100000001").isEmpty(), 5000));

        assertTrue(Host.iconShown(delete.findViewById(R.id.ivHistory)));
        delete.findViewById(R.id.ivHistory).performClick();
        DelErrorScanHistoryActivity history = ScanHost.started();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> rows.getAdapter().getItemCount() == 1, 5000));
        assertTrue(ScanHost.rowTexts(rows, 0).toString(), ScanHost.rowTexts(rows, 0).toString().contains("773100000001"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lookupRunsOffTheMainThread() throws Exception {
        ScanHost.ready();
        ScanDbManager db = ScanDbManager.getInstance(RuntimeEnvironment.getApplication());
        boolean[] onMain = new boolean[1];
        Field engines = ScanDbManager.class.getDeclaredField("engineMap");
        engines.setAccessible(true);
        ((Map<String, Object>) engines.get(db)).put("ExpressArriveDbEngine", new ExpressArriveDbEngine(db.getDaoSession()) {
            @Override
            public List<ExpressArrive> getNoLoadEntityByOpCodeAndNo(String opCode, String waybillNo) {
                onMain[0] |= Looper.myLooper() == Looper.getMainLooper();
                return super.getNoLoadEntityByOpCodeAndNo(opCode, waybillNo);
            }
        });
        ScanHost.route(ARouter.getInstance().build("/business/scan/DelErrorScan"));
        Host.waitFor(() -> false, 350);
        assertTrue(MPaasScanServiceImpl.deliver("773100000009"));
        assertTrue(Host.lastToast(), Host.waitFor(() -> "! 暂无此运单".equals(Host.lastToast()), 5000));
        assertFalse("the waybill lookup ran on the main thread", onMain[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deleteRunsOffTheMainThread() throws Exception {
        ScanHost.ready();
        ScanDbManager db = ScanDbManager.getInstance(RuntimeEnvironment.getApplication());
        boolean[] onMain = new boolean[1];
        Field engines = ScanDbManager.class.getDeclaredField("engineMap");
        engines.setAccessible(true);
        ((Map<String, Object>) engines.get(db)).put("ExpressArriveDbEngine", new ExpressArriveDbEngine(db.getDaoSession()) {
            @Override
            public void deleteByKey(String key) {
                onMain[0] |= Looper.myLooper() == Looper.getMainLooper();
                super.deleteByKey(key);
            }
        });
        ScanDataInsertHelper.getExpressArrive(RuntimeEnvironment.getApplication(), "773100000001", System.currentTimeMillis(), "", "", "", "", "", true);
        ExpressArriveDbEngine arrivals = DbEngineUtils.getScanDbEngine(ExpressArriveDbEngine.class);
        Activity delete = ScanHost.route(ARouter.getInstance().build("/business/scan/DelErrorScan"));
        Host.waitFor(() -> false, 350);
        assertTrue(MPaasScanServiceImpl.deliver("773100000001"));
        RecyclerView list = delete.findViewById(R.id.scan_rcv);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));

        delete.findViewById(R.id.tvScanComplete).performClick();
        assertTrue(Host.waitFor(() -> arrivals.getEntityByOpCodeAndNo("520", "773100000001").isEmpty(), 5000));
        assertFalse("the delete ran on the main thread", onMain[0]);
    }
}

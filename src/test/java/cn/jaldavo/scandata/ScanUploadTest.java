package cn.jaldavo.scandata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.ScanDataUploadService;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.data.upload.engine.CommonScanDataUpload;
import cn.jaldavo.appbase.data.upload.engine.ErrorDataEngine;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.scan.db.table.ExpressDispatch;
import cn.jaldavo.scan.db.table.ExpressSignIn;
import cn.jaldavo.standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * D4: scans stored by ScanDataInsertHelper, sent by ScanDataUploadService; rows the server refuses
 * stay as failed drafts and go again once the cause is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanUploadTest {

    @Test
    public void scanInsertedUploadedAndMarkedSent() throws Exception {
        Store store = Scandata.backend();
        Scandata.signIn();
        ExpressDispatch scan = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", System.currentTimeMillis(),
                Scandata.EMP, "张三", "1", null);
        assertEquals(1, UploadFactory.getNoLoadCount(Scandata.app()));

        Scandata.runJob(ScanDataUploadService.class, new Intent());

        JsonObject sent = store.first("scans", Store.eq("uuid", scan.getUuid()));
        assertNotNull(sent);
        assertEquals("710", Store.str(sent, "opCode"));
        assertEquals(Scandata.ORG, Store.str(sent, "orgCode"));
        ExpressDispatch local = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class).load(scan.getUuid());
        assertEquals("1", local.getSendStatus());
        assertNotNull(local.getUploadTime());
        assertEquals(0, UploadFactory.getNoLoadCount(Scandata.app()));
    }

    @Test
    public void pendingScansGoInBatchesUntilNoneIsLeft() throws Exception {
        Store store = Scandata.backend();
        Scandata.signIn();
        for (int i = 0; i < 51; i++) {
            ScanDataInsertHelper.getExpressDispatch(Scandata.app(), String.valueOf(773100000100L + i), System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);
        }
        List<Integer> batches = new ArrayList<>();
        Scandata.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                batches.add(intent.getIntExtra("total_count_key", -1));
            }
        }, new IntentFilter("sto.sxz.scan.data.upload.success"));

        Scandata.runJob(ScanDataUploadService.class, new Intent());
        Host.waitFor(() -> batches.size() == 2, 2000);

        assertEquals(Arrays.asList(50, 1), batches);
        assertEquals(51, store.count("scans", row -> true));
        assertEquals(0, UploadFactory.getNoLoadCount(Scandata.app()));
    }

    @Test
    public void rejectedRowStaysFailedAndGoesAgainAsADraft() throws Exception {
        Store store = Scandata.backend();
        store.insert("intercepts", Scandata.row("waybillNo", "773100000002", "remark", "客户要求退回", "versionNo", "1"));
        User user = Scandata.signIn();
        ExpressDispatch good = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);
        ExpressDispatch stopped = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000002", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);

        Scandata.runJob(ScanDataUploadService.class, new Intent());

        ExpressDispatchDbEngine engine = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class);
        assertEquals("1", engine.load(good.getUuid()).getSendStatus());
        ExpressDispatch failed = engine.load(stopped.getUuid());
        assertEquals("2", failed.getSendStatus());
        assertEquals("拦截件，禁止流通", failed.getErrorDescription());
        assertEquals(1, UploadFactory.getLoadErrorCount(Scandata.app(), Scandata.EMP));
        assertEquals(1, store.count("scans", row -> true));

        // The intercept is lifted; the draft goes again the way the drafts page sends its rows.
        store.remove("intercepts", Store.eq("waybillNo", "773100000002"));
        List<ExpressDispatch> drafts = engine.queryAllNoAndError(user.getCode());
        int errors = new CommonScanDataUpload(Scandata.app(), user, engine, drafts).upload();

        assertEquals(0, errors);
        assertEquals("1", engine.load(stopped.getUuid()).getSendStatus());
        assertEquals(2, store.count("scans", row -> true));
        assertEquals(0, UploadFactory.getLoadErrorCount(Scandata.app(), Scandata.EMP));
    }

    @Test
    public void secondSignOfAWaybillIsRefusedAndReportedLater() throws Exception {
        Store store = Scandata.backend();
        Scandata.signIn();
        ScanDataInsertHelper.getExpressSignIn(Scandata.app(), "773100000003", System.currentTimeMillis(), "本人", null, null, null);
        Scandata.runJob(ScanDataUploadService.class, new Intent());
        // Another courier's device signs the same parcel.
        ExpressSignIn again = ScanDataInsertHelper.getExpressSignIn(Scandata.app(), "773100000003", System.currentTimeMillis(), "门卫", null, null, null);
        Scandata.runJob(ScanDataUploadService.class, new Intent());

        ExpressSignInDbEngine engine = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
        assertEquals("运单已签收", engine.load(again.getUuid()).getErrorDescription());

        // The server's error list marks the row again on a device that lost the answer, once.
        ExpressSignIn row = engine.load(again.getUuid());
        row.setSendStatus("1");
        engine.update(row);
        new ErrorDataEngine(Scandata.app()).updateErrorData();
        assertEquals("2", engine.load(again.getUuid()).getSendStatus());
        row = engine.load(again.getUuid());
        row.setSendStatus("1");
        engine.update(row);
        new ErrorDataEngine(Scandata.app()).updateErrorData();
        assertEquals("already reported errors are not sent again", "1", engine.load(again.getUuid()).getSendStatus());
    }
}

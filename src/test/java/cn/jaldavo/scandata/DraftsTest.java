package cn.jaldavo.scandata;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.appbase.data.upload.ScanDataUploadService;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.host.Host;
import cn.jaldavo.scan.db.engine.ExpressDispatchDbEngine;
import cn.jaldavo.scan.db.table.ExpressDispatch;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadDraftsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * D5: the drafts page (/business/scan/drafts) lists what is unsent or failed and sends it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    @Test
    public void rejectedRowReUploadedFromTheDrafts() throws Exception {
        Store store = Scandata.backend();
        store.insert("intercepts", Scandata.row("waybillNo", "773100000002", "versionNo", "1"));
        Scandata.signIn();
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);
        ExpressDispatch stopped = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000002", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);
        Scandata.runJob(ScanDataUploadService.class, new Intent());
        store.remove("intercepts", Store.eq("waybillNo", "773100000002"));

        UploadDraftsActivity drafts = Host.launch(new Intent(Scandata.app(), UploadDraftsActivity.class));
        TextView upload = drafts.findViewById(R.id.tvUpload);
        assertTrue(Host.waitFor(() -> "立即上传（1）".equals(upload.getText().toString()), 10000));

        upload.performClick();
        ExpressDispatchDbEngine engine = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class);
        assertTrue(Host.waitFor(() -> "1".equals(engine.load(stopped.getUuid()).getSendStatus()), 10000));
        assertEquals(1, store.count("scans", Store.eq("waybillNo", "773100000002")));
        assertTrue(Host.waitFor(() -> upload.getVisibility() == View.GONE, 5000));
    }
}

package cn.jaldavo.scandata;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.SearchDraftsActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadDraftsActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * D5: the drafts page (/business/scan/drafts) lists what is unsent or failed, sends it again and
 * finds it by its search.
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

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void unsentScanFoundByTheDraftsSearch() {
        Scandata.backend();
        Courier.signedIn();
        MainActivity main = MainScreen.on(MainScreen.BUSINESS);
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000002", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);

        UploadDraftsActivity drafts = MainScreen.tile(main, "草稿箱");
        drafts.findViewById(R.id.iv_rightIcon).performClick();
        SearchDraftsActivity search = Host.launch(Host.nextStarted());
        // the last digits, then Enter on the keyboard
        EditText field = search.findViewById(R.id.et_search);
        field.setText("0002");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.rvSearch);
        assertTrue(Host.waitFor(() -> found.getAdapter().getItemCount() == 1, 5000));

        List<String> shown = Host.texts(Host.bound(found, 0));
        assertTrue(shown.toString(), shown.contains("运单号：773100000002") && shown.contains("未上传"));
    }
}

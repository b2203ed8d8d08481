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
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.appbase.data.LoginUserManager;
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
import cn.jaldavo.sxz.ui.business.uploads.fragment.DraftAllFragment;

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
        assertTrue(Host.iconShown(drafts.findViewById(R.id.iv_rightIcon)));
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

    /**
     * D5 from the business tab's tile: the list binds an unsent row in the holder that showed a
     * refused one (as it does on scrolling), and the refused row's reason goes with it.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void unsentRowAfterARefusedOneShowsNoReason() throws Exception {
        Store store = Scandata.backend();
        store.insert("intercepts", Scandata.row("waybillNo", "773100000002", "versionNo", "1"));
        String emp = Courier.signedIn().getCode();
        MainActivity main = MainScreen.on(MainScreen.BUSINESS);
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000002", System.currentTimeMillis(), emp, "张三", "1", null);
        Scandata.runJob(ScanDataUploadService.class, new Intent());
        String uuid = ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000003", System.currentTimeMillis(), emp, "张三", "1", null).getUuid();

        UploadDraftsActivity drafts = MainScreen.tile(main, "草稿箱");
        RecyclerView list = drafts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DraftAllFragment).findFirst().get().getView().findViewById(R.id.rcv);
        assertTrue("the drafts list has room for three rows", Host.roomForRows(list, 3));
        RecyclerView.Adapter adapter = list.getAdapter();
        int refused = -1;
        int unsent = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            List<String> shown = Host.texts(Host.bound(list, i));
            refused = shown.contains("运单号：773100000002") ? i : refused;
            unsent = shown.contains("运单号：773100000003") ? i : unsent;
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(refused));
        adapter.bindViewHolder(holder, refused);
        assertTrue(Host.texts(holder.itemView).toString(), Host.texts(holder.itemView).contains("拦截件，禁止流通"));
        adapter.bindViewHolder(holder, unsent);
        List<String> shown = Host.texts(holder.itemView);
        assertTrue(shown.toString(), shown.contains("未上传") && !shown.contains("拦截件，禁止流通"));

        // the unsent row's bin deletes it, once confirmed
        View bin = list.findViewHolderForAdapterPosition(unsent).itemView.findViewById(R.id.ivDelete);
        assertTrue(Host.onScreen(bin));
        bin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ExpressDispatchDbEngine engine = DbEngineUtils.getScanDbEngine(ExpressDispatchDbEngine.class);
        assertEquals(null, engine.load(uuid));
    }
}

package cn.jaldavo.scan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.db.table.basedata.NextOrgSite;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.ui.business.scan.ClearanceScanActivity;
import cn.jaldavo.sxz.ui.business.scan.DeliveryScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ProblemScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ReceiverScanActivity;
import cn.jaldavo.sxz.ui.business.scan.SendScanActivity;
import cn.jaldavo.sxz.ui.business.scan.ShopScanActivity;
import cn.jaldavo.sxz.ui.business.scan.handler.TempConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C2: send scan, op 210. */
@RunWith(RobolectricTestRunner.class)
public class SendScanTest {

    @Test
    public void sendGoesToTheChosenNextStop() throws Exception {
        Store store = ScanHost.ready();
        Activity screen = ScanHost.open(SendScanActivity.class);
        ScanHost.scan(screen.findViewById(R.id.etWaybillNo), "773100000001");
        assertEquals(1, ScanHost.listed(screen));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(screen.findViewById(R.id.scan_rcv)));
        screen.findViewById(R.id.btn_upload).performClick();
        assertEquals("! 请选择下一站", Host.lastToast());
        NextOrgSite next = new NextOrgSite();
        next.setNextStopOrgCode("200001");
        next.setNextStopOrgName("二号中心");
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, 45, Activity.RESULT_OK, new Intent().putExtra("NextOrgSite", next));
        assertTrue(Host.texts(screen).contains("二号中心"));
        List<JsonObject> scans = ScanHost.upload(screen, store, 1);
        assertEquals("210", Store.str(scans.get(0), "opCode"));
        assertEquals("773100000001", Store.str(scans.get(0), "waybillNo"));
        assertTrue(scans.get(0).toString(), scans.get(0).toString().contains("200001"));
    }

    /** Resending picked scans: a next stop highlighted, then a search; upload asks for a next stop again. */
    @Test
    public void searchDropsTheHighlightedNextStop() throws Exception {
        Store store = ScanHost.ready();
        store.insert("base_NEXT_STOP", ScanHost.row("id", "n1", "nextStopOrgCode", "100002", "nextStopOrgName", "一号中心", "status", "1", "versionNo", "1"));
        store.insert("base_NEXT_STOP", ScanHost.row("id", "n2", "nextStopOrgCode", "200001", "nextStopOrgName", "二号中心", "status", "1", "versionNo", "2"));
        ScanHost.Service.run(BaseDataDownService.class, new Intent());
        ScanDataTemp picked = new ScanDataTemp();
        picked.setWaybillNo("773100000001");
        TempConstant.selectList = new java.util.ArrayList<>(java.util.Collections.singletonList(picked));
        Activity next = ScanHost.route(ARouter.getInstance().build("/business/scan/SendScanNext"));
        RecyclerView list = next.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        ScanHost.tapRow(list, 1, 0);
        next.findViewById(R.id.iv_rightIcon).performClick();
        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.etSearch);
        search.setText("一号");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        next.findViewById(R.id.btn_upload).performClick();
        assertEquals("! 请选择下一站", Host.lastToast());
    }
}

package cn.jaldavo.scan;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.handover.StagePointActivity;
import cn.jaldavo.sxz.ui.business.scan.handover.StagePointScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C10: batch hand-over to a collection point picked from the stand-in's list or scanned, op 720. */
@RunWith(RobolectricTestRunner.class)
public class HandOverTest {

    @Test
    public void pointPickedAndBatchUploaded() throws Exception {
        Store store = ScanHost.ready();
        ScanHost.signedInAtStandIn(store);
        store.insert("stagePoints", ScanHost.row("orgCode", ScanHost.ORG, "agentStationType", "01", "agentStationTypeName", "驿站",
                "agentStationCode", "P01", "agentStationName", "东门驿站", "agentStationBizCode", "B01"));

        Activity stage = ScanHost.route(ARouter.getInstance().build("/stage/scan/home"));
        EditText field = stage.findViewById(R.id.etWaybillNo);
        assertTrue("the stage list has room for rows", stage.findViewById(R.id.rv_stage).getHeight() >= 200);
        ScanHost.scan(field, "773100000001");
        ScanHost.scan(field, "773100000002");
        assertTrue("the scan list has room for three rows", Host.roomForRows(stage.findViewById(R.id.scan_rcv), 3));
        assertTrue("the row's waybill number shows in one line", Host.numberShown(stage.findViewById(R.id.scan_rcv)));
        stage.findViewById(R.id.btn_upload).performClick();
        assertEquals("✕ 请选择代收点", Host.lastToast());

        stage.findViewById(R.id.iv_chose_collect_point).performClick();
        StagePointActivity points = ScanHost.child(stage);
        ExpandableListView list = points.findViewById(R.id.elv);
        assertTrue(Host.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1, 10000));
        list.getExpandableListAdapter().getChildView(0, 0, true, null, list).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ScanHost.back(stage, points);
        assertEquals("ⓘ 列表数据已全部更新", Host.lastToast());

        stage.findViewById(R.id.iv_scan_collect_point).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Activity reader = ScanHost.child(stage);
        assertEquals(StagePointScanActivity.class, reader.getClass());
        Host.waitFor(() -> false, 1050);
        assertTrue(MPaasScanServiceImpl.deliver("P99"));
        assertTrue(Host.lastToast(), Host.waitFor(() -> "✕ 代收点编号错误".equals(Host.lastToast()), 5000));
        Host.advance(600);
        Host.waitFor(() -> false, 1050);
        assertTrue(MPaasScanServiceImpl.deliver("P01"));
        assertTrue(Host.waitFor(reader::isFinishing, 5000));
        ScanHost.back(stage, reader);

        // with the dispatch switch on, the typed three-segment code goes with the batch
        ((com.suke.widget.SwitchButton) stage.findViewById(R.id.switchButton)).setChecked(true);
        ((EditText) stage.findViewById(R.id.etThreeCode)).setText("123");
        stage.findViewById(R.id.btn_upload).performClick();
        assertTrue(Host.lastToast(), Host.waitFor(() -> store.rows("scans").size() == 2, 10000));
        assertEquals("720", Store.str(store.rows("scans").get(0), "opCode"));
        assertEquals("B01", Store.str(store.rows("scans").get(0), "agentStationBizCode"));
        assertEquals("123", Store.str(store.rows("scans").get(0), "frequencyNo"));
    }
}

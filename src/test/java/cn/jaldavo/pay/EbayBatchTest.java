package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.ebay.AddBatchActivity;
import cn.jaldavo.sxz.ui.business.ebay.BatchSendActivity;

/**
 * Y8 eBay batch delivery from its tile: a batch started on a car plate, a bag scanned into it,
 * the loading completed, the batch signed and found in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class EbayBatchTest {

    private static Activity next() {
        Intent[] started = new Intent[1];
        assertTrue(Host.waitFor(() -> (started[0] = Host.nextStarted()) != null, 5000));
        return Host.launch(started[0]);
    }

    static RecyclerView shown(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The texts of every row of a list. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(Host.texts(Host.bound(list, i)));
        }
        return out;
    }

    @Test
    public void batchCreatedBagScannedAndSigned() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        ARouter.getInstance().build("/business/scan/batchSend").navigation();
        BatchSendActivity batches = (BatchSendActivity) next();

        batches.findViewById(R.id.tvAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText plate = dialog.findViewById(R.id.et_car_license);
        plate.setText("12345");
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("! 请输入正确的车牌号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        plate.setText("沪a12345");
        dialog.findViewById(R.id.tv_commit).performClick();
        assertFalse(dialog.isShowing());
        AddBatchActivity add = (AddBatchActivity) next();
        assertTrue(Host.texts(add).contains("沪A12345"));
        assertTrue(Host.onScreen(add.findViewById(R.id.tvComplete)) && Host.texts(add.findViewById(R.id.tvComplete)).contains("完成装车"));

        EditText bag = add.findViewById(R.id.etWaybillNo);
        assertTrue(Host.onScreen(bag) && "包号".equals(bag.getHint().toString()));
        bag.setText("GJ12345");
        bag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("! 请输入正确的包号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        bag.setText("GJ1234567890A");
        bag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Host.waitFor(() -> Host.texts(add).contains("完成装车（1）"), 5000));
        assertEquals("GJ1234567890A", store.rows("ebayBags").get(0).get("containerNo").getAsString());
        // the bag column keeps its title
        assertTrue(Host.texts(add.findViewById(R.id.tvCode)).contains("包号"));

        // The camera scan screen reads a bag label (23 characters, the bag number its first 13).
        assertTrue(Host.iconShown(add.findViewById(R.id.iv_scan_receiver)));
        add.findViewById(R.id.iv_scan_receiver).performClick();
        Activity camera = next();
        Host.waitFor(() -> false, 400);
        assertTrue(MPaasScanServiceImpl.deliver("GJ1234567890B0000000000"));
        assertTrue(Host.waitFor(() -> store.rows("ebayBags").size() == 2, 5000));
        assertEquals("GJ1234567890B", store.rows("ebayBags").get(1).get("containerNo").getAsString());
        android.view.ViewGroup bags = camera.findViewById(R.id.scan_rcv);
        assertTrue("the camera screen's scan list has room for three rows", Host.roomForRows(bags, 3));
        assertTrue(Host.iconShown(camera.findViewById(R.id.top_back)));
        camera.findViewById(R.id.top_back).performClick();
        assertTrue(Host.waitFor(() -> Host.texts(add).contains("完成装车（2）"), 5000));
        // a bag typed after the camera's joins both in the batch's record
        bag.setText("GJ1234567890C");
        bag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Host.waitFor(() -> Host.texts(add).contains("完成装车（3）"), 5000));

        add.findViewById(R.id.tvComplete).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.jaldavo.android.R.id.tv_confirm).performClick();
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        assertEquals("1", store.rows("ebayBatches").get(0).get("status").getAsString());

        RecyclerView list = batches.findViewById(R.id.rcv);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000));
        shown(list).getChildAt(0).findViewById(R.id.tvBatch).performClick();
        assertTrue(Host.waitFor(() -> "2".equals(store.rows("ebayBatches").get(0).get("status").getAsString()), 5000));
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 0, 3000));

        batches.findViewById(R.id.toolbar_right).performClick();
        Activity history = next();
        RecyclerView historyList = history.findViewById(R.id.rcv);
        assertTrue(rows(historyList).contains("沪A12345"));
        Host.bound(historyList, 1).findViewById(R.id.rlBatchItem).performClick();
        Activity detail = next();
        assertTrue(Host.texts(detail).containsAll(Arrays.asList("沪A12345", "3", "GJ1234567890A,GJ1234567890B,GJ1234567890C")));
    }

    @Test
    public void reopenedBatchKeepsItsId() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        ARouter.getInstance().build("/business/scan/batchSend").navigation();
        BatchSendActivity batches = (BatchSendActivity) next();
        batches.findViewById(R.id.tvAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_car_license)).setText("沪a12345");
        dialog.findViewById(R.id.tv_commit).performClick();
        AddBatchActivity add = (AddBatchActivity) next();
        EditText bag = add.findViewById(R.id.etWaybillNo);
        bag.setText("GJ1234567890A");
        bag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Host.waitFor(() -> Host.texts(add).contains("完成装车（1）"), 5000));
        add.finish();

        RecyclerView list = batches.findViewById(R.id.rcv);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000));
        shown(list).getChildAt(0).findViewById(R.id.tvBatch).performClick();
        AddBatchActivity again = (AddBatchActivity) next();
        EditText bag2 = again.findViewById(R.id.etWaybillNo);
        bag2.setText("GJ1234567890B");
        bag2.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Host.waitFor(() -> Host.texts(again).contains("完成装车（2）"), 5000));
        assertEquals(store.rows("ebayBags").get(0).get("batchId").getAsString(),
                store.rows("ebayBags").get(1).get("batchId").getAsString());
        again.findViewById(R.id.tvComplete).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.jaldavo.android.R.id.tv_confirm).performClick();
        assertTrue(Host.waitFor(again::isFinishing, 5000));
        assertEquals(1, store.rows("ebayBatches").size());
        assertEquals("1", store.rows("ebayBatches").get(0).get("status").getAsString());
    }
}

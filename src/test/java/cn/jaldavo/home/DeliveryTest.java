package cn.jaldavo.home;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H6: the dispatch centre: tab counts, the courier's deliveries to hand out, the search, and a long press that copies. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    @Test
    public void deliveriesAreCountedListedAndSearched() {
        Store store = SignedIn.in();
        store.insert("deliveries", SignedIn.row("empCode", SignedIn.CODE, "status", "0", "waybillNo", "588000000001", "receiverName", "李四", "receiverMobile", "13700000001"));
        store.insert("deliveries", SignedIn.row("empCode", SignedIn.CODE, "status", "0", "waybillNo", "771234567890", "receiverName", "王五", "receiverMobile", "13700000002"));
        store.insert("deliveries", SignedIn.row("empCode", SignedIn.CODE, "status", "1", "waybillNo", "771234567891"));
        store.insert("deliveries", SignedIn.row("empCode", "OTHER", "status", "0", "waybillNo", "771234567892"));

        Activity centre = TrackTest.open("/home/Delivery", "x", "");
        assertTrue(Host.waitFor(() -> Host.texts(centre).contains("待派(2)") && Host.texts(centre).contains("签收(1)")
                && Host.texts(centre).contains("问题件(0)"), 5000));
        RecyclerView list = MessageCenterTest.page(centre, "DeliveryFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));

        EditText search = centre.findViewById(R.id.et_search);
        search.setText("13700000002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
    }
    @Test
    public void longPressOnARowCopiesItsWaybill() {
        BackendServer.store().clear();
        Courier.signedIn();
        BackendServer.store().insert("deliveries", SignedIn.row("empCode", Courier.EMP_CODE, "status", "0", "waybillNo", "771234567890",
                "receiverName", "李四", "receiverMobile", "13712345678", "receiverAddress", "人民路1号"));
        Activity main = MainScreen.on(MainScreen.HOME);
        main.findViewById(R.id.ll_delivery).performClick();
        Activity centre = Host.launch(Host.nextStarted());
        RecyclerView list = MessageCenterTest.page(centre, "DeliveryFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 15000));
        assertTrue(SignedIn.laidOut(list));
        assertEquals("binding the row copies nothing", 0, ShadowToast.shownToastCount());
        list.getChildAt(0).findViewById(R.id.tv_waybillNo).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("771234567890", clipboard.getText().toString());
        assertEquals("✓ 已复制", Host.lastToast());
    }

    @Test
    public void aSearchKeepsItsKeywordOnTheNextPage() {
        Store store = SignedIn.in();
        for (int i = 0; i < 5; i++) {
            store.insert("deliveries", SignedIn.row("empCode", SignedIn.CODE, "status", "0", "waybillNo", "77100000000" + i, "receiverMobile", "13800000009"));
        }
        for (int i = 10; i < 31; i++) {
            store.insert("deliveries", SignedIn.row("empCode", SignedIn.CODE, "status", "0", "waybillNo", "7712000000" + i, "receiverMobile", "13700000002"));
        }
        Activity centre = TrackTest.open("/home/Delivery", "x", "");
        RecyclerView list = MessageCenterTest.page(centre, "DeliveryFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20, 5000));

        EditText search = centre.findViewById(R.id.et_search);
        search.setText("13700000002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Host.waitFor(() -> adapter.getData().stream().allMatch(d -> "13700000002".equals(((Delivery) d).getReceiverMobile())), 5000));
        assertTrue(SignedIn.laidOut(list));
        // scrolling to the end loads the next page, still of the searched number only
        assertTrue(Host.waitFor(() -> {
            list.scrollBy(0, 10000);
            return adapter.getData().size() > 20;
        }, 5000));
        Host.advance(500);
        assertEquals(21, adapter.getData().size());
    }

    @Test
    public void aRemindWithoutColoursShowsInTheDefaultOnes() {
        Store store = SignedIn.in();
        JsonObject tips = new JsonObject();
        tips.addProperty("value", "今天派件截止18点");
        JsonObject remind = new JsonObject();
        remind.addProperty("pageCode", "pjlb");
        remind.addProperty("open", true);
        remind.add("tips", tips);
        store.insert("notifyContents", remind);

        Activity centre = TrackTest.open("/home/Delivery", "x", "");
        assertTrue(Host.waitFor(() -> Host.texts(centre).contains("今天派件截止18点"), 5000));
        assertEquals(0xFFFFFFFF, ((TextView) centre.findViewById(R.id.title_info)).getCurrentTextColor());
    }
}

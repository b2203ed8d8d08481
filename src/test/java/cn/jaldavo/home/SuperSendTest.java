package cn.jaldavo.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** H2: out-of-range query: a hot city lists its network points. */
@RunWith(RobolectricTestRunner.class)
public class SuperSendTest {

    @Test
    public void hotCityListsItsNetworkPoints() {
        Store store = SignedIn.in();
        Activity superSend = TrackTest.open("/home/SuperSend", "x", "");
        RecyclerView hot = superSend.findViewById(R.id.rv_hot);
        assertTrue(SignedIn.laidOut(hot));
        SignedIn.click(hot.getChildAt(0));
        Intent nodeList = Host.nextStarted();
        assertNotNull(nodeList);
        String cityId = nodeList.getStringExtra("cityId");
        store.insert("organizes", SignedIn.row("cityId", cityId, "fullName", "城东网点", "outerPhone", "0571-1234567", "address", "城东路1号"));
        store.insert("organizes", SignedIn.row("cityId", cityId + "9", "fullName", "别城网点"));

        Activity points = Host.launch(nodeList);
        RecyclerView list = points.findViewById(R.id.recyclerView);
        // the empty view counts as an item too: wait for the point itself
        assertTrue(Host.texts(points).toString(), Host.waitFor(() -> Host.texts(points).contains("城东网点"), 15000));
        assertTrue(SignedIn.laidOut(list));
        assertTrue(!Host.texts(points).contains("别城网点"));
    }

    /**
     * H2 from the business tab's tile: the hot city 上海 queries the points of its region code,
     * 310100, as the region base data codes 上海市.
     */
    @Test
    public void hotCityQueriesItsRegionCode() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        store.insert("organizes", SignedIn.row("cityId", "310100", "fullName", "青浦网点"));
        store.insert("organizes", SignedIn.row("cityId", "330100", "fullName", "西湖网点"));
        Activity superSend = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "超派查询");
        Activity points = MainScreen.tap(MainScreen.row(superSend, "上海"));
        RecyclerView list = points.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> Host.texts(points).contains("青浦网点"), 15000));
        assertTrue(SignedIn.laidOut(list));
        assertFalse(Host.texts(points).contains("西湖网点"));
    }
}

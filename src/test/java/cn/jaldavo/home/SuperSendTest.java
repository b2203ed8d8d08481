package cn.jaldavo.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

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
}

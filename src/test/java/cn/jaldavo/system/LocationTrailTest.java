package cn.jaldavo.system;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.service.LocationService;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.utils.LocationUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S12: after login the main screen starts the location service, which posts the courier's position
 * to the stand-in every five minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrailTest {

    @Test
    public void positionIsPostedEveryFiveMinutes() {
        Courier.signedIn();
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        LocationClient.setPosition(here);

        Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent service = Host.nextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        assertTrue(Host.waitFor(() -> locations().size() == 1, 10000));
        assertEquals(Courier.EMP_CODE, Store.str(locations().get(0), "userCode"));

        // the first post goes out as the service starts; the fix arrives after it
        Host.advance(LocationService.TIME);
        assertTrue(Host.waitFor(() -> locations().size() == 2, 10000));
        JsonObject second = locations().get(1);
        assertEquals("31.2304", Store.str(second, "latitude"));
        assertEquals("121.4737", Store.str(second, "longitude"));
    }

    @Test
    public void networkFailureIsStoredAsAFailure() {
        BDLocation failed = new BDLocation();
        failed.setLocType(63);
        LocationUtil.getInstance().onReceiveLocation(failed);
        assertEquals("63", LocationUtil.getInstance().getLocationDetail().getErrorCode());
        assertEquals("", LocationUtil.getInstance().getLocationDetail().getLatitude());
    }

    private static List<JsonObject> locations() {
        return BackendServer.store().rows("locations");
    }
}

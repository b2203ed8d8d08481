package cn.jaldavo.sdk;

import android.app.Activity;

import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.milavan.wireless.sdk.scan.alipayscan.CNMaScanResult;
import com.milavan.wireless.sdk.scan.alipayscan.MaEngineType;
import com.milavan.wireless.sdk.scan.alipayscan.ScanController;
import com.milavan.wireless.sdk.scan.alipayscan.ui.APTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * K2: a code handed to the camera engine reaches the controller's callback the way the scan
 * screens set it up; codes inside the success interval are dropped; a frozen preview scans nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanControllerTest {

    @Test
    public void deliveredCodeReachesCallbackOncePerInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> codes = new ArrayList<>();
        ScanController controller = new ScanController();
        controller.init(activity, new APTextureView(activity));
        controller.setNeedVibrator(false);
        controller.setEngineCallback(new ScanController.EngineCallback() {
            @Override
            public void onResultMa(CNMaScanResult result) {
                codes.add(result.maScanResults[0].text.trim());
            }
        });
        controller.setScanType(MaEngineType.BAR);
        controller.setScanSuccessInterval(60_000);
        controller.active();
        ShadowLooper.idleMainLooper();

        assertTrue(MPaasScanServiceImpl.deliver("773012345678 "));
        ShadowLooper.idleMainLooper();
        assertEquals(1, codes.size());
        assertEquals("773012345678", codes.get(0));
        assertEquals("barCode", MPaasScanServiceImpl.current().getEngineParameters().get("scanType"));

        // within the interval the second code is dropped
        MPaasScanServiceImpl.deliver("773099999999");
        ShadowLooper.idleMainLooper();
        assertEquals(1, codes.size());

        controller.freeze();
        assertFalse(MPaasScanServiceImpl.deliver("773011111111"));
        controller.release();
    }
}

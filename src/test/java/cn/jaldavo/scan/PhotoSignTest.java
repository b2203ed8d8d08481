package cn.jaldavo.scan;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.android.scan.camera.CameraManager;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.scan.PhotoSignActivity;
import cn.jaldavo.sxz.ui.home.ScanWayWillNoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C6: photo sign, op 795: a signer picked, a frame taken, its code typed when ZBar reads none, the photo uploaded and signed. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSignTest {

    @Test
    public void photoTakenCodeTypedUploadedAndSigned() throws Exception {
        Store store = ScanHost.ready();
        ScanHost.signedInAtStandIn(store);
        PhotoSignActivity sign = ScanHost.route(ARouter.getInstance().build("/sto/scan/picture_sign"));
        assertTrue("the signer list has room for rows", sign.findViewById(R.id.rv_sign_name).getHeight() >= 200);
        sign.surfaceCreated(((android.view.SurfaceView) sign.findViewById(R.id.sfv)).getHolder());
        Camera camera = CameraManager.get().getCamera();
        ScanHost.tapRow(sign.findViewById(R.id.rv_sign_name), 0, R.id.tv_name);

        Host.waitFor(() -> false, 600);
        sign.findViewById(R.id.iv_take_photo).performClick();
        Host.advance(100);
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        android.graphics.Point p = CameraManager.get().getCameraResolution();
        shadowOf(camera).invokePreviewCallback(new byte[p.x * p.y * 3 / 2]);
        Activity reader = ScanHost.child(sign);
        assertEquals(ScanWayWillNoActivity.class, reader.getClass());
        Host.waitFor(() -> false, 600);
        reader.findViewById(R.id.ll_bottom_write).performClick();
        Host.advance(100);
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.etCustomNumber)).setText("773100000001");
        typed.findViewById(R.id.tv_confirm).performClick();
        Host.advance(100);
        ScanHost.back(sign, reader);
        assertTrue(Host.lastToast(), Host.waitFor(() -> "773100000001".equals(((android.widget.TextView) sign.findViewById(R.id.tv_waybillNo)).getText().toString()), 10000));

        Host.waitFor(() -> false, 600);
        sign.findViewById(R.id.ll_load).performClick();
        Host.advance(100);
        assertTrue(Host.lastToast(), Host.waitFor(() -> store.rows("scans").size() == 1, 10000));
        assertEquals("795", Store.str(store.rows("scans").get(0), "opCode"));
        assertEquals("本人", Store.str(store.rows("scans").get(0), "recieverSignoff"));
        assertTrue(Store.str(store.rows("scans").get(0), "signoffImg").contains("/files/"));
    }
}

package cn.jaldavo.scan;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.android.scan.camera.CameraManager;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.engine.ScanDataTempDbEngine;
import cn.jaldavo.sxz.ui.business.scan.PhotoSignActivity;
import cn.jaldavo.sxz.ui.business.scan.SignScanActivity;
import cn.jaldavo.sxz.ui.business.scan.SignSelectPersonActivity;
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
        android.view.ViewGroup signers = sign.findViewById(R.id.rv_sign_name);
        assertTrue("two signers show side by side", Host.waitFor(() -> signers.getChildCount() > 1, 2000) && Host.onScreen(signers.getChildAt(1)));
        assertEquals("the signer strip is one line high", signers.getChildAt(0).getHeight(), signers.getHeight());
        android.widget.TextView first = signers.getChildAt(0).findViewById(R.id.tv_name);
        float dp = sign.getResources().getDisplayMetrics().density;
        assertTrue("each name stands apart, a tap target of its own", first.getHeight() >= 48 * dp
                && signers.getChildAt(0).getWidth() - first.getLayout().getLineWidth(0) >= 24 * dp);
        assertEquals("the white names lie on a black strip", 0xFF000000, ((android.graphics.drawable.ColorDrawable) signers.getBackground()).getColor());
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

    /**
     * A signed waybill's photo picked from the album, over the size (100 KB) below which the app
     * sends it as it is, is compressed and uploaded, in the host's native graphics (as AppStart's).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPhotoOverTheFloorIsCompressedAndUploaded() throws Exception {
        Store store = ScanHost.ready();
        ScanHost.signedInAtStandIn(store);
        store.insert("signPersons", ScanHost.row("owner", ScanHost.EMP, "name", "本人", "code", "S1"));
        SignScanActivity sign = ScanHost.route(ARouter.getInstance().build("/sto/scan/sign"));
        SignSelectPersonActivity persons = ScanHost.child(sign);
        android.support.v7.widget.RecyclerView signers = persons.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> signers.getAdapter().getItemCount() == 1, 10000));
        ScanHost.tapRow(signers, 0, 0);
        ScanHost.back(sign, persons);
        ScanHost.scan(sign.findViewById(R.id.etWaybillNo), "773100000001");
        ScanHost.tapRow(sign.findViewById(R.id.scan_rcv), 0, R.id.tvAddPic);
        android.support.v7.widget.RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.options_ll);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (Host.texts(options.getChildAt(i)).contains("相册选取")) {
                options.getChildAt(i).findViewById(R.id.item_layout).performClick();
            }
        }
        Host.advance(100);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(sign).getNextStartedActivityForResult();
        } while (!android.content.Intent.ACTION_PICK.equals(pick.intent.getAction()));
        java.io.File photo = new java.io.File(sign.getCacheDir(), "album.jpg");
        int[] pixels = new int[480 * 640];
        java.util.Random grain = new java.util.Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | grain.nextInt(0x1000000);
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(pixels, 480, 640, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(photo.length() > 100 * 1024);
        shadowOf(sign).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        assertTrue(Host.waitFor(() -> store.rows("files").size() == 1, 15000));
        assertTrue(store.rows("files").get(0).get("size").getAsLong() < photo.length());
        // the photo deleted again, the row stays stored
        android.support.v7.widget.RecyclerView rows = sign.findViewById(R.id.scan_rcv);
        assertTrue(Host.waitFor(() -> Host.bound(rows, 0).findViewById(R.id.ivSignPic).getVisibility() == android.view.View.VISIBLE, 5000));
        ScanHost.tapRow(rows, 0, R.id.ivSignPic);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(ScanDataTempDbEngine.getInstance(sign).contains("795", "773100000001"));
    }
}

package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.scan.IdCardScanActivity;
import cn.jaldavo.sxz.ui.scan.PhoneNumScanActivity;

/**
 * Y9 ID-card and phone-number capture: the OCR SDKs hold placeholder licence codes, so the camera
 * screens read nothing and the forms keep to typed entry.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrCaptureTest {


    /** The screen the activity started for a result, run until it closes; returns its result code. */
    private static int runForResult(Activity caller) {
        Intent started = shadowOf(caller).peekNextStartedActivityForResult().intent;
        Activity screen = Host.launch(started);
        assertTrue(screen.isFinishing());
        int code = shadowOf(screen).getResultCode();
        shadowOf(caller).receiveResult(started, code, shadowOf(screen).getResultIntent());
        return code;
    }

    @Test
    public void unlicensedOcrReadsNothingAndFormsTakeTypedEntry() {
        BackendServer.store().clear();
        Courier.signedIn();
        ARouter.getInstance().build("/business/realauth/RealnameDeliver").navigation();
        Activity deliver = Host.launch(Host.nextStarted());
        deliver.findViewById(R.id.ll_camera).performClick();
        EbayBatchTest.shown(ShadowDialog.getLatestDialog().findViewById(cn.jaldavo.android.R.id.options_ll));
        View takePhoto = Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        ((View) takePhoto.getParent()).findViewById(cn.jaldavo.android.R.id.item_layout).performClick();
        Host.advance(100);

        // The ID-card screen opens the SDK's camera, which refuses; the cancel comes back to the form.
        Activity idScan = Host.launch(shadowOf(deliver).peekNextStartedActivityForResult().intent);
        assertEquals(IdCardScanActivity.class, idScan.getClass());
        assertEquals(Activity.RESULT_CANCELED, runForResult(idScan));
        assertTrue(idScan.isFinishing());
        shadowOf(deliver).receiveResult(shadowOf(deliver).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Nothing was read: the form stays for typed entry (RealnameDeliverTest types it).
        assertEquals("", ((EditText) deliver.findViewById(R.id.etName)).getText().toString());
        assertEquals("", ((EditText) deliver.findViewById(R.id.etIdCard)).getText().toString());

        // The phone-number screen (the SMS keyboard's scan key) gets camera frames but reads no number.
        PhoneNumScanActivity phones = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PhoneNumScanActivity.class));
        for (int i = 0; i < 3; i++) {
            phones.onPreviewFrame(new byte[1280 * 720 * 3 / 2], null);
            Host.waitFor(() -> false, 200);
        }
        assertEquals(View.GONE, phones.findViewById(R.id.btn_complete).getVisibility());
        // the volume keys keep their own use on this screen
        assertFalse(phones.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        phones.findViewById(R.id.top_back).performClick();
        Host.advance(100);
        assertTrue(phones.isFinishing());
    }
}

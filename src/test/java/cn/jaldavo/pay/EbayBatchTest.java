package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jaldavo.host.Host;
import cn.jaldavo.msg.Msg;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.ebay.BatchSendActivity;

/**
 * Y8 eBay batch delivery: a new batch starts from the car plate it goes out on.
 */
@RunWith(RobolectricTestRunner.class)
public class EbayBatchTest {

    @Test
    public void newBatchAsksForAValidCarPlate() {
        Msg.backend();
        Msg.signIn();
        BatchSendActivity activity = Host.launch(new Intent(RuntimeEnvironment.getApplication(), BatchSendActivity.class));
        activity.findViewById(R.id.tvAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText plate = dialog.findViewById(R.id.et_car_license);

        plate.setText("12345");
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("! 请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        plate.setText("沪a12345");
        dialog.findViewById(R.id.tv_commit).performClick();
        Host.waitFor(() -> false, 300);
        assertFalse(dialog.isShowing());
    }
}

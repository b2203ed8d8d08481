package cn.jaldavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.dialog.ChoosePaymentDialog;

/** The payment-type dialog of direct receipts tells its listener once that it closed. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePaymentDialogTest {

    @Test
    public void closingReportsOneDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = new int[1];
        ChoosePaymentDialog dialog = new ChoosePaymentDialog(activity, new ChoosePaymentDialog.OnMyClickListener() {
            @Override
            public void onDismiss() {
                dismissed[0]++;
            }

            @Override
            public void onResult(String type) {
            }
        });
        dialog.show();
        dialog.findViewById(R.id.closeAction).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed[0]);
    }
}

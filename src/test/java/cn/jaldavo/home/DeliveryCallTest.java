package cn.jaldavo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;

/** U17: the delivery list's call asks for the receiver's masked number; the completed number is called through a safe number. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCallTest {

    private static Dialog complete(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPhoneNum)).setText(digits);
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    /** Whether the completion dialog (not the loading one shown while the stand-in answers) shows, other than the one before. */
    private static boolean asked(Dialog before) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog != before && dialog.isShowing() && dialog.findViewById(R.id.etPhoneNum) != null;
    }

    @Test
    public void completedReceiverNumberIsCalledThroughASafeNumber() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        store.insert("deliveries", SignedIn.row("empCode", Courier.EMP_CODE, "status", "0", "waybillNo", "771234567890", "receiverName", "李四", "receiverMobile", "13712345678"));
        Activity centre = TrackTest.open("/home/Delivery", "x", "");
        RecyclerView list = MessageCenterTest.page(centre, "DeliveryFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 15000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.ll_notice).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cloude).performClick();

        // the completion dialog shows the masked number's ends; a wrong middle is asked again
        assertTrue(Host.waitFor(() -> asked(null), 15000));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("137", "5678")));
        Dialog wrong = complete("0000");
        assertTrue(Host.waitFor(() -> asked(wrong), 15000));
        complete("1234");
        Intent[] dial = new Intent[1];
        assertTrue(Host.waitFor(() -> {
            Intent started = Host.nextStarted();
            dial[0] = started != null && Intent.ACTION_DIAL.equals(started.getAction()) ? started : dial[0];
            return dial[0] != null;
        }, 15000));
        String safe = Store.str(store.first("safeNumbers", Store.eq("mobile", "13712345678")), "phone");
        assertEquals("tel:" + safe, dial[0].getDataString());
    }
}

package cn.jaldavo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/**
 * U17: the delivery list's call asks for the receiver's masked number; the completed number is called through a safe number.
 * A waybill whose number to call is kept as a virtual one shows it in the call dialog, which dials it.
 */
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
        store.insert("deliveries", SignedIn.row("empCode", Courier.EMP_CODE, "status", "0", "waybillNo", "771234567891", "receiverName", "王五", "receiverMobile", "13912345678",
                "phoneType", "VIRTUAL", "phone", "17112345678", "title", "虚拟号码"));
        Activity centre = TrackTest.open("/home/Delivery", "x", "");
        RecyclerView list = MessageCenterTest.page(centre, "DeliveryFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 15000));
        assertTrue(Host.waitFor(() -> list.getChildCount() == 2, 5000));
        call(list, "771234567890");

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

        // the kept virtual number: the call dialog shows it and its confirm dials it
        call(list, "771234567891");
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.phone) != null, 15000));
        Dialog virtual = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(virtual.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("虚拟号码", "17112345678")));
        assertTrue(Host.onScreen(virtual.findViewById(R.id.phone)) && Host.onScreen(virtual.findViewById(R.id.tv_confirm)));
        virtual.findViewById(R.id.tv_confirm).performClick();
        assertEquals("tel:17112345678", Host.nextStarted().getDataString());
    }

    /** Taps the call of the waybill's row and its cloud call. */
    private static void call(RecyclerView list, String waybillNo) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).toString().contains(waybillNo)) {
                list.getChildAt(i).findViewById(R.id.ll_notice).performClick();
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cloude).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + waybillNo);
    }
}

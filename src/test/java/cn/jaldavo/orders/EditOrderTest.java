package cn.jaldavo.orders;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** O6: the detail's "edit order" (/home/ChangeOrders): a new receiver saved at the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class EditOrderTest {

    @Test
    public void receiverIsChanged() {
        Store store = Orders.courier();
        Orders.order(store, "O-6", "0", "王五");
        Activity edit = Orders.open(ARouter.getInstance().build("/home/ChangeOrders").withParcelable("data", Orders.detail("O-6")));
        assertEquals("王五", ((EditText) edit.findViewById(R.id.et_receiver_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_receiver_name)).setText("孙七");
        ((EditText) edit.findViewById(R.id.et_receiver_phone)).setText("13800000007");
        edit.findViewById(R.id.btn).performClick();
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        assertEquals("孙七", Store.str(store.first("orders", Store.eq("orderId", "O-6")), "receiverName"));
        assertEquals("13800000007", Store.str(store.first("orders", Store.eq("orderId", "O-6")), "receiverMobile"));
    }
}

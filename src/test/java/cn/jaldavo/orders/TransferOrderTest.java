package cn.jaldavo.orders;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * O7: abnormal pickup (/home/ReceiveAbnormalReason): a transfer reason leads to the colleague list
 * (/home/TurnToOthers), and the order goes to the colleague picked there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TransferOrderTest {

    private static void reason(Store store, String category, String scene, String key) {
        JsonObject reason = new JsonObject();
        reason.addProperty("categoryCode", category);
        reason.addProperty("sceneCode", scene);
        reason.addProperty("key", key);
        store.insert("optReasons", reason);
    }

    @Test
    public void orderGoesToTheColleague() {
        Store store = Orders.courier();
        Orders.order(store, "O-7", "0", "王五");
        reason(store, "8", "3", "客户要求改派");
        Employee colleague = new Employee();
        colleague.setId("e2");
        colleague.setEmpCode("1002");
        colleague.setEmpName("钱八");
        EmployeeDbEngine.getInstance(RuntimeEnvironment.getApplication()).insertOrReplace(Collections.singletonList(colleague));

        Activity reasons = Orders.open(ARouter.getInstance().build("/home/ReceiveAbnormalReason").withParcelable("data", Orders.detail("O-7")));
        assertTrue(Orders.shows(reasons, "客户要求改派"));
        Orders.tapRow(reasons, 1);
        Activity others = Orders.open(null);
        assertTrue(Orders.shows(others, "钱八"));
        Orders.tapRow(others, 0);
        others.findViewById(R.id.btn).performClick();
        assertTrue(Host.waitFor(() -> "1002".equals(Store.str(store.first("orders", Store.eq("orderId", "O-7")), "empCode")), 5000));
        assertEquals("客户要求改派", Store.str(store.first("transfers", Store.eq("orderNo", "O-7")), "reason"));
    }
}

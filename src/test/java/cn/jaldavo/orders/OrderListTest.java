package cn.jaldavo.orders;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;

import static org.junit.Assert.assertTrue;

/**
 * O3: the pickup-order list opened by its route shows the stand-in's orders and counts per tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderListTest {

    @Test
    public void listShowsOrdersAndCounts() {
        Store store = Orders.signIn();
        Orders.order(store, "SXZ1", "0", "王五");
        Orders.order(store, "SXZ2", "0", "赵六");
        Orders.order(store, "SXZ3", "1", "钱七");
        Activity list = Orders.open(ARouter.getInstance().build("/order/list").withInt("pos", 1));
        assertTrue(Orders.shows(list, "未完成(2)"));
        assertTrue(Orders.shows(list, "已完成(1)"));
        assertTrue(Orders.shows(list, "订单号：SXZ2"));
    }
}

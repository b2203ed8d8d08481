package cn.jaldavo.orders;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.db.engine.RegionDbEngine;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * O8: the business tile's time-limit and three-segment code (/business/order/AgingAndThreeCode):
 * two provinces picked in the region dialog give the line's price and days, then the code.
 */
@RunWith(RobolectricTestRunner.class)
public class AgingThreeCodeTest {

    @Test
    public void lineGivesPriceDaysAndCode() {
        Store store = Orders.courier();
        List<Region> regions = new ArrayList<>();
        regions.add(Orders.province("310000", "上海市"));
        regions.add(Orders.province("330000", "浙江省"));
        RegionDbEngine.getInstance(RuntimeEnvironment.getApplication()).insertOrReplace(regions);
        JsonObject line = new JsonObject();
        line.addProperty("originProvince", "上海市");
        line.addProperty("destinationProvince", "浙江省");
        line.addProperty("ageing", 48);
        line.addProperty("initialUnitPrice", 10.0);
        line.addProperty("continuedWeightPrice", 2.0);
        store.insert("freightLimits", line);
        JsonObject code = new JsonObject();
        code.addProperty("receiveProvince", "浙江省");
        code.addProperty("receiveCity", "浙江省");
        code.addProperty("bigWord", "310-A01");
        code.addProperty("packgePlace", "杭州转运中心");
        store.insert("threeCodes", code);

        Activity screen = Orders.open(ARouter.getInstance().build("/business/order/AgingAndThreeCode"));
        assertTrue(Orders.pickRegion(screen.findViewById(R.id.tv_select_sender), 0));
        assertTrue(Orders.pickRegion(screen.findViewById(R.id.tv_select_receiver), 1));
        assertTrue(Orders.shows(screen, "10.0元"));
        assertTrue(Orders.shows(screen, "预计2天可到达"));
        // a weight typed past int range is held at the maximum
        EditText weight = screen.findViewById(R.id.tv_number);
        weight.setText("12345678901");
        assertEquals("500", weight.getText().toString());
        ((EditText) screen.findViewById(R.id.etDetailAddress)).setText("文三路2号");
        screen.findViewById(R.id.queryThirdNumAction).performClick();
        assertTrue(Orders.shows(screen, "310-A01"));
        assertTrue(Orders.shows(screen, "杭州转运中心"));
        assertTrue(Host.onScreen(screen.findViewById(R.id.refreshThirdNumAction)));
    }

    /** O8: an address typed before the two regions are picked asks for them instead of a code. */
    @Test
    public void codeAsksForTheRegionsFirst() {
        Orders.courier();
        Activity screen = Orders.open(ARouter.getInstance().build("/business/order/AgingAndThreeCode"));
        ((EditText) screen.findViewById(R.id.etDetailAddress)).setText("文三路2号");
        screen.findViewById(R.id.queryThirdNumAction).performClick();
        assertTrue(Orders.shows(screen, "请输入收发件及详细地址后查询"));
    }
}

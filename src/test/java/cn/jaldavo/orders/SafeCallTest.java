package cn.jaldavo.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * O9: the safe-call records of the signed-in courier, from the business tile's route; another
 * courier's calls are not listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeCallTest {

    private static void call(Store store, String empCode, String name, String billCode) {
        JsonObject call = new JsonObject();
        call.addProperty("empCode", empCode);
        call.addProperty("calledName", name);
        call.addProperty("billCode", billCode);
        call.addProperty("callType", "0");
        call.addProperty("status", "1");
        call.addProperty("calledTimeStr", "12-16 10:00");
        store.insert("safeCalls", call);
    }

    @Test
    public void recordsOfTheCourier() {
        Store store = Orders.signIn();
        call(store, Orders.EMP, "王五", "773000000010");
        call(store, "E9999", "赵六", "773000000011");
        Activity records = Orders.open(ARouter.getInstance().build("/home/SafeCallRecords"));
        assertTrue(Orders.shows(records, "运单号：773000000010"));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertTrue(list.getHeight() > 0 && list.getChildCount() > 0);
        assertFalse(Orders.shows(records, "赵六"));
    }
}

package cn.jaldavo.print;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.allprint.WaybillType;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** P6: e-waybill accounts added, listed and deleted; the chosen stock checked before printing. */
@RunWith(RobolectricTestRunner.class)
public class WaybillStockTest {

    private final List<Object> answers = new ArrayList<>();

    private <T> BaseResultCallBack<T> keep() {
        return new BaseResultCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                answers.add(result);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                answers.add(msg);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <T> T await() {
        int before = answers.size();
        assertTrue(Host.waitFor(() -> answers.size() > before, 10_000));
        return (T) answers.get(answers.size() - 1);
    }

    private List<BillListRes> siteHeld() {
        Map<String, Object> params = new HashMap<>();
        params.put("sourceType", 2);
        HomeRemoteRequest.getBillList("t", params, keep());
        HttpResult<List<BillListRes>> list = await();
        return list.data;
    }

    @Test
    public void accountIsAddedListedAndDeleted() {
        Signed.in();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("billType", "3");
        params.put("siteName", "2001");
        params.put("cusName", "代收客户");
        params.put("cusPwd", "pw");
        HomeRemoteRequest.addAccount("t", params, keep());
        assertEquals("000", ((HttpResult) await()).respCode);

        List<BillListRes> accounts = siteHeld();
        assertEquals(1, accounts.size());
        assertEquals("代收客户", accounts.get(0).getCusName());

        HomeRemoteRequest.deleteCount("t", accounts.get(0).getAccountId(), keep());
        await();
        assertTrue(siteHeld().isEmpty());
    }

    private WaybillType check(int orders) {
        WaybillType[] done = new WaybillType[1];
        new WaybillType.Builder().bindRequestId("t").addOrderNum(orders).request(true)
                .onResult(w -> done[0] = w).build();
        assertTrue(Host.waitFor(() -> done[0] != null, 10_000));
        return done[0];
    }

    @Test
    public void chosenStockMustCoverTheOrders() {
        Store store = Signed.in();
        JsonObject stock = new JsonObject();
        stock.addProperty("siteCode", Signed.SITE);
        stock.addProperty("sourceType", "2");
        stock.addProperty("billType", "2");
        stock.addProperty("cusName", "网点面单");
        stock.addProperty("cusPwd", "pw");
        stock.addProperty("totalNum", "2");
        store.insert("bills", stock);
        PrintSaveSpData.putBillType(GsonUtils.toJson(new BillListRes().setBillType("2").setCusName("网点面单").setCusPwd("pw")));

        WaybillType three = check(3);
        assertEquals(2.0, three.totalNum, 0);
        assertFalse(three.isCanPrint());
        assertTrue(check(2).isCanPrint());
    }
}

package cn.jaldavo.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.InterceptExpressRecordDbEngine;
import cn.jaldavo.db.table.InterceptExpressRecord;
import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H5: intercept history: the signed-in courier's intercepted waybills. */
@RunWith(RobolectricTestRunner.class)
public class InterceptHistoryTest {

    @Test
    public void onlyTheCouriersInterceptsAreShown() {
        SignedIn.in();
        long now = System.currentTimeMillis();
        DbEngineUtils.getCommonDbEngine(InterceptExpressRecordDbEngine.class).insertOrReplace(Arrays.asList(
                new InterceptExpressRecord("u1", SignedIn.CODE, now, "771234567890", "客户要求拦截", "C01", "城南网点", "张三"),
                new InterceptExpressRecord("u2", "OTHER", now, "779999999999", "", "C01", "城南网点", "李四")));

        Activity history = TrackTest.open("/home/InterceptHistory", "x", "");
        RecyclerView list = history.findViewById(R.id.rvHistory);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(SignedIn.laidOut(list));
        List<String> texts = Host.texts(history);
        assertTrue(texts.toString(), texts.contains("771234567890") && texts.contains("备注:客户要求拦截") && texts.contains("拦截成功"));
        assertFalse(texts.contains("779999999999"));
    }
}

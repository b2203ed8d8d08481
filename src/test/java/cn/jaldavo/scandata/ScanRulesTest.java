package cn.jaldavo.scandata;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.appbase.data.rule.AndroidBloom;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.rule.ScanRuleCallBack;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.ScanDataInsertHelper;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.DataHandleApiHandler;
import cn.jaldavo.standin.Reply;
import cn.jaldavo.standin.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * D2: every code runs through ScanCodeEngine: the rules downloaded with the base data sort it, and
 * the intercept data (bloom filter, ranges, online check) stop intercepted waybills.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {

    private Store store;

    @Before
    public void rulesAndInterceptsDownloaded() throws Exception {
        store = Scandata.backend();
        rule("r1", "CODE0001", "0", "77", 12);
        rule("r2", "CODE0001", "1", "88", 12);
        rule("r3", "CODE0002", "0", "90", 10);
        rule("r4", "CODE0003", "0", "60", 8);
        store.insert("intercepts", Scandata.row("waybillNo", "773100000002", "remark", "客户要求退回", "createOrgName", "二号网点", "versionNo", "1"));
        JsonObject range = Scandata.row("waybillNoStart", "773100500000", "waybillNoEnd", "773100599999", "remark", "整段拦截");
        range.addProperty("interceptType", 2);
        range.addProperty("dataSource", 3);
        store.insert("interceptSections", range);
        Scandata.signIn();
        Scandata.runJob(BaseDataDownService.class, new Intent());
    }

    @Test
    public void codesSortedByTheRules() {
        assertEquals("empty:", scan("", null));
        assertEquals("illegal:77-31", scan("77-31", null));
        assertEquals("next:773100000001", scan("773100000001", null));
        assertEquals("next:880000000003", scan("880000000003", null));
        assertEquals("wrong check digit", "illegal:880000000005", scan("880000000005", null));
        assertEquals("bagNext:9000000001", scan("9000000001", null));
        assertEquals("sealOk:60000001", scan("60000001", null));
        assertEquals("ebay:E12345678901234", scan("E12345678901234567890123456789", null));
        assertEquals("no rule", "illegal:12345", scan("12345", null));
    }

    @Test
    public void interceptedWaybillsStopped() {
        assertEquals("interceptWaybill:773100000002 客户要求退回", scan("773100000002", null));
        assertEquals("interceptRange:773100512345 整段拦截", scan("773100512345", null));
    }

    @Test
    public void interceptAddedLaterArrivesWithTheIncrement() throws Exception {
        assertEquals("next:773100000009", scan("773100000009", null));
        store.insert("intercepts", Scandata.row("waybillNo", "773100000009", "remark", "地址错误", "versionNo", "2"));
        Intent alarm = new Intent().putStringArrayListExtra(BaseDataDownService.DATA_TYPES_KEY, new ArrayList<>(Arrays.asList("INTERCEPT")));
        Scandata.runJob(BaseDataDownService.class, alarm);
        assertEquals("interceptWaybill:773100000009 地址错误", scan("773100000009", null));
    }

    @Test
    public void refusedIncrementKeepsTheLocalIntercepts() throws Exception {
        BackendServer.register(r -> r.link("INCR_INTERCEPT_BLOOM_DOWNLOAD", (req, s) -> Reply.linkFail("500", "系统繁忙")));
        try {
            AndroidBloom.getInstance().bloomDataSyncTriger();
        } finally {
            BackendServer.register(new DataHandleApiHandler());
        }
        assertEquals("interceptWaybill:773100000002 客户要求退回", scan("773100000002", null));
    }

    @Test
    public void repeatWithinTheOperationsWindow() {
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000001", System.currentTimeMillis(), Scandata.EMP, "张三", "1", null);
        assertEquals("repeat:773100000001", scan("773100000001", ScanDataEnum.EXPRESS_DISPATCH));
        assertEquals("another operation is no repeat", "next:773100000001", scan("773100000001", ScanDataEnum.EXPRESS_ARRIVE));
        ScanDataInsertHelper.getExpressDispatch(Scandata.app(), "773100000007", System.currentTimeMillis() - 5 * 3600 * 1000L, Scandata.EMP, "张三", "1", null);
        assertEquals("dispatch looks back 4 hours", "next:773100000007", scan("773100000007", ScanDataEnum.EXPRESS_DISPATCH));
    }

    private void rule(String id, String code, String check, String prefix, int length) {
        JsonObject rule = Scandata.row("id", id, "code", code, "barcodeCheck", check, "prefix", prefix, "status", "1", "isEnable", "1", "versionNo", "1");
        rule.addProperty("scanBarcodeLength", length);
        store.insert("base_SCAN_RULE", rule);
    }

    private static String scan(String code, ScanDataEnum operation) {
        List<String> seen = new ArrayList<>();
        ScanCodeEngine.getInstance(Scandata.app()).handlerScanCode(code, operation, new ScanRuleCallBack() {
            public void empty(String c) { seen.add("empty:" + c); }
            public void repeat(String c) { seen.add("repeat:" + c); }
            public void interceptWaybill(String c, InterceptExpress i) { seen.add("interceptWaybill:" + c + " " + i.getRemark()); }
            public void interceptRange(String c, InterceptExpress i) { seen.add("interceptRange:" + c + " " + i.getRemark()); }
            public void illegal(String c) { seen.add("illegal:" + c); }
            public void next(String c) { seen.add("next:" + c); }
            public void sealOk(String c) { seen.add("sealOk:" + c); }
            public void bagNext(String c) { seen.add("bagNext:" + c); }
            public void ebay(String c) { seen.add("ebay:" + c); }
            public void scanRuleFinish() { seen.add("finish"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen.toString(), 2, seen.size());
        assertEquals("the outcome comes before scanRuleFinish", "finish", seen.get(1));
        return seen.get(0);
    }
}

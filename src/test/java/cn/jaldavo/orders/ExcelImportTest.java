package cn.jaldavo.orders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.sxz.R;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.business.createorder.BatchLoadExcelActivity;
import cn.jaldavo.sxz.ui.business.createorder.NewCreateOrderActivity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O2: an .xlsx opened with the app (the Main shell's VIEW intent) lands in the create-order
 * screen, whose receivers the stand-in parsed from the file; completed with their goods and
 * weight, they are submitted as orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelImportTest {

    private static String cell(String ref, String text) {
        return "<c r=\"" + ref + "\" t=\"inlineStr\"><is><t>" + text + "</t></is></c>";
    }

    /** A workbook of the header row and the given rows (name, phone, province, city, district, address; empty cells left out). */
    private static File workbook(String[]... rows) throws Exception {
        StringBuilder sheet = new StringBuilder("<worksheet><sheetData>"
                + "<row r=\"1\">" + cell("A1", "姓名") + cell("B1", "电话") + cell("C1", "省") + cell("D1", "市") + cell("E1", "区") + cell("F1", "地址") + "</row>");
        for (int r = 0; r < rows.length; r++) {
            sheet.append("<row r=\"").append(r + 2).append("\">");
            for (int c = 0; c < rows[r].length; c++) {
                if (!rows[r][c].isEmpty()) {
                    sheet.append(cell((char) ('A' + c) + String.valueOf(r + 2), rows[r][c]));
                }
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "收件人.xlsx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("xl/worksheets/sheet1.xml"));
            zip.write(sheet.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }

    @Test
    public void workbookBecomesReceivers() throws Exception {
        Store store = Orders.courier();
        File file = workbook(new String[]{"周九", "13800000011", "浙江省", "杭州市", "西湖区", "文三路9号"},
                new String[]{"吴十", "13800000012", "江苏省", "南京市", "鼓楼区", "中山路1号"});
        while (Host.nextStarted() != null) {
            // the sign-in's screens
        }
        Host.launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file), RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity create = Orders.open(null);
        assertEquals(NewCreateOrderActivity.class, create.getClass());
        assertTrue(Orders.shows(create, "周九"));
        assertTrue(Orders.shows(create, "吴十"));

        // the sender, as the address screen hands it over; each receiver's goods and weight
        // completed on the goods screen that its row opens, then the orders submitted
        AddressBookReq sender = new AddressBookReq();
        sender.setName("郑一");
        sender.setPhone("13800000010");
        sender.setProv("上海市");
        sender.setCity("上海市");
        sender.setArea("青浦区");
        sender.setAddress("华新镇1号");
        EventBusUtil.sendEvent(new Event<>(0, sender));
        JsonObject prices = new JsonObject();
        prices.addProperty("originProvince", "上海市");
        prices.addProperty("destinationProvince", "浙江省");
        prices.addProperty("initialUnitPrice", 13);
        prices.addProperty("continuedWeightPrice", 6);
        store.insert("freightLimits", prices);
        RecyclerView rows = create.findViewById(R.id.rv_receiver);
        // the list's header row comes first
        for (int position = 1; position <= 2; position++) {
            Host.bound(rows, position).findViewById(R.id.ll_bottom).performClick();
            Activity goods = Orders.open(null);
            assertTrue(Host.onScreen(goods.findViewById(R.id.ll_goodstype)));
            if (position == 1) {
                // 周九's weight stepped up to 3 kg: quoted again by the price table, 13 + 2 × 6
                HomeTab.tap(goods.findViewById(R.id.iv_weight_add));
                HomeTab.tap(goods.findViewById(R.id.iv_weight_add));
                assertTrue(Host.waitFor(() -> "25.00".equals(((EditText) goods.findViewById(R.id.et_freight)).getText().toString()), 5000));
            } else {
                ((EditText) goods.findViewById(R.id.etWeight)).setText("1.5");
            }
            goods.findViewById(R.id.textButton).performClick();
            Host.advance(100);
        }
        assertTrue(Orders.shows(create, "日用品/3.00kg/25.00元"));
        // the footer's total sums the receivers' freights again (吴十's typed weight is not quoted yet)
        View footer = Host.bound(rows, rows.getAdapter().getItemCount() - 1);
        assertEquals("25.00", ((EditText) footer.findViewById(R.id.et_freight)).getText().toString());
        Host.waitFor(() -> false, 600);
        create.findViewById(R.id.textButtonSubmit).performClick();
        assertTrue(Host.lastToast(), Host.waitFor(() -> store.count("orders", Store.eq("senderMobile", "13800000010")) == 2, 5000));
        assertEquals("1.5", Store.str(store.first("orders", Store.eq("receiverName", "吴十")), "weight"));
        assertEquals("25.00", Store.str(store.first("orders", Store.eq("receiverName", "周九")), "estimatePrice"));
    }

    /**
     * O2 from the business tab's 创建订单 tile, its Excel import opened by its route (as the title
     * bar's 导入 opens it) and a local file picked: a row without province, city and district
     * has its address parsed into them at the stand-in, and its receiver joins the order.
     */
    @Test
    public void rowWithOnlyAnAddressIsParsedIntoItsRegion() throws Exception {
        Store store = Orders.courier();
        store.insert("regions", region("1", "86", "330000", "浙江省"));
        store.insert("regions", region("2", "1", "330100", "杭州市"));
        store.insert("regions", region("3", "2", "330106", "西湖区"));
        File file = workbook(new String[]{"周九", "13800000011", "", "", "", "浙江省杭州市西湖区文三路9号"});

        Activity create = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "创建订单");
        ARouter.getInstance().build("/business/order/BatchLoadExcel").navigation(create);
        Activity batch = Orders.open(null);
        batch.findViewById(R.id.btn_local_load).performClick();
        Intent pick = Host.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(batch).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(Host.waitFor(batch::isFinishing, 10000));
        assertTrue(Orders.shows(create, "浙江省 杭州市 西湖区\n文三路9号"));
    }

    private static JsonObject region(String id, String parentId, String code, String fullName) {
        JsonObject region = new JsonObject();
        region.addProperty("id", id);
        region.addProperty("parentId", parentId);
        region.addProperty("code", code);
        region.addProperty("fullName", fullName);
        return region;
    }

    /**
     * The create-order tile's title bar offers Excel导入, and a tap on the word opens the import;
     * the import screen, whose class sets no right text, shows none.
     */
    @Test
    public void excelImportFromTheCreateOrderTile() {
        Orders.courier();
        Activity create = HomeTab.tile(HomeTab.main(), "创建订单");
        assertEquals(NewCreateOrderActivity.class, create.getClass());
        assertTrue(HomeTab.tap(create, "Excel导入"));
        Activity excel = HomeTab.started();
        assertEquals(BatchLoadExcelActivity.class, excel.getClass());
        assertFalse(Host.texts(excel).toString(), Host.texts(excel).contains("Right"));
    }
}

package cn.jaldavo.orders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.business.createorder.NewCreateOrderActivity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * O2: an .xlsx opened with the app (the Main shell's VIEW intent) lands in the create-order
 * screen, whose receivers the stand-in parsed from the file; completed with their goods and
 * weight, they are submitted as orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ExcelImportTest {

    private static String cell(String ref, String text) {
        return "<c r=\"" + ref + "\" t=\"inlineStr\"><is><t>" + text + "</t></is></c>";
    }

    private static File workbook() throws Exception {
        String sheet = "<worksheet><sheetData>"
                + "<row r=\"1\">" + cell("A1", "姓名") + cell("B1", "电话") + cell("C1", "省") + cell("D1", "市") + cell("E1", "区") + cell("F1", "地址") + "</row>"
                + "<row r=\"2\">" + cell("A2", "周九") + cell("B2", "13800000011") + cell("C2", "浙江省") + cell("D2", "杭州市") + cell("E2", "西湖区") + cell("F2", "文三路9号") + "</row>"
                + "<row r=\"3\">" + cell("A3", "吴十") + cell("B3", "13800000012") + cell("C3", "江苏省") + cell("D3", "南京市") + cell("E3", "鼓楼区") + cell("F3", "中山路1号") + "</row>"
                + "</sheetData></worksheet>";
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "收件人.xlsx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("xl/worksheets/sheet1.xml"));
            zip.write(sheet.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }

    @Test
    public void workbookBecomesReceivers() throws Exception {
        Store store = Orders.courier();
        File file = workbook();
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
        RecyclerView rows = create.findViewById(R.id.rv_receiver);
        // the list's header row comes first
        for (int position = 1; position <= 2; position++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
            rows.getAdapter().bindViewHolder(row, position);
            row.itemView.findViewById(R.id.ll_bottom).performClick();
            Activity goods = Orders.open(null);
            ((EditText) goods.findViewById(R.id.etWeight)).setText("1.5");
            goods.findViewById(R.id.textButton).performClick();
            Host.advance(100);
        }
        Host.waitFor(() -> false, 600);
        create.findViewById(R.id.textButtonSubmit).performClick();
        assertTrue(Host.lastToast(), Host.waitFor(() -> store.count("orders", Store.eq("senderMobile", "13800000010")) == 2, 5000));
        assertEquals("1.5", Store.str(store.first("orders", Store.eq("receiverName", "吴十")), "weight"));
    }
}

package cn.jaldavo.orders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

import cn.jaldavo.host.Host;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.business.createorder.BatchLoadExcelActivity;
import cn.jaldavo.sxz.ui.business.createorder.NewCreateOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * O2: an .xlsx opened with the app (the Main shell's VIEW intent) lands in the create-order
 * screen, whose receivers the stand-in parsed from the file.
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
        Orders.courier();
        File file = workbook();
        while (Host.nextStarted() != null) {
            // the sign-in's screens
        }
        Host.launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file), RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity create = Orders.open(null);
        assertEquals(NewCreateOrderActivity.class, create.getClass());
        assertTrue(Orders.shows(create, "周九"));
        assertTrue(Orders.shows(create, "吴十"));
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

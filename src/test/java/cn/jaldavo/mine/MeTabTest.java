package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import KMAndroidSDK.KMPrinterHelper;
import cn.jaldavo.android.bluetoothlib.StoPrinterHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothHelper;
import cn.jaldavo.android.bluetoothlib.printer.BluetoothPrinterManager;
import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCBluetoothCentralManagerProtocol;
import cn.jaldavo.android.bluetoothlib.printer.factory.KmFactory;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;

import cn.jaldavo.android.utils.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Me-tab entries of a signed-in courier: U5 deal detail, U7 face sheets, U8 subsidy, U9 H5 reports, U14 QR code (show, share, print on a label of its own). */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private static JsonObject row(String table, String... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty(kv[i], kv[i + 1]);
        }
        return BackendServer.store().insert(table, row);
    }

    @Test
    public void myQrCodeIsShownAndShared() {
        User user = MineHost.courier();
        Activity me = MineHost.meTab();
        View avatar = me.findViewById(R.id.mineAction);
        assertTrue(Host.onScreen(avatar) && avatar.getHeight() >= 48 * avatar.getResources().getDisplayMetrics().density);
        Activity qr = MineHost.tap(me, R.id.showCodeAction);
        qr.findViewById(R.id.printAction).performClick();
        assertTrue(MineHost.toasted("请先选择打印机"));
        // sharing opens once the stand-in has made the courier's code
        assertTrue(Host.waitFor(() -> {
            Host.advance(1000);
            qr.findViewById(R.id.shareAction).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }, 15000));
        // the loaded code, 打印, 切换打印机 and 分享 fit on the screen together, no scrolling
        ImageView code = qr.findViewById(R.id.iv_qrCode);
        assertTrue(Host.waitFor(() -> code.getDrawable() != null, 5000) && Host.onScreen(code));
        View shareAction = qr.findViewById(R.id.shareAction);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(shareAction.getGlobalVisibleRect(seen) && seen.height() == shareAction.getHeight() && Host.onScreen(qr.findViewById(R.id.printAction)));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.rl_QQ).performClick();
        Host.advance(100);
        assertTrue(Host.texts(qr).contains(user.getRealName()));
        assertTrue(Host.texts(qr).contains(user.getMobile()));
    }

    @Test
    public void myQrCodePrintsOnTheConnectedPrinter() {
        User user = MineHost.courier();
        Activity me = MineHost.meTab();
        // a KM label printer chosen and connected, as the printer screen does it
        BluetoothHelper.newInstance(me);
        BluetoothPrinterManager.getInstance().registerPrinter("KM", new KmFactory(), 1);
        StoPrinterHelper printer = new StoPrinterHelper(me);
        printer.connectPrinter("00:11:22:33:44:55", "KM-118BT", new CNCBluetoothCentralManagerProtocol.ConnectCallback() {
            @Override
            public void onConnectSuccess() {
            }

            @Override
            public void onConnectFail(String errorMsg) {
            }
        });
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("KM-118BT");
        me.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertTrue(Host.waitFor(() -> printer.isConnected.get(), 15000));

        int before = KMPrinterHelper.getSent().size();
        Activity qr = MineHost.tap(me, R.id.showCodeAction);
        qr.findViewById(R.id.printAction).performClick();
        assertTrue(Host.waitFor(() -> MineHost.toasted("打印成功"), 15000));
        String label = String.join("\n", KMPrinterHelper.getSent().subList(before, KMPrinterHelper.getSent().size()));
        assertTrue(label.contains(user.getCode()));
        // the four words filled, no waybill word left, every line on the label's height
        assertFalse(label, label.contains("["));
        assertTrue(label.contains("微信扫一扫，一键下单") && label.contains("散客扫码即下单"));
        int height = Integer.parseInt(label.substring(label.indexOf("! 0")).split("\\s+")[4]);
        for (String line : label.split("\r?\n")) {
            assertTrue(line, !line.startsWith("TEXT") || Integer.parseInt(line.split(" ")[4]) < height);
        }
        printer.disconnect();
    }

    @Test
    public void reportOpensTheSignedH5Page() throws Exception {
        User user = MineHost.courier();
        // as the splash keeps the cost config
        SPUtils.getInstance("cfg_filename").put("transferUrl", "http://127.0.0.1/h5/transfer");
        Activity report = MineHost.tap(MineHost.meTab(), R.id.chartAction);
        Activity page = MineHost.tap(report, R.id.baseTranAction);
        BridgeWebView web = page.findViewById(R.id.webView);
        // while the page loads, its progress is a thin bar, not the screen
        shadowOf((WebView) web).getWebChromeClient().onProgressChanged(web, 50);
        View bar = page.findViewById(R.id.webProgress);
        assertTrue(Host.onScreen(bar) && bar.getHeight() < 10 * bar.getResources().getDisplayMetrics().density);
        Uri loaded = Uri.parse(shadowOf((WebView) web).getLastLoadedUrl());
        assertEquals("/gateway", loaded.getPath());
        assertEquals("http://127.0.0.1/h5/transfer", loaded.getQueryParameter("url"));
        String signed = user.getToken() + loaded.getQueryParameter("timestamp") + loaded.getQueryParameter("nonce") + "YOUR_SECRET_KEY";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))));
        assertTrue(md5.equalsIgnoreCase(loaded.getQueryParameter("signature")));
        // the page asks for the employee through the bridge
        web.send("submitFromWeb", "", "cb_1");
        Host.advance(100);
        assertTrue(shadowOf((WebView) web).getLastEvaluatedJavascript().contains(user.getCode()));
    }

    @Test
    public void billRowOpensItsDealDetail() {
        User user = MineHost.courier();
        row("bills", "userId", user.getId(), "title", "揽件收款", "type", "income", "amount", "12.00",
                "time", java.time.YearMonth.now() + "-01 10:00:00", "tradeNo", "T20261201001");
        Activity bills = MineHost.tap(MineHost.meTab(), R.id.billAction);
        assertTrue(Host.waitFor(() -> MineHost.rows(bills, R.id.billList) == 1, 15000));
        MineHost.tapRow(bills, R.id.billList, 0);
        Activity detail = MineHost.next();
        assertTrue(Host.texts(detail).contains("T20261201001"));
        assertTrue(Host.texts(detail).contains("12.00"));
    }

    @Test
    public void deliverySubsidySumsTheCouriersParcels() {
        User user = MineHost.courier();
        Activity report = MineHost.tap(MineHost.meTab(), R.id.chartAction);
        Activity subsidy = MineHost.tap(report, R.id.deliverySubsideAction);
        String first = ((TextView) subsidy.findViewById(R.id.tv_startTime)).getText().toString().replace("-", "");
        row("signRecords", "postmanCode", user.getCode(), "accountDate", first, "shipmentNo", "773000000001", "fee", "1.50");
        row("signRecords", "postmanCode", user.getCode(), "accountDate", first, "shipmentNo", "773000000002", "fee", "0.80");
        row("signRecords", "postmanCode", "9999", "accountDate", first, "shipmentNo", "773000000003", "fee", "5.00");
        Activity again = MineHost.tap(report, R.id.deliverySubsideAction);
        assertTrue(Host.waitFor(() -> "2.30".equals(((TextView) again.findViewById(R.id.tv_totalCost)).getText().toString()), 15000));
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_totalCount)).getText().toString());
        assertTrue(MineHost.filterPanel(again, R.id.filter_shade, R.id.tv_startTime, R.id.tv_endTime, R.id.resetAction, R.id.confirmAction));
    }

    @Test
    public void faceSheetsUsedAndRecycled() {
        User user = MineHost.courier();
        row("faceSheets", "userId", user.getId(), "date", "2026-11-03", "billCode", "773000000001", "gross", "0.50");
        row("faceSheets", "userId", user.getId(), "date", "2026-11-20", "billCode", "773000000002", "gross", "0.50");
        Activity report = MineHost.tap(MineHost.meTab(), R.id.chartAction);
        Activity sheets = MineHost.tap(report, R.id.faceExpressAction);
        assertTrue(Host.waitFor(() -> "2".equals(((TextView) sheets.findViewById(R.id.tv_totalCount)).getText().toString()), 15000));
        assertEquals("1.00", ((TextView) sheets.findViewById(R.id.tv_totalCost)).getText().toString());
        // the month list has room for three rows; the filter panel opens by 筛选 and closes by 收起
        assertTrue(MineHost.monthListAndFilter(sheets));

        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd 10:00:00").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        row("recycledSheets", "userName", user.getRealName(), "siteName", user.getCompanyName(), "recoveryTime", yesterday, "billCode", "773000000009");
        Activity recycled = MineHost.tap(sheets, R.id.toolbar_right);
        assertTrue(Host.waitFor(() -> Host.texts(recycled).contains("合计数量：1单"), 15000));
        assertTrue(MineHost.filterPanel(recycled, R.id.filter_shade, R.id.tv_startTime, R.id.tv_endTime, R.id.resetAction, R.id.confirmAction));
    }
}

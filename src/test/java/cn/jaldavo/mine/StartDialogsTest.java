package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.jaldavo.android.view.ProgressWebView;
import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.ScanRuleDbEngine;
import cn.jaldavo.db.table.basedata.ScanRule;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.dialog.AnswerDialog;
import cn.jaldavo.sxz.ui.dialog.FrameAdDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/** U17 (popup ad, daily quiz, waybill input) and U15: the dialogs of the main screen and its scan tab. */
@RunWith(RobolectricTestRunner.class)
public class StartDialogsTest {

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private static Activity openMain() {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void popupAdOpensItsWebPage() {
        Courier.signedIn();
        JsonObject ad = new JsonObject();
        ad.addProperty("id", "b1");
        ad.addProperty("position", "4");
        ad.addProperty("name", "新年活动");
        ad.addProperty("jumpType", "1");
        ad.addProperty("url", "http://127.0.0.1/h5/newyear");
        BackendServer.store().insert("banners", ad);
        openMain();
        assertTrue(Host.waitFor(() -> shown(FrameAdDialog.class) != null, 15000));
        shown(FrameAdDialog.class).findViewById(R.id.iv_ad_image).performClick();
        Activity web = MineHost.next();
        ProgressWebView page = web.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/h5/newyear", shadowOf(page.getmWebView()).getLastLoadedUrl());
        assertTrue(Host.texts(web).contains("新年活动"));
        // the ad shows once a day
        ShadowDialog.reset();
        openMain();
        Host.waitFor(() -> false, 1000);
        assertEquals(null, shown(FrameAdDialog.class));
    }

    /** U15: an ad of the in-app kind opens the page of its banner, as the stand-in keeps it. */
    @Test
    public void popupAdOpensItsBannerPage() {
        BackendServer.store().clear();
        Courier.signedIn();
        JsonObject ad = new JsonObject();
        ad.addProperty("id", "b2");
        ad.addProperty("position", "4");
        ad.addProperty("name", "春节公告");
        ad.addProperty("jumpType", "2");
        ad.addProperty("jumpContent", "<p>春节不打烊</p>");
        BackendServer.store().insert("banners", ad);
        // the once-a-day mark of an ad shown by an earlier test of this JVM
        cn.jaldavo.android.utils.SPUtils.getInstance().remove("ad_show_time_key");
        openMain();
        assertTrue(Host.waitFor(() -> shown(FrameAdDialog.class) != null, 15000));
        shown(FrameAdDialog.class).findViewById(R.id.iv_ad_image).performClick();
        ProgressWebView page = MineHost.next().findViewById(R.id.webView);
        assertTrue(Host.waitFor(() -> String.valueOf(shadowOf(page.getmWebView()).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(page.getmWebView()).getLastLoadDataWithBaseURL().data).contains("春节不打烊"), 5000));
    }

    @Test
    public void typedWaybillMustFollowTheCodeRules() throws Exception {
        BackendServer.store().clear();
        JsonObject rule = new JsonObject();
        for (String[] f : new String[][]{{"id", "r1"}, {"code", "CODE0001"}, {"barcodeCheck", "0"}, {"prefix", "66"}, {"status", "1"}, {"isEnable", "1"}, {"versionNo", "1"}}) {
            rule.addProperty(f[0], f[1]);
        }
        rule.addProperty("scanBarcodeLength", 12);
        BackendServer.store().insert("base_SCAN_RULE", rule);
        Courier.signedIn();
        // the job scheduler runs the base-data download that the login queued
        Service job = Robolectric.buildService(BaseDataDownService.class, new Intent()).create().get();
        ReflectionHelpers.callInstanceMethod(job, "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
        Activity main = openMain();
        GridView tabs = main.findViewById(R.id.gv_bottom);
        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        Activity scan = MineHost.next();
        scan.findViewById(R.id.ll_bottom_write).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etCustomNumber)).setText("12345");
        input.findViewById(R.id.tv_confirm).performClick();
        assertTrue(MineHost.toasted("请输入合法的单号"));
        ((EditText) input.findViewById(R.id.etCustomNumber)).setText("668300000017");
        input.findViewById(R.id.tv_confirm).performClick();
        assertFalse(input.isShowing());
        Intent result = Host.nextStarted();
        assertEquals("668300000017", result.getStringExtra("way_bill_no"));
    }

    @Test
    public void forcedDailyQuizCanBePutOffThreeTimes() {
        Courier.signedIn();
        JsonObject quiz = new JsonObject();
        quiz.addProperty("testTitle", "每日一题");
        quiz.addProperty("testDescribe", "安全操作规范");
        quiz.addProperty("isForce", "1");
        quiz.addProperty("executeTime", new SimpleDateFormat("yyyy-MM-dd 08:00:00").format(new Date()));
        BackendServer.store().insert("quizzes", quiz);
        for (int left = 3; left > 0; left--) {
            ShadowDialog.reset();
            openMain();
            assertTrue(Host.waitFor(() -> shown(AnswerDialog.class) != null, 15000));
            AnswerDialog dialog = shown(AnswerDialog.class);
            assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("稍后回答(" + left + "/3)"));
            for (String word : new String[]{"每日一题", "安全操作规范", "稍后回答(" + left + "/3)", "立即回答"}) {
                TextView shown = (TextView) Host.withText(dialog.getWindow().getDecorView(), word);
                assertTrue(word, Host.onScreen(shown) && shown.getWidth() >= word.length() * shown.getTextSize());
            }
            dialog.findViewById(R.id.tvWaiteAnswer).performClick();
            assertFalse(dialog.isShowing());
        }
        ShadowDialog.reset();
        openMain();
        assertTrue(Host.waitFor(() -> shown(AnswerDialog.class) != null, 15000));
        AnswerDialog last = shown(AnswerDialog.class);
        assertFalse(Host.texts(last.getWindow().getDecorView()).contains("稍后回答(0/3)"));
        last.findViewById(R.id.tvStartAnswer).performClick();
        assertTrue(MineHost.next().getClass().getSimpleName().equals("StoWebViewAct"));
    }
}

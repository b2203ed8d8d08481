package cn.jaldavo.home;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.start.MainScreen;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.LocationUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H3 nearby lockers, H4 a waybill's bottom sheets, H8 news. */
@RunWith(RobolectricTestRunner.class)
public class QueryScreensTest {

    @Test
    public void lockersNearTheCourierAreListed() {
        Store store = SignedIn.in();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        store.insert("fcboxes", SignedIn.row("edCode", "FC001", "bulidingName", "幸福小区", "latitude", "30.2741", "longitude", "120.1551", "smallBoxCount", "3"));
        store.insert("fcboxes", SignedIn.row("edCode", "FC002", "bulidingName", "远处大厦", "latitude", "30.5000", "longitude", "120.5000"));
        BDLocation here = new BDLocation();
        here.setLatitude(30.2750);
        here.setLongitude(120.1560);
        here.setLocType(BDLocation.TypeGpsLocation);
        LocationUtil.getInstance().onReceiveLocation(here);

        Activity lockers = TrackTest.start("cn.jaldavo.sxz.ui.home.query.DeliveryLockersActivity", "x", "");
        RecyclerView list = MessageCenterTest.page(lockers, "DeliveryLockersListFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        assertTrue(SignedIn.laidOut(list));
        List<String> texts = Host.texts(lockers);
        assertTrue(texts.toString(), texts.contains("幸福小区") && texts.contains("机柜编号：FC001"));
        assertFalse(texts.contains("远处大厦"));
        // each box count reads after its word
        assertTrue(texts.toString(), "3".equals(texts.get(texts.indexOf("小箱：") + 1)) && texts.contains("大箱："));
        assertTrue(Host.onScreen(Host.withText(list.getChildAt(0), "小箱：")));
    }

    @Test
    public void bottomSheetsOfTheWaybillAreFound() {
        Store store = SignedIn.in();
        store.insert("bottomSheets", SignedIn.row("employeeCode", SignedIn.CODE, "waybillNumber", "771234567890", "createTime", "2026-12-16 10:00:00",
                "path", "http://127.0.0.1:" + Host.backend() + "/face-sxz/qr_code/image?code=771234567890"));
        store.insert("bottomSheets", SignedIn.row("employeeCode", SignedIn.CODE, "waybillNumber", "771234567890", "createTime", "2026-12-16 13:00:00"));
        store.insert("bottomSheets", SignedIn.row("employeeCode", SignedIn.CODE, "waybillNumber", "779999999999", "createTime", "2026-12-16 11:00:00"));
        store.insert("bottomSheets", SignedIn.row("employeeCode", "OTHER", "waybillNumber", "771234567890", "createTime", "2026-12-16 12:00:00"));

        Activity result = TrackTest.start("cn.jaldavo.sxz.ui.home.query.QueryFinalSheetResultActivity", "wayBillNo", "771234567890");
        assertTrue(Host.waitFor(() -> Host.texts(result).contains("771234567890  2026-12-16 10:00:00"), 5000));
        assertFalse(Host.texts(result).toString().contains("12:00:00"));
        assertFalse(result.findViewById(R.id.ll_empty).isShown());
        // the sheets lie one under another, each whole on the screen
        ViewGroup normal = result.findViewById(R.id.ll_normal);
        assertEquals(2, normal.getChildCount());
        assertTrue(Host.onScreen(normal.getChildAt(0)) && Host.onScreen(normal.getChildAt(1)));
        // the sheet's photo, once loaded, leaves its number, 分享 and 保存 on the screen
        Activity detail = MainScreen.tap(Host.withText(normal, "771234567890  2026-12-16 10:00:00"));
        assertTrue(Host.waitFor(() -> ((ImageView) detail.findViewById(R.id.iv)).getDrawable() != null, 5000));
        for (int id : new int[]{R.id.tv_waybillNo, R.id.tv_share, R.id.tv_save}) {
            assertTrue(Host.onScreen(detail.findViewById(id)));
        }

        // a waybill without sheets says so
        Activity none = TrackTest.start("cn.jaldavo.sxz.ui.home.query.QueryFinalSheetResultActivity", "wayBillNo", "770000000001");
        assertTrue(Host.waitFor(() -> none.findViewById(R.id.ll_empty).isShown(), 5000));
        assertTrue(Host.onScreen(Host.withText(none.findViewById(R.id.ll_empty), "暂无数据")));
    }

    /**
     * H4 from the business tab's tile: the normal sheets page opens on today, counting the
     * courier's sheets of today only.
     */
    @Test
    public void bottomSheetsOfTodayAreCounted() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        store.insert("bottomSheets", SignedIn.row("employeeCode", Courier.EMP_CODE, "waybillNumber", "771234567890", "createTime", now));
        store.insert("bottomSheets", SignedIn.row("employeeCode", Courier.EMP_CODE, "waybillNumber", "779999999999", "createTime", "2025-12-16 11:00:00"));

        Activity sheets = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "底单管理");
        TextView day = MessageCenterTest.page(sheets, "NormalReceiptFragment").findViewById(R.id.tv_select_time);
        assertTrue(Host.waitFor(() -> day.getText().toString().contains("("), 5000));
        assertEquals("今天(1)", day.getText().toString());
        // the signed-photo page, with no signs, says so
        View noSigns = MessageCenterTest.page(sheets, "SigningReceiptFragment").findViewById(R.id.llNoData);
        assertTrue(Host.waitFor(noSigns::isShown, 5000) && Host.onScreen(Host.withText(noSigns, "暂无数据")));
    }

    /** H4: the next page of today's sheets keeps a single total on the label. */
    @Test
    public void theNextPageKeepsOneTotal() {
        View page = todaysSheets(21);
        TextView day = page.findViewById(R.id.tv_select_time);
        RecyclerView list = page.findViewById(R.id.rv);
        assertTrue(Host.waitFor(() -> day.getText().toString().contains("("), 5000));
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(page.findViewById(R.id.refreshLayout), "startLoadMore");
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 21, 5000));
        assertEquals("今天(21)", day.getText().toString());
    }

    /** H4: after the last page, a reset to today lists the first page again and can load the next. */
    @Test
    public void aResetStartsAgainAtTheFirstPage() {
        View page = todaysSheets(21);
        TextView day = page.findViewById(R.id.tv_select_time);
        RecyclerView list = page.findViewById(R.id.rv);
        View refresh = page.findViewById(R.id.refreshLayout);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 20, 5000));
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(refresh, "startLoadMore");
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 21, 5000));
        day.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_reset).performClick();
        Host.advance(100);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() != 21, 5000));
        assertEquals(20, list.getAdapter().getItemCount());
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(refresh, "startLoadMore");
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 21, 5000));
    }

    /** H4: a load-more that fails for want of the network ends, and the next one loads the page it missed. */
    @Test
    public void aFailedLoadMoreEndsAndTheNextLoadsThatPage() throws Exception {
        View page = todaysSheets(21);
        RecyclerView list = page.findViewById(R.id.rv);
        View refresh = page.findViewById(R.id.refreshLayout);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 20, 5000));
        int port = Host.backend();
        BackendServer.stop();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(refresh, "startLoadMore");
        assertTrue(Host.waitFor(() -> "None".equals(String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(refresh, "mState"))), 5000));
        BackendServer.start(port);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(refresh, "startLoadMore");
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 21, 5000));
    }

    /**
     * H4: a range picked on the calendar after a reset starts at the first day tapped after it,
     * not at the day tapped before it.
     */
    @Test
    public void aRangePickedAfterAResetStartsAtItsFirstDay() {
        BackendServer.store().clear();
        Courier.signedIn();
        Activity sheets = MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "底单管理");
        TextView day = MessageCenterTest.page(sheets, "NormalReceiptFragment").findViewById(R.id.tv_select_time);
        assertTrue(Host.waitFor(() -> day.getText().toString().contains("("), 5000));
        day.performClick();
        View picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        dayCell(picker, -3).performClick();
        picker.findViewById(R.id.btn_reset).performClick();
        Host.advance(100);
        day.performClick();
        dayCell(picker, -2).performClick();
        dayCell(picker, -1).performClick();
        picker.findViewById(R.id.btn_finish).performClick();
        Host.advance(100);
        assertTrue(day.getText().toString(), day.getText().toString().startsWith(monthDay(-2) + "-" + monthDay(-1)));
    }

    /** The sheets page of a signed-in courier with this many sheets made today (20 to a page). */
    private static View todaysSheets(int count) {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (int i = 0; i < count; i++) {
            store.insert("bottomSheets", SignedIn.row("employeeCode", Courier.EMP_CODE, "waybillNumber", "7710000000" + (10 + i), "createTime", now));
        }
        return MessageCenterTest.page(MainScreen.tile(MainScreen.on(MainScreen.BUSINESS), "底单管理"), "NormalReceiptFragment");
    }

    private static String monthDay(int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** The calendar's cell of the day offset days from today. */
    private static View dayCell(View picker, int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, offset);
        String wanted = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        List<View> cells = org.robolectric.util.ReflectionHelpers.getField(picker.findViewById(R.id.calendar_view), "cells");
        for (View cell : cells) {
            Date date = org.robolectric.util.ReflectionHelpers.getField(cell, "date");
            if (wanted.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date))) {
                return cell;
            }
        }
        throw new AssertionError("no day " + wanted);
    }

    @Test
    public void newsAreListedNewestFirstAndOpen() {
        BackendServer.store().clear();
        Courier.signedIn();
        Store store = BackendServer.store();
        store.insert("news", SignedIn.row("theme", "旧资讯", "newsContent", "一", "createTime", "2026-12-01 09:00:00"));
        store.insert("news", SignedIn.row("theme", "新资讯", "newsContent", "<p>明日停派</p>", "createTime", "2026-12-02 09:00:00"));
        Courier.main().findViewById(R.id.tv_more).performClick();
        Activity news = Host.launch(Host.nextStarted());
        RecyclerView list = news.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        assertTrue(SignedIn.laidOut(list));
        List<String> texts = Host.texts(news);
        int newer = texts.indexOf("新资讯");
        int older = texts.indexOf("旧资讯");
        assertTrue(texts.toString(), newer >= 0 && (older < 0 || newer < older));

        // an item without a link opens its detail
        list.getChildAt(0).performClick();
        Activity detail = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(detail).containsAll(java.util.Arrays.asList("新资讯", "明日停派")), 5000));
    }
}

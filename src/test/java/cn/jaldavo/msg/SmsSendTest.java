package cn.jaldavo.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jaldavo.android.scan.ScanFrameLayout;
import cn.jaldavo.bean.resp.RespDraftMsgBean;
import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.business.sms.SmsSendActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsStatisticalActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateListActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateRecordActivity;
import cn.jaldavo.sxz.ui.business.sms.adapter.SmsDraftsAdapter;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

/**
 * M1 SMS send: messages to the rows handed over by the dispatch list, on a chosen template; M3
 * records and M4 statistics show them.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsSendTest {

    static Delivery delivery(String waybillNo, String mobile) {
        Delivery delivery = new Delivery();
        delivery.setWaybillNo(waybillNo);
        delivery.setReceiverMobile(mobile);
        return delivery;
    }

    static SmsSendActivity openWithTemplate(Store store, Delivery... rows) {
        store.insert("smsTemplates", Msg.row("id", "t1", "empCode", Msg.EMP, "title", "取件通知",
                "content", "您的快递${mailNo}已到，编号${seq}", "templateType", "1"));
        ArrayList<Delivery> list = new ArrayList<>();
        for (Delivery row : rows) {
            list.add(row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsSendActivity.class);
        intent.putParcelableArrayListExtra("list_data", list);
        SmsSendActivity activity = Host.launch(intent);
        Host.waitFor(() -> Host.texts(activity).contains(rows[rows.length - 1].getReceiverMobile()), 5000);
        pickTemplate(activity);
        return activity;
    }

    /** The template list (opened for request 70, as rl_choose_template does) answers with the chosen template. */
    private static void pickTemplate(SmsSendActivity activity) {
        RespSmsTemplateBean.SmsTemplateBean template = new RespSmsTemplateBean.SmsTemplateBean();
        template.setId("t1");
        template.setTitle("取件通知");
        template.setContent("您的快递${mailNo}已到，编号${seq}");
        template.setTemplateType("1");
        Intent chosen = new Intent();
        chosen.putExtra("VariateTemplateBean", template);
        Intent pick = new Intent(activity, SmsTemplateListActivity.class);
        activity.startActivityForResult(pick, 70);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, chosen);
    }

    /** The laid-out row of the first listed draft (the row under its date). */
    private static View draftRow(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SmsDraftsAdapter
                && ((RecyclerView) view).getChildCount() > 1) {
            return ((RecyclerView) view).getChildAt(1);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = draftRow(((ViewGroup) view).getChildAt(i));
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void twoMessagesSentAndListedInOutbox() {
        Store store = Msg.backend();
        Msg.signIn();
        SmsSendActivity activity = openWithTemplate(store, delivery("773000000000001", "13800000001"));
        // Laid out on the host's screen, the receiver list has room for several rows; the second
        // number is typed into its blank row.
        assertTrue(Msg.roomForRows(activity.findViewById(R.id.recyclerView), 3));
        Msg.typeNumbers(activity, "13800000002");

        activity.findViewById(R.id.btn_send_sms).performClick();
        assertTrue(Host.waitFor(() -> store.rows("smsSent").size() == 2, 15000));
        List<JsonObject> sent = store.rows("smsSent");
        assertEquals("您的快递773000000000001已到，编号1", sent.get(0).get("content").getAsString());
        assertEquals("13800000002", sent.get(1).get("mobile").getAsString());
        assertTrue(Host.waitFor(activity::isFinishing, 3000));

        SmsTemplateRecordActivity records = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SmsTemplateRecordActivity.class));
        assertTrue(Host.waitFor(() -> Msg.listed(records, MultipleFields.MOBILE).containsAll(Arrays.asList("13800000001", "13800000002")), 15000));
        assertTrue(Host.waitFor(() -> Msg.roomForRows(records.findViewById(R.id.viewPager), 3), 3000));

        // M4: the month's count in the statistics.
        SmsStatisticalActivity statistics = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SmsStatisticalActivity.class));
        assertTrue(Host.waitFor(() -> Msg.listed(statistics, MultipleFields.VALUE).contains("2条"), 15000));
        // the year's header row above the months opens nothing
        ((RecyclerView) statistics.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // the month's row opens its days under the columns' names
        ((RecyclerView) statistics.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Activity days = Host.launch(Host.nextStarted());
        assertTrue(Host.waitFor(() -> Host.texts(days).containsAll(Arrays.asList("日期", "金额", "发送", "成功", "失败", "2")), 5000));
    }
    @Test
    public void rowWithoutAMobileIsRefused() {
        Store store = Msg.backend();
        Msg.signIn();
        SmsSendActivity activity = openWithTemplate(store, delivery("A1", "123"));
        activity.findViewById(R.id.btn_send_sms).performClick();
        Host.waitFor(() -> false, 300);
        assertEquals("! 请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(store.rows("smsSent").isEmpty());

        // The row's waybill field opens the scanner; a scanned number lists with its phone field, no 添加图片.
        Host.waybillRule();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertTrue(HomeTab.tap(rows.getChildAt(0).findViewById(R.id.et_waybillno)));
        Activity scanner = Host.launch(Host.nextStarted());
        ((ScanFrameLayout) scanner.findViewById(R.id.sfl)).handleDecode("773000000007");
        RecyclerView scanned = scanner.findViewById(R.id.scan_rcv);
        assertTrue(Host.numberShown(scanned));
        assertTrue("the phone field lies on the screen", Host.onScreen(scanned.getChildAt(0).findViewById(R.id.et_weight)));
        assertFalse(scanned.getChildAt(0).findViewById(R.id.tvAddPic).isShown());
    }
    @Test
    public void draftSavedOnLeavingAndReopenedFromTheDrafts() {
        Store store = Msg.backend();
        Msg.signIn();
        SmsSendActivity activity = openWithTemplate(store, delivery("773000000000005", "13800000005"), delivery("773000000000006", "13800000006"));
        activity.onBackPressed();
        assertTrue(Host.waitFor(() -> Msg.dialogText().contains("是否将该条短信保存到草稿箱"), 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.waitFor(() -> store.rows("smsDrafts").size() == 1, 15000));
        assertEquals("13800000005,13800000006", store.rows("smsDrafts").get(0).get("mobiles").getAsString());

        // The record screen's drafts tab lists it; tapping it hands the draft to the send screen.
        SmsSendActivity again = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SmsSendActivity.class));
        SmsTemplateRecordActivity records = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SmsTemplateRecordActivity.class));
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertTrue(Host.waitFor(() -> Msg.listed(records, MultipleFields.OBJ).stream().anyMatch(o -> o instanceof RespDraftMsgBean.DraftMsgBean), 15000));
        Object draft = Msg.listed(records, MultipleFields.OBJ).stream().filter(o -> o instanceof RespDraftMsgBean.DraftMsgBean).findFirst().get();

        // A long press on the draft asks to delete it; one the row does not consume goes on to a
        // click when the finger lifts, as on a phone. The draft is neither sent nor the screen closed.
        assertTrue(Host.waitFor(() -> draftRow(records.getWindow().getDecorView()) != null, 3000));
        View row = draftRow(records.getWindow().getDecorView());
        if (!row.performLongClick()) {
            row.performClick();
        }
        Host.advance(100);
        assertTrue(Msg.dialogText().contains("确认删除该条短信草稿"));
        assertFalse(records.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        EventBusUtil.sendEvent(new Event<>(68, draft));
        Host.waitFor(() -> false, 300);

        // The draft brings back its rows; its template carries no type, so it is picked again before sending.
        again.findViewById(R.id.btn_send_sms).performClick();
        Host.waitFor(() -> false, 300);
        assertEquals("ⓘ 请选择短信模板", ShadowToast.getTextOfLatestToast());
        pickTemplate(again);
        Host.advance(1000);
        Host.waitFor(() -> false, 1000);
        again.findViewById(R.id.btn_send_sms).performClick();
        assertTrue(Host.waitFor(() -> store.rows("smsSent").size() == 2, 15000));
        assertEquals("您的快递773000000000006已到，编号2", store.rows("smsSent").get(1).get("content").getAsString());
    }
}

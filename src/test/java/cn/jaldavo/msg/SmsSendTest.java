package cn.jaldavo.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.business.sms.SmsSendActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateListActivity;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateRecordActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;

/**
 * M1 SMS send: messages to the rows handed over by the dispatch list, on a chosen template.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsSendTest {

    private static Delivery delivery(String waybillNo, String mobile) {
        Delivery delivery = new Delivery();
        delivery.setWaybillNo(waybillNo);
        delivery.setReceiverMobile(mobile);
        return delivery;
    }

    private static SmsSendActivity openWithTemplate(Store store, Delivery... rows) {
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
        // The template list (opened for request 70, as rl_choose_template does) answers with the chosen template.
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
        return activity;
    }

    @Test
    public void twoMessagesSentAndListedInOutbox() {
        Store store = Msg.backend();
        Msg.signIn();
        SmsSendActivity activity = openWithTemplate(store, delivery("773000000000001", "13800000001"), delivery("773000000000002", "13800000002"));

        activity.findViewById(R.id.btn_send_sms).performClick();
        assertTrue(Host.waitFor(() -> store.rows("smsSent").size() == 2, 5000));
        List<JsonObject> sent = store.rows("smsSent");
        assertEquals("您的快递773000000000001已到，编号1", sent.get(0).get("content").getAsString());
        assertEquals("13800000002", sent.get(1).get("mobile").getAsString());
        assertTrue(Host.waitFor(activity::isFinishing, 3000));

        SmsTemplateRecordActivity records = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SmsTemplateRecordActivity.class));
        assertTrue(Host.waitFor(() -> Msg.listed(records, MultipleFields.MOBILE).containsAll(Arrays.asList("13800000001", "13800000002")), 5000));
    }
}

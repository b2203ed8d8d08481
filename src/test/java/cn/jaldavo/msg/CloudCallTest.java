package cn.jaldavo.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.ui.business.sms.CloudCallActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallEditActivity;
import cn.jaldavo.sxz.ui.business.sms.CloudCallRecordActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;

/**
 * M5-M7 cloud call: a voice template filled in (M6), a batch of calls placed (M5) and listed in
 * the call records (M7).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudCallTest {

    @Test
    public void batchPlacedAndListed() {
        Store store = Msg.backend();
        Msg.signIn();
        JsonObject template = Msg.row("id", "c1", "title", "取件提醒", "content", "您有快递到了，请联系${phone}");
        JsonArray extend = new JsonArray();
        extend.add(Msg.row("name", "${phone}", "desc", "业务员电话", "key", "phone", "value", ""));
        template.add("extend", extend);
        store.insert("callTemplates", template);

        // A variable that the content does not name is left out of the editor's preview.
        JsonObject brief = Msg.row("id", "c2", "title", "到件提醒", "content", "您有快递到了");
        brief.add("extend", extend);
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), CloudCallEditActivity.class);
        plain.putExtra("TemplateBean", new Gson().fromJson(brief, TemplateBean.class));
        assertTrue(Host.texts(Host.<CloudCallEditActivity>launch(plain)).contains("您有快递到了"));

        // The template screen opens the editor with the tapped template; the editor answers with the filled content.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CloudCallEditActivity.class);
        edit.putExtra("TemplateBean", new Gson().fromJson(template, TemplateBean.class));
        CloudCallEditActivity editor = Host.launch(edit);
        editor.findViewById(R.id.btn_next).performClick();
        assertTrue(Host.waitFor(editor::isFinishing, 5000));
        Intent filled = shadowOf(editor).getResultIntent();
        TemplateBean content = filled.getParcelableExtra("TemplateBean");
        assertNotNull(content.getId());

        ArrayList<Delivery> list = new ArrayList<>();
        list.add(delivery("773000000000011", "13900000001"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudCallActivity.class);
        intent.putParcelableArrayListExtra("list_data", list);
        CloudCallActivity activity = Host.launch(intent);
        // Laid out on the host's screen, the receiver list has room for several rows; the second
        // number is typed into its blank row.
        assertTrue(Host.waitFor(() -> Msg.roomForRows(activity.findViewById(R.id.recyclerView), 3), 3000));
        Msg.typeNumbers(activity, "13900000002");
        Intent pick = new Intent(activity, CloudCallEditActivity.class);
        activity.startActivityForResult(pick, 80);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, filled);

        activity.findViewById(R.id.btn_send_sms).performClick();
        assertTrue(Host.waitFor(() -> store.rows("callSent").size() == 2, 5000));
        assertEquals("取件提醒", store.rows("callSent").get(0).get("title").getAsString());
        assertTrue(Host.waitFor(activity::isFinishing, 3000));

        CloudCallRecordActivity records = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CloudCallRecordActivity.class));
        assertTrue(Host.waitFor(() -> Msg.listed(records, MultipleFields.MOBILE).containsAll(Arrays.asList("13900000001", "13900000002")), 5000));
        assertTrue(Host.waitFor(() -> Msg.roomForRows(records.findViewById(R.id.viewPager), 3), 3000));
    }

    private static Delivery delivery(String waybillNo, String mobile) {
        Delivery delivery = new Delivery();
        delivery.setWaybillNo(waybillNo);
        delivery.setReceiverMobile(mobile);
        return delivery;
    }
}

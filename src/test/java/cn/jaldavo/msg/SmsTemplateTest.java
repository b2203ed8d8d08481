package cn.jaldavo.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.sms.SmsTemplateAddActivity;

/**
 * M2 SMS templates: a new template with the waybill variable, its title refusing "%".
 */
@RunWith(RobolectricTestRunner.class)
public class SmsTemplateTest {

    @Test
    public void templateAddedWithTheWaybillVariable() {
        Store store = Msg.backend();
        Msg.signIn();
        SmsTemplateAddActivity activity = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SmsTemplateAddActivity.class));
        EditText title = activity.findViewById(R.id.etName);
        EditText content = activity.findViewById(R.id.etContent);

        activity.findViewById(R.id.toolbar_right).performClick();
        assertEquals("! 请输入标题", ShadowToast.getTextOfLatestToast());

        title.setText("到件%通知");
        content.setText("您的快递到了，单号");
        content.setSelection(content.length());
        activity.findViewById(R.id.ll_waybillNo).performClick();
        activity.findViewById(R.id.toolbar_right).performClick();
        assertTrue(Host.waitFor(() -> store.rows("smsTemplates").size() == 1, 5000));
        assertEquals("到件通知", store.rows("smsTemplates").get(0).get("title").getAsString());
        assertTrue(store.rows("smsTemplates").get(0).get("content").getAsString().contains("${mailNo}"));
    }
}

package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.RealNameFaceDetActivity;
import cn.jaldavo.sxz.ui.mine.entity.IDCardInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** U2: a courier without real name is sent to the verification; SMS code and face capture verify him. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void unverifiedCourierIsVerifiedBySmsAndFace() {
        MineHost.courier();
        Store store = BackendServer.store();
        JsonObject account = store.first("users", Store.eq("code", Courier.CODE));
        account.addProperty("realNameStatus", "0");
        Activity me = MineHost.meTab();
        assertTrue(Host.texts(me).contains("未实名"));
        me.findViewById(R.id.walletAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Activity auth = MineHost.next();
        auth.findViewById(R.id.nextAction).performClick();
        assertTrue(MineHost.toasted("请拍摄正面照"));

        // what the verification screen hands on once the ID card's photos are read and uploaded
        IDCardInfo card = new IDCardInfo();
        card.setName("王五");
        card.setIdNo("110101199001011234");
        card.setSex("男");
        card.setBirthday("19900101");
        card.setIdCardFace("files/front");
        card.setIdCardBack("files/back");
        card.setPersonUrl("files/person");
        ARouter.getInstance().build("/user/info/RealNameValSMS").withParcelable("idCardInfo", card).navigation(RuntimeEnvironment.getApplication());
        Activity sms = MineHost.next();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13912345678");
        MineHost.pause();
        sms.findViewById(R.id.tv_getCode).performClick();
        assertTrue(Host.waitFor(() -> store.count("smsCodes", Store.eq("mobile", "13912345678")) == 1, 15000));
        ((EditText) sms.findViewById(R.id.et_code)).setText(Store.str(store.first("smsCodes", row -> true), "code"));
        MineHost.pause();
        sms.findViewById(R.id.nextAction).performClick();
        assertTrue(Host.waitFor(() -> sms.isFinishing(), 15000));

        RealNameFaceDetActivity face = MineHost.next();
        face.surfaceCreated(null);
        face.surfaceChanged(null, 0, 480, 640);
        face.onPreviewFrame(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, null);
        assertTrue(Host.waitFor(face::isFinishing, 10000));
        assertEquals("cn.jaldavo.sxz.ui.mine.activity.SuccessActivity", Host.nextStarted().getComponent().getClassName());
        assertEquals("1", Store.str(account, "realNameStatus"));
        assertEquals("王五", Store.str(account, "realName"));
        assertTrue(Host.texts(MineHost.meTab()).contains("已实名"));
    }
}

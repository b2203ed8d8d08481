package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.RealNameFaceDetActivity;

import com.kernal.passport.sdk.view.IdCardByPhotoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** U2: a courier without real name is sent to the verification (photos by the chooser, the card read as 男); SMS code and face capture verify him, sent as sex "1"; his real-name page shows the verified phone. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /** Taps the row of the shown bottom chooser; both rows must be laid out in it. */
    private static void choose(String option) {
        Host.advance(100);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.options_ll);
        assertEquals(2, options.getChildCount());
        for (int i = 0; i < options.getChildCount(); i++) {
            if (option.equals(((TextView) options.getChildAt(i).findViewById(R.id.tv_item)).getText().toString())) {
                options.getChildAt(i).findViewById(R.id.item_layout).performClick();
            }
        }
        Host.advance(100);
    }

    /** A side of the ID card by the chooser's album row, read as a licensed reader hands it back. */
    private static void readCard(Activity auth, int side, String fields) throws Exception {
        MineHost.pause();
        auth.findViewById(side).performClick();
        choose("相册选取");
        Intent byPhoto = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(byPhoto, Activity.RESULT_OK, new Intent().putExtra("recogResult", fields)
                .putExtra("cutPagePath", photo(auth, side + ".jpg").getPath()));
    }

    private static Uri photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void unverifiedCourierIsVerifiedBySmsAndFace() throws Exception {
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

        // the ID card's front by the chooser's album row: the OCR stand-in (unlicensed) reads nothing
        MineHost.pause();
        auth.findViewById(R.id.ll_idFront).performClick();
        choose("相册选取");
        Intent byPhoto = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(IdCardByPhotoActivity.class.getName(), byPhoto.getComponent().getClassName());
        Activity ocr = Host.launch(byPhoto);
        shadowOf(auth).receiveResult(byPhoto, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        assertEquals(View.GONE, auth.findViewById(R.id.iv_front).getVisibility());
        // read by a licensed reader: the front's six fields, then the back's four
        readCard(auth, R.id.ll_idFront, "姓名:王五,性别:男,民族:汉,出生:19900101,住址:北京市东城区1号,公民身份号码:110101199001011234");
        assertTrue(Host.waitFor(() -> auth.findViewById(R.id.iv_front).getVisibility() == View.VISIBLE, 15000));
        readCard(auth, R.id.ll_idBack, "签发机关:东城分局,有效期限:2010.01.01-2030.01.01,签发日期:2010-01-01,有效期至:2030-01-01");
        assertTrue(Host.waitFor(() -> auth.findViewById(R.id.iv_back).getVisibility() == View.VISIBLE, 15000));
        // the person photo by the album row: picked, uploaded and shown
        MineHost.pause();
        auth.findViewById(R.id.personImgAction).performClick();
        choose("相册选取");
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(auth, "person.jpg")));
        assertTrue(Host.waitFor(() -> auth.findViewById(R.id.deletePPAction).getVisibility() == View.VISIBLE, 15000));
        assertEquals(3, store.count("files", row -> true));
        // with the photo shown, 清除, 下一步 and 拍摄人像 are still there to tap
        ImageView person = auth.findViewById(R.id.iv_personImg);
        assertTrue(Host.waitFor(() -> person.getDrawable() != null, 5000));
        for (int id : new int[]{R.id.clearDataAction, R.id.nextAction, R.id.personImgAction}) {
            assertTrue(Host.onScreen(auth.findViewById(id)));
        }

        // 下一步 and the read name and number confirmed
        while (Host.nextStarted() != null) {
            // the chooser's screens, answered above
        }
        MineHost.pause();
        auth.findViewById(R.id.nextAction).performClick();
        Host.advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Activity sms = HomeTab.started();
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
        assertEquals("1", Store.str(store.first("realAuths", row -> true), "sex"));
        Activity main = MineHost.meTab();
        assertTrue(Host.texts(main).contains("已实名"));
        // 个人信息 → 实名认证: the page shows the phone verified by SMS, not the account's own
        Activity realName = MineHost.tap(MineHost.tap(main, R.id.mineAction), R.id.tv_real_name);
        assertTrue(Host.waitFor(() -> Host.texts(realName).contains("139****5678"), 5000));
        assertTrue(Host.onScreen(realName.findViewById(R.id.tv_mobile)));
    }
}

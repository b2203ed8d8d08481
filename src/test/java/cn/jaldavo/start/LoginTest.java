package cn.jaldavo.start;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.MainBusinessFragment;
import cn.jaldavo.sxz.ui.MainHomeFragment;
import cn.jaldavo.sxz.ui.login.activity.LoginActivity;
import cn.jaldavo.sxz.ui.business.uploads.activity.UploadRecordsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * S4, S5: the account tab signs in at the stand-in and opens the main screen with its tabs; an
 * unbound phone or device is bound first; a forgotten password is reset by SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginReachesMainWithItsTabs() {
        LoginActivity login = (LoginActivity) loginScreen(Courier.CODE);
        // each field of the account and the phone tab reads its own hint
        View phone = login.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("请输入网点编号", hint(login.findViewById(R.id.edit_account)));
        assertEquals("请输入用户名", hint(login.findViewById(R.id.edit_userName)));
        assertEquals("请输入密码", hint(login.findViewById(R.id.edit_userPwd)));
        assertEquals("请输入手机号", hint(phone.findViewById(R.id.edit_account)));
        assertEquals("请输入密码", hint(phone.findViewById(R.id.edit_userPwd)));
        Courier.signIn(login, Courier.COMPANY, Courier.CODE, Courier.PASSWORD);
        Intent next = next(15000);
        assertEquals(Courier.EMP_CODE, LoginUserManager.getInstance().getUser().getCode());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Host.launch(next);
        GridView tabs = main.findViewById(R.id.gv_bottom);
        assertEquals(4, tabs.getAdapter().getCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainHomeFragment);
        // laid out by the host, the home tab's tile grid shows all its tiles, each with its icon
        RecyclerView tiles = main.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> tiles.getChildCount() > 0 && tiles.getChildCount() == tiles.getAdapter().getItemCount(), 5000));
        for (int i = 0; i < tiles.getChildCount(); i++) {
            assertNotNull(((ImageView) tiles.getChildAt(i).findViewById(R.id.iv)).getDrawable());
        }
        // a finger on the 上传记录 tile just under its icon opens it
        View tile = ((View) Host.withText(tiles, "上传记录").getParent());
        pause();
        touch(tile, tile.getWidth() / 2, tile.findViewById(R.id.iv).getBottom() + 1);
        assertEquals(UploadRecordsActivity.class.getName(), next(5000).getComponent().getClassName());

        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        Host.advance(100);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof MainBusinessFragment);
        // the "my apps" strip shows its icons
        RecyclerView myApps = main.findViewById(R.id.rv_common);
        assertTrue(Host.waitFor(() -> myApps.getChildCount() > 0 && myApps.getHeight() > 0, 5000));
        ImageView icon = myApps.getChildAt(0).findViewById(R.id.iv);
        assertNotNull(icon.getDrawable());
        assertTrue(icon.getHeight() > 0 && myApps.getHeight() >= icon.getHeight());
        // the strip holds six of more apps, so its more mark shows
        assertTrue("the more mark lies on the screen", Host.onScreen(main.findViewById(R.id.iv_more)));
    }

    /** S4: the account field's history holds the signed-in courier in a row of one line; picking it fills the account. */
    @Test
    public void historyRowIsOneLineAndFillsTheAccount() {
        Courier.signedIn();
        Activity login = Courier.openLogin();
        RectInputEditText account = login.findViewById(R.id.edit_account);
        account.setText("");
        account.findViewById(R.id.seePwAction).performClick();
        Host.advance(100);
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView rows = pop.getContentView().findViewById(R.id.rv_history);
        assertTrue(Host.waitFor(() -> rows.getChildCount() == 1, 5000));
        View row = rows.getChildAt(0);
        assertTrue(row.getHeight() < 2 * row.findViewById(R.id.tv_name).getHeight());
        assertTrue(Host.iconShown(row.findViewById(R.id.iv_delete)));
        row.performClick();
        assertEquals(Courier.COMPANY, account.getText().toString());
        assertFalse(pop.isShowing());
    }

    /** S4: an account whose phone is not bound binds it with the SMS code, then enters the main screen. */
    @Test
    public void unboundPhoneIsBoundThenMain() {
        Activity login = loginScreen("1003", "mobileValiated", "0");
        Courier.signIn(login, Courier.COMPANY, "1003", Courier.PASSWORD);
        Activity bind = started(15000);
        assertEquals("请输入手机号", hint(bind.findViewById(R.id.edit_account)));
        fill(bind, R.id.edit_account, "13900001003");
        tap(bind, R.id.getCodeAction);
        String code = smsCode("13900001003");
        fill(bind, R.id.et_code, code);
        tap(bind, R.id.confirmPhoneAction);
        assertTrue(Host.waitFor(() -> Host.texts(bind).contains("完成"), 10000));
        tap(bind, R.id.toolbar_right);
        assertEquals(MainActivity.class.getName(), next(5000).getComponent().getClassName());
        assertEquals("13900001003", LoginUserManager.getInstance().getUser().getMobile());
        assertEquals("2", Store.str(BackendServer.store().first("users", Store.eq("code", "1003")), "mobileValiated"));
    }

    /** S4: on a device not bound to the account the courier binds it, then enters the main screen. */
    @Test
    public void unboundDeviceIsBoundThenMain() {
        Activity login = loginScreen("1004", "deviceStatus", "0");
        Courier.signIn(login, Courier.COMPANY, "1004", Courier.PASSWORD);
        Activity bind = started(15000);
        tap(bind, R.id.bindDeviceAction);
        assertEquals(MainActivity.class.getName(), next(10000).getComponent().getClassName());
        String userId = Store.str(BackendServer.store().first("users", Store.eq("code", "1004")), "id");
        assertEquals(1, BackendServer.store().count("devices", Store.eq("userId", userId)));
        assertEquals("1", LoginUserManager.getInstance().getUser().getDeviceStatus());
    }

    /** S4: 忘记密码 resets the password with the SMS code; the new one signs in. */
    @Test
    public void forgottenPasswordIsResetAndSignsIn() {
        Activity login = loginScreen("1005", "mobile", "13800001005");
        tap(login, R.id.forgetPWAction);
        Activity reset = started(5000);
        fill(reset, R.id.edit_account, "13800001005");
        tap(reset, R.id.getValidateAction);
        fill(reset, R.id.et_code, smsCode("13800001005"));
        // six digits in a row anywhere in the password are refused
        fill(reset, R.id.edit_userPwd, "1234560");
        tap(reset, R.id.nextAction);
        assertTrue(Host.lastToast(), String.valueOf(Host.lastToast()).contains("密码不能出现6位及以上的连续字符"));
        fill(reset, R.id.edit_userPwd, "258036");
        tap(reset, R.id.nextAction);
        assertTrue(Host.waitFor(() -> Host.texts(reset).contains("登录密码重置成功"), 10000));
        tap(reset, R.id.toolbar_right);
        assertTrue(reset.isFinishing());
        pause();
        Courier.signIn(login, Courier.COMPANY, "1005", "258036");
        assertEquals(MainActivity.class.getName(), next(15000).getComponent().getClassName());
        assertEquals(Courier.COMPANY + "1005", LoginUserManager.getInstance().getUser().getCode());
    }

    /**
     * The login screen, with an account at the stand-in (fields, value pairs, set where it differs
     * from a plain courier); the taps of an earlier test of the class are behind the courier.
     */
    private static Activity loginScreen(String code, String... fields) {
        Host.backend();
        Host.grantAll();
        BackendServer.store().clear();
        JsonObject account = Courier.account(Courier.COMPANY, code, Courier.PASSWORD);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            account.addProperty(fields[i], fields[i + 1]);
        }
        ReflectionHelpers.setStaticField(ViewClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return Courier.openLogin();
    }

    /** The next screen the app starts, waiting for the stand-in's answer that starts it. */
    private static Intent next(long timeoutMs) {
        Intent[] next = new Intent[1];
        assertTrue(Host.lastToast(), Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, timeoutMs));
        return next[0];
    }

    private static Activity started(long timeoutMs) {
        return Host.launch(next(timeoutMs));
    }

    private static void fill(Activity screen, int id, String text) {
        android.view.View field = screen.findViewById(id);
        if (field instanceof RectInputEditText) {
            ((RectInputEditText) field).setText(text);
        } else {
            ((android.widget.TextView) field).setText(text);
        }
    }

    /** The hint the courier reads in a field: the label of the text box's input layout, or the box's own. */
    private static String hint(View field) {
        EditText input = field.findViewById(R.id.editTextName);
        for (ViewParent p = input.getParent(); p != null; p = p.getParent()) {
            if (p instanceof TextInputLayout) {
                return String.valueOf(((TextInputLayout) p).getHint());
            }
        }
        return String.valueOf(input.getHint());
    }

    /** A finger down and up at the point of the view. */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.advance(100);
    }

    /** The app drops taps within 0.5 s of the last one (by the wall clock): the courier waits. */
    private static void pause() {
        Host.waitFor(() -> false, 600);
    }

    private static void tap(Activity screen, int id) {
        pause();
        screen.findViewById(id).performClick();
        Host.advance(100);
    }

    /** The code the stand-in's SMS gateway sent to the mobile: what the courier reads on the phone. */
    private static String smsCode(String mobile) {
        assertTrue(Host.lastToast(), Host.waitFor(() -> BackendServer.store().count("smsCodes", Store.eq("mobile", mobile)) > 0, 10000));
        List<JsonObject> codes = BackendServer.store().find("smsCodes", Store.eq("mobile", mobile));
        return Store.str(codes.get(codes.size() - 1), "code");
    }
}

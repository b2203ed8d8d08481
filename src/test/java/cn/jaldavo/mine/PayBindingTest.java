package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** U4: from the wallet's pay management, binding Alipay (password, SMS code, Alipay's authorisation) and setting the pay password, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class PayBindingTest {

    /** The view of the fragment the screen shows on top. */
    private static View top(Activity screen) {
        List<Fragment> shown = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView();
    }

    private static void enter(Activity screen, int field, String text, int action) {
        View input = top(screen).findViewById(field);
        if (input instanceof RectInputEditText) {
            ((RectInputEditText) input).setText(text);
        } else {
            ((EditText) input).setText(text);
        }
        MineHost.pause();
        top(screen).findViewById(action).performClick();
    }

    @Test
    public void bindingAskOnlyTheRightPasswordAndCodeThenAlipay() {
        User user = MineHost.courier();
        Activity wallet = MineHost.tap(MineHost.meTab(), R.id.walletAction);
        Activity manager = MineHost.tap(wallet, R.id.walletSettingAction);
        assertTrue(Host.waitFor(() -> Host.texts(manager).contains("未绑定支付宝"), 15000));
        int auths = BackendServer.store().count("alipayAuths", Store.eq("userId", user.getId()));
        Activity bind = MineHost.tap(manager, R.id.alipayBindAction);

        enter(bind, R.id.edit_password, "wrong", R.id.nexAction);
        assertTrue(Host.waitFor(() -> MineHost.toasted("登录密码错误，请重新输入。"), 15000));
        enter(bind, R.id.edit_password, Courier.PASSWORD, R.id.nexAction);
        assertTrue(Host.waitFor(() -> top(bind).findViewById(R.id.et_code) != null, 15000));

        MineHost.pause();
        Store store = BackendServer.store();
        int sent = sent(store, user);
        top(bind).findViewById(R.id.getValidateAction).performClick();
        assertTrue(Host.waitFor(() -> sent(store, user) == sent + 1, 15000));
        enter(bind, R.id.et_code, "000000".equals(code(store, user)) ? "111111" : "000000", R.id.nexAction);
        assertTrue(Host.waitFor(() -> MineHost.toasted("验证码错误"), 15000));
        enter(bind, R.id.et_code, code(store, user), R.id.nexAction);
        // the Alipay stand-in has no Alipay app: the authorisation comes back cancelled
        assertTrue(Host.waitFor(() -> Host.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付宝授权失败"), 15000));
        assertTrue(store.count("alipayAuths", Store.eq("userId", user.getId())) == auths + 1);
    }

    @Test
    public void payPasswordIsSetAfterPasswordAndCode() {
        User user = MineHost.courier();
        Activity wallet = MineHost.tap(MineHost.meTab(), R.id.walletAction);
        Activity manager = MineHost.tap(wallet, R.id.walletSettingAction);
        Activity passwords = MineHost.tap(manager, R.id.payPWAction);
        Activity set = MineHost.tap(passwords, R.id.setPayPWAction);
        enter(set, R.id.edit_password, Courier.PASSWORD, R.id.nexAction);
        assertTrue(Host.waitFor(() -> top(set).findViewById(R.id.et_code) != null, 15000));
        MineHost.pause();
        Store store = BackendServer.store();
        int sent = sent(store, user);
        top(set).findViewById(R.id.getValidateAction).performClick();
        assertTrue(Host.waitFor(() -> sent(store, user) == sent + 1, 15000));
        enter(set, R.id.et_code, code(store, user), R.id.nexAction);
        assertTrue(Host.waitFor(() -> top(set).findViewById(R.id.payInput) != null, 15000));

        ((EditText) top(set).findViewById(R.id.payInput)).setText("123456");
        assertTrue(MineHost.toasted("不能是连续的数字"));
        ((EditText) top(set).findViewById(R.id.payInput)).setText("258147");
        Host.advance(100);
        ((EditText) top(set).findViewById(R.id.payInput)).setText("258147");
        MineHost.pause();
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(top(set).findViewById(R.id.keyboard_view), "getOnKeyboardActionListener");
        keys.onKey(Keyboard.KEYCODE_DONE, null);
        assertTrue(Host.waitFor(() -> Host.texts(set).contains("支付密码设置成功"), 15000));
        assertEquals("258147", Store.str(store.first("users", Store.eq("code", Courier.CODE)), "payPassword"));
    }

    @Test
    public void boundAlipayIsUnbound() {
        User user = MineHost.courier();
        Store store = BackendServer.store();
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", user.getId());
        binding.addProperty("email", "courier1001@example.com");
        store.insert("alipayBindings", binding);
        Activity wallet = MineHost.tap(MineHost.meTab(), R.id.walletAction);
        Activity manager = MineHost.tap(wallet, R.id.walletSettingAction);
        assertTrue(Host.waitFor(() -> !Host.texts(manager).contains("未绑定支付宝") && Host.texts(manager).stream().anyMatch(t -> t.endsWith("@example.com")), 15000));
        Activity unbind = MineHost.tap(manager, R.id.alipayBindAction);
        assertTrue(Host.texts(unbind).contains("courier1001@example.com"));
        MineHost.pause();
        unbind.findViewById(R.id.change_account).performClick();
        assertTrue(Host.waitFor(() -> top(unbind).findViewById(R.id.edit_password) != null, 15000));
        enter(unbind, R.id.edit_password, Courier.PASSWORD, R.id.nexAction);
        assertTrue(Host.waitFor(() -> top(unbind).findViewById(R.id.et_code) != null, 15000));
        MineHost.pause();
        int sent = sent(store, user);
        top(unbind).findViewById(R.id.getValidateAction).performClick();
        assertTrue(Host.waitFor(() -> sent(store, user) == sent + 1, 15000));
        enter(unbind, R.id.et_code, code(store, user), R.id.nexAction);
        assertTrue(Host.waitFor(() -> Host.texts(unbind).contains("解绑支付宝成功"), 15000));
        assertEquals(0, store.count("alipayBindings", Store.eq("userId", user.getId())));
    }

    private static int sent(Store store, User user) {
        return store.count("smsCodes", Store.eq("mobile", user.getMobile()));
    }

    /** The last code the SMS stand-in sent to the courier's phone. */
    private static String code(Store store, User user) {
        java.util.List<JsonObject> codes = store.find("smsCodes", Store.eq("mobile", user.getMobile()));
        return Store.str(codes.get(codes.size() - 1), "code");
    }
}

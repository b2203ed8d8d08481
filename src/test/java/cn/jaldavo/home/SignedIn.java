package cn.jaldavo.home;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;

/**
 * A courier account held by the stand-in and signed in on the app (the User the login stores),
 * with the waybill rule "77" + 12 digits in the app's base data.
 */
final class SignedIn {
    static final String CODE = "E1001";

    private SignedIn() {
    }

    static Store in() {
        // ARouter keeps the context of the first application it was started with; each test has its own
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(SignedIn.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        Host.backend();
        Store store = BackendServer.store();
        store.clear();
        JsonObject account = new JsonObject();
        account.addProperty("code", CODE);
        account.addProperty("companyCode", "C01");
        account.addProperty("token", "tok-" + CODE);
        store.insert("users", account);

        User user = new User();
        user.setId(Store.str(account, "id"));
        user.setCode(CODE);
        user.setCompanyCode("C01");
        user.setRealName("张三");
        user.setToken("tok-" + CODE);
        user.setExpireAt(System.currentTimeMillis() + 86400000L);
        LoginUserManager.getInstance().setUser(user);

        Host.waybillRule();
        return store;
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only then). */
    static void click(View view) {
        view.performClick();
        Host.advance(100);
    }

    /** Whether the host, laying the screen out, gives the list room for its first row (waits up to 5 s). */
    static boolean laidOut(ViewGroup list) {
        return Host.waitFor(() -> list.getChildCount() > 0 && list.getHeight() >= list.getChildAt(0).getHeight(), 5000);
    }

    static JsonObject row(String... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty(kv[i], kv[i + 1]);
        }
        return row;
    }
}

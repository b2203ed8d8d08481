package cn.jaldavo.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.LoginApiHandler;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;
import cn.jaldavo.sxz.ui.home.orders.ReceiveOrdersActivity;
import cn.jaldavo.sxz.ui.login.activity.LoginActivity;

/**
 * A courier: an account at the backend stand-in, and signing in through the login screen.
 */
public final class Courier {

    public static final String COMPANY = "800001";
    public static final String CODE = "1001";
    public static final String PASSWORD = "secret";
    /** The code the app keeps for the courier once signed in: company code + employee code. */
    public static final String EMP_CODE = COMPANY + CODE;

    private Courier() {
    }

    public static JsonObject account(String companyCode, String code, String password) {
        JsonObject a = new JsonObject();
        a.addProperty("companyCode", companyCode);
        a.addProperty("companyName", "site " + companyCode);
        a.addProperty("code", code);
        a.addProperty("pdaPassword", password);
        a.addProperty("realName", "courier " + code);
        a.addProperty("mobile", "138000" + code);
        a.addProperty("mobileValiated", "2");
        a.addProperty("deviceStatus", "1");
        a.addProperty("realNameStatus", "1");
        return LoginApiHandler.addAccount(BackendServer.store(), a);
    }

    public static LoginActivity openLogin() {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    public static void signIn(Activity login, String companyCode, String code, String password) {
        ((RectInputEditText) login.findViewById(R.id.edit_account)).setText(companyCode);
        ((RectInputEditText) login.findViewById(R.id.edit_userName)).setText(code);
        ((RectInputEditText) login.findViewById(R.id.edit_userPwd)).setText(password);
        ((TextView) login.findViewById(R.id.loginAction)).performClick();
    }

    /** Starts the stand-in, makes the account and signs in through the login screen; returns the user. */
    public static User signedIn() {
        Host.backend();
        Host.grantAll();
        account(COMPANY, CODE, PASSWORD);
        // the tests of a class share one JVM: the user of an earlier test is still kept in memory,
        // its last tap (by the wall clock) would make the login tap too fast for the app, and the
        // bound views' tap guard waits for a re-enable that the earlier test's looper never ran
        User before = LoginUserManager.getInstance().getUser();
        ReflectionHelpers.setStaticField(ViewClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        signIn(openLogin(), COMPANY, CODE, PASSWORD);
        if (!Host.waitFor(() -> LoginUserManager.getInstance().getUser() != null && LoginUserManager.getInstance().getUser() != before, 15000)) {
            throw new AssertionError("sign-in did not finish: " + Host.lastToast());
        }
        Host.nextStarted();
        return LoginUserManager.getInstance().getUser();
    }

    /** The main screen that the sign-in opens, on its home tab; the courier's next tap is not too fast. */
    public static MainActivity main() {
        ReflectionHelpers.setStaticField(ViewClickUtils.class, "lastClickTime", 0L);
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** An order's detail as the courier opens it: the home tab's pickup figure, then the order's row in the list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Activity orderDetail(String orderId) {
        Activity main = main();
        while (Host.nextStarted() != null) {
            // what the main screen started on its own
        }
        main.findViewById(R.id.ll_receive).performClick();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(ReceiveOrdersActivity.class, Host.nextStarted()).setup();
        Activity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        if (!Host.waitFor(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                row[0] = Host.bound(rows, i);
                if (Host.texts(row[0]).toString().contains(orderId)) {
                    return true;
                }
            }
            return false;
        }, 15000)) {
            throw new AssertionError("order " + orderId + " not listed");
        }
        row[0].performClick();
        Intent detail = Host.nextStarted();
        // the list is closed behind the detail: its tabs would go on listening for the app's
        // refresh events in the next test of the class
        screen.pause().stop().destroy();
        return Host.launch(detail);
    }
}

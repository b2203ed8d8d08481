package cn.jaldavo.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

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
import cn.jaldavo.sxz.ui.MainBusinessFragment;
import cn.jaldavo.sxz.ui.home.entity.DragEntity;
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

    /** Signs in through the login screen and opens the main screen on its Business tab. */
    public static MainActivity businessTab() {
        signedIn();
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        GridView tabs = main.findViewById(R.id.gv_bottom);
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        Host.advance(100);
        return main;
    }

    /** Taps the Business tab's tile with the title, as the list shows it, and opens the screen that the tap starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tapTile(MainActivity main, String title) {
        Fragment business = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainBusinessFragment).findFirst().orElseThrow(AssertionError::new);
        for (int id : new int[]{R.id.rv_gun, R.id.rv_business, R.id.rv_query, R.id.rv_customers}) {
            RecyclerView list = business.getView().findViewById(id);
            BaseQuickAdapter<DragEntity, BaseViewHolder> tiles = (BaseQuickAdapter<DragEntity, BaseViewHolder>) list.getAdapter();
            for (int i = 0; i < tiles.getData().size(); i++) {
                if (title.equals(tiles.getData().get(i).getTitle())) {
                    BaseViewHolder tile = tiles.createViewHolder(list, tiles.getItemViewType(i));
                    tiles.bindViewHolder(tile, i);
                    while (Host.nextStarted() != null) {
                        // screens the main screen started on its own
                    }
                    ReflectionHelpers.setStaticField(ViewClickUtils.class, "lastClickTime", 0L);
                    tile.itemView.performClick();
                    Intent[] next = new Intent[1];
                    if (!Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, 5000)) {
                        throw new AssertionError("tile " + title + " opened nothing");
                    }
                    return (T) Host.launch(next[0]);
                }
            }
        }
        throw new AssertionError("no tile " + title);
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
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        if (!Host.waitFor(() -> {
            RecyclerView.Adapter adapter = rows.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                row[0] = adapter.createViewHolder(rows, adapter.getItemViewType(i));
                adapter.bindViewHolder(row[0], i);
                if (Host.texts(row[0].itemView).toString().contains(orderId)) {
                    return true;
                }
            }
            return false;
        }, 15000)) {
            throw new AssertionError("order " + orderId + " not listed");
        }
        row[0].itemView.performClick();
        Intent detail = Host.nextStarted();
        // the list is closed behind the detail: its tabs would go on listening for the app's
        // refresh events in the next test of the class
        screen.pause().stop().destroy();
        return Host.launch(detail);
    }
}

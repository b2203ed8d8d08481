package cn.jaldavo.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.ui.business.helper.dialog.RegionChooseDialog;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;

/**
 * Shared steps of the order tests: a fresh stand-in, a courier signed in the way the login screen
 * stores the account, and orders as the create screen leaves them at the stand-in.
 */
public final class Orders {

    static final String EMP = "E1001";

    private Orders() {
    }

    static Store signIn() {
        // ARouter is set up once a JVM; later tests' applications replace the first one.
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Host.backend();
        Store store = BackendServer.store();
        store.clear();
        User user = new User();
        user.setId("u1");
        user.setCode(EMP);
        user.setRealName("张三");
        user.setCompanyCode("S01");
        user.setMobile("13900000000");
        user.setToken("t1");
        DbEngineUtils.getCommonDbEngine(UserDbEngine.class).updateLoginUser(user);
        LoginUserManager.getInstance().setUser(user);
        return store;
    }

    /**
     * Opens a route the way the app does and returns the screen it starts (screens started before
     * are skipped); without a route, the screen the app itself started last.
     */
    static Activity open(Postcard postcard) {
        if (postcard != null) {
            while (Host.nextStarted() != null) {
                // earlier screens
            }
            postcard.navigation();
        }
        Intent[] started = new Intent[1];
        Host.waitFor(() -> (started[0] = Host.nextStarted()) != null, 5000);
        return Host.launch(started[0]);
    }

    /**
     * Whether the screen comes to show the text within 5 s, frames drawn as the app's clock runs:
     * in its shown text views or in a row of one of its lists (each row bound as the list would).
     */
    static boolean shows(Activity activity, String text) {
        return Host.waitFor(() -> {
            Host.advance(50);
            return Host.texts(activity).toString().contains(text) || rows(activity.getWindow().getDecorView()).toString().contains(text);
        }, 5000);
    }

    static List<String> rows(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                texts(Host.bound(list, i), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps row position of the screen's list as the list would have bound it. */
    static void tapRow(Activity activity, int position) {
        tapRow(activity.getWindow().getDecorView(), cn.jaldavo.sxz.R.id.recyclerView, position);
    }

    static void tapRow(View root, int listId, int position) {
        Host.bound(root.findViewById(listId), position).performClick();
        Host.advance(600);
    }

    static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    static String dialogTexts(android.app.Dialog dialog) {
        List<String> out = new ArrayList<>();
        if (dialog != null) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A fresh stand-in and the shared courier signed in through the login screen. */
    static Store courier() {
        Host.backend();
        BackendServer.store().clear();
        Courier.signedIn();
        return BackendServer.store();
    }

    /**
     * From the main screen as the courier opens it: the Home tab's 揽件 count opens the order
     * list, and a tap on the order's row opens its detail.
     */
    static Activity detailFromHome(String orderId) {
        Activity main = HomeTab.main();
        HomeTab.tap(main.findViewById(cn.jaldavo.sxz.R.id.ll_receive));
        Activity list = HomeTab.started();
        View[] row = new View[1];
        Host.waitFor(() -> {
            Host.advance(50);
            return (row[0] = row(list.getWindow().getDecorView(), "订单号：" + orderId)) != null;
        }, 5000);
        if (row[0] == null) {
            throw new AssertionError("no row of " + orderId + ": " + rows(list.getWindow().getDecorView()));
        }
        HomeTab.tap(row[0]);
        return HomeTab.started();
    }

    /** Scrolls the list to the row that shows the text, as the courier does, and returns the text's view. */
    static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Host.withText(Host.bound(list, i), text) != null) {
                list.scrollToPosition(i);
                Host.advance(100);
                return Host.withText(list, text);
            }
        }
        return null;
    }

    /** The bound row of a list under view that shows the text. */
    private static View row(View view, String text) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = Host.bound(list, i);
                if (Host.withText(row, text) != null) {
                    return row;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The order as the detail screen hands it on to the screens it opens. */
    static OrderDetailRes detail(String orderId) {
        OrderDetailRes detail = new OrderDetailRes();
        detail.setOrderId(orderId);
        detail.setSendName("李四");
        detail.setSendMobile("13800000001");
        detail.setSendAddress("华新镇1号");
        detail.setRecName("王五");
        detail.setRecMobile("13800000002");
        detail.setRecAddress("文三路2号");
        detail.setWeight(1.0);
        detail.setPayType("寄付");
        detail.setGoodsType("1");
        return detail;
    }

    static JsonObject order(Store store, String orderId, String status, String receiverName) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("empCode", LoginUserManager.getInstance().getUser().getCode());
        order.addProperty("status", status);
        order.addProperty("orderDate", "2026-12-16 10:00:00");
        order.addProperty("senderName", "李四");
        order.addProperty("senderMobile", "13800000001");
        order.addProperty("senderProv", "上海市");
        order.addProperty("senderCity", "上海市");
        order.addProperty("senderArea", "青浦区");
        order.addProperty("senderAddress", "华新镇1号");
        order.addProperty("receiverName", receiverName);
        order.addProperty("receiverMobile", "13800000002");
        order.addProperty("receiverProv", "浙江省");
        order.addProperty("receiverCity", "杭州市");
        order.addProperty("receiverArea", "西湖区");
        order.addProperty("receiverAddress", "文三路2号");
        order.addProperty("weight", "1.00");
        order.addProperty("payMode", "1");
        return store.insert("orders", order);
    }

    /** A province as the region base data holds it (under 86). */
    public static Region province(String code, String name) {
        Region region = new Region();
        region.setId(code);
        region.setCode(code);
        region.setParentCode("86");
        region.setLevel("2");
        region.setName(name);
        return region;
    }

    /**
     * Taps the field that opens the region dialog, then row of its list at a person's pace (the
     * list drops taps within 0.5 s, wall clock, of the last one); whether the list had room for
     * three rows and the row lay on the screen.
     */
    public static boolean pickRegion(View field, int row) {
        Host.waitFor(() -> false, 500);
        field.performClick();
        Host.advance(600);
        Dialog regions = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RegionChooseDialog && dialog.isShowing()) {
                regions = dialog;
            }
        }
        RecyclerView list = regions.findViewById(cn.jaldavo.sxz.R.id.rcvRegion);
        boolean shown = Host.waitFor(() -> list.getChildCount() > row, 5000) && Host.roomForRows(list, 3)
                && Host.onScreen(list.getChildAt(row));
        list.getChildAt(row).performClick();
        Host.advance(600);
        return shown;
    }
}

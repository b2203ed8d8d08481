package cn.jaldavo.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.host.HomeTab;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.createorder.NewCreateOrderActivity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O1: a sender and two receivers handed to the create screen the way the address screens hand
 * them over; submitting leaves two orders at the stand-in, which the order list then shows. A
 * receiver without a phone stops the submit with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    private static AddressBookReq person(String name, String phone) {
        AddressBookReq book = new AddressBookReq();
        book.setName(name);
        book.setPhone(phone);
        book.setProv("浙江省");
        book.setCity("杭州市");
        book.setArea("西湖区");
        book.setAddress("文三路" + name);
        book.setGoodsTypeCode("1");
        book.setGoodsTypeName("日用品");
        book.setPayMode("1");
        book.setWeight("2.00");
        book.setMyId("id-" + name);
        return book;
    }

    /**
     * The screen with a sender and the receivers; wait (ms of the app's clock) keeps a submit
     * apart from the one of the other test, which the app's double-tap guard would drop.
     */
    private static Activity createScreen(long wait, AddressBookReq... receivers) {
        Activity create = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewCreateOrderActivity.class));
        EventBusUtil.sendEvent(new Event<>(0, person("寄件人", "13800000009")));
        List<AddressBookReq> list = new ArrayList<>();
        for (AddressBookReq receiver : receivers) {
            list.add(receiver);
        }
        EventBusUtil.sendEvent(new Event<>(61, list));
        Host.advance(wait);
        return create;
    }

    @Test
    public void twoReceiversMakeTwoOrdersInTheList() {
        Store store = Orders.signIn();
        Activity create = createScreen(500, person("王五", "13800000001"), person("赵六", "13800000002"));
        RecyclerView receivers = create.findViewById(R.id.rv_receiver);
        assertTrue(receivers.getHeight() > 0 && receivers.getChildCount() > 1);
        create.findViewById(R.id.textButtonSubmit).performClick();
        assertTrue(Host.waitFor(() -> store.count("orders", Store.eq("empCode", Orders.EMP)) == 2, 5000));
        JsonObject first = store.first("orders", Store.eq("receiverName", "王五"));
        assertEquals("13800000001", Store.str(first, "receiverMobile"));
        assertEquals("13800000009", Store.str(first, "senderMobile"));

    }

    /** One receiver shows once, in the list's header: its own row (ll_item_content) stays hidden. */
    @Test
    public void oneReceiverShowsOnce() {
        Orders.signIn();
        Activity create = createScreen(500, person("王五", "13800000001"));
        assertEquals(Host.texts(create).toString(), 1, Host.texts(create).stream().filter(text -> text.startsWith("王五")).count());
        // the month-account field shows for 月结 only, not for 寄付 (the default) or 到付
        assertFalse(create.findViewById(R.id.et_month_number).isShown());
        create.findViewById(R.id.rlFreightCollect).performClick();
        assertFalse(create.findViewById(R.id.et_month_number).isShown());
        create.findViewById(R.id.rlMonthlyStatement).performClick();
        Host.advance(100);
        assertTrue(Host.onScreen(create.findViewById(R.id.et_month_number)));
    }

    @Test
    public void receiverWithoutPhoneIsRefused() {
        Store store = Orders.signIn();
        Activity create = createScreen(5000, person("王五", "13800000001"), person("赵六", ""));
        // the incomplete receiver is named when the order is submitted, not while the form is edited
        EventBusUtil.sendEvent(new Event<>(0, person("寄件人", "13800000009")));
        Host.advance(500);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(Orders.dialogTexts(dialog).contains("包裹信息不全"));
        }
        create.findViewById(R.id.textButtonSubmit).performClick();
        Host.advance(500);
        StringBuilder shown = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown.append(Orders.dialogTexts(dialog));
        }
        assertTrue(shown.toString(), shown.toString().contains("第2条物流信息/包裹信息不全，请补充完整"));
        assertEquals(0, store.count("orders", row -> true));
    }

    /** From the create-order tile: a sender's name typed on the sender form finds the courier's customer. */
    @Test
    public void senderFoundByName() {
        Store store = Orders.courier();
        JsonObject customer = new JsonObject();
        customer.addProperty("name", "周小明");
        customer.addProperty("phone", "13900000001");
        customer.addProperty("empCode", Courier.CODE);
        store.insert("customers", customer);
        Activity create = HomeTab.tile(HomeTab.main(), "创建订单");
        assertTrue(HomeTab.tap(create.findViewById(R.id.ll_from)));
        Activity sender = HomeTab.started();
        ((EditText) sender.findViewById(R.id.et_name)).setText("周小");
        assertTrue(Orders.shows(sender, "周小明"));
        RecyclerView matched = sender.findViewById(R.id.matchedRcv);
        assertTrue(matched.isShown() && matched.getHeight() > 0 && matched.getChildCount() > 0);
        // a place picked on the map whose address ends with its district leaves no detail to keep
        sender.findViewById(R.id.addressLocation_ll).performClick();
        Host.advance(100); // lets the tap debouncer take taps again
        Intent map = shadowOf(sender).getNextStartedActivityForResult().intent;
        shadowOf(sender).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("prov", "上海市")
                .putExtra("city", "上海市").putExtra("area", "青浦区").putExtra("address", "上海市青浦区"));
        assertEquals("", ((EditText) sender.findViewById(R.id.et_address)).getText().toString());
    }
}

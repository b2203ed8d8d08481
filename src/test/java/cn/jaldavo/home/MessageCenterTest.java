package cn.jaldavo.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jaldavo.host.Host;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H7: the message centre's notices: shown, read one, read all; then its reminders (待办提醒). */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    static View page(Activity activity, String fragment) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragment)) {
                return f.getView();
            }
        }
        throw new AssertionError(fragment);
    }

    @Test
    public void noticesAreShownAndRead() {
        Store store = SignedIn.in();
        String userId = Store.str(store.rows("users").get(0), "id");
        store.insert("notices", SignedIn.row("userId", userId, "title", "网点通知", "content", "明天停派", "createTime", "2026-12-15 10:00:00", "extras", "{}", "read", "0"));
        store.insert("notices", SignedIn.row("userId", userId, "title", "系统升级", "content", "今晚升级", "createTime", "2026-12-16 11:00:00", "extras", "{}", "read", "0"));
        store.insert("notices", SignedIn.row("userId", "other", "title", "别人的通知", "extras", "{}", "read", "0"));
        store.insert("reminders", SignedIn.row("userCode", SignedIn.CODE, "title", "取件提醒", "content", "3单待取", "sendTime", "2026-12-16 12:00:00", "readStatus", "0"));
        store.insert("reminders", SignedIn.row("userCode", "other", "title", "别人的提醒", "readStatus", "0"));

        Activity center = TrackTest.open("/message/MessageCenter", "x", "");
        View notices = page(center, "NoticeFragment");
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2 && Host.texts(center).contains("系统升级"), 5000));
        assertFalse(Host.texts(center).contains("别人的通知"));
        assertTrue(notices.findViewById(R.id.btn_all_read).isEnabled());

        SignedIn.click(list.getChildAt(0));
        assertTrue(Host.waitFor(() -> "1".equals(Store.str(store.first("notices", Store.eq("title", "系统升级")), "read")), 5000));
        assertEquals("0", Store.str(store.first("notices", Store.eq("title", "网点通知")), "read"));

        SignedIn.click(notices.findViewById(R.id.btn_all_read));
        assertTrue(Host.waitFor(() -> "1".equals(Store.str(store.first("notices", Store.eq("title", "网点通知")), "read")), 5000));
        assertTrue(Host.waitFor(() -> !notices.findViewById(R.id.btn_all_read).isEnabled(), 5000));
        assertEquals("0", Store.str(store.first("notices", Store.eq("title", "别人的通知")), "read"));

        // 待办提醒 lists the reminders of the code the app asks with
        SignedIn.click((View) Host.withText(center.getWindow().getDecorView(), "待办提醒").getParent());
        Host.advance(1000);
        // a frame drawn: the pager's scroll to the page ends
        center.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(411, 891, Bitmap.Config.ARGB_8888)));
        RecyclerView todo = page(center, "AgentReminderFragment").findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> Host.withText(todo, "取件提醒") != null, 5000));
        assertTrue(Host.onScreen(Host.withText(todo, "3单待取")));
        assertTrue(Host.withText(todo, "别人的提醒") == null);
    }
}

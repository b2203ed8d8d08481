package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.android.view.RectInputEditText;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.start.Courier;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.AddAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** U13: from the settings the courier adds a second account the stand-in knows; it joins the switch list. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    @Test
    public void addedAccountJoinsTheSwitchList() {
        User first = MineHost.courier();
        Courier.account(Courier.COMPANY, "1002", "246810");
        Activity settings = MineHost.tap(MineHost.meTab(), R.id.settingAction);
        Activity accounts = MineHost.tap(settings, R.id.changeAccountAction);
        assertEquals(2, MineHost.rows(accounts, R.id.accountList));
        MineHost.tapRow(accounts, R.id.accountList, 1);
        Activity add = MineHost.next();
        assertTrue(add instanceof AddAccountActivity);
        ((RectInputEditText) add.findViewById(R.id.edit_account)).setText(Courier.COMPANY);
        ((RectInputEditText) add.findViewById(R.id.edit_userName)).setText("1002");
        ((RectInputEditText) add.findViewById(R.id.edit_userPwd)).setText("246810");
        MineHost.pause();
        add.findViewById(R.id.addUserAction).performClick();
        assertTrue(Host.waitFor(add::isFinishing, 15000));
        String group = SPUtils.getInstance("cfg_filename").getString("user_identification");
        List<User> users = UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).loadGroupUser(group);
        assertEquals(2, users.size());
        assertNotNull(UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).getUserByCode("1002"));
        assertEquals(first.getCode(), LoginUserManager.getInstance().getUser().getCode());
        assertEquals(3, MineHost.rows(MineHost.tap(settings, R.id.changeAccountAction), R.id.accountList));
    }
}

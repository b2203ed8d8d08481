package cn.jaldavo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.standin.BackendServer;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** U13: from the settings the courier adds a second account the stand-in knows; it joins the switch list and is switched to. */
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
        for (int field : new int[]{R.id.edit_account, R.id.edit_userName, R.id.edit_userPwd}) {
            assertTrue(add.findViewById(field).getHeight() > 0);
        }
        ((RectInputEditText) add.findViewById(R.id.edit_account)).setText(Courier.COMPANY);
        ((RectInputEditText) add.findViewById(R.id.edit_userName)).setText(Courier.CODE);
        MineHost.pause();
        add.findViewById(R.id.addUserAction).performClick();
        assertTrue(MineHost.toasted("该账户已登录"));
        ((RectInputEditText) add.findViewById(R.id.edit_userName)).setText("1002");
        ((RectInputEditText) add.findViewById(R.id.edit_userPwd)).setText("246810");
        MineHost.pause();
        add.findViewById(R.id.addUserAction).performClick();
        assertTrue(Host.waitFor(add::isFinishing, 15000));
        String group = SPUtils.getInstance("cfg_filename").getString("user_identification");
        List<User> users = UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).loadGroupUser(group);
        assertEquals(2, users.size());
        // the app keeps an account's code as company code + employee code
        assertNotNull(UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).getUserByCode(Courier.COMPANY + "1002"));
        assertEquals(first.getCode(), LoginUserManager.getInstance().getUser().getCode());
        Activity switcher = MineHost.tap(settings, R.id.changeAccountAction);
        assertEquals(3, MineHost.rows(switcher, R.id.accountList));
        // switching signs in again with the employee code cut from the kept code: the stand-in finds
        // the account by it; the password, kept under one placeholder DES key and read under another, fails
        MineHost.tapRow(switcher, R.id.accountList, 1);
        assertTrue(Host.waitFor(() -> MineHost.toasted("密码错误"), 15000));
        assertEquals(first.getCode(), LoginUserManager.getInstance().getUser().getCode());
    }

    /** U13: of three kept accounts one is deleted in edit mode; the add slot comes back and edit mode stays on. */
    @Test
    public void deletingOneOfThreeAccountsBringsBackTheAddSlot() {
        MineHost.courier();
        String group = SPUtils.getInstance("cfg_filename").getString("user_identification");
        for (String code : new String[]{"1002", "1003"}) {
            User other = new User();
            other.setId("u" + code);
            other.setCode(Courier.COMPANY + code);
            other.setRealName("员工" + code);
            other.setIdentification(group);
            UserDbEngine.getInstance(RuntimeEnvironment.getApplication()).replace(other);
        }
        Activity accounts = MineHost.tap(MineHost.tap(MineHost.meTab(), R.id.settingAction), R.id.changeAccountAction);
        assertEquals(3, MineHost.rows(accounts, R.id.accountList));
        accounts.findViewById(R.id.toolbar_right).performClick();
        RecyclerView list = accounts.findViewById(R.id.accountList);
        assertTrue(Host.waitFor(() -> list.getChildCount() == 3 && list.getChildAt(2).findViewById(R.id.pic_delete).isShown(), 5000));
        list.getChildAt(2).findViewById(R.id.pic_delete).performClick();
        Host.advance(100);
        Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Host.advance(100);
        assertEquals(3, MineHost.rows(accounts, R.id.accountList));
        assertTrue(Host.texts(accounts).contains("完成"));
    }

    /** U13: the refresh screen queues the ticked base-data types; the job fetches them from the stand-in. */
    @Test
    public void baseDataRefreshFetchesTheTickedType() throws Exception {
        MineHost.courier();
        BackendServer.store().insert("base_EMP", row("id", "e9", "empCode", Courier.COMPANY + "1002", "empName", "李四", "status", "1", "versionNo", "1", "orgCode", Courier.COMPANY));
        Activity settings = MineHost.tap(MineHost.meTab(), R.id.settingAction);
        Activity refresh = MineHost.tap(settings, R.id.updateBaseDataAction);
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.cancelAll();
        RecyclerView list = refresh.findViewById(R.id.rvBaseInfo);
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0 && list.getHeight() >= list.getChildAt(0).getHeight(), 5000));
        // a plain table's row shows its one checkbox, not the waybill record's arrow row
        assertFalse(list.getChildAt(0).findViewById(R.id.arrow_checkbox).isShown());
        assertTrue(Host.iconShown(list.getChildAt(0).findViewById(R.id.cbSelect)));
        list.getChildAt(0).findViewById(R.id.cbSelect).performClick();
        assertTrue(Host.texts(refresh).contains("全选(已选1)"));
        MineHost.pause();
        refresh.findViewById(R.id.btnUpdate).performClick();
        Host.advance(100);
        assertTrue(MineHost.toasted("基础数据正在后台更新"));
        assertNotNull(jobs.getPendingJob(BaseDataDownService.JOB_ID));
        // the scheduler's stand-in keeps the job, not its work: it is handed the type ticked above
        Intent work = new Intent().putStringArrayListExtra(BaseDataDownService.DATA_TYPES_KEY, new ArrayList<>(Arrays.asList("EMP")));
        BaseDataDownService service = Robolectric.buildService(BaseDataDownService.class, work).create().get();
        java.lang.reflect.Method handle = BaseDataDownService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, work);
        assertEquals("李四", EmployeeDbEngine.getInstance(RuntimeEnvironment.getApplication()).load("e9").getEmpName());
    }

    private static com.google.gson.JsonObject row(String... pairs) {
        com.google.gson.JsonObject row = new com.google.gson.JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }
}

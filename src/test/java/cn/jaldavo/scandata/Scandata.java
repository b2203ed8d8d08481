package cn.jaldavo.scandata;

import android.app.Service;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.data.AlarmClockManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.AndroidBloom;
import cn.jaldavo.appbase.data.rule.InterceptManager;
import cn.jaldavo.appbase.data.rule.ProcessScanCode;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.appbase.data.rule.WaybillManager;
import cn.jaldavo.db.CommonDbManager;
import cn.jaldavo.scan.db.ScanDbManager;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.sxz.utils.LoginUtil;

/**
 * Shared steps of the scan data tests: a fresh stand-in, a signed-in courier, and the job
 * scheduler's part of running a queued JobIntentService.
 */
final class Scandata {

    static final String ORG = "100001";
    static final String EMP = "1000010001";

    private Scandata() {
    }

    /**
     * A fresh stand-in and app state: the app's singletons hold the previous test's databases and
     * preferences, so they are let go (the app makes them again on first use).
     */
    static Store backend() {
        try {
            for (Class<?> c : new Class<?>[]{CommonDbManager.class, ScanDbManager.class, LoginUserManager.class, TimeSyncManager.class,
                    AlarmClockManager.class, AndroidBloom.class, InterceptManager.class, ProcessScanCode.class, ScanCodeEngine.class,
                    ScanRuleManager.class, WaybillManager.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        f.set(null, f.getType() == String.class ? "" : null);
                    }
                }
            }
            Field sp = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            sp.setAccessible(true);
            ((Map<?, ?>) sp.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Host.backend();
        BackendServer.store().clear();
        return BackendServer.store();
    }

    /** Signs the courier in the way the login screen does (LoginUtil.loginSuccess), without the queued download. */
    static User signIn() {
        return signIn(ORG, EMP);
    }

    static User signIn(String org, String emp) {
        User user = new User();
        user.setId("u-" + emp);
        user.setCode(emp);
        user.setCompanyCode(org);
        user.setRealName("张三");
        user.setToken("t-" + emp);
        user.setExpireAt(System.currentTimeMillis() + 86400000L);
        LoginUserManager.getInstance().setUser(user);
        return user;
    }

    /** What the system's job scheduler does with enqueued work: create the service and hand it the intent. */
    static void runJob(Class<? extends Service> service, Intent work) throws Exception {
        Service s = Robolectric.buildService(service, work).create().get();
        Method handle = service.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(s, work);
        s.onDestroy();
    }

    static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}

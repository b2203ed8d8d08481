// Backend stand-in (the app's company server can't be had): profile, today's bill, daily quiz (UserApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * Profile of the signed-in account; today's totals from table "bills" (rows: userId, type
 * "income" or "expend", payType, amount, time) and the paid receipts (MineApiHandler.billsAndReceipts); the daily quiz from table "quizzes" (the row whose
 * executeTime is today); app versions from table "versions" (the newest for the update check, all
 * of them for 功能介绍). Phone binding and password reset
 * check the last code "sent" to the mobile (table "smsCodes"); bound devices are rows of
 * "devices" ({userId, deviceCode, deviceName}).
 */
public class UserApiHandler implements Api {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/employee_info/query", UserApiHandler::personData);
        router.on("/face-pay/bill/today", UserApiHandler::billOfToday);
        router.on("/face-admin/question/front/queryTodayTest", UserApiHandler::todayTest);
        router.on("/face-app/system_version/canary/check", UserApiHandler::checkUpdate);
        router.on("/face-app/system_version/list", UserApiHandler::versionList);
        router.on("/face-common/getVerificationCode", (req, store) -> sendCode(store, req.param("mobile")));
        router.on("/face-sxz/employee/password/reset/verification/code", (req, store) ->
                store.first("users", Store.eq("mobile", req.param("mobile"))) == null
                        ? Reply.fail("999", "该手机号未绑定账号") : sendCode(store, req.param("mobile")));
        router.on("/face-sxz/employee/mobile/verification/code", (req, store) -> {
            JsonObject owner = store.first("users", Store.eq("mobile", req.param("mobile")));
            if (owner != null && !Store.str(owner, "id").equals(req.param("userId"))) {
                return Reply.fail("1001", "该手机号已绑定其他账号");
            }
            return sendCode(store, req.param("mobile"));
        });
        router.on("/face-sxz/employee/mobile/confirm", UserApiHandler::bindMobile);
        router.on("/face-sxz/employee/mobile/update", UserApiHandler::bindMobile);
        router.on("/face-sxz/employee/password/reset", (req, store) -> {
            JsonObject user = store.first("users", Store.eq("mobile", req.param("mobile")));
            if (user == null) {
                return Reply.fail("999", "该手机号未绑定账号");
            }
            if (!codeMatches(store, req.param("mobile"), req.param("validateCode"))) {
                return Reply.fail("999", "验证码错误");
            }
            user.addProperty("pdaPassword", req.param("password"));
            return Reply.ok(null);
        });
        router.on("/face-sxz/device/bind/v1", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            store.remove("devices", Store.eq("userId", Store.str(user, "id")).and(Store.eq("deviceCode", req.param("deviceCode"))));
            JsonObject device = new JsonObject();
            device.addProperty("userId", Store.str(user, "id"));
            device.addProperty("deviceCode", req.param("deviceCode"));
            device.addProperty("deviceName", req.param("deviceName"));
            device.addProperty("bindTime", System.currentTimeMillis());
            store.insert("devices", device);
            return Reply.ok(null);
        });
        router.on("/face-sxz/device/list", (req, store) -> Reply.ok(store.find("devices", Store.eq("userId", req.param("userId")))));
        router.on("/face-sxz/device/unbind", (req, store) -> {
            store.remove("devices", Store.eq("userId", req.param("userId")).and(Store.eq("deviceCode", req.param("deviceCode"))));
            return Reply.ok(null);
        });
    }

    /**
     * The stand-in for the SMS gateway: the code is kept in table "smsCodes" ({mobile, code}).
     */
    static Object sendCode(Store store, String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail("999", "请输入手机号");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", String.format(Locale.CHINA, "%06d", RANDOM.nextInt(1000000)));
        sms.addProperty("time", System.currentTimeMillis());
        store.insert("smsCodes", sms);
        return Reply.ok(null);
    }

    static boolean codeMatches(Store store, String mobile, String code) {
        List<JsonObject> codes = store.find("smsCodes", Store.eq("mobile", mobile));
        return !codes.isEmpty() && code != null && code.equals(Store.str(codes.get(codes.size() - 1), "code"));
    }

    static Object bindMobile(Req req, Store store) {
        JsonObject user = store.first("users", Store.eq("id", req.param("userId")));
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        if (!codeMatches(store, req.param("mobile"), req.param("validateCode"))) {
            return Reply.fail("999", "验证码错误");
        }
        user.addProperty("mobile", req.param("mobile"));
        user.addProperty("mobileValiated", "2");
        return Reply.ok(null);
    }

    /**
     * The newest row of "versions" meant for this province and site (a row without proCode or
     * siteCode is meant for all); none when the table holds no newer version.
     */
    static Object checkUpdate(Req req, Store store) {
        List<JsonObject> versions = store.find("versions", row -> matches(row, "proCode", req.param("proCode"))
                && matches(row, "siteCode", req.param("siteCode")));
        return Reply.ok(versions.isEmpty() ? null : versions.get(versions.size() - 1));
    }

    /**
     * UpdateRspBeanList (功能介绍): one page of the rows of "versions", newest first.
     */
    static Object versionList(Req req, Store store) {
        List<JsonObject> versions = new ArrayList<>(store.rows("versions"));
        Collections.reverse(versions);
        JsonObject answer = new JsonObject();
        answer.add("list", Reply.tree(HomeQueryApiHandler.page(versions,
                HomeQueryApiHandler.intParam(req, "pageNum", 1), HomeQueryApiHandler.intParam(req, "pageSize", 20))));
        return Reply.ok(answer);
    }

    private static boolean matches(JsonObject row, String field, String value) {
        String wanted = Store.str(row, field);
        return wanted == null || wanted.equals(value);
    }

    static Object personData(Req req, Store store) {
        JsonObject user = req.user(store);
        return user == null ? Reply.notSignedIn(false) : Reply.ok(LoginApiHandler.view(user));
    }

    static Object billOfToday(Req req, Store store) {
        String userId = req.param("userId");
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expend = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        for (JsonObject bill : MineApiHandler.billsAndReceipts(store, userId)) {
            if (!Store.isToday(bill, "time")) {
                continue;
            }
            BigDecimal amount = new BigDecimal(Store.str(bill, "amount"));
            if ("expend".equals(Store.str(bill, "type"))) {
                expend = expend.add(amount);
            } else {
                income = income.add(amount);
                if ("cash".equals(Store.str(bill, "payType"))) {
                    cash = cash.add(amount);
                }
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("income", money(income));
        totals.addProperty("expend", money(expend));
        totals.addProperty("cashIncome", money(cash));
        return Reply.ok(totals);
    }

    static Object todayTest(Req req, Store store) {
        return Reply.ok(store.first("quizzes", row -> Store.isToday(row, "executeTime")));
    }

    private static String money(BigDecimal value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }
}

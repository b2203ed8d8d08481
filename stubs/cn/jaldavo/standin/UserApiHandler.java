// Backend stand-in (the app's company server can't be had): profile, today's bill, daily quiz (UserApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * Profile of the signed-in account; today's totals from table "bills" (rows: userId, type
 * "income" or "expend", payType, amount, time); the daily quiz from table "quizzes" (the row whose
 * executeTime is today); app versions from table "versions".
 */
public class UserApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/employee_info/query", UserApiHandler::personData);
        router.on("/face-pay/bill/today", UserApiHandler::billOfToday);
        router.on("/face-admin/question/front/queryTodayTest", UserApiHandler::todayTest);
        router.on("/face-app/system_version/canary/check", UserApiHandler::checkUpdate);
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
        for (JsonObject bill : store.find("bills", Store.eq("userId", userId))) {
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

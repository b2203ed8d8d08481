// Backend stand-in (the app's company server can't be had): sign-in (LoginApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Signs in an account held in table "users": by company code and employee code ("companyCode",
 * "code") or by mobile ("mobile"), with the password in "pdaPassword". A good sign-in hands out
 * a new token ("token") and answers the account without its password (see view); the app then reads
 * mobileValiated ("2" = bound phone) and deviceStatus from it: "1" when this device is bound to
 * the account (table "devices") or the account's own deviceStatus is "1" (any device).
 * Accounts come from the seed file or from addAccount.
 */
public class LoginApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/login", LoginApiHandler::login);
    }

    public static JsonObject addAccount(Store store, JsonObject account) {
        return store.insert("users", account);
    }

    static Object login(Req req, Store store) {
        String mobile = req.param("employeeMobile");
        JsonObject user;
        if (mobile != null) {
            user = store.first("users", Store.eq("mobile", mobile));
        } else {
            String companyCode = req.param("companyCode");
            user = store.first("users", Store.eq("code", req.param("employeeCode")).and(Store.eq("companyCode", companyCode)));
        }
        if (user == null) {
            return Reply.fail("999", "账号不存在");
        }
        String password = req.param("pdaPassword");
        if (password == null || !password.equals(Store.str(user, "pdaPassword"))) {
            return Reply.fail("999", "密码错误");
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject answer = view(user);
        String userId = Store.str(user, "id");
        boolean bound = "1".equals(Store.str(user, "deviceStatus"))
                || store.first("devices", Store.eq("userId", userId).and(Store.eq("deviceCode", req.param("deviceCode")))) != null;
        answer.addProperty("deviceStatus", bound ? "1" : "0");
        JsonObject login = new JsonObject();
        login.addProperty("userId", userId);
        login.addProperty("deviceCode", req.param("deviceCode"));
        login.addProperty("deviceName", req.param("deviceName"));
        login.addProperty("time", System.currentTimeMillis());
        store.insert("logins", login);
        return Reply.ok(answer);
    }

    /**
     * The account that the app knows by this code (company code + employee code, see view), or null.
     */
    public static JsonObject byAppCode(Store store, String code) {
        return store.first("users", row -> code != null && code.equals(Store.str(row, "companyCode") + Store.str(row, "code")));
    }

    /**
     * The account as the app sees it: everything but the password, its "code" being the company
     * code + the employee code (the app cuts the company code off it to sign in again).
     */
    static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pdaPassword");
        copy.addProperty("code", Store.str(user, "companyCode") + Store.str(user, "code"));
        return copy;
    }
}

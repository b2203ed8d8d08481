// Backend stand-in (the app's company server can't be had): sign-in (LoginApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Signs in an account held in table "users": by company code and employee code ("companyCode",
 * "code") or by mobile ("mobile"), with the password in "pdaPassword". A good sign-in hands out
 * a new token ("token") and answers the account without its password; the app then reads
 * mobileValiated ("2" = bound phone) and deviceStatus ("1" = bound device) from it.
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
        JsonObject login = new JsonObject();
        login.addProperty("userId", Store.str(user, "id"));
        login.addProperty("deviceCode", req.param("deviceCode"));
        login.addProperty("deviceName", req.param("deviceName"));
        login.addProperty("time", System.currentTimeMillis());
        store.insert("logins", login);
        return Reply.ok(view(user));
    }

    /**
     * The account as the app sees it: everything but the password.
     */
    static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pdaPassword");
        return copy;
    }
}

package cn.jaldavo.print;

import com.google.gson.JsonObject;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.host.Host;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;

/**
 * Starts the backend stand-in and signs courier 1001 of site 2001 in, the way login leaves it:
 * the account held by the stand-in and the app's current User with the same token.
 */
final class Signed {

    static final String CODE = "1001";
    static final String SITE = "2001";

    private Signed() {
    }

    static Store in() {
        Host.backend();
        Store store = BackendServer.store();
        store.clear();
        JsonObject account = new JsonObject();
        account.addProperty("code", CODE);
        account.addProperty("companyCode", SITE);
        account.addProperty("realName", "张三");
        account.addProperty("token", "t" + CODE);
        store.insert("users", account);
        User user = new User();
        user.setId(Store.str(account, "id"));
        user.setCode(CODE);
        user.setCompanyCode(SITE);
        user.setCompanyName("测试网点");
        user.setRealName("张三");
        user.setMobile("13800000000");
        user.setToken("t" + CODE);
        user.setExpireAt(System.currentTimeMillis() + 3600_000L);
        LoginUserManager.getInstance().setUser(user);
        return store;
    }
}

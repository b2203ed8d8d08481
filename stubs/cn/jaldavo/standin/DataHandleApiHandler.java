// Backend stand-in (the app's company server can't be had): time sync, account and org checks (DataHandleApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

/**
 * Server time is this machine's clock. Advance-payment accounts are rows of "advanceAccounts"
 * ({code, type "SITE"/"EMP", Status, IsAccValid, StatusMessage}); organisation states are rows of
 * "orgs" by orgCode.
 */
public class DataHandleApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/receive/basic/timeSync", (req, store) -> Reply.ok(String.valueOf(System.currentTimeMillis())));
        router.on("/face-pay/advance/checkAcc", DataHandleApiHandler::checkAcc);
        router.on("/face-sxz/org/getOrgStatus", (req, store) -> Reply.ok(store.first("orgs", Store.eq("orgCode", req.param("orgCode")))));
    }

    static Object checkAcc(Req req, Store store) {
        JsonObject account = store.first("advanceAccounts", Store.eq("code", req.param("code")).and(Store.eq("type", req.param("type"))));
        if (account == null) {
            return Reply.ok(null);
        }
        JsonObject answer = new JsonObject();
        answer.add("Status", account.get("Status"));
        answer.add("IsAccValid", account.get("IsAccValid"));
        answer.add("StatusMessage", account.get("StatusMessage"));
        return Reply.ok(answer);
    }
}

// Backend stand-in (the courier SDK's gateway can't be had): the SDK's signed method calls.
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The SDK posts {method, ...} forms to /router/rest and reads {"<method>_response": {...}}, or
 * {"error_response": {...}} when refused. The employee login accepts a courier held in table
 * "users" (employee code "code" as cp_user_id, company "companyCode" as org_code) and keeps the
 * session it hands out in table "sdk_sessions"; anyone else is refused.
 */
public class SdkGatewayApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/router/rest", SdkGatewayApiHandler::call);
    }

    static Object call(Req req, Store store) {
        String method = req.param("method");
        if ("milavan.courier.employee.login".equals(method)) {
            return employeeLogin(req, store);
        }
        if ("milavan.yima.time.get".equals(method)) {
            JsonObject data = new JsonObject();
            data.addProperty("millis", System.currentTimeMillis());
            return response(method, result(data));
        }
        return error(22, "Invalid Method", "isv.invalid-method", "不支持的方法: " + method);
    }

    private static Object employeeLogin(Req req, Store store) {
        String code = req.param("cp_user_id");
        String companyCode = req.param("org_code");
        JsonObject user = code == null ? null
                : store.first("users", Store.eq("code", code).and(Store.eq("companyCode", companyCode)));
        if (user == null) {
            return error(50, "Remote service error", "isv.user-not-exist", "账号不存在");
        }
        JsonObject sessionDO = new JsonObject();
        sessionDO.addProperty("session_code", UUID.randomUUID().toString().replace("-", ""));
        sessionDO.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.str(user, "id"));
        row.addProperty("session_code", sessionDO.get("session_code").getAsString());
        row.addProperty("refresh_token", sessionDO.get("refresh_token").getAsString());
        row.addProperty("cp_code", req.param("cp_code"));
        store.insert("sdk_sessions", row);

        JsonObject userInfoDO = new JsonObject();
        userInfoDO.addProperty("cnUserId", numericId(Store.str(user, "id")));
        userInfoDO.addProperty("cpCode", req.param("cp_code"));
        userInfoDO.addProperty("realName", Store.str(user, "realName"));
        userInfoDO.addProperty("employeeNo", code);
        userInfoDO.addProperty("company", req.param("company"));
        userInfoDO.addProperty("city", req.param("city"));
        userInfoDO.addProperty("workStation", req.param("work_station"));
        userInfoDO.addProperty("cpMobile", Store.str(user, "mobile"));

        JsonObject account = new JsonObject();
        account.add("sessionDO", sessionDO);
        account.add("userInfoDO", userInfoDO);
        JsonObject enterprise = new JsonObject();
        enterprise.add(req.param("cp_code") == null ? "" : req.param("cp_code"), account);
        JsonObject kuaidi = new JsonObject();
        kuaidi.addProperty("success", true);
        kuaidi.add("data", account);

        JsonObject answer = new JsonObject();
        answer.add("primaryAccount", account);
        answer.add("enterpriseAccounts", enterprise);
        answer.add("kuaidiAccount", kuaidi);
        return response("milavan.courier.employee.login", answer);
    }

    private static long numericId(String id) {
        try {
            return Long.parseLong(id);
        } catch (Exception e) {
            return id == null ? 0 : Math.abs((long) id.hashCode());
        }
    }

    private static JsonObject result(JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("status_code", "0");
        result.addProperty("status_message", "成功");
        result.add("data", data);
        JsonObject wrap = new JsonObject();
        wrap.add("result", result);
        return wrap;
    }

    private static JsonObject response(String method, JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.add(method.replace(".", "_") + "_response", body);
        return answer;
    }

    private static JsonObject error(int code, String msg, String subCode, String subMsg) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", msg);
        error.addProperty("sub_code", subCode);
        error.addProperty("sub_msg", subMsg);
        JsonObject answer = new JsonObject();
        answer.add("error_response", error);
        return answer;
    }
}

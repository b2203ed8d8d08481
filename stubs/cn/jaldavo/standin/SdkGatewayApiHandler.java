// Backend stand-in (the courier SDK's gateway can't be had): the SDK's signed method calls.
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The SDK posts {method, ...} forms to /router/rest and reads {"<method>_response": {...}}, or
 * {"error_response": {...}} when refused. The employee login accepts a courier held in table
 * "users" (company code + employee code "code" as cp_user_id, company "companyCode" as org_code) and keeps the
 * session it hands out in table "sdk_sessions"; anyone else is refused. The calls after sign-in
 * (business data, security rule, version check) answer for the courier of the session sent.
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
        if ("milavan.yima.app.route.query".equals(method)) {
            return routeQuery(req, store);
        }
        JsonObject session = store.first("sdk_sessions", Store.eq("session_code", req.param("session_code")));
        if (session == null) {
            return error(27, "Invalid session", "isv.invalid-session", "登录已失效");
        }
        JsonObject user = store.first("users", Store.eq("id", Store.str(session, "userId")));
        if ("milavan.yima.business.data.get".equals(method)) {
            JsonObject info = new JsonObject();
            String status = Store.str(user, "resignStatus");
            info.addProperty("resignStatus", status == null ? 0 : Integer.parseInt(status));
            info.addProperty("resignTime", Store.str(user, "resignTime"));
            JsonObject data = new JsonObject();
            data.add("user_info", info);
            return response(method, result(data));
        }
        if ("milavan.courier.security.rule.get".equals(method)) {
            String appList = req.param("app_list");
            if (appList != null && !appList.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", Store.str(session, "userId"));
                row.addProperty("app_list", appList);
                store.insert("sdk_app_lists", row);
            }
            JsonObject rule = store.first("sdk_security_rules", r -> true);
            JsonObject data = new JsonObject();
            data.addProperty("security_rule", rule == null ? "" : Store.str(rule, "rule"));
            return response(method, result(data));
        }
        if ("milavan.yima.app.version.check".equals(method)) {
            JsonObject latest = store.first("sdk_app_versions", Store.eq("cp_code", req.param("cp_code")));
            String current = req.param("current_version");
            boolean newer = latest != null && current != null
                    && compareVersions(Store.str(latest, "version"), current) > 0;
            JsonObject entity = new JsonObject();
            entity.addProperty("needUpdate", newer);
            entity.addProperty("needForceUpdate", newer && "true".equals(Store.str(latest, "force")));
            if (newer) {
                entity.addProperty("updateDescription", Store.str(latest, "description"));
                entity.addProperty("downloadUrl", Store.str(latest, "url"));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", entity);
            return response(method, answer);
        }
        return error(22, "Invalid Method", "isv.invalid-method", "不支持的方法: " + method);
    }

    /**
     * The route tables kept in "sdk_routes" (cp_code, version, route_map) of the companies asked
     * for; without a newer table the versions sent come back and no routes.
     */
    private static Object routeQuery(Req req, Store store) {
        String cps = req.param("cp_codes");
        String sent = req.param("route_version_map");
        JsonObject routes = new JsonObject();
        StringBuilder versions = new StringBuilder();
        for (String cp : cps == null ? new String[0] : cps.split(",")) {
            JsonObject row = store.first("sdk_routes", Store.eq("cp_code", cp));
            if (row != null) {
                JsonObject map = com.google.gson.JsonParser.parseString(Store.str(row, "route_map")).getAsJsonObject();
                for (String key : map.keySet()) {
                    routes.add(key, map.get(key));
                }
                versions.append(versions.length() == 0 ? "" : ",").append(cp).append(':').append(Store.str(row, "version"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("route_map", routes.toString());
        data.addProperty("route_version_map", versions.length() == 0 ? sent : versions.toString());
        return response("milavan.yima.app.route.query", result(data));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0;
            int q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object employeeLogin(Req req, Store store) {
        String code = req.param("cp_user_id");
        String companyCode = req.param("org_code");
        JsonObject user = LoginApiHandler.byAppCode(store, code);
        if (user == null || !Store.eq("companyCode", companyCode).test(user)) {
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

// Backend stand-in (the app's company server can't be had): the scan screens' BusinessApi calls (signers, hand-over points).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * "signPersons": a courier's signers (owner = the user's code, name, code); the app sends the
 * name as "empCode" and the code as "picture". "stagePoints": hand-over points of a site (orgCode,
 * agentStationType, agentStationTypeName, agentStationCode, agentStationName, agentStationBizCode),
 * answered grouped by type and filtered by the keyword.
 */
public class ScanScreensApiHandler implements Api {

    @Override
    public void routes(Router r) {
        r.on("/face-sxz/sign/person/list", (req, store) -> {
            JsonObject user = req.user(store);
            return user == null ? Reply.notSignedIn(false) : Reply.ok(store.find("signPersons", Store.eq("owner", Store.str(user, "code"))));
        });
        r.on("/face-sxz/sign/person/save", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonObject row = new JsonObject();
            row.addProperty("owner", Store.str(user, "code"));
            row.addProperty("name", req.param("empCode"));
            row.addProperty("code", req.param("picture"));
            store.insert("signPersons", row);
            return Reply.ok(null);
        });
        r.on("/face-sxz/sign/person/update", (req, store) -> {
            JsonObject row = store.first("signPersons", Store.eq("id", req.param("id")));
            if (row == null) {
                return Reply.fail("001", "签收人不存在");
            }
            row.addProperty("name", req.param("empCode"));
            row.addProperty("code", req.param("picture"));
            return Reply.ok(null);
        });
        r.on("/face-sxz/sign/person/delete", (req, store) ->
                store.remove("signPersons", Store.eq("id", req.param("id"))) ? Reply.ok(null) : Reply.fail("001", "签收人不存在"));
        r.on("/face-sxz/stage/list", (req, store) -> {
            String keyword = req.param("keyword") == null ? "" : req.param("keyword");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject point : store.find("stagePoints", Store.eq("orgCode", req.param("orgCode")))) {
                if (!(Store.str(point, "agentStationName") + Store.str(point, "agentStationCode")).contains(keyword)) {
                    continue;
                }
                String type = Store.str(point, "agentStationType");
                JsonObject group = groups.get(type);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("agentStationType", type);
                    group.addProperty("agentStationTypeName", Store.str(point, "agentStationTypeName"));
                    group.add("agentStationList", new JsonArray());
                    groups.put(type, group);
                }
                group.getAsJsonArray("agentStationList").add(point);
            }
            return Reply.ok(new java.util.ArrayList<>(groups.values()));
        });
    }
}

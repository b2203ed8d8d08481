// Backend stand-in (the app's company server can't be had): feature switches (PestilenceApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

/**
 * Switches are rows of "switches" ({key, status}).
 */
public class PestilenceApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/switch/query", (req, store) -> {
            JsonObject row = store.first("switches", Store.eq("key", req.param("key")));
            if (row == null) {
                return Reply.ok(null);
            }
            JsonObject answer = new JsonObject();
            answer.add("status", row.get("status"));
            return Reply.ok(answer);
        });
    }
}

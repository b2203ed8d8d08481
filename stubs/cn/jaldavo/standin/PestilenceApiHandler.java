// Backend stand-in (the app's company server can't be had): feature switches (PestilenceApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

/**
 * Switches are rows of "switches" ({key, status}). Waybills that may not go out for delivery are
 * rows of "outOfDelivery" ({billCode, comment}); a waybill without a row may.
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
        router.on("/face-sxz/sortationInfo/outOfDeliveryByBillCode", (req, store) -> {
            JsonObject row = store.first("outOfDelivery", Store.eq("billCode", req.param("billCode")));
            JsonObject answer = new JsonObject();
            answer.addProperty("outOfDelivery", String.valueOf(row != null));
            answer.addProperty("comment", Store.str(row, "comment"));
            return Reply.ok(answer);
        });
    }
}

// Backend stand-in (the app's company server can't be had): eBay bag scans and batch hand-over (EBayApi).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * "ebayBatches": one row a batch (batchId, vehicleId, empCode, status "0" loading, "1" loaded,
 * "2" signed). "ebayBags": one row a scanned bag (batchId, containerNo, vehicleId, opTime).
 * A bag goes into a batch that is still loading and into no other batch; a batch is loaded once
 * it holds a bag and signed once it is loaded. A record with a waybillNo and no containerNo is a
 * waybill scan of the recordType (STO_OPRECORD_GOT: collected): "ebayScans" keeps it once per
 * recordType and waybillNo (recordType, waybillNo, opCode, empCode, weight, goodsType, opTime).
 * Answers {respStatus, respBody: [{success, reason}]}.
 */
public class EBayApiHandler implements Api {

    @Override
    public void routes(Router r) {
        r.on("/face-ebay/scan/upload", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonArray answers = new JsonArray();
            JsonArray records = req.body.has("records") ? req.body.getAsJsonArray("records") : new JsonArray();
            for (JsonElement element : records) {
                JsonObject record = element.getAsJsonObject();
                String batchId = Store.str(record, "batchId");
                String bag = Store.str(record, "containerNo");
                String waybillNo = Store.str(record, "waybillNo");
                JsonObject batch = store.first("ebayBatches", Store.eq("batchId", batchId));
                if (bag == null && waybillNo != null) {
                    answers.add(waybill(store, Store.str(req.body, "recordType"), record));
                } else if (bag == null || batchId == null) {
                    answers.add(result(false, "包号或批次为空"));
                } else if (batch != null && !"0".equals(Store.str(batch, "status"))) {
                    answers.add(result(false, "批次已完成装车"));
                } else if (store.first("ebayBags", Store.eq("containerNo", bag)) != null) {
                    answers.add(result(false, "包号已装车: " + bag));
                } else {
                    if (batch == null) {
                        batch = new JsonObject();
                        batch.addProperty("batchId", batchId);
                        batch.addProperty("vehicleId", Store.str(record, "vehicleId"));
                        batch.addProperty("empCode", Store.str(user, "code"));
                        batch.addProperty("status", "0");
                        store.insert("ebayBatches", batch);
                    }
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"batchId", "containerNo", "vehicleId", "opTime", "opCode"}) {
                        row.addProperty(field, Store.str(record, field));
                    }
                    store.insert("ebayBags", row);
                    answers.add(result(true, null));
                }
            }
            return answer(answers);
        });
        r.on("/face-ebay/batch/complete", (req, store) -> step(req, store, "0", "1", "批次没有已扫包号"));
        r.on("/face-ebay/batch/sign", (req, store) -> step(req, store, "1", "2", "批次未完成装车"));
    }

    private static JsonObject waybill(Store store, String recordType, JsonObject record) {
        String waybillNo = Store.str(record, "waybillNo");
        if (store.first("ebayScans", Store.eq("recordType", recordType).and(Store.eq("waybillNo", waybillNo))) != null) {
            return result(false, "单号已上传: " + waybillNo);
        }
        JsonObject row = new JsonObject();
        row.addProperty("recordType", recordType);
        for (String field : new String[]{"waybillNo", "opCode", "empCode", "weight", "goodsType", "opTime"}) {
            row.addProperty(field, Store.str(record, field));
        }
        store.insert("ebayScans", row);
        return result(true, null);
    }

    private static Object step(Req req, Store store, String from, String to, String refusal) {
        if (req.user(store) == null) {
            return Reply.notSignedIn(false);
        }
        JsonObject batch = store.first("ebayBatches", Store.eq("batchId", req.param("batchId")));
        JsonArray answers = new JsonArray();
        if (batch == null || !from.equals(Store.str(batch, "status"))) {
            answers.add(result(false, refusal));
        } else {
            batch.addProperty("status", to);
            answers.add(result(true, null));
        }
        return answer(answers);
    }

    private static JsonObject result(boolean success, String reason) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("reason", reason);
        return result;
    }

    private static JsonObject answer(JsonArray answers) {
        JsonObject answer = new JsonObject();
        answer.addProperty("respStatus", true);
        answer.add("respBody", answers);
        return answer;
    }
}

// Backend stand-in (the app's company server can't be had): time sync, base data, scan upload,
// account and org checks (DataHandleApi).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Server time is this machine's clock. Base data of a type (EMP, ORG, SCAN_RULE ...) are the rows
 * of table "base_" + type, handed out page by page in versionNo order, newer than the versionNo
 * asked. Uploaded scan records go to table "scans". Advance-payment accounts are rows of
 * "advanceAccounts" ({code, type "SITE"/"EMP", Status, IsAccValid, StatusMessage}); organisation
 * states are rows of "orgs" by orgCode.
 */
public class DataHandleApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/receive/basic/timeSync", (req, store) -> Reply.ok(String.valueOf(System.currentTimeMillis())));
        router.on("/receive/basic/dataDownload", DataHandleApiHandler::dataDownload);
        router.on("/receive/basic/queryBillRecord", (req, store) -> Reply.ok(store.find("base_WAYBILL_RECORD", Store.eq("orgCode", req.param("orgCode")))));
        router.on("/receive/scan/dataUpload", DataHandleApiHandler::upload);
        router.on("/receive/scan/customsDataUpload", DataHandleApiHandler::upload);
        router.on("/receive/scan/getUploadErrorData", (req, store) -> Reply.ok(store.find("uploadErrors",
                Store.eq("empCode", req.param("empCode")).and(Store.eq("pdaCode", req.param("pdaCode"))))));
        router.on("/face-pay/advance/checkAcc", DataHandleApiHandler::checkAcc);
        router.on("/face-sxz/org/getOrgStatus", (req, store) -> Reply.ok(store.first("orgs", Store.eq("orgCode", req.param("orgCode")))));
    }

    static Object dataDownload(Req req, Store store) {
        String from = req.param("versionNo");
        long after = from == null || from.isEmpty() ? Long.MIN_VALUE : Long.parseLong(from);
        List<JsonObject> rows = store.find("base_" + req.param("dataType"), row -> version(row) > after);
        rows.sort((a, b) -> Long.compare(version(a), version(b)));
        int pageNum = Integer.parseInt(req.param("pageNum"));
        int pageSize = Integer.parseInt(req.param("pageSize"));
        int start = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return Reply.ok(rows.subList(start, Math.min(rows.size(), start + pageSize)));
    }

    private static long version(JsonObject row) {
        String version = Store.str(row, "versionNo");
        return version == null || version.isEmpty() ? 0 : Long.parseLong(version);
    }

    /**
     * Keeps every record (with the batch's other fields) and reports no failed ones.
     */
    static Object upload(Req req, Store store) {
        JsonElement records = req.body.get("records");
        if (records != null && records.isJsonArray()) {
            for (JsonElement record : records.getAsJsonArray()) {
                JsonObject row = record.getAsJsonObject().deepCopy();
                for (String field : req.body.keySet()) {
                    if (!"records".equals(field) && !row.has(field)) {
                        row.add(field, req.body.get(field));
                    }
                }
                row.addProperty("uploadTime", System.currentTimeMillis());
                store.insert("scans", row);
            }
        }
        return Reply.ok(new JsonArray());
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

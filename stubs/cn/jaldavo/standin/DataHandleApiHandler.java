// Backend stand-in (the app's company server can't be had): time sync, base data, scan upload,
// account and org checks (DataHandleApi), and the intercept partner's link operations.
package cn.jaldavo.standin;

import com.google.common.base.Charsets;
import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnels;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.List;

/**
 * Server time is this machine's clock. Base data of a type (EMP, ORG, SCAN_RULE ...) are the rows
 * of table "base_" + type, handed out page by page in versionNo order, newer than the versionNo
 * asked; a row with an "orgCode" goes only to that organisation. Uploaded scan records go to table
 * "scans" (once per uuid). A record is rejected (answered in the batch's error list and kept in
 * "uploadErrors" for getUploadErrorData) when it lacks uuid, waybillNo or opCode, when its waybill
 * is intercepted (rows of "intercepts" by waybillNo, or a range of "interceptSections") and the
 * operation is not a problem-parcel report (410), or when it signs (795) a waybill already signed.
 * Advance-payment accounts are rows of "advanceAccounts" ({code, type "SITE"/"EMP", Status,
 * IsAccValid, StatusMessage}); organisation states are rows of "orgs" by orgCode. Intercept
 * feedback goes to "interceptFeedback".
 */
public class DataHandleApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/receive/basic/timeSync", (req, store) -> Reply.ok(String.valueOf(System.currentTimeMillis())));
        router.on("/receive/basic/dataDownload", DataHandleApiHandler::dataDownload);
        router.on("/receive/basic/queryBillRecord", (req, store) -> Reply.ok(store.find("base_WAYBILL_RECORD", Store.eq("orgCode", req.param("orgCode")))));
        router.on("/receive/scan/dataUpload", DataHandleApiHandler::upload);
        router.on("/receive/scan/customsDataUpload", DataHandleApiHandler::upload);
        router.on("/receive/scan/getUploadErrorData", DataHandleApiHandler::uploadErrors);
        router.on("/face-pay/advance/checkAcc", DataHandleApiHandler::checkAcc);
        router.on("/face-sxz/org/getOrgStatus", (req, store) -> Reply.ok(store.first("orgs", Store.eq("orgCode", req.param("orgCode")))));
        router.link("INTERCEPT_FEEDBACK", (req, store) -> {
            JsonObject feedback = req.content().deepCopy();
            feedback.addProperty("time", System.currentTimeMillis());
            store.insert("interceptFeedback", feedback);
            return Reply.linkOk("成功");
        });
        router.link("INTERCEPT_BLOOM_DOWNLOAD_LINK", (req, store) -> Reply.linkOk(bloom(store, null)));
        router.link("INCR_INTERCEPT_BLOOM_DOWNLOAD", (req, store) -> Reply.linkOk(bloom(store, req.param("versionNo"))));
        router.link("GET_INTERCEPT_STATUS_AND_INFO", (req, store) -> Reply.linkOk(interceptStatus(store, req.param("waybillNo"))));
    }

    static Object dataDownload(Req req, Store store) {
        String from = req.param("versionNo");
        long after = from == null || from.isEmpty() ? Long.MIN_VALUE : Long.parseLong(from);
        String orgCode = req.param("orgCode");
        List<JsonObject> rows = store.find("base_" + req.param("dataType"),
                row -> version(row) > after && (!row.has("orgCode") || Store.eq("orgCode", orgCode).test(row)));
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
     * Keeps every accepted record (with the batch's other fields) and answers the rejected ones.
     */
    static Object upload(Req req, Store store) {
        JsonArray errors = new JsonArray();
        JsonElement records = req.body.get("records");
        if (records != null && records.isJsonArray()) {
            for (JsonElement record : records.getAsJsonArray()) {
                JsonObject row = record.getAsJsonObject().deepCopy();
                for (String field : req.body.keySet()) {
                    if (!"records".equals(field) && !row.has(field)) {
                        row.add(field, req.body.get(field));
                    }
                }
                String uuid = Store.str(row, "uuid");
                String reason = rejection(store, row);
                if (reason != null) {
                    JsonObject error = new JsonObject();
                    error.addProperty("waybillNo", Store.str(row, "waybillNo"));
                    error.addProperty("uuid", uuid);
                    error.addProperty("opCode", Store.str(row, "opCode"));
                    error.addProperty("errorDescription", reason);
                    error.addProperty("versionNo", String.valueOf(nextErrorVersion(store)));
                    errors.add(error);
                    JsonObject kept = error.deepCopy();
                    kept.addProperty("empCode", Store.str(row, "userCode"));
                    kept.addProperty("pdaCode", Store.str(row, "pdaCode"));
                    store.insert("uploadErrors", kept);
                } else if (store.first("scans", Store.eq("uuid", uuid)) == null) {
                    row.addProperty("uploadTime", System.currentTimeMillis());
                    store.insert("scans", row);
                    store.remove("uploadErrors", Store.eq("uuid", uuid));
                }
            }
        }
        return Reply.ok(errors);
    }

    private static String rejection(Store store, JsonObject row) {
        String waybillNo = Store.str(row, "waybillNo");
        String opCode = Store.str(row, "opCode");
        if (isEmpty(Store.str(row, "uuid")) || isEmpty(waybillNo) || isEmpty(opCode)) {
            return "数据不完整";
        }
        if (!"410".equals(opCode) && interceptOf(store, waybillNo) != null) {
            return "拦截件，禁止流通";
        }
        if ("795".equals(opCode) && store.first("scans", Store.eq("waybillNo", waybillNo).and(Store.eq("opCode", "795"))) != null) {
            return "运单已签收";
        }
        return null;
    }

    private static long nextErrorVersion(Store store) {
        long max = 0;
        for (JsonObject error : store.rows("uploadErrors")) {
            max = Math.max(max, version(error));
        }
        return Math.max(max + 1, System.currentTimeMillis());
    }

    static Object uploadErrors(Req req, Store store) {
        String from = req.param("versionNo");
        long after = from == null || from.isEmpty() ? 0 : Long.parseLong(from);
        return Reply.ok(store.find("uploadErrors", Store.eq("empCode", req.param("empCode"))
                .and(Store.eq("pdaCode", req.param("pdaCode"))).and(row -> version(row) > after)));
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

    /**
     * The intercept row or range that holds the waybill, or null.
     */
    private static JsonObject interceptOf(Store store, String waybillNo) {
        JsonObject intercept = store.first("intercepts", Store.eq("waybillNo", waybillNo));
        if (intercept != null || waybillNo == null || !waybillNo.matches("\\d{1,18}")) {
            return intercept;
        }
        long number = Long.parseLong(waybillNo);
        return store.first("interceptSections", row -> Long.parseLong(Store.str(row, "waybillNoStart")) <= number
                && number <= Long.parseLong(Store.str(row, "waybillNoEnd")));
    }

    static JsonObject interceptStatus(Store store, String waybillNo) {
        JsonObject intercept = interceptOf(store, waybillNo);
        JsonObject status = intercept == null ? new JsonObject() : intercept.deepCopy();
        status.addProperty("waybillNo", waybillNo);
        status.addProperty("interceptIsOrNot", intercept != null);
        if (intercept != null && !status.has("interceptType")) {
            status.addProperty("interceptType", intercept.has("waybillNoStart") ? 2 : 1);
        }
        if (intercept != null && !status.has("dataSource")) {
            status.addProperty("dataSource", 1);
        }
        return status;
    }

    /**
     * The intercepted waybills as a bloom filter (full) or as the numbers newer than versionNo
     * (increment), with the ranges; local data may be merged until rebuildNo (a day on).
     */
    static JsonObject bloom(Store store, String versionNo) {
        long after = versionNo == null || versionNo.isEmpty() ? Long.MIN_VALUE : Long.parseLong(versionNo);
        List<JsonObject> intercepts = store.rows("intercepts");
        JsonObject data = new JsonObject();
        long max = 0;
        for (JsonObject intercept : intercepts) {
            max = Math.max(max, version(intercept));
        }
        data.addProperty("versionNo", max);
        data.addProperty("rebuildNo", System.currentTimeMillis() + 86400000L);
        JsonArray sections = new JsonArray();
        for (JsonObject section : store.rows("interceptSections")) {
            sections.add(section);
        }
        data.add("sectionList", sections);
        if (versionNo == null) {
            BloomFilter<CharSequence> filter = BloomFilter.create(Funnels.stringFunnel(Charsets.UTF_8), Math.max(1000, intercepts.size()), 0.0004);
            for (JsonObject intercept : intercepts) {
                filter.put(Store.str(intercept, "waybillNo"));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                filter.writeTo(bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.addProperty("bloomBytes", Base64.getEncoder().encodeToString(bytes.toByteArray()));
        } else {
            JsonArray numbers = new JsonArray();
            for (JsonObject intercept : intercepts) {
                if (version(intercept) > after) {
                    numbers.add(Store.str(intercept, "waybillNo"));
                }
            }
            data.addProperty("rebuildFlag", false);
            data.add("bloomWaybillNo", numbers);
        }
        return data;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}

// Backend stand-in (the app's company server can't be had): SMS and cloud calls (SmsAndCallApi).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Per signed-in courier (empCode = the user's "code"):
 * "smsTemplates" (own templates; sourceId when copied from a system one), "smsSystemTemplates"
 * (templateType, title, content), "smsDrafts" (drafts scheduled "0" and timed tasks "1"),
 * "smsSent" (one row a message: sequence, mobile, mailNo, content, status "1" sent / "0" failed,
 * price, createTime), "callTemplates" (title, content, extend), "callContents" (a call template
 * with its variables filled), "callDrafts", "callSent", "callSwitch". Prices come from the first
 * row of "univalence" (msgUnivalence, cloudCallUnivalence; none means free); a send that costs
 * more than the courier's wallet (the "bills" sum, see MineApiHandler) is refused with 1002 and
 * the cost is taken from it otherwise (an "expend" bill).
 */
public class SmsAndCallApiHandler implements Api {

    private static final String SMS = "/face-sxz/sms/";
    private static final String CALL = "/face-sxz/cloudCall/";

    interface UserHandler {
        Object handle(Req req, Store store, String empCode, JsonObject user);
    }

    private static Handler signedIn(UserHandler handler) {
        return (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            return handler.handle(req, store, Store.str(user, "code"), user);
        };
    }

    @Override
    public void routes(Router r) {
        r.on(SMS + "addTemplate", signedIn((req, store, emp, user) -> {
            JsonObject row = template(emp, req.param("title"), req.param("content"));
            store.insert("smsTemplates", row);
            return Reply.ok(null);
        }));
        r.on(SMS + "editTemplate", signedIn((req, store, emp, user) -> {
            JsonObject row = store.first("smsTemplates", mine(emp).and(Store.eq("id", req.param("id"))));
            if (row == null) {
                return Reply.fail("001", "模板不存在");
            }
            row.addProperty("title", req.param("title"));
            row.addProperty("content", req.param("content"));
            return Reply.ok(null);
        }));
        r.on(SMS + "deleteTemplate", signedIn((req, store, emp, user) ->
                store.remove("smsTemplates", mine(emp).and(Store.eq("id", req.param("id"))))
                        ? Reply.ok(null) : Reply.fail("001", "模板不存在")));
        r.on(SMS + "getUsableTemplates", signedIn((req, store, emp, user) ->
                Reply.ok(page(req, store.find("smsTemplates", mine(emp))))));
        r.on(SMS + "getSystemTemplates", signedIn((req, store, emp, user) -> {
            String type = req.param("templateType");
            JsonArray list = new JsonArray();
            for (JsonObject row : store.find("smsSystemTemplates", t -> type == null || type.isEmpty() || type.equals(Store.str(t, "templateType")))) {
                JsonObject item = row.deepCopy();
                boolean added = store.first("smsTemplates", mine(emp).and(Store.eq("sourceId", Store.str(row, "id")))) != null;
                item.addProperty("isAdd", added ? "1" : "0");
                list.add(item);
            }
            return Reply.ok(list);
        }));
        r.on(SMS + "addToMyTemplates", signedIn((req, store, emp, user) -> {
            JsonObject system = store.first("smsSystemTemplates", Store.eq("id", req.param("id")));
            if (system == null) {
                return Reply.fail("001", "模板不存在");
            }
            if (store.first("smsTemplates", mine(emp).and(Store.eq("sourceId", req.param("id")))) != null) {
                return Reply.fail("001", "该模板已添加");
            }
            JsonObject row = template(emp, Store.str(system, "title"), Store.str(system, "content"));
            row.addProperty("sourceId", req.param("id"));
            row.addProperty("templateType", Store.str(system, "templateType"));
            store.insert("smsTemplates", row);
            return Reply.ok(null);
        }));
        r.on(SMS + "saveToDrafts", signedIn((req, store, emp, user) -> saveSmsDraft(req, store, emp)));
        r.on(SMS + "editDraftMsg", signedIn((req, store, emp, user) -> saveSmsDraft(req, store, emp)));
        r.on(SMS + "deleteDraftMsg", signedIn((req, store, emp, user) ->
                store.remove("smsDrafts", mine(emp).and(Store.eq("id", req.param("id"))))
                        ? Reply.ok(null) : Reply.fail("001", "草稿不存在")));
        r.on(SMS + "getDraftMsg", signedIn((req, store, emp, user) -> {
            String scheduled = req.param("scheduled");
            String keyword = req.param("keyword");
            List<JsonObject> rows = store.find("smsDrafts", mine(emp)
                    .and(d -> scheduled == null || scheduled.isEmpty() || scheduled.equals(Store.str(d, "scheduled")))
                    .and(d -> contains(d, keyword, "mobiles", "draftDetail", "title"))
                    .and(inTime(req, "createTime")));
            return Reply.ok(page(req, newestFirst(rows)));
        }));
        r.on(SMS + "batchSend", signedIn(SmsAndCallApiHandler::sendSms));
        r.on(SMS + "batchSendV2", signedIn(SmsAndCallApiHandler::sendSms));
        r.on(SMS + "send/byScanType", signedIn((req, store, emp, user) -> {
            JsonObject row = req.body.deepCopy();
            row.addProperty("empCode", emp);
            row.addProperty("createTime", now());
            store.insert("smsByScanType", row);
            return Reply.ok(null);
        }));
        r.on(SMS + "getSentMsg", signedIn((req, store, emp, user) -> {
            String status = req.param("status");
            List<JsonObject> rows = store.find("smsSent", mine(emp)
                    .and(m -> status == null || status.isEmpty() || "2".equals(status) || status.equals(Store.str(m, "status")))
                    .and(m -> contains(m, req.param("keyword"), "mobile", "mailNo"))
                    .and(inTime(req, "createTime")));
            return Reply.ok(page(req, newestFirst(rows)));
        }));
        r.on(SMS + "univalence", (req, store) -> Reply.ok(prices(store)));
        r.on(SMS + "countSent", signedIn((req, store, emp, user) -> {
            Map<String, Integer> months = new LinkedHashMap<>();
            for (JsonObject row : store.find("smsSent", mine(emp))) {
                String month = Store.str(row, "createTime").substring(0, 7);
                months.put(month, months.containsKey(month) ? months.get(month) + 1 : 1);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> month : months.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("createTime", month.getKey());
                item.addProperty("count", String.valueOf(month.getValue()));
                list.add(item);
            }
            return Reply.ok(list);
        }));
        r.on(SMS + "countSentDetail", signedIn((req, store, emp, user) -> {
            String month = req.param("month");
            Map<String, int[]> days = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> rows = store.find("smsSent", mine(emp).and(m -> month != null && Store.str(m, "createTime").startsWith(month)));
            for (JsonObject row : rows) {
                String day = Store.str(row, "createTime").substring(0, 10).replace('-', '/');
                int[] counts = days.containsKey(day) ? days.get(day) : new int[3];
                counts[0]++;
                counts["1".equals(Store.str(row, "status")) ? 1 : 2]++;
                days.put(day, counts);
                total = total.add(new BigDecimal(Store.str(row, "price")));
            }
            JsonArray detail = new JsonArray();
            for (Map.Entry<String, int[]> day : days.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("msgDate", day.getKey());
                item.addProperty("sum", String.valueOf(day.getValue()[0]));
                item.addProperty("success", String.valueOf(day.getValue()[1]));
                item.addProperty("fail", String.valueOf(day.getValue()[2]));
                detail.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", String.valueOf(rows.size()));
            answer.addProperty("totalPrice", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            answer.add("detail", detail);
            return Reply.ok(answer);
        }));

        r.on(CALL + "updateSwitch", signedIn((req, store, emp, user) -> {
            store.remove("callSwitch", mine(emp));
            JsonObject row = new JsonObject();
            row.addProperty("empCode", emp);
            row.addProperty("status", req.param("status"));
            store.insert("callSwitch", row);
            return Reply.ok(null);
        }));
        r.on(CALL + "getAllTemplates", signedIn((req, store, emp, user) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("autoSendSwitch", Store.str(store.first("callSwitch", mine(emp)), "status"));
            answer.add("templates", Reply.tree(store.rows("callTemplates")));
            return Reply.ok(answer);
        }));
        r.on(CALL + "editVoiceContent", signedIn((req, store, emp, user) -> {
            JsonObject template = store.first("callTemplates", Store.eq("id", req.param("templateId")));
            if (template == null) {
                return Reply.fail("001", "模板不存在");
            }
            JsonObject variables = req.body.has("variables") && req.body.get("variables").isJsonObject()
                    ? req.body.getAsJsonObject("variables") : new JsonObject();
            JsonObject content = new JsonObject();
            content.addProperty("empCode", emp);
            content.addProperty("templateId", Store.str(template, "id"));
            content.addProperty("title", Store.str(template, "title"));
            content.addProperty("content", fill(Store.str(template, "content"), variables));
            store.insert("callContents", content);
            return Reply.ok(content);
        }));
        r.on(CALL + "saveToDrafts", signedIn((req, store, emp, user) -> {
            JsonObject content = store.first("callContents", mine(emp).and(Store.eq("id", req.param("id"))));
            JsonObject old = store.first("callDrafts", mine(emp).and(Store.eq("id", req.param("id"))));
            if (content == null && old == null) {
                return Reply.fail("001", "请选择语音模板");
            }
            store.remove("callDrafts", mine(emp).and(Store.eq("id", req.param("id"))));
            JsonObject draft = new JsonObject();
            draft.addProperty("id", req.param("id"));
            draft.addProperty("empCode", emp);
            draft.addProperty("title", Store.str(content != null ? content : old, "title"));
            draft.addProperty("content", Store.str(content != null ? content : old, "content"));
            JsonArray receivers = receivers(req);
            draft.addProperty("receiverDetail", receivers.toString());
            draft.addProperty("mobiles", joined(receivers, "mobile"));
            draft.addProperty("createTime", now());
            store.insert("callDrafts", draft);
            return Reply.ok(null);
        }));
        r.on(CALL + "getDraftVoiceMsg", signedIn((req, store, emp, user) ->
                Reply.ok(page(req, newestFirst(store.find("callDrafts", mine(emp)
                        .and(d -> contains(d, req.param("keyword"), "mobiles", "receiverDetail", "title"))
                        .and(inTime(req, "createTime"))))))));
        r.on(CALL + "deleteDraftVoiceMsg/{id}", signedIn((req, store, emp, user) ->
                store.remove("callDrafts", mine(emp).and(Store.eq("id", req.param("id"))))
                        ? Reply.ok(null) : Reply.fail("001", "草稿不存在")));
        r.on(CALL + "batchCloudCall", signedIn(SmsAndCallApiHandler::sendCalls));
        r.on(CALL + "getSentVoiceMsg", signedIn((req, store, emp, user) -> {
            String status = req.param("status");
            return Reply.ok(page(req, newestFirst(store.find("callSent", mine(emp)
                    .and(m -> status == null || status.isEmpty() || "2".equals(status) || status.equals(Store.str(m, "status")))
                    .and(m -> contains(m, req.param("keyword"), "mobile", "mailNo"))
                    .and(inTime(req, "createTime"))))));
        }));
    }

    private static Object saveSmsDraft(Req req, Store store, String emp) {
        JsonObject template = store.first("smsTemplates", mine(emp).and(Store.eq("id", req.param("templateId"))));
        if (template == null) {
            return Reply.fail("001", "请选择短信模板");
        }
        String id = req.param("id");
        if (id != null && !id.isEmpty()) {
            store.remove("smsDrafts", mine(emp).and(Store.eq("id", id)));
        }
        JsonArray detail = req.body.has("detail") ? req.body.getAsJsonArray("detail") : new JsonArray();
        JsonObject draft = new JsonObject();
        if (id != null && !id.isEmpty()) {
            draft.addProperty("id", id);
        }
        draft.addProperty("empCode", emp);
        draft.addProperty("templateId", Store.str(template, "id"));
        draft.addProperty("title", Store.str(template, "title"));
        draft.addProperty("content", Store.str(template, "content"));
        draft.addProperty("scheduled", "1".equals(req.param("scheduled")) ? "1" : "0");
        draft.addProperty("scheduledTime", req.param("scheduledTime"));
        draft.addProperty("draftDetail", detail.toString());
        draft.addProperty("mobiles", joined(detail, "mobile"));
        draft.addProperty("status", "0");
        draft.addProperty("createTime", now());
        store.insert("smsDrafts", draft);
        return Reply.ok(null);
    }

    private static Object sendSms(Req req, Store store, String emp, JsonObject user) {
        JsonObject template = store.first("smsTemplates", mine(emp).and(Store.eq("id", req.param("templateId"))));
        if (template == null) {
            return Reply.fail("001", "请选择短信模板");
        }
        JsonArray detail = req.body.has("detail") ? req.body.getAsJsonArray("detail") : new JsonArray();
        if (detail.size() == 0) {
            return Reply.fail("001", "请输入手机号");
        }
        if ("1".equals(req.param("scheduled"))) {
            return saveSmsDraft(req, store, emp);
        }
        BigDecimal price = new BigDecimal(Store.str(prices(store), "msgUnivalence"));
        if (!charge(store, user, price.multiply(BigDecimal.valueOf(detail.size())), "短信发送")) {
            return Reply.fail("1002", "余额不足");
        }
        String time = now();
        for (JsonElement element : detail) {
            JsonObject row = element.getAsJsonObject();
            JsonObject parameter = row.has("templateParameter") && row.get("templateParameter").isJsonObject()
                    ? row.getAsJsonObject("templateParameter") : new JsonObject();
            JsonObject sent = new JsonObject();
            sent.addProperty("empCode", emp);
            sent.addProperty("sequence", Store.str(row, "sequence"));
            sent.addProperty("mobile", Store.str(row, "mobile"));
            sent.addProperty("mailNo", Store.str(row, "number"));
            sent.addProperty("content", fill(Store.str(template, "content"), parameter));
            sent.addProperty("status", isMobile(Store.str(row, "mobile")) ? "1" : "0");
            sent.addProperty("price", price.toPlainString());
            sent.addProperty("createTime", time);
            store.insert("smsSent", sent);
        }
        String id = req.param("id");
        if (id != null && !id.isEmpty()) {
            store.remove("smsDrafts", mine(emp).and(Store.eq("id", id)));
        }
        return Reply.ok(null);
    }

    private static Object sendCalls(Req req, Store store, String emp, JsonObject user) {
        String id = req.param("id");
        JsonObject content = store.first("callContents", mine(emp).and(Store.eq("id", id)));
        if (content == null) {
            content = store.first("callDrafts", mine(emp).and(Store.eq("id", id)));
        }
        if (content == null) {
            return Reply.fail("001", "请选择语音模板");
        }
        JsonArray receivers = receivers(req);
        if (receivers.size() == 0) {
            return Reply.fail("001", "请输入手机号");
        }
        BigDecimal price = new BigDecimal(Store.str(prices(store), "cloudCallUnivalence"));
        if (!charge(store, user, price.multiply(BigDecimal.valueOf(receivers.size())), "云呼叫")) {
            return Reply.fail("1002", "余额不足");
        }
        String time = now();
        for (JsonElement element : receivers) {
            JsonObject row = element.getAsJsonObject();
            JsonObject sent = new JsonObject();
            sent.addProperty("empCode", emp);
            sent.addProperty("seqNo", Store.str(row, "sequence"));
            sent.addProperty("mobile", Store.str(row, "mobile"));
            sent.addProperty("mailNo", Store.str(row, "mailNo"));
            sent.addProperty("title", Store.str(content, "title"));
            sent.addProperty("content", Store.str(content, "content"));
            sent.addProperty("status", isMobile(Store.str(row, "mobile")) ? "1" : "0");
            sent.addProperty("createTime", time);
            store.insert("callSent", sent);
        }
        store.remove("callDrafts", mine(emp).and(Store.eq("id", id)));
        return Reply.ok(null);
    }

    private static JsonObject template(String emp, String title, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("empCode", emp);
        row.addProperty("title", title);
        row.addProperty("content", content);
        row.addProperty("templateType", "1");
        return row;
    }

    private static JsonObject prices(Store store) {
        JsonObject row = store.rows("univalence").isEmpty() ? new JsonObject() : store.rows("univalence").get(0);
        JsonObject answer = new JsonObject();
        answer.addProperty("msgUnivalence", Store.str(row, "msgUnivalence") == null ? "0" : Store.str(row, "msgUnivalence"));
        answer.addProperty("cloudCallUnivalence", Store.str(row, "cloudCallUnivalence") == null ? "0" : Store.str(row, "cloudCallUnivalence"));
        return answer;
    }

    /**
     * Takes the cost from the courier's wallet; false (nothing taken) when the balance is short.
     */
    private static boolean charge(Store store, JsonObject user, BigDecimal cost, String title) {
        if (cost.signum() == 0) {
            return true;
        }
        String userId = Store.str(user, "id");
        if (MineApiHandler.balance(store, userId).compareTo(cost) < 0) {
            return false;
        }
        JsonObject expend = new JsonObject();
        expend.addProperty("userId", userId);
        expend.addProperty("type", "expend");
        expend.addProperty("title", title);
        expend.addProperty("amount", cost.toPlainString());
        expend.addProperty("time", now());
        store.insert("bills", expend);
        return true;
    }

    private static String fill(String content, JsonObject values) {
        String text = content == null ? "" : content;
        for (Map.Entry<String, JsonElement> value : values.entrySet()) {
            String replacement = value.getValue().isJsonNull() ? "" : value.getValue().getAsString();
            text = text.replace("${" + value.getKey() + "}", replacement);
        }
        return text;
    }

    private static JsonArray receivers(Req req) {
        return req.body.has("receiverDetail") && req.body.get("receiverDetail").isJsonArray()
                ? req.body.getAsJsonArray("receiverDetail") : new JsonArray();
    }

    private static String joined(JsonArray rows, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement row : rows) {
            String value = Store.str(row.getAsJsonObject(), field);
            if (value != null && !value.isEmpty()) {
                values.add(value);
            }
        }
        return String.join(",", values);
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private static Predicate<JsonObject> mine(String emp) {
        return Store.eq("empCode", emp);
    }

    private static boolean contains(JsonObject row, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = Store.str(row, field);
            if (value != null && value.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * beginTime / endTime ("yyyy-MM-dd", either may be empty) against the row's time field.
     */
    private static Predicate<JsonObject> inTime(Req req, String field) {
        String begin = req.param("beginTime");
        String end = req.param("endTime");
        return row -> {
            String day = Store.str(row, field);
            day = day == null ? "" : day.substring(0, Math.min(10, day.length()));
            return (begin == null || begin.isEmpty() || day.compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
        };
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        return sorted;
    }

    /**
     * {"total": n, "list": [the asked page]}; without pageNum/pageSize the whole list.
     */
    private static JsonObject page(Req req, List<JsonObject> rows) {
        int pageNum = number(req.param("pageNum"), 1);
        int pageSize = number(req.param("pageSize"), rows.size());
        int start = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        JsonObject answer = new JsonObject();
        answer.addProperty("total", rows.size());
        answer.add("list", Reply.tree(rows.subList(start, Math.min(rows.size(), start + Math.max(pageSize, 0)))));
        return answer;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

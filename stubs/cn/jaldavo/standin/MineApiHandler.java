// Backend stand-in (the app's company server can't be had): the Me tab's endpoints (UserApi part, MessageApi).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Tables: "users" (password change, avatar); "bills" ({userId, type "income"/"expend", title,
 * amount, time "yyyy-MM-dd HH:mm:ss"}, the wallet balance being their sum); "receiveRecords" ({empName, scanDay "yyyy-MM-dd",
 * wayBillNo, weight}); "signRecords" ({postmanCode, accountDate "yyyyMMdd", shipmentNo});
 * "faceSheets" ({userId, date, billCode, gross}); "messages" (the app's addMessage body plus ID,
 * CreateSiteId, CreateUserId, CreateBy, CreateOn, ModifiedOn) and "messageReplies" ({MessageId,
 * Content, CreateSiteId, CreateBy, CreateOn}); "questions" ({type, question, answer});
 * "feedbacks" (the app's addFeedback body plus userId and createTime).
 */
public class MineApiHandler implements Api {

    /** The wallet: incomes less expenses of the user's rows in "bills". */
    static BigDecimal balance(Store store, String userId) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject row : store.find("bills", Store.eq("userId", userId))) {
            BigDecimal amount = new BigDecimal(Store.str(row, "amount"));
            balance = "expend".equals(Store.str(row, "type")) ? balance.subtract(amount) : balance.add(amount);
        }
        return balance;
    }

    @Override
    public void routes(Router r) {
        r.on("/face-sxz/employee/password/change", (req, store) -> {
            JsonObject user = store.first("users", Store.eq("id", req.param("userId")));
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            String original = req.param("originalPassword");
            if (original == null || !original.equals(Store.str(user, "pdaPassword"))) {
                return Reply.fail("999", "原密码错误");
            }
            user.addProperty("pdaPassword", req.param("newPassword"));
            return Reply.ok(null);
        });
        r.on("/face-sxz/employee_info/avatar/add", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            user.addProperty("avatar", req.param("avatar"));
            return Reply.ok(null);
        });
        r.on("/face-pay/bill/list", MineApiHandler::bills);
        r.on("/face-pay/query/wallet/{userId}/{userType}", (req, store) -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", String.format(Locale.CHINA, "%.2f", balance(store, req.param("userId"))));
            return Reply.ok(wallet);
        });
        r.on("/face-sxz/order/statistics/receiveDayDetail", (req, store) -> Reply.ok(page(req,
                store.find("receiveRecords", Store.eq("empName", req.param("empName")).and(Store.eq("scanDay", req.param("scanDay")))))));
        r.on("/face-jn/delivery/sender/detailNew", (req, store) -> {
            List<JsonObject> rows = store.find("signRecords", Store.eq("postmanCode", req.param("postmanCode"))
                    .and(row -> between(Store.str(row, "accountDate"), req.param("beginDate"), req.param("endDate"))));
            return Reply.ok(list(pageOf(rows, req.param("page"), req.param("rows"))));
        });
        r.on("/face-bill/express_sheet/singular_day", (req, store) -> Reply.ok(list(pageOf(
                store.find("faceSheets", Store.eq("userId", req.param("userId")).and(Store.eq("date", req.param("date")))),
                req.param("pageNum"), req.param("pageSize")))));
        r.on("/face-app/message/addMessage", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonObject message = req.body.deepCopy();
            String now = now();
            message.addProperty("ID", UUID.randomUUID().toString());
            message.addProperty("BillCode", Store.str(req.body, "billCode"));
            message.addProperty("MessageType", Store.str(req.body, "messageType"));
            message.addProperty("Theme", Store.str(req.body, "theme"));
            message.addProperty("Describe", Store.str(req.body, "describe"));
            message.addProperty("TargetSiteId", Store.str(req.body, "targetSiteId"));
            message.addProperty("CreateSiteId", Store.str(user, "companyId"));
            message.addProperty("CreateSite", Store.str(user, "companyName"));
            message.addProperty("CreateUserId", Store.str(user, "id"));
            message.addProperty("CreateBy", Store.str(user, "realName"));
            message.addProperty("CreateOn", now);
            message.addProperty("ModifiedOn", now);
            store.insert("messages", message);
            return Reply.ok(null);
        });
        r.on("/face-app/message/getMessageInfo", (req, store) -> Reply.ok(store.find("messages", Store.eq("BillCode", req.param("billCode")))));
        r.on("/face-app/message/getMessageInfoByType", (req, store) -> Reply.ok(page(req,
                store.find("messages", "1".equals(req.param("type")) ? Store.eq("CreateUserId", req.param("userId"))
                        : Store.eq("TargetSiteId", req.param("siteId"))))));
        r.on("/face-app/message/getMessageDetail", (req, store) -> {
            JsonObject message = store.first("messages", Store.eq("ID", req.param("messageId")));
            if (message == null) {
                return Reply.fail("999", "留言不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("Message", message);
            JsonArray replies = new JsonArray();
            store.find("messageReplies", Store.eq("MessageId", req.param("messageId"))).forEach(replies::add);
            detail.add("Content", replies);
            return Reply.ok(detail);
        });
        r.on("/face-app/message/replyMessage", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonObject message = store.first("messages", Store.eq("ID", req.param("messageId")));
            if (message == null) {
                return Reply.fail("999", "留言不存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("Id", UUID.randomUUID().toString());
            reply.addProperty("MessageId", req.param("messageId"));
            reply.addProperty("Content", req.param("content"));
            reply.addProperty("CreateSiteId", Store.str(user, "companyId"));
            reply.addProperty("CreateSite", Store.str(user, "companyName"));
            reply.addProperty("CreateUserId", Store.str(user, "id"));
            reply.addProperty("CreateBy", Store.str(user, "realName"));
            reply.addProperty("CreateOn", now());
            store.insert("messageReplies", reply);
            message.addProperty("ModifiedOn", now());
            return Reply.ok(null);
        });
        r.on("/face-app/question/list", (req, store) -> Reply.ok(list(pageOf(
                store.find("questions", Store.eq("type", req.param("type"))), req.param("pageNum"), req.param("pageSize")))));
        r.on("/face-app/feedback/addFeedback", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonObject feedback = req.body.deepCopy();
            feedback.addProperty("userId", Store.str(user, "id"));
            feedback.addProperty("createTime", now());
            store.insert("feedbacks", feedback);
            return Reply.ok(null);
        });
        r.on("/face-app/feedback/getFeedbackList", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            return Reply.ok(list(pageOf(store.find("feedbacks", Store.eq("userId", Store.str(user, "id"))
                    .and(Store.eq("itemName", req.param("itemName")))), req.param("pageNum"), req.param("pageSize"))));
        });
    }

    /**
     * Bills of the user between minTime and maxTime (days, either may be empty), of one
     * consumerType ("0" income, "1" expend, "" both), with the income and expend totals.
     */
    static Object bills(Req req, Store store) {
        String type = req.param("consumerType");
        List<JsonObject> rows = store.find("bills", Store.eq("userId", req.param("userId"))
                .and(row -> between(day(Store.str(row, "time")), req.param("minTime"), req.param("maxTime")))
                .and(row -> type == null || type.isEmpty() || type.equals("expend".equals(Store.str(row, "type")) ? "1" : "0")));
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expend = BigDecimal.ZERO;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : rows) {
            BigDecimal amount = new BigDecimal(Store.str(row, "amount"));
            boolean out = "expend".equals(Store.str(row, "type"));
            if (out) {
                expend = expend.add(amount);
            } else {
                income = income.add(amount);
            }
            JsonObject item = new JsonObject();
            item.addProperty("title", Store.str(row, "title"));
            item.addProperty("createTime", Store.str(row, "time"));
            item.addProperty("type", out ? "1" : "0");
            item.addProperty("totalAmount", Store.str(row, "amount"));
            item.addProperty("tradeNo", Store.str(row, "tradeNo"));
            items.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("billInfo", list(pageOf(items, req.param("pageNum"), req.param("pageSize"))));
        JsonObject statistics = new JsonObject();
        statistics.addProperty("income", String.format(Locale.CHINA, "%.2f", income));
        statistics.addProperty("expend", String.format(Locale.CHINA, "%.2f", expend));
        info.add("statistics", statistics);
        return Reply.ok(info);
    }

    private static String day(String time) {
        return time == null ? "" : time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /**
     * Whether the day lies in [min, max]; an empty bound is open. Days compare as text in one format.
     */
    private static boolean between(String value, String min, String max) {
        return value != null && (min == null || min.isEmpty() || value.compareTo(min) >= 0)
                && (max == null || max.isEmpty() || value.compareTo(max) <= 0);
    }

    private static List<JsonObject> page(Req req, List<JsonObject> rows) {
        String num = req.param("pageNum") != null ? req.param("pageNum") : req.param("pageNo");
        return pageOf(rows, num, req.param("pageSize"));
    }

    private static List<JsonObject> pageOf(List<JsonObject> rows, String num, String size) {
        if (num == null || size == null) {
            return rows;
        }
        int n = Math.max(1, Integer.parseInt(num));
        int s = Integer.parseInt(size);
        int from = Math.min(rows.size(), (n - 1) * s);
        return rows.subList(from, Math.min(rows.size(), from + s));
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject answer = new JsonObject();
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        answer.add("list", array);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

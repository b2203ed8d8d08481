// Backend stand-in (the app's company server can't be had): the Me tab's endpoints (UserApi part, MessageApi).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Tables: "users" (password change, avatar); "bills" ({userId, type "income"/"expend", title,
 * amount, time "yyyy-MM-dd HH:mm:ss", detail: the category the app filters and charts by, e.g.
 * "bPrePaid", "bWithdraw"; tradeNo, mailNo, orderNo}, the wallet balance being their sum; the bill
 * list, its chart and UserApi's today's totals also count the courier's paid receipts, PayApi's "payments", as "bDirectGathering" incomes); the
 * receive reports count the uploaded collection scans ("scans" with opCode 110/120) of the
 * empName by their scanTime or opTime; "signRecords" ({postmanCode, accountDate "yyyyMMdd", shipmentNo});
 * message types "messageTypes" ({id, name}) and themes "messageThemes" ({ID, MessageTypeId,
 * MessageType, MessageTheme}); sites found by name or code among HomeQuery's "organizes";
 * "faceSheets" ({userId, date, billCode, gross}); "messages" (the app's addMessage body plus ID,
 * CreateSiteId, CreateUserId, CreateBy, CreateOn, ModifiedOn) and "messageReplies" ({MessageId,
 * Content, CreateSiteId, CreateBy, CreateOn}); "questions" ({type, question, answer});
 * "feedbacks" (the app's addFeedback body plus userId and createTime); "signRecords" with a "fee"
 * are delivery subsidies; "recycledSheets" ({userName, siteName, recoveryTime, billCode});
 * "realAuths" (the courier's real-name submissions, which set the user's realNameStatus "1");
 * "alipayBindings" ({userId, email}), "alipayAuths" and the user's "payPassword" (PayApi's wallet part);
 * withdrawals are "bills" of type "expend" titled "提现".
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
        // a withdrawal: the user's pay password and an amount within the balance; kept as an expend bill
        r.on("/face-pay/cash", (req, store) -> {
            JsonObject user = store.first("users", Store.eq("id", req.param("userId")));
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            if (req.param("password") == null || !req.param("password").equals(Store.str(user, "payPassword"))) {
                return Reply.fail("999", "支付密码错误");
            }
            String fee = req.param("totalFee");
            if (fee == null || !fee.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(fee).signum() <= 0) {
                return Reply.fail("999", "提现金额不正确");
            }
            if (new BigDecimal(fee).compareTo(balance(store, Store.str(user, "id"))) > 0) {
                return Reply.fail("999", "可提现余额不足");
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("userId", Store.str(user, "id"));
            bill.addProperty("type", "expend");
            bill.addProperty("title", "提现");
            bill.addProperty("amount", fee);
            bill.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            bill.addProperty("tradeNo", "W" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            return Reply.ok(store.insert("bills", bill));
        });
        r.on("/face-pay/bill/chart", MineApiHandler::billChart);
        r.on("/face-sxz/order/statistics/receiveDayDetail", (req, store) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject scan : received(req, store, req.param("scanDay"), req.param("scanDay"))) {
                JsonObject row = new JsonObject();
                row.addProperty("scandate", scanDay(scan));
                row.addProperty("wayBillNo", Store.str(scan, "waybillNo"));
                row.addProperty("weight", Store.str(scan, "weight"));
                rows.add(row);
            }
            return Reply.ok(page(req, rows));
        });
        r.on("/face-sxz/order/statistics/receiveByDay", (req, store) ->
                Reply.ok(receivedPer(received(req, store, req.param("startDay"), req.param("endDay")), 10)));
        r.on("/face-sxz/order/statistics/receiveByRecentWeek", (req, store) -> Reply.ok(receivedPer(
                received(req, store, LocalDate.now().minusDays(6).toString(), LocalDate.now().toString()), 10)));
        r.on("/face-sxz/order/statistics/receiveBySixMonth", (req, store) -> {
            List<JsonObject> months = receivedPer(received(req, store, LocalDate.now().minusMonths(5).withDayOfMonth(1).toString(), LocalDate.now().toString()), 7);
            months.forEach(m -> m.add("month", m.remove("scandate")));
            return Reply.ok(months);
        });
        r.on("/face-jn/delivery/sender/statsNew", (req, store) -> {
            Map<String, Integer> qty = new TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonObject row : store.find("signRecords", Store.eq("postmanCode", req.param("postmanCode"))
                    .and(row -> between(Store.str(row, "accountDate"), req.param("beginDate"), req.param("endDate"))))) {
                String date = Store.str(row, "accountDate");
                date = date.substring(0, 4) + "-" + date.substring(4, 6) + ("3".equals(req.param("dateDms")) ? "" : "-" + date.substring(6));
                qty.merge(date, 1, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            qty.forEach((date, n) -> {
                JsonObject row = new JsonObject();
                row.addProperty("accountDate", date);
                row.addProperty("qty", n);
                rows.add(row);
            });
            return Reply.ok(list(rows));
        });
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
        r.on("/face-app/message/getMessageType", (req, store) -> Reply.ok(store.rows("messageTypes")));
        r.on("/face-app/message/getMessageThemeByType", (req, store) -> Reply.ok(store.find("messageThemes",
                Store.eq("MessageTypeId", req.param("messageTypeId")).and(row -> String.valueOf(Store.str(row, "MessageTheme"))
                        .contains(req.param("messageTheme") == null ? "" : req.param("messageTheme"))))));
        r.on("/face-app/basicInfo/fuzzySearchBaseOrganizeFromEs", (req, store) -> Reply.ok(store.find("organizes", row ->
                String.valueOf(Store.str(row, "fullName")).contains(req.param("index")) || String.valueOf(Store.str(row, "code")).contains(req.param("index")))));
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
        r.on("/face-sxz/qr_code/query", (req, store) -> LoginApiHandler.byAppCode(store, req.param("code")) == null
                ? Reply.fail("999", "工号不存在") : Reply.ok(req.base() + "face-sxz/qr_code/image?code=" + req.param("code")));
        r.on("/face-sxz/qr_code/image", (req, store) -> new Reply.Raw("image/png", qrPng(req.param("code"))));
        r.on("/face-pay/expressFee/directSubsidySummary", (req, store) -> {
            Map<String, JsonObject> days = new TreeMap<>();
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> rows = subsidies(req, store);
            for (JsonObject row : rows) {
                String date = Store.str(row, "accountDate");
                JsonObject day = days.computeIfAbsent(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6), d -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("accountDate", d);
                    o.addProperty("qty", "0");
                    o.addProperty("fee", "0.00");
                    return o;
                });
                BigDecimal fee = new BigDecimal(Store.str(row, "fee"));
                day.addProperty("qty", String.valueOf(Integer.parseInt(Store.str(day, "qty")) + 1));
                day.addProperty("fee", money(new BigDecimal(Store.str(day, "fee")).add(fee)));
                total = total.add(fee);
            }
            JsonObject info = list(new ArrayList<>(days.values()));
            JsonObject properties = new JsonObject();
            properties.addProperty("totalQty", String.valueOf(rows.size()));
            properties.addProperty("totalFee", money(total));
            info.add("properties", properties);
            return Reply.ok(info);
        });
        r.on("/face-pay/expressFee/directSubsidyDetails", (req, store) ->
                Reply.ok(list(pageOf(subsidies(req, store), req.param("page"), req.param("rows")))));
        r.on("/face-bill/express_sheet/half_year", (req, store) ->
                Reply.ok(sheetTotals(store.find("faceSheets", Store.eq("userId", req.param("userId"))), 7)));
        r.on("/face-bill/express_sheet/singular_month", (req, store) -> {
            JsonObject info = sheetTotals(store.find("faceSheets", Store.eq("userId", req.param("userId"))
                    .and(row -> Store.str(row, "date").startsWith(req.param("date")))), 10);
            info.add("list", list(pageOf(rows(info.getAsJsonArray("list")), req.param("pageNum"), req.param("pageSize"))).get("list"));
            return Reply.ok(info);
        });
        r.on("/face-bill/express_sheet/recovery_list", (req, store) -> {
            List<JsonObject> rows = store.find("recycledSheets", Store.eq("userName", req.param("userName"))
                    .and(Store.eq("siteName", req.param("siteName")))
                    .and(row -> between(day(Store.str(row, "recoveryTime")), req.param("startTime"), req.param("endTime"))));
            JsonObject info = list(pageOf(rows, req.param("pageNum"), "10"));
            info.addProperty("total", rows.size());
            return Reply.ok(info);
        });
        r.on("/face-sxz/realAuth/isBind/idNo", (req, store) -> {
            JsonObject user = req.user(store);
            JsonObject owner = store.first("users", Store.eq("idcard", req.param("idNo")));
            return owner != null && owner != user ? Reply.fail("999", "该身份证已绑定其他账号") : Reply.ok(null);
        });
        // the signed-in courier's real name as the account holds it (a submission above sets it)
        r.on("/face-sxz/realAuth/getRealAuthInfo", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonObject info = new JsonObject();
            info.addProperty("name", Store.str(user, "realName"));
            info.addProperty("idNo", Store.str(user, "idcard"));
            // the phone verified by SMS for the courier's last real-name submission, else the account's
            JsonObject auth = store.find("realAuths", Store.eq("userId", Store.str(user, "id"))).stream().reduce((a, b) -> b).orElse(user);
            info.addProperty("mobile", Store.str(auth, "mobile"));
            return Reply.ok(info);
        });
        r.on("/face-sxz/realAuth/code", (req, store) -> UserApiHandler.sendCode(store, req.param("mobile")));
        r.on("/face-common/validateVerificationCode", (req, store) ->
                UserApiHandler.codeMatches(store, req.param("mobile"), req.param("verificationCode")) ? Reply.ok(null) : Reply.fail("999", "验证码错误"));
        r.on("/face-sxz/realAuth/addCourierRealAuth", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            for (String field : new String[]{"name", "idNo", "imgOneUrl", "imgTwoUrl", "faceRecogPhotoUrl"}) {
                String value = req.param(field);
                if (value == null || value.isEmpty()) {
                    return Reply.fail("999", "实名信息不全: " + field);
                }
            }
            JsonObject auth = req.body.deepCopy();
            auth.addProperty("userId", Store.str(user, "id"));
            store.insert("realAuths", auth);
            user.addProperty("realName", req.param("name"));
            user.addProperty("idcard", req.param("idNo"));
            user.addProperty("realNameStatus", "1");
            return Reply.ok(null);
        });
        r.on("/face-pay/wallet/password/change", (req, store) -> {
            JsonObject user = store.first("users", Store.eq("id", req.param("userId")));
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            user.addProperty("payPassword", req.param("password"));
            return Reply.ok(null);
        });
        r.on("/face-pay/wallet/password/validate", (req, store) -> {
            JsonObject user = store.first("users", Store.eq("id", req.param("userId")));
            return user != null && req.param("password") != null && req.param("password").equals(Store.str(user, "payPassword"))
                    ? Reply.ok(null) : Reply.fail("999", "支付密码错误");
        });
        r.on("/face-pay/query/bindAccount/{userId}/{type}", (req, store) ->
                Reply.ok(store.first("alipayBindings", Store.eq("userId", req.param("userId")))));
        r.on("/face-pay/wallet/login/password/validate", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            return Store.str(user, "pdaPassword").equals(req.param("password")) ? Reply.ok(true) : Reply.fail("999", "密码错误");
        });
        r.on("/face-pay/verification/code/current", (req, store) -> {
            JsonObject user = req.user(store);
            return user == null ? Reply.notSignedIn(false) : UserApiHandler.sendCode(store, Store.str(user, "mobile"));
        });
        r.on("/face-pay/verification/code/current/validate", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            return UserApiHandler.codeMatches(store, Store.str(user, "mobile"), req.param("code")) ? Reply.ok(null) : Reply.fail("999", "验证码错误");
        });
        r.on("/face-pay/bindAlipay/getAuthInfo", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("userId", Store.str(user, "id"));
            auth.addProperty("orderInfo", "apiname=com.alipay.account.auth&target_id=" + UUID.randomUUID());
            store.insert("alipayAuths", auth);
            return Reply.ok(auth);
        });
        r.on("/face-pay/bindAlipay/cancel", (req, store) ->
                store.remove("alipayBindings", Store.eq("userId", req.param("userId"))) ? Reply.ok(null) : Reply.fail("999", "未绑定支付宝"));
    }

    /**
     * The user's rows of "bills" and the receipts that the courier took paid (PayApi's "payments",
     * kept under the code the app keeps) as direct-gathering incomes, a cash one of payType "cash":
     * the rows that the bill list, its chart and today's totals count.
     */
    static List<JsonObject> billsAndReceipts(Store store, String userId) {
        List<JsonObject> rows = store.find("bills", Store.eq("userId", userId));
        JsonObject user = store.first("users", Store.eq("id", userId));
        for (JsonObject paid : user == null ? new ArrayList<JsonObject>() : store.find("payments",
                Store.eq("empCode", PayApiHandler.empCode(user)).and(Store.eq("status", "PAID")))) {
            JsonObject bill = new JsonObject();
            bill.addProperty("userId", userId);
            bill.addProperty("type", "income");
            bill.addProperty("title", Store.str(paid, "title"));
            bill.addProperty("amount", money(new BigDecimal(Store.str(paid, "totalAmount"))));
            bill.addProperty("time", Store.str(paid, "createTime"));
            bill.addProperty("tradeNo", Store.str(paid, "tradeNo"));
            bill.addProperty("detail", "bDirectGathering");
            bill.addProperty("payType", "CASH".equals(Store.str(paid, "payChannel")) ? "cash" : null);
            rows.add(bill);
        }
        return rows;
    }

    /**
     * Bills of the user between minTime and maxTime (days, either may be empty; with neither, the
     * current month's, as the list heads them), of one
     * consumerType ("0" income, "1" expend, "" both) and consumerDetail (a detail, "" all), with
     * an amount from minSum to maxSum and a tradeNo, mailNo or orderNo holding billNumber (each
     * may be empty), with the income and expend totals.
     */
    static Object bills(Req req, Store store) {
        String type = req.param("consumerType");
        String detail = req.param("consumerDetail");
        String number = req.param("billNumber");
        String min = req.param("minSum");
        String max = req.param("maxSum");
        boolean month = (req.param("minTime") == null || req.param("minTime").isEmpty()) && (req.param("maxTime") == null || req.param("maxTime").isEmpty());
        java.util.function.Predicate<JsonObject> shown = Store.eq("userId", req.param("userId"))
                .and(row -> between(day(Store.str(row, "time")), req.param("minTime"), req.param("maxTime")))
                .and(row -> !month || day(Store.str(row, "time")).startsWith(YearMonth.now().toString()))
                .and(row -> type == null || type.isEmpty() || type.equals("expend".equals(Store.str(row, "type")) ? "1" : "0"))
                .and(row -> detail == null || detail.isEmpty() || detail.equals(Store.str(row, "detail")))
                .and(row -> min == null || min.isEmpty() || new BigDecimal(Store.str(row, "amount")).compareTo(new BigDecimal(min)) >= 0)
                .and(row -> max == null || max.isEmpty() || new BigDecimal(Store.str(row, "amount")).compareTo(new BigDecimal(max)) <= 0)
                .and(row -> number == null || number.isEmpty() || java.util.stream.Stream.of("tradeNo", "mailNo", "orderNo")
                        .anyMatch(field -> Store.str(row, field) != null && Store.str(row, field).contains(number)));
        List<JsonObject> rows = billsAndReceipts(store, req.param("userId"));
        rows.removeIf(shown.negate());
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
            item.addProperty("mailNo", Store.str(row, "mailNo") == null ? "" : Store.str(row, "mailNo"));
            item.addProperty("orderNo", Store.str(row, "orderNo") == null ? "" : Store.str(row, "orderNo"));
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

    /** The income details that the bill chart's pie gives a slice of their own; it reads any other as "bOthers". */
    private static final List<String> PIE_INCOMES = java.util.Arrays.asList("bPrePaid", "bSitePrePaid", "bReceiver", "bSendFee",
            "bAgency", "bSubsidy", "bSystemRefund", "bRedEnvelope");

    /**
     * The user's bills of the month yearAndMonth summed per detail (income and expend apart, a
     * bill without a detail, or an income the pie names no slice for, such as the receipts'
     * "bDirectGathering", being "bOthers"), with the incomes and expenses of the six months up
     * to it.
     */
    static Object billChart(Req req, Store store) {
        YearMonth month = YearMonth.parse(req.param("yearAndMonth"));
        List<JsonObject> bills = billsAndReceipts(store, req.param("userId"));
        Map<String, BigDecimal> income = new TreeMap<>();
        Map<String, BigDecimal> expend = new TreeMap<>();
        JsonObject graph = new JsonObject();
        for (String series : new String[]{"month", "income", "expend"}) {
            graph.add(series, new JsonArray());
        }
        for (YearMonth m = month.minusMonths(5); !m.isAfter(month); m = m.plusMonths(1)) {
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            for (JsonObject bill : bills) {
                if (day(Store.str(bill, "time")).startsWith(m.toString())) {
                    boolean spent = "expend".equals(Store.str(bill, "type"));
                    BigDecimal amount = new BigDecimal(Store.str(bill, "amount"));
                    if (spent) {
                        out = out.add(amount);
                    } else {
                        in = in.add(amount);
                    }
                    if (m.equals(month)) {
                        String detail = Store.str(bill, "detail");
                        if (detail == null || !spent && !PIE_INCOMES.contains(detail)) {
                            detail = "bOthers";
                        }
                        (spent ? expend : income).merge(detail, amount, BigDecimal::add);
                    }
                }
            }
            graph.getAsJsonArray("month").add(m.toString());
            graph.getAsJsonArray("income").add(money(in));
            graph.getAsJsonArray("expend").add(money(out));
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("income", money(income.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add)));
        chart.addProperty("expend", money(expend.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add)));
        JsonObject incomeMap = new JsonObject();
        income.forEach((k, v) -> incomeMap.addProperty(k, money(v)));
        JsonObject expendMap = new JsonObject();
        expend.forEach((k, v) -> expendMap.addProperty(k, money(v)));
        chart.add("pieChartIncomeMap", incomeMap);
        chart.add("pieChartExpendMap", expendMap);
        chart.add("linearGraph", graph);
        return Reply.ok(chart);
    }

    /** The collection scans (opCode 110/120) of the empName asked, of the days from..to (yyyy-MM-dd). */
    private static List<JsonObject> received(Req req, Store store, String from, String to) {
        return store.find("scans", row -> ("110".equals(Store.str(row, "opCode")) || "120".equals(Store.str(row, "opCode")))
                && Store.eq("empName", req.param("empName")).test(row) && between(scanDay(row), from, to));
    }

    /** Scans counted and weighed per day (prefix 10) or month (prefix 7), newest first: {scandate, consigncount, consignweight}. */
    private static List<JsonObject> receivedPer(List<JsonObject> scans, int prefix) {
        Map<String, JsonObject> groups = new TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject scan : scans) {
            JsonObject group = groups.computeIfAbsent(scanDay(scan).substring(0, prefix), d -> {
                JsonObject o = new JsonObject();
                o.addProperty("scandate", d);
                o.addProperty("consigncount", 0);
                o.addProperty("consignweight", 0);
                return o;
            });
            String weight = Store.str(scan, "weight");
            group.addProperty("consigncount", group.get("consigncount").getAsInt() + 1);
            group.addProperty("consignweight", new BigDecimal(group.get("consignweight").getAsString())
                    .add(new BigDecimal(weight == null || weight.isEmpty() ? "0" : weight)));
        }
        return new ArrayList<>(groups.values());
    }

    /** The day (yyyy-MM-dd) of a scan: its scanTime (epoch milliseconds or text), else its opTime. */
    private static String scanDay(JsonObject scan) {
        String time = Store.str(scan, "scanTime") != null ? Store.str(scan, "scanTime") : Store.str(scan, "opTime");
        return time != null && time.matches("\\d{10,}") ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time))) : day(time);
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

    /** Delivered parcels of the postman between the days (yyyyMMdd) with their subsidy fee: table "signRecords". */
    private static List<JsonObject> subsidies(Req req, Store store) {
        return store.find("signRecords", Store.eq("postmanCode", req.param("postmanCode"))
                .and(row -> Store.str(row, "fee") != null && between(Store.str(row, "accountDate"), req.param("beginDate"), req.param("endDate"))));
    }

    /** Face sheets ({date yyyy-MM-dd, gross}) summed per date prefix of the given length, newest first, with the totals. */
    private static JsonObject sheetTotals(List<JsonObject> sheets, int prefix) {
        Map<String, JsonObject> groups = new TreeMap<>(java.util.Collections.reverseOrder());
        BigDecimal gross = BigDecimal.ZERO;
        for (JsonObject sheet : sheets) {
            JsonObject group = groups.computeIfAbsent(Store.str(sheet, "date").substring(0, prefix), d -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", d);
                o.addProperty("count", "0");
                o.addProperty("gross", "0.00");
                return o;
            });
            BigDecimal g = new BigDecimal(Store.str(sheet, "gross"));
            group.addProperty("count", String.valueOf(Integer.parseInt(Store.str(group, "count")) + 1));
            group.addProperty("gross", money(new BigDecimal(Store.str(group, "gross")).add(g)));
            gross = gross.add(g);
        }
        JsonObject info = list(new ArrayList<>(groups.values()));
        JsonObject statistics = new JsonObject();
        statistics.addProperty("count", String.valueOf(sheets.size()));
        statistics.addProperty("gross", money(gross));
        info.add("statistics", statistics);
        return info;
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        array.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private static String money(BigDecimal value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    /** The courier's QR code as a PNG, drawn from the code's matrix. */
    private static byte[] qrPng(String code) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(code == null ? "" : code, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

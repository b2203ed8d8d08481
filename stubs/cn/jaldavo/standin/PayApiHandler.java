// Backend stand-in (the app's company server can't be had): receipts (PayApi).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Each receipt is a row of "payments" (tradeNo, totalAmount, payChannel, orderNos, empCode (the
 * code the app keeps and the orders are kept under), status "UNPAID" / "PAID"). Cash is taken in hand, so it is paid at once. A QR receipt (Alipay
 * or CMB) stays unpaid until the customer's phone opens its code, which is this stand-in's own
 * address (GET /standin/alipay/qr/{tradeNo} or /standin/cmb/qr?orderId=..): only that records it
 * paid. A scan-gun receipt is paid only when the scanned payment code is one that a payer
 * holds ("payerCodes" rows with authCode); otherwise it stays unpaid and is refused. Orders paid
 * so get payStatus "1" in "orders"; the order receipt lists a courier's orders by payStatus
 * (absent is "0", unpaid), not cancelled ones.
 */
public class PayApiHandler implements Api {

    @Override
    public void routes(Router r) {
        r.link("SXZ_ORDER_LIST", (req, store) -> {
            List<JsonObject> rows = orders(store, req.param("empCode"), req.param("payStatus"), row -> true);
            int pageNum = req.param("pageNum") == null ? 1 : (int) Double.parseDouble(req.param("pageNum"));
            int pageSize = req.param("pageSize") == null ? rows.size() : (int) Double.parseDouble(req.param("pageSize"));
            int start = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
            JsonObject page = new JsonObject();
            page.add("list", Reply.tree(rows.subList(start, Math.min(rows.size(), start + pageSize))));
            return Reply.linkOk(page);
        });
        r.on("/face-sxz/pay/order/query", (req, store) -> {
            String content = req.param("content") == null ? "" : req.param("content");
            String field = "0".equals(req.param("searchType")) ? "billCode" : "1".equals(req.param("searchType")) ? "senderMobile" : "receiverMobile";
            return Reply.ok(orders(store, req.param("empCode"), req.param("payStatus"),
                    row -> Store.str(row, field) != null && Store.str(row, field).contains(content)));
        });
        // a wallet recharge: an unpaid trade whose order string goes to the Alipay app (the billing stand-in)
        r.on("/face-pay/recharge", (req, store) -> {
            JsonObject trade = new JsonObject();
            trade.addProperty("outTradeNo", "R" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            trade.addProperty("userId", Store.str(req.body, "userId"));
            trade.addProperty("totalAmount", Store.str(req.body, "totalAmount"));
            trade.addProperty("payChannel", Store.str(req.body, "payChannel"));
            trade.addProperty("status", "0");
            store.insert("recharges", trade);
            JsonObject data = new JsonObject();
            data.addProperty("outTradeNo", Store.str(trade, "outTradeNo"));
            data.addProperty("body", "out_trade_no=" + Store.str(trade, "outTradeNo") + "&total_amount=" + Store.str(trade, "totalAmount"));
            return Reply.ok(data);
        });
        r.on("/face-sxz/pay/app/noOrder/combine", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            return receive(req, store, empCode(user), req.body, new JsonArray());
        });
        r.on("/face-sxz/pay/app/combine", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonArray orders = req.body.has("payOrders") ? req.body.getAsJsonArray("payOrders") : new JsonArray();
            if (orders.size() == 0) {
                return Reply.fail("001", "请选择订单");
            }
            JsonObject first = orders.get(0).getAsJsonObject();
            JsonObject combined = first.deepCopy();
            double total = 0;
            JsonArray orderNos = new JsonArray();
            for (JsonElement order : orders) {
                total += Double.parseDouble(Store.str(order.getAsJsonObject(), "totalAmount"));
                orderNos.add(Store.str(order.getAsJsonObject(), "orderNo"));
            }
            combined.addProperty("totalAmount", String.format(Locale.US, "%.2f", total));
            return receive(req, store, empCode(user), combined, orderNos);
        });
        r.on("/face-sxz/pay/app/cmb/prePay", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonArray orderNos = new JsonArray();
            orderNos.add(req.param("orderNo"));
            JsonObject body = req.body.deepCopy();
            body.addProperty("payChannel", "CMBCHINA_QR");
            JsonObject payment = payment(store, empCode(user), body, orderNos);
            payment.addProperty("tradeNo", req.param("orderNo"));
            return Reply.ok(req.base() + "standin/cmb/qr");
        });
        r.on("/face-sxz/pay/barCode/query/{tradeNo}", (req, store) -> {
            JsonObject payment = store.first("payments", Store.eq("tradeNo", req.param("tradeNo")));
            if (payment == null) {
                return Reply.fail("001", "交易不存在");
            }
            return "PAID".equals(Store.str(payment, "status")) ? Reply.ok(payment) : Reply.fail("001", "等待用户付款");
        });
        r.on("/face-sxz/pay/cmb/query/{orderNo}", (req, store) -> {
            JsonObject payment = store.first("payments", Store.eq("tradeNo", req.param("orderNo")));
            if (payment == null) {
                return Reply.fail("001", "交易不存在");
            }
            return Reply.ok("PAID".equals(Store.str(payment, "status")) ? "SUC0000" : "WAIT");
        });
        r.on("/standin/alipay/qr/{tradeNo}", (req, store) -> pay(store, req.param("tradeNo")));
        r.on("/standin/cmb/qr", (req, store) -> pay(store, req.param("orderId") != null ? req.param("orderId") : req.param("orderNo")));
    }

    /** The courier's code as the app keeps it and the orders are kept under: company code + employee code. */
    static String empCode(JsonObject user) {
        return Store.str(user, "companyCode") + Store.str(user, "code");
    }

    /** The pay channel by the name the app shows for it (ConstUtils.getPayType's names). */
    static String channelName(String channel) {
        String[][] names = {{"CASH", "现金"}, {"ALIPAY_QR", "支付宝二维码支付"}, {"ALIPAY_BAR_CODE", "支付宝条码支付"}, {"CMBCHINA_QR", "招商银行扫一扫"}};
        for (String[] name : names) {
            if (name[0].equals(channel)) {
                return name[1];
            }
        }
        return channel;
    }

    private static List<JsonObject> orders(Store store, String emp, String payStatus, Predicate<JsonObject> match) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : store.find("orders", Store.eq("empCode", emp).and(match))) {
            String paid = order.has("payStatus") ? Store.str(order, "payStatus") : "0";
            if (!"2".equals(Store.str(order, "status")) && (payStatus == null || payStatus.equals(paid))) {
                JsonObject item = OrderApiHandler.listItem(order);
                item.addProperty("paymentStatus", paid);
                list.add(item);
            }
        }
        return list;
    }

    private static Object receive(Req req, Store store, String emp, JsonObject body, JsonArray orderNos) {
        String amount = Store.str(body, "totalAmount");
        if (amount == null || !amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            return Reply.fail("001", "收款金额不正确");
        }
        String channel = Store.str(body, "payChannel");
        JsonObject payment = payment(store, emp, body, orderNos);
        String tradeNo = Store.str(payment, "tradeNo");
        if ("CASH".equals(channel)) {
            paid(store, payment);
            return Reply.ok(tradeNo);
        }
        if ("ALIPAY_BAR_CODE".equals(channel)) {
            if (store.first("payerCodes", Store.eq("authCode", Store.str(body, "authCode"))) == null) {
                return Reply.fail("001", "付款码无效或用户未付款");
            }
            paid(store, payment);
            return Reply.ok(tradeNo);
        }
        if ("CMBCHINA_QR".equals(channel)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("encode", req.base() + "standin/cmb/qr?orderId=" + tradeNo);
            return Reply.ok(answer);
        }
        JsonObject qr = new JsonObject();
        qr.addProperty("qr_code", req.base() + "standin/alipay/qr/" + tradeNo);
        qr.addProperty("out_trade_no", tradeNo);
        JsonObject answer = new JsonObject();
        answer.add("body", qr);
        return Reply.ok(answer);
    }

    private static JsonObject payment(Store store, String emp, JsonObject body, JsonArray orderNos) {
        JsonObject payment = new JsonObject();
        payment.addProperty("tradeNo", "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        payment.addProperty("totalAmount", Store.str(body, "totalAmount"));
        payment.addProperty("title", Store.str(body, "title"));
        payment.addProperty("payChannel", Store.str(body, "payChannel"));
        payment.add("orderNos", orderNos);
        payment.addProperty("empCode", emp);
        payment.addProperty("status", "UNPAID");
        payment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return store.insert("payments", payment);
    }

    /**
     * The customer's phone opening the code: records the payment paid.
     */
    private static Object pay(Store store, String tradeNo) {
        JsonObject payment = store.first("payments", Store.eq("tradeNo", tradeNo));
        if (payment == null) {
            return Reply.fail("001", "交易不存在");
        }
        paid(store, payment);
        return Reply.ok(tradeNo);
    }

    private static void paid(Store store, JsonObject payment) {
        payment.addProperty("status", "PAID");
        for (JsonElement orderNo : payment.getAsJsonArray("orderNos")) {
            for (JsonObject order : store.find("orders", Store.eq("orderId", orderNo.isJsonNull() ? null : orderNo.getAsString()))) {
                order.addProperty("payStatus", "1");
            }
        }
    }
}

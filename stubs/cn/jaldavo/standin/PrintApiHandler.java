// Backend stand-in (the app's company server can't be had): printing - cloud printers and their
// print jobs, e-waybill stock and accounts, waybill numbers, print records.
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tables: "cloudPrinters" (printKey, userCode, ...), "cloudPrints" (the jobs sent, as sent),
 * "bills" (e-waybill stock rows in BillListRes shape: accountId, sourceType, billType, cusName,
 * cusPwd, siteName, siteCode, userCode, totalNum, salePrice), "billCodes" (numbers handed out),
 * "rateSets" (siteCode, salePrice), "threeCodes" (receiveCity, bigWord, packgePlace: the
 * three-segment code and bagging place a number is issued with), "printRecords"; an order in "orders" (orderId) gets its
 * number, status "1" and print marks.
 */
public class PrintApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/cloud/printer/bind", PrintApiHandler::bindPrinter);
        router.on("/face-sxz/cloud/printer/delete", (req, store) -> {
            boolean removed = store.remove("cloudPrinters", Store.eq("printKey", req.param("printKey"))
                    .and(Store.eq("userCode", req.param("userCode"))));
            return removed ? Reply.ok(null) : Reply.fail("9999", "打印机不存在");
        });
        router.on("/face-sxz/cloud/printer/list", (req, store) ->
                Reply.ok(store.find("cloudPrinters", Store.eq("userCode", req.param("userCode")))));
        router.on("/face-sxz/cloud/print", (req, store) -> {
            String error = cloudPrint(req, store);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", error == null ? 1 : 0);
            answer.addProperty("msg", error == null ? "打印成功" : error);
            return answer;
        });
        router.on("/face-sxz/cloud/printer/print", (req, store) -> {
            String error = cloudPrint(req, store);
            return error == null ? Reply.ok(null) : Reply.fail("9999", error);
        });
        router.on("/face-bill/expressSheet/getBillList", PrintApiHandler::billList);
        router.on("/face-bill/expressSheet/getRateSet", (req, store) -> {
            JsonObject rate = store.first("rateSets", Store.eq("siteCode", req.param("siteCode")));
            return rate == null ? Reply.fail("9999", "网点未设置面单费率") : Reply.ok(rate);
        });
        router.on("/face-bill/expressSheet/checkBalance", (req, store) -> left(req, store, "balance"));
        router.on("/face-bill/expressSheet/getByBillCodes", (req, store) -> left(req, store, "totalNum"));
        router.on("/face-bill/bill/pay", PrintApiHandler::pay);
        router.on("/face-bill/expressSheet/chkBillInfoByOrder", PrintApiHandler::chkBillInfoByOrder);
        router.on("/face-bill/expressSheet/billPrint", PrintApiHandler::billPrint);
        router.on("/face-sxz-collect/order/uploadPrintRecord", (req, store) -> {
            JsonObject record = new JsonObject();
            for (String name : req.query.keySet()) {
                record.addProperty(name, req.query.get(name));
            }
            record.addProperty("time", System.currentTimeMillis());
            store.insert("printRecords", record);
            JsonObject order = store.first("orders", Store.eq("orderId", req.param("orderId")));
            if (order != null) {
                markPrinted(order);
            }
            return Reply.ok(null);
        });
        router.on("/face-sxz/elecSurface/account/add", (req, store) -> saveAccount(req, store, null));
        router.on("/face-sxz/elecSurface/account/update", (req, store) -> {
            JsonObject account = store.first("bills", Store.eq("accountId", req.param("id")));
            return account == null ? Reply.fail("9999", "账号不存在") : saveAccount(req, store, account);
        });
        router.on("/face-sxz/elecSurface/account/delete", (req, store) ->
                store.remove("bills", Store.eq("accountId", req.param("id"))) ? Reply.ok(null) : Reply.fail("9999", "账号不存在"));
    }

    static Object bindPrinter(Req req, Store store) {
        String printKey = req.param("printKey");
        if (printKey == null || printKey.isEmpty()) {
            return Reply.fail("9999", "请输入打印机密钥");
        }
        String userCode = req.param("userCode");
        if (store.first("cloudPrinters", Store.eq("printKey", printKey).and(Store.eq("userCode", userCode))) != null) {
            return Reply.fail("9999", "该打印机已绑定");
        }
        JsonObject printer = req.body.deepCopy();
        printer.addProperty("printName", "云打印机" + printKey);
        printer.addProperty("type", "1");
        printer.addProperty("enabled", 1);
        store.insert("cloudPrinters", printer);
        return Reply.ok(null);
    }

    /**
     * Keeps the job when its printKey names a bound printer; else the reason it was refused.
     */
    static String cloudPrint(Req req, Store store) {
        String printKey = req.param("printKey");
        if (store.first("cloudPrinters", Store.eq("printKey", printKey)) == null) {
            return "打印机未绑定";
        }
        store.insert("cloudPrints", req.body.deepCopy());
        JsonObject data = req.body.has("printData") && req.body.get("printData").isJsonObject()
                ? req.body.getAsJsonObject("printData") : new JsonObject();
        JsonObject order = store.first("orders", Store.eq("orderId", Store.str(data, "orderNo")));
        if (order != null) {
            markPrinted(order);
        }
        return null;
    }

    static Object billList(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        String userCode = Store.str(user, "code");
        String siteCode = Store.str(user, "companyCode");
        String sourceType = req.param("sourceType");
        String billType = req.param("billType");
        List<JsonObject> rows = store.find("bills", row ->
                (userCode.equals(Store.str(row, "userCode")) || siteCode.equals(Store.str(row, "siteCode")))
                        && (sourceType == null || sourceType.equals(Store.str(row, "sourceType")))
                        && (billType == null || billType.equals(Store.str(row, "billType"))));
        return Reply.ok(rows);
    }

    /**
     * {field: sheets left} in the stock of billType (and cusName when given) of the caller or its site.
     */
    static Object left(Req req, Store store, String field) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        JsonObject stock = stock(store, user, req.param("billType"), req.param("cusName"));
        JsonObject answer = new JsonObject();
        answer.addProperty(field, stock == null ? "0" : Store.str(stock, "totalNum"));
        return Reply.ok(answer);
    }

    static JsonObject stock(Store store, JsonObject user, String billType, String customer) {
        return store.first("bills", Store.eq("billType", billType)
                .and(row -> customer == null || customer.equals(Store.str(row, "cusName")))
                .and(row -> Store.str(user, "code").equals(Store.str(row, "userCode"))
                        || Store.str(user, "companyCode").equals(Store.str(row, "siteCode"))));
    }

    /**
     * Pays for one sheet: buyType "0" buys one at the bought row's salePrice out of the wallet
     * (unpaid while the wallet holds less), "1" takes one from the recycled stock; the order gets
     * the next number.
     */
    static Object pay(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        if ("1".equals(req.param("buyType"))) {
            JsonObject stock = store.first("bills", Store.eq("billType", "21").and(Store.eq("userCode", Store.str(user, "code"))));
            return issue(req, store, stock, req.param("orderId"));
        }
        JsonObject bought = store.first("bills", Store.eq("billType", "11").and(Store.eq("userCode", Store.str(user, "code"))));
        String userId = Store.str(user, "id");
        if (bought == null || MineApiHandler.balance(store, userId).compareTo(new BigDecimal(Store.str(bought, "salePrice"))) < 0) {
            return Reply.fail("1002", "钱包余额不足，未支付");
        }
        JsonObject expend = new JsonObject();
        expend.addProperty("userId", userId);
        expend.addProperty("type", "expend");
        expend.addProperty("title", "购买电子面单");
        expend.addProperty("amount", Store.str(bought, "salePrice"));
        expend.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        store.insert("bills", expend);
        JsonObject sheet = bought.deepCopy();
        sheet.addProperty("totalNum", "1");
        return issue(req, store, sheet, req.param("orderId"));
    }

    /**
     * Takes one sheet of the site's own stock (billType "2") for the order in orderInfoForm.
     */
    static Object chkBillInfoByOrder(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        if (!Store.str(user, "companyCode").equals(req.param("siteCode"))) {
            return Reply.fail("9999", "网点信息不符");
        }
        JsonObject form = req.body.has("orderInfoForm") ? req.body.getAsJsonObject("orderInfoForm") : new JsonObject();
        JsonObject stock = store.first("bills", Store.eq("billType", "2").and(Store.eq("siteCode", req.param("siteCode"))));
        return issue(req, store, stock, Store.str(form, "orderNo"));
    }

    /**
     * A number for orderNo from the stock of billType (the customer's when sendCustomerName is
     * given); billType "5": the order has its number already.
     */
    static Object billPrint(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        String orderId = req.param("orderNo");
        JsonObject order = store.first("orders", Store.eq("orderId", orderId));
        if ("5".equals(req.param("billType"))) {
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", orderId);
            answer.addProperty("wayBillNo", Store.str(order, "billCode"));
            answer.add("orderDetail", detail(store, order));
            return Reply.ok(answer);
        }
        return issue(req, store, stock(store, user, req.param("billType"), req.param("sendCustomerName")), orderId);
    }

    static Object issue(Req req, Store store, JsonObject stock, String orderId) {
        JsonObject form = req.body.has("orderInfoForm") ? req.body.getAsJsonObject("orderInfoForm") : new JsonObject();
        int left = stock == null ? 0 : Integer.parseInt(Store.str(stock, "totalNum"));
        if (left < 1) {
            return Reply.fail("9999", "当前面单来源可用数量不足");
        }
        stock.addProperty("totalNum", String.valueOf(left - 1));
        JsonObject code = store.insert("billCodes", new JsonObject());
        String wayBillNo = String.format("7730%08d", Long.parseLong(Store.str(code, "id")));
        code.addProperty("wayBillNo", wayBillNo);
        code.addProperty("orderId", orderId);
        code.addProperty("billType", Store.str(stock, "billType"));
        JsonObject order = store.first("orders", Store.eq("orderId", orderId));
        if (order != null) {
            order.addProperty("billCode", wayBillNo);
            order.addProperty("status", "1");
            order.addProperty("bindBillCodeDate", OrderApiHandler.now());
        }
        String city = order != null ? Store.str(order, "receiverCity") : Store.str(form, "consigneeCity");
        JsonObject sort = store.first("threeCodes", Store.eq("receiveCity", city));
        String bigWord = sort == null ? "" : Store.str(sort, "bigWord");
        String place = sort == null ? "" : Store.str(sort, "packgePlace");
        if (order != null) {
            order.addProperty("printMark", bigWord);
            order.addProperty("jiBao", place);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderId);
        answer.addProperty("wayBillNo", wayBillNo);
        answer.addProperty("bigWord", bigWord);
        answer.addProperty("packgePlace", place);
        answer.addProperty("packagePlace", place);
        answer.add("orderDetail", detail(store, order));
        return Reply.ok(answer);
    }

    /**
     * The order as OrderDetailRes (the orders part's answer), with its three-segment code.
     */
    static JsonObject detail(Store store, JsonObject order) {
        if (order == null) {
            return null;
        }
        return ((JsonObject) OrderApiHandler.detail(store, order)).getAsJsonObject("data");
    }

    static void markPrinted(JsonObject order) {
        String count = Store.str(order, "printCount");
        order.addProperty("printCount", String.valueOf(count == null ? 1 : Integer.parseInt(count) + 1));
        order.addProperty("printTag", true);
    }

    static Object saveAccount(Req req, Store store, JsonObject account) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        if (account == null) {
            account = new JsonObject();
            account.addProperty("sourceType", "2");
            account.addProperty("userCode", Store.str(user, "code"));
            account.addProperty("totalNum", "0");
            store.insert("bills", account);
            account.addProperty("accountId", Store.str(account, "id"));
        }
        for (String field : new String[]{"billType", "siteName", "cusName", "cusPwd", "cusCode", "code"}) {
            if (req.param(field) != null) {
                account.addProperty(field, req.param(field));
            }
        }
        return Reply.ok(null);
    }
}

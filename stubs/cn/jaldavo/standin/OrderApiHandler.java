// Backend stand-in (the app's company server can't be had): pickup orders (BusinessApi and the order calls of HomeApi).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Orders are rows of "orders" in the app's request names (empCode, status "0" unfinished / "1"
 * completed / "2" cancelled, sender* and receiver* fields, weight, payMode, billCode, orderDate,
 * bindBillCodeDate, cancelDate); the list and detail answers rename them to OrderRes and
 * OrderDetailRes. Transfers go to "transfers", call records are rows of "safeCalls" (empCode,
 * billCode, orderNo, callType, calledName, calls), safe numbers rows of "safeNumbers" (mobile,
 * phone), prices rows of "freightLimits" (originProvince, destinationProvince, price, ageing, ...),
 * three-segment codes rows of "threeCodes" (receiveProvince, receiveCity, bigWord, packgePlace),
 * reasons rows of "optReasons" (categoryCode, sceneCode, key), regions rows of "regions" (id, parentId, code, fullName).
 */
public class OrderApiHandler implements Api {

    private static final String[] STATUS_TEXT = {"未完成", "已完成", "已取消"};
    private static final String[] PAY_TEXT = {"", "现付", "月结", "到付"};
    private static final String[] GOODS_TEXT = {"其他", "日用品", "食品", "文件", "衣物", "数码产品"};
    /** The sources' codes (as the create screen sends them) and the names the app reads. */
    private static final String[][] SOURCE_NAMES = {{"sxz", "申行者"}, {"wph", "唯品会"}, {"mgj", "蘑菇街"}, {"ebay", "EBAY"}, {"kdzs", "快递助手"}, {"kdn", "快递鸟逆向退货"}};
    private long nextOrder = 1;

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/real/order/create", this::create);
        router.on("/face-sxz/order/getOrderList", OrderApiHandler::list);
        router.on("/face-sxz-collect/order/queryOrderList", OrderApiHandler::search);
        router.on("/face-sxz/order/getOrderDetail", (req, store) -> detail(store, store.first("orders", Store.eq("orderId", req.param("orderId")))));
        router.on("/face-order/sxz/order/getOrderDetailByBillCode", (req, store) -> detail(store, store.first("orders", Store.eq("billCode", req.param("billCode")))));
        router.on("/face-sxz/pay/order/basicInfo", (req, store) -> basicInfo(store.first("orders", Store.eq("orderId", req.param("orderId")))));
        router.on("/face-kdzs/order/cancel", (req, store) -> change(store, req.param("orderId"), order -> {
            order.addProperty("status", "2");
            order.addProperty("cancelDate", now());
            order.addProperty("cancelCause", req.param("cancelReason"));
        }));
        router.on("/face-sxz-collect/order/bind", (req, store) -> {
            String waybillNo = req.param("waybillNo");
            if (waybillNo == null || waybillNo.isEmpty()) {
                return Reply.fail("001", "请输入运单号");
            }
            if (store.first("orders", Store.eq("billCode", waybillNo)) != null) {
                return Reply.fail("001", "该运单号已绑定其他订单");
            }
            return change(store, req.param("orderId"), order -> {
                order.addProperty("billCode", waybillNo);
                order.addProperty("status", "1");
                order.addProperty("bindBillCodeDate", now());
            });
        });
        router.on("/face-sxz-collect/order/sendBill/{orderId}", (req, store) -> change(store, req.param("orderId"), order -> order.addProperty("billStatus", "1")));
        router.on("/face-sxz-collect/order/update", (req, store) -> change(store, Store.str(req.body, "orderId"), order -> {
            for (Map.Entry<String, JsonElement> field : req.body.entrySet()) {
                if (!field.getValue().isJsonNull() && !"orderId".equals(field.getKey()) && !"empCode".equals(field.getKey())) {
                    order.add(field.getKey(), field.getValue());
                }
            }
        }));
        router.on("/face-sxz-collect/order/updateRealFeeByOrderId", (req, store) -> change(store, req.param("orderId"), order -> order.addProperty("realPrice", req.param("realFee"))));
        router.on("/face-sxz-collect/order/updateFetchDate", (req, store) -> change(store, req.param("orderId"), order -> {
            order.addProperty("fetchStartDate", req.param("beginTime"));
            order.addProperty("fetchEndDate", req.param("endTime"));
        }));
        router.on("/face-sxz-collect/transfer/add", OrderApiHandler::transfer);
        router.on("/face-sxz-collect/transfer/getList", OrderApiHandler::transfers);
        router.on("/face-order/schedule/queryOptReason", (req, store) -> Reply.ok(store.find("optReasons",
                Store.eq("categoryCode", req.param("categoryCode")).and(Store.eq("sceneCode", req.param("sceneCode"))))));
        router.on("/face-kdzs/get/freightLimitation", OrderApiHandler::freight);
        router.on("/face-kdzs/get/freightLimitationByArea", OrderApiHandler::freight);
        router.on("/face-kdzs/get/freightLimitationList", OrderApiHandler::freightList);
        router.on("/face-sxz/waybill/queryThirdCode", (req, store) -> {
            JsonObject code = store.first("threeCodes", Store.eq("receiveProvince", req.param("receiveProvince")).and(Store.eq("receiveCity", req.param("receiveCity"))));
            return code == null ? Reply.fail("001", "未查询到三段码") : Reply.ok(code);
        });
        router.on("/face-sxz/waybill/checkOutOfAreaAlarm", (req, store) -> Reply.ok(new JsonObject()));
        router.on("/face-sxz/voiceCall/safe/list", OrderApiHandler::calls);
        router.on("/face-sxz/voiceCall/safe/detail", (req, store) -> Reply.ok(store.first("safeCalls", Store.eq("id", req.param("id")))));
        router.on("/face-sxz/real/getSafeNoOrRealNo", (req, store) -> {
            JsonObject safe = store.first("safeNumbers", Store.eq("mobile", req.param("mobile")));
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", safe == null ? req.param("mobile") : Store.str(safe, "phone"));
            return Reply.ok(answer);
        });
        router.on("/face-common/region/searchByParentId/{parentId}", (req, store) -> Reply.ok(store.find("regions", Store.eq("parentId", req.param("parentId")))));
        router.on("/face-common/region/smartParse", OrderApiHandler::smartParse);
        router.on("/face-order/sxz/order/parseOrderInfoFile", OrderApiHandler::parseExcel);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static int code(JsonObject order) {
        String status = Store.str(order, "status");
        return status == null ? 0 : Integer.parseInt(status);
    }

    private static Object change(Store store, String orderId, java.util.function.Consumer<JsonObject> edit) {
        JsonObject order = store.first("orders", Store.eq("orderId", orderId));
        if (order == null) {
            return Reply.fail("001", "订单不存在");
        }
        edit.accept(order);
        return Reply.ok("成功");
    }

    /**
     * One order per receiver of the JSON list in "receiver"; a receiver without a mobile is
     * refused and counted as failed.
     */
    private Object create(Req req, Store store) {
        JsonObject body = req.body;
        String empCode = Store.str(body, "empCode");
        if (empCode == null || empCode.isEmpty()) {
            return Reply.fail("001", "请先登录");
        }
        String receivers = Store.str(body, "receiver");
        JsonArray list = receivers == null || receivers.isEmpty() ? new JsonArray() : new JsonParser().parse(receivers).getAsJsonArray();
        if (list.size() == 0) {
            return Reply.fail("001", "请添加收件人");
        }
        JsonArray results = new JsonArray();
        int success = 0;
        for (JsonElement element : list) {
            JsonObject receiver = element.getAsJsonObject();
            JsonObject result = new JsonObject();
            result.addProperty("receiverName", Store.str(receiver, "receiverName"));
            result.addProperty("receiverId", Store.str(receiver, "receiverId"));
            String mobile = Store.str(receiver, "receiverMobile");
            if (mobile == null || mobile.isEmpty()) {
                result.addProperty("status", "0");
                result.addProperty("message", "收件人电话不能为空");
            } else {
                JsonObject order = new JsonObject();
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    if (!"receiver".equals(field.getKey())) {
                        order.add(field.getKey(), field.getValue());
                    }
                }
                for (Map.Entry<String, JsonElement> field : receiver.entrySet()) {
                    order.add(field.getKey(), field.getValue());
                }
                String orderId = "SXZ" + new SimpleDateFormat("yyMMdd", Locale.CHINA).format(new Date()) + String.format(Locale.ROOT, "%06d", nextOrder++);
                order.addProperty("orderId", orderId);
                order.addProperty("status", "0");
                order.addProperty("orderDate", now());
                order.addProperty("printTag", false);
                store.insert("orders", order);
                result.addProperty("status", "1");
                result.addProperty("orderId", orderId);
                result.addProperty("message", "下单成功");
                success++;
            }
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("fail", list.size() - success);
        answer.add("resultList", results);
        return Reply.ok(answer);
    }

    /**
     * NewOrderRes: the employee's orders of the asked status (all when empty), newest first, one
     * page; timeType "1" keeps today's, beginTime/endTime (yyyy-MM-dd) bound the order date.
     * Without any such order there is no data (the lists group a list they are given by day).
     */
    private static Object list(Req req, Store store) {
        String empCode = req.param("empCode");
        String status = req.param("status");
        String begin = req.param("beginTime");
        String end = req.param("endTime");
        Predicate<JsonObject> filter = Store.eq("empCode", empCode);
        if (status != null && !status.isEmpty()) {
            filter = filter.and(Store.eq("status", status));
        }
        if ("1".equals(req.param("timeType"))) {
            filter = filter.and(row -> Store.isToday(row, "orderDate"));
        }
        if (begin != null && !begin.isEmpty()) {
            filter = filter.and(row -> Store.str(row, "orderDate").substring(0, 10).compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0);
        }
        if (end != null && !end.isEmpty()) {
            filter = filter.and(row -> Store.str(row, "orderDate").substring(0, 10).compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
        }
        List<JsonObject> orders = store.find("orders", filter);
        if (orders.isEmpty()) {
            return Reply.ok(null);
        }
        Collections.reverse(orders);
        int pageNum = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
        int pageSize = req.param("pageSize") == null ? 20 : Integer.parseInt(req.param("pageSize"));
        int from = Math.min(orders.size(), (pageNum - 1) * pageSize);
        JsonArray page = new JsonArray();
        for (JsonObject order : orders.subList(from, Math.min(orders.size(), from + pageSize))) {
            JsonObject item = listItem(order);
            // the sender registered by real name for the order (Y7) lets it be printed in batches
            item.addProperty("isAuth", isAuth(store, order));
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalNum", String.valueOf(orders.size()));
        answer.add("list", page);
        return Reply.ok(answer);
    }

    /** "1" when the sender registered by real name for the order (Y7), else "0". */
    private static String isAuth(Store store, JsonObject order) {
        return store.first("realnameRecords", Store.eq("mailNo", Store.str(order, "orderId"))) != null ? "1" : "0";
    }

    /**
     * The employee's orders found by the content of the search type: "0" waybill number, "1" the
     * sender's or receiver's phone (both as the end of the number), "2" take code (printCode),
     * "3" part of the sender's name; newest first.
     */
    private static Object search(Req req, Store store) {
        String content = req.param("content") == null ? "" : req.param("content");
        String[] fields;
        Predicate<String> match = value -> value.endsWith(content);
        switch (String.valueOf(req.param("searchType"))) {
            case "0":
                fields = new String[]{"billCode"};
                break;
            case "1":
                fields = new String[]{"senderMobile", "receiverMobile"};
                break;
            case "2":
                fields = new String[]{"printCode"};
                match = content::equals;
                break;
            case "3":
                fields = new String[]{"senderName"};
                match = value -> value.contains(content);
                break;
            default:
                return Reply.fail("001", "查询类型不正确");
        }
        Predicate<String> matches = match;
        List<JsonObject> orders = store.find("orders", Store.eq("empCode", req.param("empCode")).and(row -> {
            for (String field : fields) {
                if (Store.str(row, field) != null && matches.test(Store.str(row, field))) {
                    return true;
                }
            }
            return false;
        }));
        Collections.reverse(orders);
        JsonArray found = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject item = listItem(order);
            item.addProperty("isAuth", isAuth(store, order));
            found.add(item);
        }
        return Reply.ok(found);
    }

    private static void copy(JsonObject from, String name, JsonObject to, String as) {
        if (from.has(name) && !from.get(name).isJsonNull()) {
            to.add(as, from.get(name));
        }
    }

    /** The order's source by name (a code that names no source is answered as it is). */
    private static void source(JsonObject order, JsonObject to) {
        String source = Store.str(order, "orderSource");
        for (String[] name : SOURCE_NAMES) {
            if (name[0].equalsIgnoreCase(source)) {
                to.addProperty("orderSource", name[1]);
            }
        }
    }

    private static String payType(JsonObject order) {
        String mode = Store.str(order, "payMode");
        return mode != null && mode.matches("[1-3]") ? PAY_TEXT[Integer.parseInt(mode)] : "现付";
    }

    static JsonObject listItem(JsonObject order) {
        JsonObject item = new JsonObject();
        for (String name : new String[]{"orderId", "billCode", "orderDate", "cancelDate", "bindBillCodeDate", "senderName",
                "senderMobile", "senderAddress", "senderCity", "senderTown", "receiverName", "receiverCity", "productType",
                "orderSource", "printTag", "rewardPrice", "scheduleStatus", "fetchStartDate", "fetchEndDate"}) {
            copy(order, name, item, name);
        }
        copy(order, "senderProv", item, "senderProvince");
        copy(order, "senderArea", item, "senderDistrict");
        copy(order, "receiverMobile", item, "receiveMobile");
        copy(order, "estimatePrice", item, "tranFee");
        source(order, item);
        // the server's clock, which the list compares with a platform order's pickup window
        item.addProperty("systemTime", now());
        item.addProperty("status", STATUS_TEXT[code(order)]);
        item.addProperty("payType", payType(order));
        item.addProperty("paymentStatus", order.has("payStatus") ? Store.str(order, "payStatus") : "0");
        item.addProperty("printCount", order.has("printCount") ? Store.str(order, "printCount") : "0");
        return item;
    }

    /**
     * RespOrderDetailBean (再来一单): the order's sender and receiver in the request names, its
     * goods, pay mode and weight, the COD amount as goodsPayMent, the monthly account as
     * monthCustomer and the estimate as tranFee.
     */
    static Object basicInfo(JsonObject order) {
        if (order == null) {
            return Reply.fail("001", "订单不存在");
        }
        JsonObject info = new JsonObject();
        for (String side : new String[]{"sender", "receiver"}) {
            for (String name : new String[]{"Prov", "ProvCode", "City", "CityCode", "Area", "AreaCode", "Address", "Name", "Mobile"}) {
                copy(order, side + name, info, side + name);
            }
        }
        for (String name : new String[]{"goodsTypeCode", "payMode", "weight", "customerNo"}) {
            copy(order, name, info, name);
        }
        copy(order, "payForGoodsPrice", info, "goodsPayMent");
        copy(order, "customerCode", info, "monthCustomer");
        copy(order, "estimatePrice", info, "tranFee");
        return Reply.ok(info);
    }

    static Object detail(Store store, JsonObject order) {
        if (order == null) {
            return Reply.fail("001", "订单不存在");
        }
        JsonObject detail = new JsonObject();
        for (String name : new String[]{"orderId", "billCode", "orderDate", "cancelDate", "cancelCause", "bindBillCodeDate",
                "productType", "orderSource", "printTag", "rewardPrice", "remark", "billStatus", "fetchStartDate",
                "fetchEndDate", "scheduleStatus", "realPrice", "length", "width", "height", "jiBao", "printCount", "printMark"}) {
            copy(order, name, detail, name);
        }
        detail.addProperty("isAuth", isAuth(store, order));
        source(order, detail);
        JsonObject paid = store.first("payments", Store.eq("status", "PAID").and(row -> row.getAsJsonArray("orderNos").contains(order.get("orderId"))));
        if (paid != null) {
            detail.addProperty("payChannel", PayApiHandler.channelName(Store.str(paid, "payChannel")));
        }
        if (!detail.has("printCount")) {
            detail.addProperty("printCount", "0");
        }
        String[][] names = {{"senderName", "sendName"}, {"senderMobile", "sendMobile"}, {"senderProv", "sendProv"},
                {"senderCity", "sendCity"}, {"senderArea", "sendArea"}, {"senderAddress", "sendAddress"},
                {"receiverName", "recName"}, {"receiverMobile", "recMobile"}, {"receiverProv", "recProv"},
                {"receiverCity", "recCity"}, {"receiverArea", "recArea"}, {"receiverAddress", "recAddress"},
                {"goodsTypeCode", "goodsTypeCode"}, {"customerCode", "monthCustomer"}, {"payForGoodsPrice", "goodsPayMent"},
                {"toPayment", "toPayMent"}, {"estimatePrice", "tranFee"}};
        for (String[] name : names) {
            copy(order, name[0], detail, name[1]);
        }
        String priced = Store.str(order, "realPrice");
        if (priced != null && !priced.isEmpty() && Double.parseDouble(priced) > 0) {
            detail.addProperty("tranFee", Double.parseDouble(priced));
        }
        String goods = Store.str(order, "goodsTypeCode");
        if (goods != null) {
            detail.addProperty("goodsType", goods.matches("[0-5]") ? GOODS_TEXT[Integer.parseInt(goods)] : goods);
            // the goods by name, as the label prints them
            detail.add("goodsName", detail.get("goodsType"));
        }
        if (order.has("weight") && !Store.str(order, "weight").isEmpty()) {
            detail.addProperty("weight", Double.parseDouble(Store.str(order, "weight")));
        }
        detail.addProperty("status", STATUS_TEXT[code(order)]);
        detail.addProperty("payType", payType(order));
        detail.addProperty("payStatus", order.has("payStatus") ? Store.str(order, "payStatus") : "0");
        return Reply.ok(detail);
    }

    /**
     * Type 1 (to others) hands the order to toEmployeeCode, type 2 (back to the site) takes it off
     * the courier (empCode cleared); both are kept in "transfers" for the records list.
     */
    private static Object transfer(Req req, Store store) {
        String orderNo = req.param("orderNo");
        JsonObject order = store.first("orders", Store.eq("orderId", orderNo));
        if (order == null) {
            return Reply.fail("001", "订单不存在");
        }
        if (!"0".equals(Store.str(order, "status"))) {
            return Reply.fail("001", "订单已完成或已取消，不能转单");
        }
        JsonObject transfer = req.body.deepCopy();
        transfer.addProperty("createOn", now());
        transfer.addProperty("fromEmployeeCode", Store.str(order, "empCode"));
        store.insert("transfers", transfer);
        if ("1".equals(req.param("type"))) {
            order.addProperty("empCode", req.param("toEmployeeCode"));
        } else {
            order.addProperty("empCode", "");
        }
        return Reply.ok("成功");
    }

    /**
     * TransferRes of the employee: flag "1" handed to others, "2" handed to me, "3" handed back,
     * empty all of them.
     */
    private static Object transfers(Req req, Store store) {
        String empCode = req.param("empCode");
        String flag = req.param("flag") == null ? "" : req.param("flag");
        Predicate<JsonObject> mine = row -> empCode.equals(Store.str(row, "createUserCode")) || empCode.equals(Store.str(row, "toEmployeeCode"));
        Predicate<JsonObject> filter;
        switch (flag) {
            case "1":
                filter = row -> empCode.equals(Store.str(row, "createUserCode")) && "1".equals(Store.str(row, "type"));
                break;
            case "2":
                filter = row -> empCode.equals(Store.str(row, "toEmployeeCode"));
                break;
            case "3":
                filter = row -> empCode.equals(Store.str(row, "createUserCode")) && "2".equals(Store.str(row, "type"));
                break;
            default:
                filter = mine;
        }
        List<JsonObject> rows = store.find("transfers", filter);
        Collections.reverse(rows);
        JsonObject answer = new JsonObject();
        answer.add("list", Reply.tree(rows));
        return Reply.ok(answer);
    }

    private static Object freight(Req req, Store store) {
        JsonObject limit = store.first("freightLimits", Store.eq("originProvince", req.param("originProvince"))
                .and(Store.eq("destinationProvince", req.param("destinationProvince"))));
        if (limit == null) {
            // no line known: an answer without prices, which the callers read as no quote
            return Reply.ok(new JsonObject());
        }
        JsonObject answer = limit.deepCopy();
        String ykg = req.param("ykg");
        if (ykg != null && !ykg.isEmpty() && limit.has("initialUnitPrice") && limit.has("continuedWeightPrice")) {
            double weight = Math.max(1, Math.ceil(Double.parseDouble(ykg)));
            answer.addProperty("ykg", Double.parseDouble(ykg));
            answer.addProperty("price", limit.get("initialUnitPrice").getAsDouble() + (weight - 1) * limit.get("continuedWeightPrice").getAsDouble());
        }
        return Reply.ok(answer);
    }

    /**
     * RespFreightListBean: the price of each destination of the list (0 where no line is known)
     * and their sum.
     */
    private static Object freightList(Req req, Store store) {
        JsonArray prices = new JsonArray();
        double sum = 0;
        JsonArray list = req.body.has("list") && req.body.get("list").isJsonArray() ? req.body.getAsJsonArray("list") : new JsonArray();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            JsonObject limit = store.first("freightLimits", Store.eq("originProvince", Store.str(req.body, "originProvince"))
                    .and(Store.eq("destinationProvince", Store.str(item, "destinationProvince"))));
            double price = 0;
            if (limit != null) {
                String ykg = Store.str(item, "ykg");
                double weight = Math.max(1, Math.ceil(ykg == null || ykg.isEmpty() ? 1 : Double.parseDouble(ykg)));
                price = limit.get("initialUnitPrice").getAsDouble() + (weight - 1) * limit.get("continuedWeightPrice").getAsDouble();
            }
            sum += price;
            JsonObject one = new JsonObject();
            one.addProperty("price", String.format(Locale.ROOT, "%.2f", price));
            prices.add(one);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("price", String.format(Locale.ROOT, "%.2f", sum));
        answer.add("list", prices);
        return Reply.ok(answer);
    }

    /**
     * The employee's call records, newest first, filtered by searchText (name, waybill or order
     * number), billCode and orderNo.
     */
    private static Object calls(Req req, Store store) {
        String search = req.param("searchText");
        Predicate<JsonObject> filter = Store.eq("empCode", req.param("empCode"));
        for (String name : new String[]{"billCode", "orderNo", "id"}) {
            String value = req.param(name);
            if (value != null && !value.isEmpty()) {
                filter = filter.and(Store.eq(name, value));
            }
        }
        if (search != null && !search.isEmpty()) {
            filter = filter.and(row -> String.valueOf(Store.str(row, "calledName")).contains(search)
                    || String.valueOf(Store.str(row, "billCode")).contains(search) || String.valueOf(Store.str(row, "orderNo")).contains(search));
        }
        List<JsonObject> rows = store.find("safeCalls", filter);
        Collections.reverse(rows);
        int pageNum = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
        int pageSize = req.param("pageSize") == null ? 20 : Integer.parseInt(req.param("pageSize"));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return Reply.ok(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /**
     * Pasted text ("content"): one person a line (RespSmartParse, each field that the app reads,
     * empty where nothing is found). The mobile is the 11-digit number; the province, city and
     * district are the region names (of "regions") from the province named earliest in the line;
     * the address follows them and the name stands before them (without a province: the first of
     * two or more words is the name, the rest the address).
     */
    private static Object smartParse(Req req, Store store) {
        String text = req.param("content");
        JsonArray answer = new JsonArray();
        if (text == null) {
            return Reply.ok(answer);
        }
        Pattern phone = Pattern.compile("1\\d{10}");
        for (String line : text.split("[\\r\\n]+")) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            JsonObject parsed = new JsonObject();
            for (String field : new String[]{"RealName", "Mobile", "Phone", "Province", "ProvinceId", "City", "CityId", "District", "DistrictId"}) {
                parsed.addProperty(field, "");
            }
            Matcher matcher = phone.matcher(line);
            String rest = line;
            if (matcher.find()) {
                parsed.addProperty("Mobile", matcher.group());
                rest = (line.substring(0, matcher.start()) + " " + line.substring(matcher.end())).trim();
            }
            int at = -1;
            for (JsonObject row : store.find("regions", Store.eq("parentId", "86"))) {
                int found = rest.indexOf(Store.str(row, "fullName"));
                if (found >= 0 && (at < 0 || found < at)) {
                    at = found;
                }
            }
            String[] parts = rest.split("[\\s,，]+", 2);
            String name = at >= 0 ? rest.substring(0, at) : parts.length > 1 ? parts[0] : "";
            String address = at >= 0 ? rest.substring(at) : parts[parts.length - 1];
            parsed.addProperty("RealName", name.replaceAll("[\\s,，]+", " ").trim());
            String[] levels = {"Province", "City", "District"};
            String parent = "86";
            for (String level : levels) {
                JsonObject region = null;
                for (JsonObject row : store.find("regions", Store.eq("parentId", parent))) {
                    if (address.startsWith(Store.str(row, "fullName"))) {
                        region = row;
                    }
                }
                if (region == null) {
                    break;
                }
                parsed.addProperty(level, Store.str(region, "fullName"));
                parsed.addProperty(level + "Id", Store.str(region, "code"));
                address = address.substring(Store.str(region, "fullName").length());
                parent = Store.str(region, "id");
            }
            parsed.addProperty("Address", address.trim());
            answer.add(parsed);
        }
        return Reply.ok(answer);
    }

    /**
     * The uploaded .xlsx: the rows of its first sheet below the header, as "姓名 电话 省 市 区 地址"
     * (RespExcelOrderBean).
     */
    private static Object parseExcel(Req req, Store store) {
        byte[] file = null;
        for (Req.Part part : req.parts()) {
            if ("file".equals(part.name)) {
                file = part.bytes;
            }
        }
        if (file == null) {
            return Reply.fail("001", "请上传文件");
        }
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                entries.put(entry.getName(), new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return Reply.fail("001", "文件格式不正确");
        }
        String sheet = entries.get("xl/worksheets/sheet1.xml");
        if (sheet == null) {
            return Reply.fail("001", "文件格式不正确");
        }
        List<String> shared = new ArrayList<>();
        String strings = entries.get("xl/sharedStrings.xml");
        if (strings != null) {
            Matcher si = Pattern.compile("<si>(.*?)</si>", Pattern.DOTALL).matcher(strings);
            while (si.find()) {
                StringBuilder text = new StringBuilder();
                Matcher t = Pattern.compile("<t[^>]*>(.*?)</t>", Pattern.DOTALL).matcher(si.group(1));
                while (t.find()) {
                    text.append(t.group(1));
                }
                shared.add(text.toString());
            }
        }
        String[] fields = {"receiverName", "receiverMobile", "receiverProv", "receiverCity", "receiverArea", "receiverAddress"};
        JsonArray answer = new JsonArray();
        Matcher row = Pattern.compile("<row[^>]*>(.*?)</row>", Pattern.DOTALL).matcher(sheet);
        boolean header = true;
        while (row.find()) {
            if (header) {
                header = false;
                continue;
            }
            JsonObject bean = new JsonObject();
            Matcher cell = Pattern.compile("<c r=\"([A-Z]+)\\d+\"([^>]*)>(?:<v>(.*?)</v>|<is><t>(.*?)</t></is>)</c>", Pattern.DOTALL).matcher(row.group(1));
            while (cell.find()) {
                int column = cell.group(1).charAt(0) - 'A';
                if (column >= fields.length) {
                    continue;
                }
                String value = cell.group(3) != null ? cell.group(3) : cell.group(4);
                if (cell.group(2).contains("t=\"s\"")) {
                    value = shared.get(Integer.parseInt(value));
                }
                bean.addProperty(fields[column], value);
            }
            if (bean.size() > 0) {
                answer.add(bean);
            }
        }
        return Reply.ok(answer);
    }
}

// Backend stand-in (the app's company server can't be had): the home tab's queries and lists (HomeApi, HomeLinkApi, BusinessApi parts).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Traces are the uploaded "scans" rows of a waybill (waybillNo, opCode, opTime/scanTime, orgName,
 * empName, remark), newest first. Deliveries are rows of "deliveries" (empCode, waybillNo, status
 * "0" to deliver / "1" signed / "2" problem / "3" put in a locker, receiver fields, and the number
 * to call for it where one is kept: phoneType, phone, safetyMark, title, comment). Notices are
 * "notices" (userId, read "1" once read), reminders "reminders" (userCode). Common customers are
 * "customers" (empCode), agreement customers "agreementCustomers" (empCode), protocol customers
 * "protocolCustomers" (empCode) and their applies "protocolApplies". Network points are
 * "organizes", lockers "fcboxes", bottom sheets "bottomSheets" (employeeCode), freight to collect
 * "freightCollects" (billCode, amount), cash on delivery "cods" (billCode, codAmount), safe numbers
 * bound for calls "safeNumbers" (mobile, phone, waybillNo).
 */
public class HomeQueryApiHandler implements Api {

    private static final String[] TAB_CODES = {"710", "795", "410", "790"};

    @Override
    public void routes(Router router) {
        router.on("/face-kdzs/order/getTraceListByWaybillNo", (req, store) -> Reply.ok(traces(store, req.param("waybillNo"))));
        router.on("/face-kdzs/order/getOrderByWaybillNo", HomeQueryApiHandler::orderByWaybillNo);
        router.on("/face-sxz/order/getDeliveryDetail", (req, store) -> Reply.ok(store.first("deliveries", Store.eq("waybillNo", req.param("waybillNo")))));
        // the deliveries of the comma-joined waybill numbers (the e-sign pad's parcel list); numbers without one are left out
        router.on("/face-sxz/order/getBatchDeliveryDetail", (req, store) -> Reply.ok(store.find("deliveries",
                row -> java.util.Arrays.asList(String.valueOf(req.param("deliveryIds")).split(",")).contains(Store.str(row, "waybillNo")))));
        router.on("/face-push/push/notice/searchList", HomeQueryApiHandler::notices);
        router.on("/face-push/push/notice/read", HomeQueryApiHandler::readNotice);
        router.on("/face-push/push/notice/readAll", HomeQueryApiHandler::readNotice);
        router.link("GET_UNREADAPP_MESSAGE", HomeQueryApiHandler::reminders);
        router.link("QUERY_DELIVERY_LIST", HomeQueryApiHandler::deliveryList);
        router.link("SXZ_COD_QUERY", HomeQueryApiHandler::cods);
        router.on("/face-sxz/freightCollect/getByBillCodes", HomeQueryApiHandler::freightCollects);
        router.on("/face-sxz/customer/normal/create", (req, store) -> saveCustomer(req, store, "customers", true));
        router.on("/face-sxz/customer/normal/update", (req, store) -> saveCustomer(req, store, "customers", false));
        router.on("/face-sxz/customer/normal/delete", HomeQueryApiHandler::deleteCustomer);
        router.on("/face-sxz/customer/normal/search", HomeQueryApiHandler::searchCustomers);
        router.on("/face-sxz/customer/protocol/create", (req, store) -> saveCustomer(req, store, "agreementCustomers", true));
        router.on("/face-sxz/customer/protocol/update", (req, store) -> saveCustomer(req, store, "agreementCustomers", false));
        router.on("/face-sxz/customer/protocol", (req, store) -> mine(req, store, "agreementCustomers"));
        router.on("/face-sxz/protocol/customer/list", HomeQueryApiHandler::protocolCustomers);
        router.on("/face-sxz/protocol/customer/applyList", (req, store) -> mineList(req, store, "protocolApplies"));
        router.on("/face-sxz/protocol/customer/create", (req, store) -> saveCustomer(req, store, "protocolApplies", true));
        router.on("/face-sxz/protocol/customer/qrCode", HomeQueryApiHandler::qrCode);
        router.on("/face-sxz/protocol/customer/detail", (req, store) -> mineOne(req, store, "protocolCustomers", Store.eq("customerCode", req.param("customerCode"))));
        router.on("/face-sxz/protocol/customer/applyDetail", (req, store) -> mineOne(req, store, "protocolApplies", Store.eq("id", req.param("id"))));
        router.on("/face-sxz/protocol/customer/check", HomeQueryApiHandler::checkApply);
        router.on("/face-app/basicInfo/searchOrganize", HomeQueryApiHandler::organizes);
        router.on("/face-app/basicInfo/fuzzySearchNearOrganizeAndFcbox", HomeQueryApiHandler::lockers);
        router.on("/face-sxz/bottomSheet/list", HomeQueryApiHandler::bottomSheets);
        router.on("/face-sxz/magic/getMobileByBillCode", HomeQueryApiHandler::receiverPhone);
        router.on("/sto-security-mobile/safeNo/getSafeNo", HomeQueryApiHandler::safeNo);
    }

    private static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * The number to call for the waybill: the type and number stored with its delivery row
     * (phoneType, phone, and safetyMark, title, comment for the call dialog); where none is stored,
     * the receiver's number masked, which the courier completes (ORIGINAL).
     */
    static Object receiverPhone(Req req, Store store) {
        JsonObject row = store.first("deliveries", Store.eq("waybillNo", req.param("waybillNo")));
        if (Store.str(row, "phoneType") != null) {
            JsonObject stored = new JsonObject();
            for (String field : new String[]{"phoneType", "phone", "safetyMark", "title", "comment"}) {
                stored.add(field, row.get(field));
            }
            return Reply.ok(stored);
        }
        String mobile = Store.str(row, "receiverMobile");
        if (mobile == null || mobile.length() != 11) {
            return Reply.fail("001", "未查询到收件人号码");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("phoneType", "ORIGINAL");
        bean.addProperty("phone", masked(mobile));
        return Reply.ok(bean);
    }

    /**
     * A completed number that is the receiver's of the waybill gets a safe number bound to it
     * ("safeNumbers" rows: mobile, phone, waybillNo); another number is asked again ("4001").
     */
    static Object safeNo(Req req, Store store) {
        String mobile = Store.str(store.first("deliveries", Store.eq("waybillNo", req.param("mailNo"))), "receiverMobile");
        if (mobile == null || !mobile.equals(req.param("mobile"))) {
            JsonObject again = Reply.fail("4001", "号码有误，请重新补全");
            again.addProperty("data", mobile == null ? "" : masked(mobile));
            return again;
        }
        JsonObject bound = store.first("safeNumbers", Store.eq("mobile", mobile));
        if (bound == null) {
            bound = new JsonObject();
            bound.addProperty("mobile", mobile);
            bound.addProperty("phone", String.format("170%08d", store.count("safeNumbers", row -> true) + 1));
            bound.addProperty("waybillNo", req.param("mailNo"));
            store.insert("safeNumbers", bound);
        }
        return Reply.ok(Store.str(bound, "phone"));
    }

    static String opName(String opCode) {
        switch (opCode == null ? "" : opCode) {
            case "110": return "收件";
            case "210": return "发件";
            case "520": return "到件";
            case "710": return "派件";
            case "795": return "签收";
            case "410": return "问题件";
            case "790": return "代收点签收";
            default: return opCode;
        }
    }

    static List<JsonObject> traces(Store store, String waybillNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject scan : store.find("scans", Store.eq("waybillNo", waybillNo))) {
            JsonObject t = new JsonObject();
            t.addProperty("waybillNo", waybillNo);
            t.addProperty("scanType", opName(Store.str(scan, "opCode")));
            t.addProperty("scanDate", time(scan));
            t.addProperty("uploadSiteName", Store.str(scan, "orgName"));
            t.addProperty("employeeName", Store.str(scan, "empName"));
            t.addProperty("memo", Store.str(scan, "remark"));
            out.add(t);
        }
        out.sort((a, b) -> String.valueOf(Store.str(b, "scanDate")).compareTo(String.valueOf(Store.str(a, "scanDate"))));
        return out;
    }

    private static String time(JsonObject scan) {
        String t = Store.str(scan, "opTime");
        if (t == null) {
            t = Store.str(scan, "scanTime");
        }
        if (t != null && t.matches("\\d{12,}")) {
            t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(t)));
        }
        return t;
    }

    static Object orderByWaybillNo(Req req, Store store) {
        String waybillNo = req.param("waybillNo");
        JsonObject detail = new JsonObject();
        detail.add("orderInfo", Reply.tree(store.first("orders", Store.eq("billCode", waybillNo))));
        detail.add("traceList", Reply.tree(traces(store, waybillNo)));
        return Reply.ok(detail);
    }

    static int intParam(Req req, String name, int def) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int start = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        return rows.subList(start, Math.min(rows.size(), start + pageSize));
    }

    private static JsonObject listOf(List<JsonObject> rows) {
        JsonObject page = new JsonObject();
        page.add("list", Reply.tree(rows));
        return page;
    }

    static Object notices(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        List<JsonObject> rows = new ArrayList<>(store.find("notices", Store.eq("userId", Store.str(user, "id"))));
        Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : page(rows, intParam(req, "pageNum", 1), intParam(req, "pageSize", 20))) {
            JsonObject n = row.deepCopy();
            n.addProperty("readStatus", "1".equals(Store.str(row, "read")) ? 1 : 0);
            out.add(n);
        }
        return Reply.ok(listOf(out));
    }

    static Object readNotice(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        String id = req.param("id");
        Predicate<JsonObject> mine = Store.eq("userId", Store.str(user, "id"));
        for (JsonObject row : store.find("notices", id == null ? mine : mine.and(Store.eq("id", id)))) {
            row.addProperty("read", "1");
        }
        return Reply.ok("");
    }

    static Object reminders(Req req, Store store) {
        JsonObject data = new JsonObject();
        data.add("data", Reply.tree(store.find("reminders", Store.eq("userCode", req.param("userCode")))));
        return Reply.linkOk(data);
    }

    static Object deliveryList(Req req, Store store) {
        String empCode = req.param("empCode");
        String status = String.valueOf(Arrays.asList(TAB_CODES).indexOf(req.param("scanType")));
        String keyword = req.param("keyword");
        List<JsonObject> rows = store.find("deliveries", Store.eq("empCode", empCode).and(Store.eq("status", status)).and(row -> keyword == null || keyword.isEmpty()
                || contains(row, "waybillNo", keyword) || contains(row, "receiverMobile", keyword) || contains(row, "receiverAddress", keyword)));
        int pageSize = 20;
        JsonObject bean = new JsonObject();
        bean.add("records", Reply.tree(page(rows, intParam(req, "currentPage", 0) + 1, pageSize)));
        bean.addProperty("pageSize", String.valueOf(pageSize));
        bean.addProperty("totalSize", String.valueOf(rows.size()));
        return Reply.linkOk(bean);
    }

    private static boolean contains(JsonObject row, String field, String keyword) {
        String v = Store.str(row, field);
        return v != null && v.contains(keyword);
    }

    static Object cods(Req req, Store store) {
        JsonArray out = new JsonArray();
        JsonElement cods = req.content().get("cods");
        if (cods != null && cods.isJsonArray()) {
            for (JsonElement e : cods.getAsJsonArray()) {
                String billCode = Store.str(e.getAsJsonObject(), "billCode");
                JsonObject cod = store.first("cods", Store.eq("billCode", billCode));
                JsonObject item = new JsonObject();
                item.addProperty("billCode", billCode);
                item.addProperty("success", "true");
                item.addProperty("codAmount", cod == null ? "0" : Store.str(cod, "codAmount"));
                out.add(item);
            }
        }
        return Reply.linkOk(out);
    }

    static Object freightCollects(Req req, Store store) {
        String codes = req.param("billCodes");
        List<String> wanted = codes == null ? Collections.emptyList() : Arrays.asList(codes.split(","));
        JsonObject data = new JsonObject();
        data.add("data", Reply.tree(store.find("freightCollects", row -> wanted.contains(Store.str(row, "billCode")))));
        return Reply.ok(data);
    }

    static Object saveCustomer(Req req, Store store, String table, boolean create) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        JsonObject row;
        if (create) {
            row = req.body.deepCopy();
            row.remove("id");
            row.addProperty("empCode", Store.str(user, "code"));
            store.insert(table, row);
        } else {
            row = store.first(table, Store.eq("id", req.param("id")).and(Store.eq("empCode", Store.str(user, "code"))));
            if (row == null) {
                return Reply.fail("001", "客户不存在");
            }
            for (String field : req.body.keySet()) {
                if (!"id".equals(field) && !"empCode".equals(field)) {
                    row.add(field, req.body.get(field));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Store.str(row, "id"));
        return Reply.ok(answer);
    }

    static Object deleteCustomer(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        boolean removed = store.remove("customers", Store.eq("id", req.param("id")).and(Store.eq("empCode", Store.str(user, "code"))));
        return removed ? Reply.ok(null) : Reply.fail("001", "客户不存在");
    }

    static Object searchCustomers(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        String name = req.param("name");
        String phone = req.param("phone");
        List<JsonObject> rows = store.find("customers", Store.eq("empCode", Store.str(user, "code"))
                .and(row -> name == null || name.isEmpty() || contains(row, "name", name))
                .and(row -> phone == null || phone.isEmpty() || contains(row, "phone", phone)));
        return Reply.ok(listOf(page(rows, intParam(req, "pageNum", 1), intParam(req, "pageSize", 20))));
    }

    static Object mine(Req req, Store store, String table) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        List<JsonObject> rows = store.find(table, Store.eq("empCode", Store.str(user, "code")));
        return Reply.ok(listOf(page(rows, intParam(req, "pageNum", 1), intParam(req, "pageSize", 20))));
    }

    static Object mineList(Req req, Store store, String table) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        return Reply.ok(store.find(table, Store.eq("empCode", Store.str(user, "code"))));
    }

    /** The signed-in courier's row of the table that the filter finds. */
    static Object mineOne(Req req, Store store, String table, Predicate<JsonObject> filter) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        JsonObject row = store.first(table, filter.and(Store.eq("empCode", Store.str(user, "code"))));
        return row == null ? Reply.fail("001", "客户不存在") : Reply.ok(row);
    }

    /**
     * The audit of an apply: auditState "1" agreed or "0" refused (with refuseReason), the
     * balance mode and whether it applied for e-waybills (blElecCustomer) as sent.
     */
    static Object checkApply(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        JsonObject apply = store.first("protocolApplies", Store.eq("id", req.param("id")).and(Store.eq("empCode", Store.str(user, "code"))));
        if (apply == null) {
            return Reply.fail("001", "申请不存在");
        }
        apply.addProperty("auditState", req.param("auditState"));
        apply.addProperty("balanceMode", req.param("balanceMode"));
        apply.addProperty("blElecCustomer", req.param("isApplyElec"));
        apply.addProperty("refuseReason", req.param("refuseReason"));
        return Reply.ok(null);
    }

    static Object protocolCustomers(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        List<JsonObject> rows = store.find("protocolCustomers", Store.eq("empCode", Store.str(user, "code")));
        JsonObject bean = new JsonObject();
        bean.addProperty("totalRows", rows.size());
        bean.add("customerList", Reply.tree(page(rows, intParam(req, "pageIndex", 1), intParam(req, "pageSize", 20))));
        return Reply.ok(bean);
    }

    static Object qrCode(Req req, Store store) {
        JsonObject user = req.user(store);
        return user == null ? Reply.notSignedIn(false) : Reply.ok(Store.str(user, "companyCode") + "-" + Store.str(user, "code"));
    }

    static Object organizes(Req req, Store store) {
        String cityId = req.param("cityId");
        String districtId = req.param("districtId");
        List<JsonObject> rows = store.find("organizes", row -> (cityId == null || cityId.equals(Store.str(row, "cityId")))
                && (districtId == null || districtId.equals(Store.str(row, "districtId"))));
        return Reply.ok(listOf(page(rows, intParam(req, "pageNum", 1), intParam(req, "pageSize", 20))));
    }

    /** Lockers within distanceRange metres of the asked position. */
    static Object lockers(Req req, Store store) {
        double lon = Double.parseDouble(req.param("longitude"));
        double lat = Double.parseDouble(req.param("latitude"));
        double range = Double.parseDouble(req.param("distanceRange"));
        return Reply.ok(store.find("fcboxes", row -> metres(lat, lon, Double.parseDouble(Store.str(row, "latitude")), Double.parseDouble(Store.str(row, "longitude"))) <= range));
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The day (yyyy-MM-dd) of a time given as text or as epoch milliseconds, "" when absent. */
    private static String day(String time) {
        if (time != null && time.matches("\\d{12,}")) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time)));
        }
        return time == null ? "" : time.substring(0, Math.min(10, time.length()));
    }

    /** The employee's sheets of the waybill and of the days from startDate to endDate (yyyy-MM-dd) where sent. */
    static Object bottomSheets(Req req, Store store) {
        String waybill = req.param("waybillNumber");
        String start = req.param("startDate");
        String end = req.param("endDate");
        List<JsonObject> rows = store.find("bottomSheets", Store.eq("employeeCode", req.param("employeeCode"))
                .and(row -> waybill == null || contains(row, "waybillNumber", waybill))
                .and(row -> start == null || day(Store.str(row, "createTime")).compareTo(start) >= 0)
                .and(row -> end == null || day(Store.str(row, "createTime")).compareTo(end) <= 0));
        int pageNum = intParam(req, "pageNum", 1);
        int pageSize = intParam(req, "pageSize", 20);
        JsonObject bean = new JsonObject();
        bean.addProperty("isFirstPage", pageNum == 1);
        bean.addProperty("hasNextPage", pageNum * pageSize < rows.size());
        bean.addProperty("total", rows.size());
        bean.add("list", Reply.tree(page(rows, pageNum, pageSize)));
        return Reply.ok(bean);
    }
}

// Backend stand-in (the app's company server can't be had): sender real-name (BusinessApi's real-name calls).
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * "realnameCustomers": one row a sender (mobile, name, valididcardType, valididcardCode, sex,
 * addressDetailed), kept up to date by each registration. "realnameRecords": one row a
 * registered waybill or order (empCode, name, mobile, mailNo, status "1", sysCreatetime).
 * "aydRealnames": the real-name rows of the AnYiDi partner, one a sender's code (code, name,
 * phone, sid), as the partner answers the code that a sender shows.
 */
public class RealnameApiHandler implements Api {

    @Override
    public void routes(Router r) {
        // the site's customers (rows of "siteCustomers": orgCode, customerCode, customerName)
        r.on("/face-sxz/real/customer/list", (req, store) -> Reply.ok(store.find("siteCustomers", Store.eq("orgCode", req.param("orgCode")))));
        r.on("/face-sxz/real/customer/individual", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            JsonArray mails = req.body.has("mailList") ? req.body.getAsJsonArray("mailList") : new JsonArray();
            List<String> waybills = new ArrayList<>();
            for (JsonElement mail : mails) {
                waybills.add(Store.str(mail.getAsJsonObject(), "waybillNo"));
            }
            return register(req, store, Store.str(user, "code"), waybills);
        });
        r.on("/face-sxz/real/batchAuth", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            List<String> orders = new ArrayList<>();
            if (req.body.has("orderNoList") && req.body.get("orderNoList").isJsonArray()) {
                for (JsonElement orderNo : req.body.getAsJsonArray("orderNoList")) {
                    orders.add(orderNo.getAsString());
                }
            }
            if (orders.isEmpty() && req.param("orderNo") != null) {
                orders.add(req.param("orderNo"));
            }
            return register(req, store, Store.str(user, "code"), orders);
        });
        r.on("/face-sxz/real/findByMobile", (req, store) -> {
            JsonObject customer = store.first("realnameCustomers", Store.eq("mobile", req.param("mobile")));
            if (customer == null) {
                return Reply.ok(null);
            }
            JsonObject answer = customer.deepCopy();
            answer.addProperty("mobilephone", Store.str(customer, "mobile"));
            return Reply.ok(answer);
        });
        r.on("/face-sxz/real/record/list", (req, store) -> {
            JsonObject user = req.user(store);
            if (user == null) {
                return Reply.notSignedIn(false);
            }
            String key = req.param("key");
            List<JsonObject> rows = store.find("realnameRecords", Store.eq("empCode", Store.str(user, "code"))
                    .and(row -> key == null || key.isEmpty() || contains(row, key, "name", "mailNo", "mobile")));
            Collections.reverse(rows);
            JsonObject records = page(req, rows);
            JsonObject answer = new JsonObject();
            answer.addProperty("total", rows.size());
            answer.addProperty("fail", (int) rows.stream().filter(row -> !"1".equals(Store.str(row, "status"))).count());
            answer.add("records", records);
            return Reply.ok(answer);
        });
        r.on("/face-sxz/real/record/fuzzyQuery", (req, store) -> {
            String key = req.param("key");
            List<JsonObject> rows = store.find("realnameCustomers",
                    row -> key == null || key.isEmpty() || contains(row, key, "name", "mobile"));
            return Reply.ok(page(req, rows));
        });
        r.on("/face-sxz/real/ayd/info", (req, store) -> {
            JsonObject sender = store.first("aydRealnames", Store.eq("code", req.param("fileUrl")));
            return sender == null ? Reply.fail("001", "未识别到实名信息") : Reply.ok(sender);
        });
    }

    private static Object register(Req req, Store store, String emp, List<String> waybills) {
        String name = req.param("name");
        String mobile = req.param("mobile");
        String code = req.param("valididcardCode");
        if (name == null || name.isEmpty() || mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.fail("001", "请输入正确的姓名和手机号");
        }
        if (code == null || code.isEmpty() || ("01".equals(req.param("valididcardType")) && !code.matches("\\d{17}[\\dXx]"))) {
            return Reply.fail("001", "请输入正确的证件号码");
        }
        if (waybills.isEmpty()) {
            return Reply.fail("001", "请扫描或手动输入运单号");
        }
        store.remove("realnameCustomers", Store.eq("valididcardCode", code).or(Store.eq("mobile", mobile)));
        JsonObject customer = new JsonObject();
        for (String field : new String[]{"mobile", "name", "valididcardType", "valididcardCode", "sex", "addressDetailed"}) {
            customer.addProperty(field, req.param(field));
        }
        store.insert("realnameCustomers", customer);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (String waybill : waybills) {
            store.remove("realnameRecords", Store.eq("empCode", emp).and(Store.eq("mailNo", waybill)));
            JsonObject record = new JsonObject();
            record.addProperty("empCode", emp);
            record.addProperty("name", name);
            record.addProperty("mobile", mobile);
            record.addProperty("mailNo", waybill);
            record.addProperty("status", "1");
            record.addProperty("sysCreatetime", time);
            store.insert("realnameRecords", record);
        }
        return Reply.ok(null);
    }

    private static boolean contains(JsonObject row, String key, String... fields) {
        for (String field : fields) {
            String value = Store.str(row, field);
            if (value != null && value.contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject page(Req req, List<JsonObject> rows) {
        int pageNum = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
        int pageSize = req.param("pageSize") == null ? rows.size() : Integer.parseInt(req.param("pageSize"));
        int start = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("list", Reply.tree(rows.subList(start, Math.min(rows.size(), start + pageSize))));
        return page;
    }
}

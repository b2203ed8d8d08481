// Backend stand-in (the app's company server can't be had): home screen data (HomeApi).
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Start ad: the last row of "startPages". Banners: rows of "banners" with the asked position.
 * News: rows of "news".
 * Agreement-customer applies: rows of "protocolApplies" (empCode, status "0" pending). Notices:
 * rows of "notices" (userId, read "1" once read). Float notes: "notifyContents" by pageCode.
 * Order counts: rows of "orders" (empCode, status "0" unfinished / "1" completed / "2" cancelled,
 * printTag, bindBillCodeDate, cancelDate). Activity pings go to "activeUsers", courier positions
 * to "locations".
 */
public class HomeApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-app/startPage", (req, store) -> {
            List<JsonObject> pages = store.rows("startPages");
            return Reply.ok(pages.isEmpty() ? null : pages.get(pages.size() - 1));
        });
        router.on("/face-app/news/getBanners", (req, store) -> Reply.ok(store.find("banners", Store.eq("position", req.param("position")))));
        router.on("/face-app/news/getNewsList", HomeApiHandler::newsList);
        router.on("/face-app/news/getById/{id}", (req, store) -> Reply.ok(store.first("news", Store.eq("id", req.param("id")))));
        for (String path : new String[]{"/face-app/news/getAdvById/{id}", "/face-app/news/getBannerDetail/{id}"}) {
            router.on(path, (req, store) -> Reply.ok(store.first("banners", Store.eq("id", req.param("id")))));
        }
        router.on("/face-sxz/protocol/customer/applyCount", HomeApiHandler::applyCount);
        router.on("/face-app/user/userIsActive", HomeApiHandler::active);
        router.on("/face-sxz/task/order/register/open", HomeApiHandler::active);
        router.on("/face-sxz/notify/content", (req, store) -> Reply.ok(store.first("notifyContents", Store.eq("pageCode", req.param("pageCode")))));
        router.on("/face-push/push/notice/get/unRead", HomeApiHandler::unRead);
        router.on("/face-sxz-collect/order/getOrderCount", (req, store) -> Reply.ok(orderCount(store, req.param("empCode"))));
        router.on("/face-sxz-collect/order/count", (req, store) -> Reply.ok(orderCount(store, req.param("empCode"))));
        router.on("/face-order/schedule/addEmpLocation", (req, store) -> {
            JsonObject location = new JsonObject();
            for (String name : req.query.keySet()) {
                location.addProperty(name, req.query.get(name));
            }
            location.addProperty("time", System.currentTimeMillis());
            return Reply.ok(Store.str(store.insert("locations", location), "id"));
        });
    }

    /**
     * A page of "news", newest first: {"list": [...]}.
     */
    static Object newsList(Req req, Store store) {
        List<JsonObject> news = new ArrayList<>(store.rows("news"));
        Collections.reverse(news);
        int pageNum = Integer.parseInt(req.param("pageNum"));
        int pageSize = Integer.parseInt(req.param("pageSize"));
        int start = Math.min(news.size(), (pageNum - 1) * pageSize);
        JsonObject page = new JsonObject();
        page.add("list", Reply.tree(news.subList(start, Math.min(news.size(), start + pageSize))));
        return Reply.ok(page);
    }

    static Object applyCount(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        String code = Store.str(user, "code");
        return Reply.ok(String.valueOf(store.count("protocolApplies", Store.eq("empCode", code).and(Store.eq("status", "0")))));
    }

    static Object active(Req req, Store store) {
        JsonObject ping = req.body.deepCopy();
        for (String name : req.query.keySet()) {
            ping.addProperty(name, req.query.get(name));
        }
        ping.addProperty("time", System.currentTimeMillis());
        store.insert("activeUsers", ping);
        return Reply.ok(null);
    }

    static Object unRead(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.notSignedIn(false);
        }
        int unread = store.count("notices", Store.eq("userId", Store.str(user, "id")).and(row -> !"1".equals(Store.str(row, "read"))));
        return Reply.ok(unread > 0 ? "1" : "0");
    }

    /**
     * CountEntity of the employee's orders and deliveries.
     */
    static JsonObject orderCount(Store store, String empCode) {
        List<JsonObject> orders = store.find("orders", Store.eq("empCode", empCode));
        int unfinished = 0;
        int completed = 0;
        int canceled = 0;
        int todayFinished = 0;
        int todayCanceled = 0;
        int printed = 0;
        for (JsonObject order : orders) {
            String status = Store.str(order, "status");
            if ("0".equals(status)) {
                unfinished++;
            } else if ("1".equals(status)) {
                completed++;
                if (Store.isToday(order, "bindBillCodeDate")) {
                    todayFinished++;
                }
                if (order.has("printTag") && order.get("printTag").getAsBoolean()) {
                    printed++;
                }
            } else if ("2".equals(status)) {
                canceled++;
                if (Store.isToday(order, "cancelDate")) {
                    todayCanceled++;
                }
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("unfinishedCount", unfinished);
        count.addProperty("completedCount", completed);
        count.addProperty("canceledCount", canceled);
        count.addProperty("todayFinishedCount", todayFinished);
        count.addProperty("todayCanceledCount", todayCanceled);
        count.addProperty("completedAndPrintedCount", printed);
        count.addProperty("completedAndUnPrintedCount", completed - printed);
        count.addProperty("deliveryCount", store.count("deliveries", Store.eq("empCode", empCode).and(Store.eq("status", "0"))));
        count.addProperty("signedCount", store.count("deliveries", Store.eq("empCode", empCode).and(Store.eq("status", "1"))));
        return count;
    }
}

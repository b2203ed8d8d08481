// Backend stand-in (the app's company server can't be had): link gateway operations of HomeLinkApi.
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

/**
 * SXZ_ORDER_COUNT answers the order counts (see HomeApiHandler). QUERY_DELIVERY_COUNT counts the
 * employee's rows of "deliveries" by status ("0" to deliver, "1" signed, "2" problem, "3" put in
 * a locker) and the collection scans ("scans" rows with opCode "710") of today.
 */
public class HomeLinkApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.link("SXZ_ORDER_COUNT", (req, store) -> Reply.linkOk(HomeApiHandler.orderCount(store, req.param("empCode"))));
        router.link("QUERY_DELIVERY_COUNT", HomeLinkApiHandler::deliveryCount);
    }

    static Object deliveryCount(Req req, Store store) {
        String empCode = req.param("empCode");
        JsonObject count = new JsonObject();
        count.addProperty("deliveryCount", String.valueOf(deliveries(store, empCode, "0")));
        count.addProperty("signedCount", String.valueOf(deliveries(store, empCode, "1")));
        count.addProperty("problemCount", String.valueOf(deliveries(store, empCode, "2")));
        count.addProperty("pjrgCount", String.valueOf(deliveries(store, empCode, "3")));
        count.addProperty("collectCount", String.valueOf(store.count("scans",
                Store.eq("empCode", empCode).and(Store.eq("opCode", "710")).and(row -> Store.isToday(row, "scanTime")))));
        return Reply.linkOk(count);
    }

    private static int deliveries(Store store, String empCode, String status) {
        return store.count("deliveries", Store.eq("empCode", empCode).and(Store.eq("status", status)));
    }
}

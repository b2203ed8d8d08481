// Backend stand-in (the app's company server can't be had): the universal scan result of a waybill.
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * "/face-sxz/scan/order_info" (CommonApi.commScan) answers from what the store holds about the
 * waybill: its title (intercepted, problem parcel, new order or the last scan's operation), the
 * pickup order's receiver, the last uploaded scan as the track, and the actions that fit; a
 * waybill it knows nothing of is not found. "/face-sxz/scan/chkLatestStatus" (BusinessApi) names
 * the operation of the waybill's last uploaded scan (empty without one).
 */
public class CommScanApiHandler implements Api {

    @Override
    public void routes(Router router) {
        router.on("/face-sxz/scan/order_info", (req, store) -> {
            JsonArray result = result(store, req.param("waybillNo"));
            return result.size() == 0 ? Reply.linkFail("001", "未查询到该运单信息") : Reply.ok(result);
        });
        router.on("/face-sxz/scan/chkLatestStatus", (req, store) -> {
            List<JsonObject> scans = store.find("scans", Store.eq("waybillNo", req.param("billCode")));
            JsonObject status = new JsonObject();
            status.addProperty("billCode", req.param("billCode"));
            status.addProperty("latestBillState", scans.isEmpty() ? "" : operation(Store.str(scans.get(scans.size() - 1), "opCode")));
            return Reply.ok(status);
        });
    }

    static JsonArray result(Store store, String waybillNo) {
        JsonArray list = new JsonArray();
        JsonObject order = store.first("orders", Store.eq("billCode", waybillNo));
        List<JsonObject> scans = store.find("scans", Store.eq("waybillNo", waybillNo));
        boolean intercepted = DataHandleApiHandler.interceptStatus(store, waybillNo).get("interceptIsOrNot").getAsBoolean();
        if (order == null && scans.isEmpty() && !intercepted) {
            return list;
        }
        JsonObject last = scans.isEmpty() ? null : scans.get(scans.size() - 1);
        String title;
        if (intercepted) {
            title = "拦截件";
        } else if (store.first("scans", Store.eq("waybillNo", waybillNo).and(Store.eq("opCode", "410"))) != null) {
            title = "问题件";
        } else if (last == null) {
            title = "新订单";
        } else {
            title = operation(Store.str(last, "opCode"));
        }
        JsonObject bean = new JsonObject();
        JsonObject titleBean = new JsonObject();
        titleBean.addProperty("value", title);
        titleBean.add("tags", new JsonArray());
        bean.add("title", titleBean);
        JsonArray actions = new JsonArray();
        if (order != null) {
            JsonObject user = new JsonObject();
            user.addProperty("address", join(Store.str(order, "receiverProv"), Store.str(order, "receiverCity"),
                    Store.str(order, "receiverArea"), Store.str(order, "receiverAddress")));
            user.addProperty("userName", Store.str(order, "receiverName"));
            user.addProperty("mobile", Store.str(order, "receiverMobile"));
            user.addProperty("orderId", Store.str(order, "orderId"));
            bean.add("userInfo", user);
            actions.add(action("打印面单", "/order/info"));
        }
        if (last != null) {
            JsonObject traces = new JsonObject();
            traces.addProperty("title", operation(Store.str(last, "opCode")));
            traces.addProperty("value", Store.str(last, "opTime"));
            bean.add("traces", traces);
        }
        if (intercepted) {
            actions.add(action("确认拦截", ""));
        }
        bean.add("actionData", actions);
        list.add(bean);
        return list;
    }

    private static JsonObject action(String name, String route) {
        JsonObject action = new JsonObject();
        JsonObject display = new JsonObject();
        display.addProperty("value", name);
        action.add("display", display);
        action.addProperty("action", route);
        action.add("params", new JsonArray());
        action.addProperty("level", "1");
        action.addProperty("type", "1");
        return action;
    }

    private static String operation(String opCode) {
        if (opCode == null) {
            return "已扫描";
        }
        switch (opCode) {
            case "110":
            case "120":
                return "已收件";
            case "210":
                return "已发件";
            case "520":
                return "已到件";
            case "710":
                return "派件中";
            case "795":
            case "790":
                return "已签收";
            default:
                return "已扫描";
        }
    }

    private static String join(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                out.append(part);
            }
        }
        return out.toString();
    }
}

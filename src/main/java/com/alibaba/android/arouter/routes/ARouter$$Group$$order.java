package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.home.orders.OrdersDetailsUnFinishActivity;
import cn.jaldavo.sxz.ui.home.orders.ReceiveOrdersActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the group "order", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/info", RouteMeta.build(RouteType.ACTIVITY, OrdersDetailsUnFinishActivity.class, "/order/info", "order", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, -2147483648));
    atlas.put("/order/list", RouteMeta.build(RouteType.ACTIVITY, ReceiveOrdersActivity.class, "/order/list", "order", null, -1, -2147483648));
  }
}

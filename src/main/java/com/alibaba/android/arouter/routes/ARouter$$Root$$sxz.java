package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, as ARouter's compiler writes them.
 */
public class ARouter$$Root$$sxz implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("business", ARouter$$Group$$business.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("stage", ARouter$$Group$$stage.class);
    routes.put("sto", ARouter$$Group$$sto.class);
    routes.put("system", ARouter$$Group$$system.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}

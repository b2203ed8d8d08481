package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.home.NewsInfoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "news", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/news/info", RouteMeta.build(RouteType.ACTIVITY, NewsInfoActivity.class, "/news/info", "news", null, -1, -2147483648));
  }
}

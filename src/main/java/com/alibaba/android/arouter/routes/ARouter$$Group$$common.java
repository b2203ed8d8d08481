package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.home.H5Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "common", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/web?url=", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/common/web?url=", "common", null, -1, -2147483648));
  }
}

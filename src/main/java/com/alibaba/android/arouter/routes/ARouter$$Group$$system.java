/*
 * Registers the one route of the "system" group, MainActivity, into the atlas passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.MainActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$system implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key "/system/Main" has a capital M, while the path stored in the RouteMeta is
    // "/system/main".
    atlas.put("/system/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/system/main", "system", null, -1, -2147483648));
  }
}

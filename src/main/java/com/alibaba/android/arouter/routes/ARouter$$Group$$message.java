package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.home.NoticeActivity;
import cn.jaldavo.sxz.ui.home.messagecenter.MessageCenterActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "message", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/MessageCenter", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/messagecenter", "message", null, -1, -2147483648));
    atlas.put("/message/list", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/message/list", "message", null, -1, -2147483648));
  }
}

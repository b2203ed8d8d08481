package com.alibaba.android.arouter.routes;

import cn.jaldavo.sxz.ui.business.scan.handover.BatchHandOverDetailActy;
import cn.jaldavo.sxz.ui.business.scan.handover.HandOverUploadRecordActivity;
import cn.jaldavo.sxz.ui.business.scan.handover.StagePointActivity;
import cn.jaldavo.sxz.ui.business.scan.handover.StageScanActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "stage", as ARouter's compiler writes them.
 */
public class ARouter$$Group$$stage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/stage/scan/home", RouteMeta.build(RouteType.ACTIVITY, StageScanActivity.class, "/stage/scan/home", "stage", null, -1, -2147483648));
    atlas.put("/stage/scan/point", RouteMeta.build(RouteType.ACTIVITY, StagePointActivity.class, "/stage/scan/point", "stage", null, -1, -2147483648));
    atlas.put("/stage/scan/record", RouteMeta.build(RouteType.ACTIVITY, HandOverUploadRecordActivity.class, "/stage/scan/record", "stage", null, -1, -2147483648));
    atlas.put("/stage/scan/record/detail", RouteMeta.build(RouteType.ACTIVITY, BatchHandOverDetailActy.class, "/stage/scan/record/detail", "stage", null, -1, -2147483648));
  }
}

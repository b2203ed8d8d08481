package com.milavan.sdk.user.api;

import com.litesuits.http.request.param.HttpParam;

/**
 * 查询待上门订单数量
 */
public class QueryUnfinishOrderCountParam extends ApiBaseParam<QueryUnfinishOrderCountResponse> {

    @HttpParam("page_index")
    public int pageIndex;

    @HttpParam("page_size")
    public int pageSize;

    public QueryUnfinishOrderCountParam(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String methodName() {
        return "milavan.guoguo.graborder.unfinish.count";
    }
}

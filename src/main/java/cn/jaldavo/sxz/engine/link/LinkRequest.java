package cn.jaldavo.sxz.engine.link;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.ReqCodBean;
import cn.jaldavo.bean.resp.FreshBean;
import cn.jaldavo.bean.resp.FreshCheckResp;
import cn.jaldavo.bean.resp.RespCodBean;
import cn.jaldavo.sxz.StoHttpConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Scan-time checks sent through the link gateway.
 */
public class LinkRequest {

    private static String gatewayUrl() {
        return StoHttpConstant.EXPRESS.getHost() + "gateway/link.do";
    }

    private static LinkApi api() {
        return ApiFactory.getApiService(LinkApi.class);
    }

    /**
     * 代收货款查询
     */
    public static void checkCod(String requestId, ReqCodBean reqCodBean,
                                BaseResultCallBack<LinkHttpResult<List<RespCodBean.ResponseItemsBean>>> callBack) {
        HashMap<String, String> params = LinkManage.getLinkParams(LinkManage.ScanLinkValue, GsonUtils.toJson(reqCodBean), "SXZ_COD_QUERY");
        Call<LinkHttpResult<List<RespCodBean.ResponseItemsBean>>> call = api().checkCod(gatewayUrl(), params);
        HttpManager.getInstance().execute(call, requestId, callBack);
    }

    /**
     * CN单号校验
     */
    public static void checkCNOrder(String requestId, String waybillNo,
                                    BaseResultCallBack<LinkHttpResult<List<Object>>> callBack) {
        Map<String, Object> content = new HashMap<>();
        content.put("waybillNo", waybillNo);
        HashMap<String, String> params = LinkManage.getLinkParams(LinkManage.ScanLinkValue, GsonUtils.toJson(content), "SXZ_CN_ORDER_CHECK");
        Call<LinkHttpResult<List<Object>>> call = api().checkCNOrder(gatewayUrl(), params);
        HttpManager.getInstance().execute(call, requestId, callBack);
    }

    /**
     * 是否有生鲜件揽收权限
     */
    public static void isCanScanFresh(String requestId, String empCode,
                                      BaseResultCallBack<HttpResult<FreshBean>> callBack) {
        Map<String, Object> content = new HashMap<>();
        content.put("empCode", empCode);
        HashMap<String, String> params = LinkManage.getLinkParams(LinkManage.ScanLinkValue, GsonUtils.toJson(content), "SXZ_FRESH_PERMISSION");
        Call<HttpResult<FreshBean>> call = api().isCanScanFresh(gatewayUrl(), params);
        HttpManager.getInstance().execute(call, requestId, callBack);
    }

    /**
     * 运单生鲜件校验
     */
    public static void checkOrder(String requestId, String waybillNo, String opCode,
                                  BaseResultCallBack<HttpResult<FreshCheckResp>> callBack) {
        Map<String, Object> content = new HashMap<>();
        content.put("waybillNo", waybillNo);
        content.put("opCode", opCode);
        HashMap<String, String> params = LinkManage.getLinkParams(LinkManage.ScanLinkValue, GsonUtils.toJson(content), "SXZ_FRESH_CHECK");
        Call<HttpResult<FreshCheckResp>> call = api().checkOrder(gatewayUrl(), params);
        HttpManager.getInstance().execute(call, requestId, callBack);
    }
}

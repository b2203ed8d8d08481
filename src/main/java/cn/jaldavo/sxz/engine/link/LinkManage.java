package cn.jaldavo.sxz.engine.link;

import cn.jaldavo.intercept.utils.DigestKeyUtil;
import cn.jaldavo.sxz.StoHttpConstant;

import java.util.HashMap;

/**
 * Builds the form of a link gateway call: the JSON content, the api name, the sender and
 * receiver codes and the digest of the content signed with the app's secret key.
 */
public class LinkManage {

    public static final String HomeLinkValue = "sxz-order";
    public static final String ScanLinkValue = "sxz-scan";

    public static HashMap<String, String> getLinkParams(String toCode, String content, String apiName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("api_name", apiName);
        map.put("from_appkey", StoHttpConstant.EXPRESS.getAppId());
        map.put("from_code", StoHttpConstant.EXPRESS.getAppId());
        map.put("to_appkey", toCode);
        map.put("to_code", toCode);
        map.put("data_digest", DigestKeyUtil.calculateDigest(content, StoHttpConstant.EXPRESS.getSecretKey()));
        return map;
    }
}

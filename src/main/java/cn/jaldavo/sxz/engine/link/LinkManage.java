package cn.jaldavo.sxz.engine.link;

import android.util.Base64;

import cn.jaldavo.sxz.StoHttpConstant;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
        map.put("data_digest", digest(content + StoHttpConstant.EXPRESS.getSecretKey()));
        return map;
    }

    private static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(md5, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

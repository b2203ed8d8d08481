// Backend stand-in (the app's company server can't be had): the app's answer shapes.
package cn.jaldavo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * HttpResult: {"respCode":"000","resMessage":..,"data":..}; a failure has another respCode and
 * the message the app shows. Link gateway answers also carry success, errorCode and errorMsg.
 */
public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Reply() {
    }

    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("respCode", "000");
        answer.addProperty("resMessage", "成功");
        answer.add("data", tree(data));
        return answer;
    }

    public static JsonObject fail(String respCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("respCode", respCode);
        answer.addProperty("resMessage", message);
        return answer;
    }

    public static JsonObject linkOk(Object data) {
        JsonObject answer = ok(data);
        answer.addProperty("success", true);
        answer.addProperty("errorCode", "");
        answer.addProperty("errorMsg", "");
        return answer;
    }

    public static JsonObject linkFail(String errorCode, String message) {
        JsonObject answer = fail(errorCode, message);
        answer.addProperty("success", false);
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("errorMsg", message);
        return answer;
    }

    /**
     * The answer when the caller is not signed in (the app sends it back to login on "1000").
     */
    public static JsonObject notSignedIn(boolean link) {
        return link ? linkFail("1000", "登录已失效，请重新登录") : fail("1000", "登录已失效，请重新登录");
    }

    /**
     * A non-JSON answer (a stored file).
     */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static JsonElement tree(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }
}

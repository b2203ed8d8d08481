// Backend stand-in (the app's company server can't be had): one request as the handlers see it.
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Path (without repeated slashes), query parameters, headers (lower-case names) and the body:
 * a JSON body, or the fields of a form (the link gateway's "content" is parsed into "content").
 * raw keeps the body bytes for multipart uploads.
 */
public class Req {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> headers;
    public final JsonObject body;
    public final String contentType;
    public final byte[] raw;

    Req(String method, String path, Map<String, String> query, Map<String, String> headers,
        JsonObject body, String contentType, byte[] raw) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.raw = raw;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /**
     * A query parameter, else a top-level body field, else a field of the link content.
     */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        String value = Store.str(body, name);
        if (value == null && body.has("content") && body.get("content").isJsonObject()) {
            value = Store.str(body.getAsJsonObject("content"), name);
        }
        return value;
    }

    /**
     * The link gateway's content object (empty when there is none).
     */
    public JsonObject content() {
        return body.has("content") && body.get("content").isJsonObject() ? body.getAsJsonObject("content") : new JsonObject();
    }

    /**
     * The signed-in account that the "tokenId" header names, or null.
     */
    public JsonObject user(Store store) {
        String token = header("tokenId");
        return token == null ? null : store.first("users", Store.eq("token", token));
    }
}

// Backend stand-in (the app's company server can't be had): one request as the handlers see it.
package cn.jaldavo.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    public final Map<String, String> pathParams = new HashMap<>();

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

    /**
     * One part of a multipart body.
     */
    public static final class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    /**
     * The parts of a multipart/form-data body (empty for other bodies).
     */
    public List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || at < 0) {
            return parts;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Part part = new Part();
            for (String line : chunk.substring(0, split).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            String body = chunk.substring(split + 4);
            if (body.endsWith("\r\n")) {
                body = body.substring(0, body.length() - 2);
            }
            part.bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
        }
        return parts;
    }

    private static String attribute(String line, String name) {
        Matcher matcher = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return matcher.find() ? new String(matcher.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    /**
     * This server's own base URL as the caller reached it, ending in "/".
     */
    public String base() {
        return "http://" + header("Host") + "/";
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /**
     * A path parameter, else a query parameter, else a top-level body field, else a field of the
     * link content.
     */
    public String param(String name) {
        if (pathParams.containsKey(name)) {
            return pathParams.get(name);
        }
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

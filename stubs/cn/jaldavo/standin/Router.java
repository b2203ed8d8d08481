// Backend stand-in (the app's company server can't be had): endpoint table.
package cn.jaldavo.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints by path (leading slash, no host; a segment "{name}" matches any one segment and is
 * read with req.param("name")), and link gateway operations by api_name (posted to
 * "/gateway/link.do", or "/api/endpoint.do" by the intercept client).
 */
public class Router {

    final Map<String, Handler> paths = new HashMap<>();
    final Map<String, Handler> links = new HashMap<>();
    private final List<String> patterns = new ArrayList<>();

    static boolean isLink(String path) {
        return "/gateway/link.do".equals(path) || "/api/endpoint.do".equals(path);
    }

    public Router on(String path, Handler handler) {
        if (path.contains("{") && !paths.containsKey(path)) {
            patterns.add(path);
        }
        paths.put(path, handler);
        return this;
    }

    public Router link(String apiName, Handler handler) {
        links.put(apiName, handler);
        return this;
    }

    Handler find(Req req) {
        if (isLink(req.path)) {
            String apiName = req.header("api_name") != null ? req.header("api_name") : Store.str(req.body, "api_name");
            return apiName == null ? null : links.get(apiName);
        }
        Handler handler = paths.get(req.path);
        if (handler != null) {
            return handler;
        }
        String[] segments = req.path.split("/");
        for (String pattern : patterns) {
            String[] parts = pattern.split("/");
            if (parts.length != segments.length) {
                continue;
            }
            Map<String, String> bound = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    bound.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else {
                    match = parts[i].equals(segments[i]);
                }
            }
            if (match) {
                req.pathParams.putAll(bound);
                return paths.get(pattern);
            }
        }
        return null;
    }
}

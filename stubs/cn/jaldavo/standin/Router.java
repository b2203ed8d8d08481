// Backend stand-in (the app's company server can't be had): endpoint table.
package cn.jaldavo.standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints by path ("/face-app/startPage", leading slash, no host) and link gateway operations by
 * api_name (posted to "/gateway/link.do", or "/api/endpoint.do" by the intercept client).
 */
public class Router {

    static boolean isLink(String path) {
        return "/gateway/link.do".equals(path) || "/api/endpoint.do".equals(path);
    }

    final Map<String, Handler> paths = new HashMap<>();
    final Map<String, Handler> links = new HashMap<>();

    public Router on(String path, Handler handler) {
        paths.put(path, handler);
        return this;
    }

    public Router link(String apiName, Handler handler) {
        links.put(apiName, handler);
        return this;
    }
}

// Backend stand-in (the app's company server can't be had): endpoint table.
package cn.jaldavo.standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints by path ("/face-app/startPage", leading slash, no host) and link gateway operations by
 * api_name (all posted to "/gateway/link.do").
 */
public class Router {

    public static final String LINK_PATH = "/gateway/link.do";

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

// Backend stand-in (the app's company server can't be had): a plain HTTP server on 127.0.0.1
// that serves the app's endpoints from an in-memory store.
package cn.jaldavo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * start(port) binds 127.0.0.1 (port 0 takes a free one), returns the port and sets the system
 * properties "sxz.backend.host" and "sxz.backend.port" that the app reads its server address
 * from (StoHttpConstant). If "sxz.backend.seed" names a JSON file ({"table": [rows]}), its rows
 * are loaded into the store. Handler classes register with register(Api).
 */
public final class BackendServer {

    private static final Router ROUTER = new Router();
    private static final Store STORE = new Store();
    private static HttpServer server;

    static {
        register(new LoginApiHandler());
        register(new UserApiHandler());
        register(new CommonApiHandler());
        register(new HomeApiHandler());
        register(new HomeLinkApiHandler());
        register(new DataHandleApiHandler());
        register(new PestilenceApiHandler());
        register(new ScanRecordApiHandler());
        register(new CommScanApiHandler());
        register(new PrintApiHandler());
        register(new OrderApiHandler());
        register(new SmsAndCallApiHandler());
        register(new PayApiHandler());
        register(new RealnameApiHandler());
        register(new HomeQueryApiHandler());
        register(new SdkGatewayApiHandler());
        register(new MineApiHandler());
        register(new EBayApiHandler());
        register(new ScanScreensApiHandler());
        register(new ScanLicenceApiHandler());
    }

    private BackendServer() {
    }

    public static synchronized void register(Api api) {
        api.routes(ROUTER);
    }

    public static Store store() {
        return STORE;
    }

    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        String seed = System.getProperty("sxz.backend.seed");
        if (seed != null && !seed.isEmpty()) {
            STORE.loadFile(seed);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        int bound = server.getAddress().getPort();
        System.setProperty("sxz.backend.host", "127.0.0.1");
        System.setProperty("sxz.backend.port", String.valueOf(bound));
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(System.getProperty("sxz.backend.port", "8080"));
        System.out.println("backend stand-in on http://127.0.0.1:" + start(port) + "/");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Req req = read(exchange);
            Handler handler = ROUTER.find(req);
            if (handler == null) {
                status = 404;
                answer = Reply.fail("404", "接口不存在: " + req.path);
            } else {
                synchronized (STORE) {
                    answer = handler.handle(req, STORE);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = Reply.fail("500", "服务器异常: " + e);
        }
        byte[] bytes;
        if (answer instanceof Reply.Raw) {
            bytes = ((Reply.Raw) answer).bytes;
            exchange.getResponseHeaders().set("Content-Type", ((Reply.Raw) answer).contentType);
        } else {
            bytes = Reply.GSON.toJson(Reply.tree(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        // The raw target: a path starting "//" would otherwise be read as a host.
        String target = exchange.getRequestURI().toString();
        int mark = target.indexOf('?');
        String path = URLDecoder.decode(mark < 0 ? target : target.substring(0, mark), "UTF-8").replaceAll("/+", "/");
        Map<String, String> query = decodeForm(mark < 0 ? null : target.substring(mark + 1));
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
        }
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = headers.get("content-type") == null ? "" : headers.get("content-type");
        JsonObject body = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (contentType.startsWith("application/json") && !text.trim().isEmpty()) {
            JsonElement json = new JsonParser().parse(text);
            if (json.isJsonObject()) {
                body = json.getAsJsonObject();
            } else {
                body.add("list", json);
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> field : decodeForm(text).entrySet()) {
                body.addProperty(field.getKey(), field.getValue());
            }
            String content = Store.str(body, "content");
            if (content != null && content.trim().startsWith("{")) {
                body.add("content", new JsonParser().parse(content));
            }
        }
        return new Req(exchange.getRequestMethod(), path, query, headers, body, contentType, raw);
    }

    private static Map<String, String> decodeForm(String text) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

// Stands in for the app's own backend: the http test hosts of app.checkin.ServerUrls,
// app.network.http2.ApiService, app.device.UrlConfig and app.startup.init.AppCountTracker, served
// on this machine. The app reaches it as an HTTP proxy (http.proxyHost/http.proxyPort), so every
// request arrives in proxy form and is routed by its original host and path.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** The code's http test hosts (the https ones are listed for routing only; see README). */
    static final String MAIN = "nb.test.service.example";          // ServerUrls.getMainUrl
    static final String WEB = "nbweb.test.service.example";        // ServerUrls.getWebUrl (https)
    static final String SERVICE = "beta.webservice.staging.example"; // ServerUrls.getServiceUrl
    static final String STATIC = "beta.nbweb3-http.staging.example"; // ServerUrls.getStaticUrl
    static final String API = "beta.webapplication.staging.example"; // ServerUrls.getApiUrl (/api/)
    static final String AD = "test.adservice.example";             // ApiService (/v1/ and root)
    static final String EVENT = "event.adservice.example";         // ApiService.reportSdkEvent (https)
    static final String TRACK = "nb.test.example";                 // AppCountTracker.baseUrl
    static final String OFFICIAL = "api-test.example";             // UrlConfig.officialTestBaseUrl

    interface Handler {
        Reply handle(Req req);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Object[]> prefixRoutes = new ArrayList<>();
    private final Store store;
    private HttpServer server;
    private ExecutorService executor;
    boolean verbose;

    public StandInServer() {
        this(Data.defaultDir(), Clock.systemDefaultZone());
    }

    /** For tests: another data folder, or a clock that they move on to a later day. */
    public StandInServer(Path dataDir, Clock clock) {
        Data data = Data.load(dataDir);
        store = new Store(data, clock);
        new AdApi(store).register(this);
        new AppApi(store).register(this);
        new ShowApi(store).register(this);
        new QuizApi(store).register(this);
        new Pages(store).register(this);
    }

    void on(String path, Handler handler, String... hosts) {
        for (String host : hosts) {
            routes.put(host + path, handler);
        }
    }

    void onPrefix(String prefix, Handler handler, String... hosts) {
        for (String host : hosts) {
            prefixRoutes.add(new Object[]{host + prefix, handler});
        }
    }

    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return port();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return port();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String where = "";
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
            }
            host = host == null ? "" : host.toLowerCase(Locale.ROOT);
            int colon = host.indexOf(':');
            if (colon >= 0) {
                host = host.substring(0, colon);
            }
            String path = uri.getPath() == null ? "/" : uri.getPath();
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Req req = new Req(ex.getRequestMethod(), host, path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            where = host + path;
            Handler handler = find(host, path);
            if (handler == null) {
                reply = Reply.json(404, Json.error(404, "no such endpoint: " + where, null));
            } else {
                synchronized (store) {
                    reply = handler.handle(req);
                }
            }
        } catch (RuntimeException e) {
            JsonObject err = Json.error(500, "stand-in error: " + e, null);
            reply = Reply.json(500, err);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + where + " -> " + reply.code);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Handler find(String host, String path) {
        Handler handler = routes.get(host + path);
        if (handler != null) {
            return handler;
        }
        for (Object[] route : prefixRoutes) {
            if ((host + path).startsWith((String) route[0])) {
                return (Handler) route[1];
            }
        }
        return null;
    }

    /** An answer: status code, content type and bytes. */
    static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonObject json) {
            return json(200, json);
        }

        static Reply json(int code, JsonObject json) {
            return new Reply(code, "application/json; charset=utf-8",
                    json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Command line: java -cp <classes>:<gson jar> backend.StandInServer PORT [DATA_DIR] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = args.length > 1
                ? new StandInServer(Path.of(args[1]), Clock.systemDefaultZone())
                : new StandInServer();
        server.verbose = true;
        int bound = server.start(port);
        System.out.println("stand-in backend on 127.0.0.1:" + bound
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + bound + ")");
    }
}

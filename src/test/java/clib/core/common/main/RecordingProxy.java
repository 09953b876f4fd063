/*
 * Runs a local HTTP server on a free port and makes it the app's HTTP proxy by overwriting
 * http.proxyPort. Each request it receives is logged as host, path and query plus body, then
 * replayed through the backend's port used as an HTTP proxy, and the status, content type and body
 * are copied back. The log is guarded by the instance's monitor, which handler threads and the
 * test thread share. stop puts the proxy port back to the backend so later connections go straight
 * there.
 */
package clib.core.common.main;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * A proxy between the app and the stand-in backend that keeps each request's host, path, query and
 * body, so a test can see what reached the server.
 */
public final class RecordingProxy {
    private final HttpServer server;
    private final int backendPort;
    private final List<String> requests = new ArrayList<>();

    /** Starts in front of the backend on {@code backendPort} and points the app at itself. */
    public RecordingProxy(int backendPort) throws IOException {
        this.backendPort = backendPort;
        // Port 0 lets the system pick a free port, which is read back once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::forward);
        // A cached pool lets several requests be forwarded at once, since each handler blocks on
        // its backend call.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
        System.setProperty("http.proxyPort", String.valueOf(backendPort));
    }

    /** The requests so far, each as "host/path?query body". */
    public synchronized List<String> requests() {
        // Returns a copy so callers can iterate while handler threads keep adding.
        return new ArrayList<>(requests);
    }

    public synchronized boolean any(Predicate<String> request) {
        return requests.stream().anyMatch(request);
    }

    private void forward(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        // A client talking to a proxy sends the absolute URL, so the URI converts to a full URL
        // that still names the original host.
        URL url = ex.getRequestURI().toURL();
        synchronized (this) {
            requests.add(url.getHost() + url.getFile() + " " + new String(body, StandardCharsets.UTF_8));
        }
        // Going through the backend as a proxy keeps the original host and path in the forwarded
        // request.
        HttpURLConnection to = (HttpURLConnection) url.openConnection(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", backendPort)));
        to.setRequestMethod(ex.getRequestMethod());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null) {
            to.setRequestProperty("Content-Type", type);
        }
        if (body.length > 0) {
            to.setDoOutput(true);
            try (OutputStream out = to.getOutputStream()) {
                out.write(body);
            }
        }
        int code = to.getResponseCode();
        byte[] answer;
        // Error statuses carry their body on the error stream; a null stream gives an empty
        // answer.
        try (InputStream in = code >= 400 ? to.getErrorStream() : to.getInputStream()) {
            answer = in == null ? new byte[0] : in.readAllBytes();
        }
        if (to.getContentType() != null) {
            ex.getResponseHeaders().set("Content-Type", to.getContentType());
        }
        // For HttpServer, -1 means no body follows, while 0 would mean a chunked body of unknown
        // length.
        ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }
}

/*
 * Sends HttpRequest objects through the app's RequestQueue to an HTTP server started on a loopback
 * port for each test. The /echo context answers with the method, content type and body it
 * received, and /broken answers with status 500. run() adds a request, then idles the main looper
 * until a callback fills response or failure. The tests then assert on whichever field was filled,
 * and JUnit's new instance for each test leaves both fields null at the start.
 */
package app.network.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.client.mobile.core.framework.error.NetworkFailure;
import app.client.mobile.core.framework.error.NoConnectionFailure;
import app.client.mobile.core.framework.error.ServerFailure;
import app.network.http.RequestQueue;

/**
 * Requests through the app's queue against a server on this machine, which answers with the
 * method, content type and body it received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {
    private HttpServer server;
    private String base;
    private RequestQueue queue;
    /**
     * Set by the success callback; it stays null when the request fails.
     */
    private JSONObject response;
    /**
     * Set by the error callback; run() stops waiting as soon as either this or response is
     * non-null.
     */
    private NetworkFailure failure;

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            JSONObject answer = new JSONObject();
            try {
                answer.put("method", exchange.getRequestMethod());
                // String.valueOf turns a missing Content-Type header into the text "null" rather
                // than leaving it out.
                answer.put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
                answer.put("body", read(exchange.getRequestBody()));
            } catch (Exception e) {
                // JSONObject.put can throw a checked JSONException, which the handler lambda
                // cannot declare.
                throw new RuntimeException(e);
            }
            send(exchange, 200, answer.toString());
        });
        server.createContext("/broken", exchange -> send(exchange, 500, "{\"status\":1}"));
        server.start();
        // The base URL uses the port that was actually bound.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        queue = SdkFactory.createRequestQueue(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The refused-connection test stops the server itself and sets the field to null.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void nullBodySendsGet() throws Exception {
        // A null body makes the request a GET. The echo therefore reports an empty body, and the
        // query string is not part of the echoed body.
        run(new HttpRequest(base + "/echo?a=1", null, r -> response = r, f -> failure = f));
        assertNull(failure);
        assertEquals("GET", response.getString("method"));
        assertEquals("", response.getString("body"));
    }

    @Test
    public void bodyIsPostedAsJson() throws Exception {
        JSONObject body = new JSONObject().put("coin", 5);
        run(new HttpRequest(base + "/echo", body, r -> response = r, f -> failure = f));
        assertNull(failure);
        assertEquals("POST", response.getString("method"));
        // startsWith allows a charset to follow the JSON media type.
        assertTrue(response.getString("type").startsWith("application/json"));
        assertEquals(5, new JSONObject(response.getString("body")).getInt("coin"));
    }

    @Test
    public void errorStatusArrivesAsServerFailure() throws Exception {
        run(new HttpRequest(base + "/broken", null, r -> response = r, f -> failure = f));
        assertNull(response);
        assertTrue(failure instanceof ServerFailure);
        // The failure carries the server's response, so the 500 status stays readable even though
        // a JSON body was sent.
        assertEquals(500, failure.networkResponse.statusCode);
    }

    @Test
    public void refusedConnectionArrivesAsNoConnectionFailure() throws Exception {
        // Stopping the server first leaves nothing listening on the port. The request, even one
        // with an empty JSON body, then ends as NoConnectionFailure.
        server.stop(0);
        server = null;
        run(new HttpRequest(base + "/echo", new JSONObject(), r -> response = r, f -> failure = f));
        assertNull(response);
        assertTrue(failure instanceof NoConnectionFailure);
    }

    private void run(HttpRequest request) throws InterruptedException {
        queue.add(request);
        long end = System.currentTimeMillis() + 10000;
        // Idling the main looper delivers the callbacks queued there, and the 20 ms sleep gives
        // the network thread time. On a timeout after 10 seconds the method returns quietly, and
        // the null checks in the tests fail.
        while (response == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // The loop runs while read returns a positive count; -1 marks the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int code, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The content length is the UTF-8 byte count, not the character count, so non-ASCII text
        // still fits.
        exchange.sendResponseHeaders(code, bytes.length);
        // Closing the response body completes the exchange; without it the client would go on
        // waiting.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

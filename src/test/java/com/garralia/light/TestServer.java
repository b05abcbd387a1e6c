/*
 * A loopback HTTP server for the tests: each path answers with the body and content type given
 * for it, and every request's path and query is recorded. Also waits for the engine's work by
 * running the main looper until a condition holds.
 */
package com.garralia.light;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

public class TestServer implements AutoCloseable {

    public final HttpServer server;
    /**
     * Maps a path to {content type, body}; concurrent because the handler reads it on the server's
     * threads while a test may still add pages.
     */
    public final Map<String, String[]> pages = new ConcurrentHashMap<>();
    /**
     * Each entry is the request URI as received, path plus query, e.g. "/s?q=ne", in the order the
     * handler saw them.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public TestServer() throws IOException {
        // Port 0 lets the system choose a free loopback port; url reads the chosen port back from
        // the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            // Pages match on path alone, so a query never changes the answer; an unlisted path
            // gets a 404 with a plain-text "not found".
            String[] page = pages.get(path);
            byte[] body = (page == null ? "not found" : page[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", page == null ? "text/plain" : page[0]);
            // The declared length is the UTF-8 byte count rather than the string's character
            // count, so it matches exactly what is written.
            exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public TestServer page(String path, String contentType, String body) {
        pages.put(path, new String[]{contentType, body});
        return this;
    }

    public TestServer html(String path, String title, String text) {
        return page(path, "text/html", "<html><head><title>" + title + "</title></head><body>" + text + "</body></html>");
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void waitFor(BooleanSupplier condition) {
        // Up to 100 rounds of 50 ms, about five seconds; each round idles the main looper so
        // results posted there, such as a task's onPostExecute, run before the next check.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}

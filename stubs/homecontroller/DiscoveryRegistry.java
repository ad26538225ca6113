package homecontroller;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the discovery registry, the cloud service that the app asks for a controller's
 * address by its VID (a scanned profile code names only the VID): it answers every look-up with
 * one VID at one address. The app's setting {@value #URL_SETTING} points at it.
 */
public final class DiscoveryRegistry {
    /** The app's setting (a system property) with the registry's base URL. */
    public static final String URL_SETTING = "discovery.api.url";

    private DiscoveryRegistry() {
    }

    /**
     * A registry on 127.0.0.1 at the port (0: a free one) that answers every look-up with the
     * VID at the address; it sets {@value #URL_SETTING} of this process to itself, for an app
     * that runs in it.
     */
    public static HttpServer start(int port, String vid, String address) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            byte[] body = ("{\"items\":[{\"vid\":\"" + vid + "\",\"serverURL\":\"" + address + "\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(URL_SETTING, url(server));
        return server;
    }

    /** A registry at a free port, as {@link #start(int, String, String)}. */
    public static HttpServer start(String vid, String address) throws IOException {
        return start(0, vid, address);
    }

    /** The base URL to give the app as {@value #URL_SETTING}. */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}

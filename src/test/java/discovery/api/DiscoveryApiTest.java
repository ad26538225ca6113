package discovery.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.prefs.AppPrefs;
import app.session.TokenSession;
import app.session.UserSession;
import app.session.VidSession;

import com.daldalix.model.connection.ConnectionStateKeys;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The registry is a local HTTP server that the discovery.api.url setting points at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoveryApiTest {

    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    @Before
    public void startRegistry() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                requests.put(path, body.toString("UTF-8"));
            }
            byte[] reply = replies.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(DiscoveryApi.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopRegistry() {
        System.clearProperty(DiscoveryApi.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void findByVidsLooksTheControllerUpAndReadsItsAddress() throws Exception {
        replies.put("lookup", "{\"items\":[{\"vid\":\"357042061363884\",\"serverURL\":\"127.0.0.1:10150\","
                + "\"status\":\"online\",\"messages\":3}]}");

        List<AppPrefs> found = DiscoveryApi.findByVids(new VidSession("357042061363884"));

        JSONObject sent = new JSONObject(requests.get("lookup"));
        assertEquals("357042061363884", sent.getJSONArray("items").getJSONObject(0).getString("vid"));
        assertEquals(1, found.size());
        AppPrefs controller = DiscoveryApi.findByVid("357042061363884", found);
        assertEquals("127.0.0.1", controller.getServerHost());
        assertEquals(10150, controller.getServerPort());
        assertEquals("online", controller.get(AppPrefs.STATUS_KEY));
        assertEquals(Integer.valueOf(3), controller.get(AppPrefs.MESSAGES_KEY));
    }

    @Test
    public void findBySecretsSendsVidAndUserOfEachSession() throws Exception {
        replies.put("secret", "{\"items\":[{\"vid\":\"v1\",\"user\":\"Alice\",\"secret\":\"s3\"}]}");

        List<AppPrefs> found = DiscoveryApi.findBySecrets(new UserSession("v1", "Alice"));

        JSONObject item = new JSONObject(requests.get("secret")).getJSONArray("items").getJSONObject(0);
        assertEquals("v1", item.getString("vid"));
        assertEquals("Alice", item.getString("user"));
        assertEquals("s3", found.get(0).get(AppPrefs.SECRET_KEY));
    }

    @Test
    public void findExtendedSendsTheTokenDerivedFromTheCredentials() throws Exception {
        DiscoveryApi.findExtended(TokenSession.fromCredentials("user", "secret"));

        String token = new JSONObject(requests.get("ext-lookup")).getJSONArray("items")
                .getJSONObject(0).getString("token");
        assertEquals(64, token.length());
        assertEquals(TokenSession.fromCredentials("user", "secret").value, token);
    }

    @Test
    public void findExtendedReadsTheTokenAndConnectionStateThatTheClientManagerUses() {
        replies.put("ext-lookup", "{\"items\":[{\"vid\":\"v1\",\"token\":\"T\",\"serverURL\":\"127.0.0.1:10150\","
                + "\"interfaceState\":1,\"onlineState\":1,\"lastInterfaceChanged\":100,\"lastStateChanged\":200}]}");

        AppPrefs device = DiscoveryApi.findExtended(TokenSession.fromCredentials("user", "secret")).get(0);

        assertEquals("T", device.get(AppPrefs.TOKEN_KEY));
        assertEquals(Integer.valueOf(1), device.get(ConnectionStateKeys.interfaceState));
        assertEquals(Integer.valueOf(1), device.get(ConnectionStateKeys.onlineState));
        assertEquals(Integer.valueOf(100), device.get(ConnectionStateKeys.lastInterfaceChanged));
        assertEquals(Integer.valueOf(200), device.get(ConnectionStateKeys.lastStateChanged));
    }

    @Test
    public void anEmptyOrBrokenReplyGivesNoDevicesAndMissingFieldsStayUnset() {
        replies.put("lookup", "not json");
        assertTrue(DiscoveryApi.findByVids(new VidSession("v1")).isEmpty());

        replies.put("lookup", "{\"items\":[{\"vid\":\"v1\",\"messages\":\"many\"}]}");
        AppPrefs device = DiscoveryApi.findByVids(new VidSession("v1")).get(0);
        assertNull(device.get(AppPrefs.SERVER_URL_KEY));
        assertNull(device.get(AppPrefs.MESSAGES_KEY));
        assertEquals(-1, device.getServerPort());
        assertNull(DiscoveryApi.findByVid("other", List.of(device)));
    }
}

package homecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daldalix.model.AppModel;
import com.daldalix.model.DefaultAppModel;
import com.daldalix.model.ModelTestSupport;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection.ClientConfig;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.user.UserAccount;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.support.CollectionUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * User management of the app against the stand-in: the app keeps and sends only a password's
 * hash, so a user that it adds logs in with the password typed on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeControllerTest {
    private static final String VID = "357042061363884";
    private HomeController controller;
    private HttpServer registry;
    private AppModel model;
    private int port;

    @Before
    public void start() throws Exception {
        ModelTestSupport.installKeyStore();
        ModelTestSupport.resetClientRegistry();
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));
        registry = DiscoveryRegistry.start(VID, "127.0.0.1:" + port);
        model = DefaultAppModel.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        ModelTestSupport.resetClientRegistry();
        if (controller != null) controller.stop();
        if (registry != null) registry.stop(0);
    }

    /** Logs in as the login screen does: the typed password, which the profile keeps as its hash. */
    private BscClient logIn(String user, String password) throws Exception {
        BscClient client = model.getRoomController().getOrCreateProfile(VID, user, password, false).getClient();
        assertTrue(user + " not logged in", ModelTestSupport.await(
                () -> CollectionUtils.unwrap(client.observeClientState()) == BscClient.ClientState.AUTHORIZED, 30000));
        return client;
    }

    @Test
    public void aUserAddedFromTheAppLogsInWithThePasswordTypedForIt() throws Exception {
        BscClient admin = logIn("Admin", "admin");

        UserAccount carol = admin.addUser("Carol", "carol's secret").blockingGet();

        assertEquals("Carol", carol.getName());
        assertEquals(CommandUtils.sha256Hex("carol's secret"), carol.getPasswordHash());
        logIn("Carol", "carol's secret");
    }

    /** A restarted controller knows no session: the one that the app kept is refused, and it logs in afresh. */
    @Test
    public void aSessionTheRestartedControllerDoesNotKnowFallsBackToAFreshLogin() throws Exception {
        BscClient admin = logIn("Admin", "admin");
        ClientConfig config = ((ServerClient) admin).getConfig();
        assertTrue("no session kept", ModelTestSupport.await(() -> config.getSession() != null, 30000));
        String kept = config.getSession();
        admin.disconnect();
        assertTrue(ModelTestSupport.await(
                () -> CollectionUtils.unwrap(admin.observeClientState()) == BscClient.ClientState.DISCONNECTED, 30000));
        controller.stop();
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));

        admin.connect();

        assertTrue("not logged in again", ModelTestSupport.await(
                () -> CollectionUtils.unwrap(admin.observeClientState()) == BscClient.ClientState.AUTHORIZED, 30000));
        assertTrue(ModelTestSupport.await(() -> config.getSession() != null && !kept.equals(config.getSession()), 30000));
    }
}

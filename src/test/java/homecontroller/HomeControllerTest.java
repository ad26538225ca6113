package homecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bsc.api.basic.commands.Command;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.commands.actor.StateCommand;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.usermanagement.commands.AddUserCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedObject;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedResult;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.module.ConnectionRequest;
import bsc.sdk.kernel.bus.messages.module.DisconnectRequest;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.io.ClientConnector;

import com.daldalix.model.util.CommandUtils;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import net.engio.mbassy.listener.Handler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The SDK's own client kernel, as the app's connection code drives it, against the stand-in.
 */
public class HomeControllerTest {

    /**
     * The client kernel with the modules of the SDK, handing on what the connection reports. As the
     * app's client does, it logs in with the SHA-256 hex of the password (CommandUtils.sha256Hex),
     * the only form of it that the app keeps.
     */
    public static class ClientKernel extends BasicApiKernel {
        final BlockingQueue<Object> messages = new LinkedBlockingQueue<>();

        @Handler
        public void state(TransceiverState message) {
            messages.add(message);
        }

        @Handler
        public void result(ReceivedResult message) {
            messages.add(message);
        }

        @Handler
        public void object(ReceivedObject message) {
            messages.add(message);
        }

        String connect(String user, String password, int port) {
            ConnectionRequest request = new ConnectionRequest(new ClientConnector.ConnectionProfile(user,
                    CommandUtils.sha256Hex(password), "127.0.0.1", port));
            postKernelMessage(request).now();
            return request.getCreatedTarget();
        }

        void disconnect(String connection) {
            postKernelMessage(new DisconnectRequest(connection)).now();
        }

        void send(String connection, Command command) {
            postKernelMessage(new SendCommand(connection, command)).now();
        }

        /** The first message of the given type that passes, waiting for it up to 20 s, or null. */
        <T> T next(Class<T> type, Predicate<T> accepted) throws InterruptedException {
            long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
            List<Object> seen = new ArrayList<>();
            try {
                Object message;
                while ((message = messages.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
                    if (type.isInstance(message) && accepted.test(type.cast(message))) {
                        return type.cast(message);
                    }
                    seen.add(message);
                }
                return null;
            } finally {
                // What this call passed over stays for the next one, in its order.
                List<Object> rest = new ArrayList<>();
                messages.drainTo(rest);
                messages.addAll(seen);
                messages.addAll(rest);
            }
        }
    }

    private HomeController controller;
    private ClientKernel client;
    private String connection;
    /** The client kernel keeps its sessions in this file of the working directory. */
    private final File sessionFile = new File("sessions.bin");
    private boolean sessionFileWasThere;

    @Before
    public void startController() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        sessionFileWasThere = sessionFile.exists();
        controller = HomeController.start("127.0.0.1", port, new File(HomeController.DEFAULT_HOME));
        client = new ClientKernel();
    }

    @After
    public void stop() {
        if (connection != null) {
            client.disconnect(connection);
        }
        if (client != null) {
            client.shutdown();
        }
        if (controller != null) {
            controller.stop();
        }
        if (!sessionFileWasThere) {
            sessionFile.delete();
        }
    }

    @Test
    public void clientLogsInSwitchesALightAndSeesItOn() throws Exception {
        connection = client.connect("Admin", "admin", controller.getPort());
        assertNotNull(client.next(TransceiverState.class, s -> s.getState() == TransceiverState.STATE.WORK));

        client.send(connection, new StateCommand("1", "1", OnSensor.State.ON));

        ReceivedResult result = client.next(ReceivedResult.class, r -> true);
        assertNotNull(result);
        Result answer = result.getObject();
        assertTrue(String.valueOf(answer), answer instanceof OkResult);
        assertNotNull("no update of the light came back",
                client.next(ReceivedObject.class, o -> switchState(o.getObject()) == OnSensor.State.ON));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        connection = client.connect("Admin", "not the password", controller.getPort());

        TransceiverState state = client.next(TransceiverState.class, s -> s.getState() == TransceiverState.STATE.WORK
                || s.getState() == TransceiverState.STATE.ERROR);
        assertNotNull(state);
        assertEquals(TransceiverState.STATE.ERROR, state.getState());
    }

    @Test
    public void aUserAddedAsTheAppAddsOneLogsInWithTheSamePassword() throws Exception {
        connection = client.connect("Admin", "admin", controller.getPort());
        assertNotNull(client.next(TransceiverState.class, s -> s.getState() == TransceiverState.STATE.WORK));
        AddUserCommand add = new AddUserCommand();
        add.setName("Carol");
        add.setPasswordHash(CommandUtils.sha256Hex("carol's secret"));
        client.send(connection, add);
        Result added = client.next(ReceivedResult.class, r -> true).getObject();
        assertTrue(String.valueOf(added), added instanceof OkResult);
        client.disconnect(connection);

        connection = client.connect("Carol", "carol's secret", controller.getPort());

        assertNotNull(client.next(TransceiverState.class, s -> s.getState() == TransceiverState.STATE.WORK
                && connection.equals(s.getSource())));
    }

    /** The state of the ceiling light's switch in an object that the controller sent, or null. */
    private static Object switchState(Object object) {
        ISensor sensor = null;
        if (object instanceof ADevice && "1".equals(((ADevice) object).getDeviceID())) {
            sensor = ((ADevice) object).getSensorByID("1");
        } else if (object instanceof OnSensor && "1".equals(((OnSensor) object).getDeviceID())) {
            sensor = (ISensor) object;
        }
        return sensor instanceof OnSensor ? ((OnSensor) sensor).getState() : null;
    }
}

package bsc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bsc.api.Enumerations;
import bsc.api.modules.core.commands.GetAllObjectsCommand;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.DeviceDeleted;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.OkResult;
import bsc.sdk.api.application.builder.Product;
import bsc.sdk.api.application.client.Client;
import bsc.sdk.api.application.client.ClientBuilderSync;
import bsc.sdk.api.application.server.Server;
import bsc.sdk.api.application.server.ServerBuilderSync;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.user.credential.AUserCredentialFactory;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedResult;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.module.ConnectionRequest;
import bsc.sdk.kernel.bus.messages.module.DisconnectRequest;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.io.ClientConnector;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.listener.Handler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The kernel's client path (ClientConnector, as the app's ClientManager uses it) against a server
 * built from the SDK's own server classes, over TCP on 127.0.0.1.
 */
public class SdkConnectionTest {

    /** A client kernel that records what its bus delivers, as the app's DiscoveryKernel does. */
    static class ClientKernel extends BasicApiKernel {
        final List<TransceiverState.STATE> states = new CopyOnWriteArrayList<>();
        final BlockingQueue<ReceivedResult> results = new LinkedBlockingQueue<>();
        final BlockingQueue<ReceivedMisc> misc = new LinkedBlockingQueue<>();

        ClientKernel() {
            super(new Class<?>[0]);
        }

        @Handler
        protected void onState(TransceiverState state) {
            states.add(state.getState());
        }

        @Handler
        protected void onResult(ReceivedResult result) {
            results.add(result);
        }

        @Handler
        protected void onMisc(ReceivedMisc received) {
            received.setResult(new OkResult());
            misc.add(received);
        }

        String connect(String user, String password, int port) {
            ConnectionRequest request = new ConnectionRequest(new ClientConnector.ConnectionProfile(user, password, "127.0.0.1", port));
            postKernelMessage(request).now();
            return request.getCreatedTarget();
        }

        void post(Object message) {
            postKernelMessage(message).now();
        }

        boolean awaitState(TransceiverState.STATE state, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                if (states.contains(state)) {
                    return true;
                }
                Thread.sleep(20);
            }
            return states.contains(state);
        }
    }

    private Server server;
    private ClientKernel client;
    private String target;
    private int port;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        server = Product.create(ServerBuilderSync.class)
                .setApplicationName("target/sdk-test-server")
                .setServerAddress("127.0.0.1")
                .setPort(port)
                .buildProduct();
        server.getUserCredentialManager().addObject(AUserCredentialFactory.createNewInstance("alice", "secret"));
        server.serve();
        client = new ClientKernel();
    }

    @After
    public void stop() {
        if (target != null) {
            client.post(new DisconnectRequest(target));
        }
        client.shutdown();
        server.shutdown();
        new File("sessions.bin").delete(); // the kernel's SessionManager keeps its sessions there
    }

    @Test
    public void clientReachesWorkRunsACommandAndHearsTheServer() throws Exception {
        target = client.connect("alice", "secret", port);
        assertTrue("states: " + client.states, client.awaitState(TransceiverState.STATE.WORK, 30000));
        assertTrue(client.states.indexOf(TransceiverState.STATE.INIT) < client.states.indexOf(TransceiverState.STATE.AUTH));

        client.post(new SendCommand(target, new GetAllObjectsCommand()));
        ReceivedResult result = client.results.poll(20, TimeUnit.SECONDS);
        assertNotNull(result);
        assertTrue(String.valueOf(result.getObject()), result.getObject() instanceof ObjectResult);

        server.getTransceiverManager().sendObjectToClient(new DeviceDeleted("dev-7"),
                server.getUserCredentialManager().getUserCredential("alice"));
        ReceivedMisc notification = client.misc.poll(20, TimeUnit.SECONDS);
        assertNotNull(notification);
        assertEquals("dev-7", ((DeviceDeleted) notification.getObject()).getDeviceID());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        target = client.connect("alice", "wrong", port);
        assertTrue("states: " + client.states, client.awaitState(TransceiverState.STATE.ERROR, 30000)
                || client.awaitState(TransceiverState.STATE.DISCONNECT, 1000));
        assertTrue(!client.states.contains(TransceiverState.STATE.WORK));
    }

    @Test
    public void webSocketClientReachesWorkRunsACommandAndHearsTheServer() throws Exception {
        BlockingQueue<ITransceiver.TransceiverState> states = new LinkedBlockingQueue<>();
        Client wsClient = Product.create(ClientBuilderSync.class)
                .setClientType(ClientBuilderSync.ClientType.WEBSOCKET_SYNC)
                .setApplicationName("target/sdk-test-client")
                .setServer("127.0.0.1")
                .setPort(port)
                .setUser("alice")
                .setPassword("secret")
                .buildProduct();
        try {
            assertTrue(wsClient.getChannelWorker() != null);
            wsClient.addTransceiverListener(new ITransceiverListener() {
                @Override
                public void errorOccurred(ITransceiver transceiver, TransceiverException e) {
                }

                @Override
                public void stateChanged(ITransceiver transceiver, ITransceiver.TransceiverState state) {
                    states.add(state);
                }
            });
            wsClient.connect();
            ITransceiver.TransceiverState state;
            do {
                state = states.poll(30, TimeUnit.SECONDS);
            } while (state != null && state != ITransceiver.TransceiverState.READY);
            assertEquals(ITransceiver.TransceiverState.READY, state);

            FutureTransmission future = wsClient.sendCommand(new GetAllObjectsCommand());
            ITransmission transmission = future.getTransmissionIdentifier(true).getObjectInstance();
            long end = System.currentTimeMillis() + 20000;
            while (transmission.getResult() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(String.valueOf(transmission.getResult()), transmission.getResult() instanceof ObjectResult);

            server.getTransceiverManager().sendObjectToClient(new Device(Enumerations.DeviceType.UNKNOWN, "dev-9"),
                    server.getUserCredentialManager().getUserCredential("alice"));
            end = System.currentTimeMillis() + 20000;
            while (wsClient.getObjectManager().getAllDevices().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals("dev-9", wsClient.getObjectManager().getAllDevices().iterator().next().getDeviceID());
        } finally {
            wsClient.shutdown();
            new File("Client_sessions.bin").delete();
            new File("Client_userCredentials.bin").delete();
        }
    }
}

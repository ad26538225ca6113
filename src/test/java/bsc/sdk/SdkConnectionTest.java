package bsc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bsc.api.Enumerations;
import bsc.api.modules.core.commands.GetAllObjectsCommand;
import bsc.api.modules.core.model.DeviceDeleted;
import bsc.api.modules.userconfig.commands.ResetPasswordCommand;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.ProgressStatus;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.ProgressResult;
import bsc.sdk.api.application.builder.Product;
import bsc.sdk.api.application.environment.ApplicationSettings;
import bsc.sdk.api.application.server.Server;
import bsc.sdk.api.application.server.ServerBuilder;
import bsc.sdk.api.application.server.ServerBuilderSync;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.transceiver.transmission.Progress;
import bsc.sdk.api.transceiver.transmission.Transmission;
import bsc.sdk.api.transceiver.transmission.manager.ITransmissionManager;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;
import bsc.sdk.api.user.credential.AUserCredentialFactory;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedResult;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverExceptionOccurred;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.module.ConnectionRequest;
import bsc.sdk.kernel.bus.messages.module.GetConnectionSession;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.io.ClientConnector;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;
import bsc.sdk.kernel.transceiver.ATransceiver;
import bsc.sdk.kernel.transceiver.ChannelWorker;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;
import bsc.sdk.kernel.transceiver.state.server.StateDisconnect;
import bsc.sdk.kernel.transceiver.state.server.StateInit;
import bsc.sdk.net.ISocket;
import bsc.sdk.net.SocketFactory;
import bsc.sdk.net.sockets.WebSocket;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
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
        final BlockingQueue<TransceiverExceptionOccurred> errors = new LinkedBlockingQueue<>();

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

        @Override
        @Handler
        protected void handleTransceiverException(TransceiverExceptionOccurred error) {
            errors.add(error);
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
        if (client != null) {
            client.shutdown();
        }
        server.shutdown();
        new File("sessions.bin").delete(); // the kernel's SessionManager keeps its sessions there
    }

    @Test
    public void clientReachesWorkRunsACommandAndHearsTheServer() throws Exception {
        reachWorkRunACommandAndHearTheServer();
    }

    @Test
    public void theSameOverAWebSocket() throws Exception {
        // the client's sockets open the WebSocket handshake; the server detects it and answers
        SocketFactory.setDefaultFactory(new SocketFactory() {
            @Override
            public ISocket createMobileSocketInstance(Socket socket, InputStream inputStream, OutputStream outputStream) {
                return createWebSocketInstance(socket, inputStream, outputStream, "bose");
            }

            @Override
            public ISocket createWebSocketInstance(Socket socket, InputStream inputStream, OutputStream outputStream, String protocol) {
                try {
                    return WebSocket.createWebSocket(socket, inputStream, outputStream, protocol);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        try {
            reachWorkRunACommandAndHearTheServer();
        } finally {
            SocketFactory.setDefaultFactory(null);
        }
    }

    private void reachWorkRunACommandAndHearTheServer() throws Exception {
        target = client.connect("alice", "secret", port);
        assertTrue("states: " + client.states, client.awaitState(TransceiverState.STATE.WORK, 30000));
        assertTrue(client.states.indexOf(TransceiverState.STATE.AUTH) >= 0
                && client.states.indexOf(TransceiverState.STATE.AUTH) < client.states.indexOf(TransceiverState.STATE.WORK));
        GetConnectionSession session = new GetConnectionSession(target);
        client.post(session);
        assertEquals(Enumerations.ProtocolType.JSON, session.getSession().getProtocolType());
        assertEquals(Enumerations.EncryptionType.AES, session.getSession().getEncryptionType());
        assertEquals(Enumerations.CompressionType.DEFLATE, session.getSession().getCompressionType());
        assertNotNull(session.getSession().getSharedSecret());

        client.post(new SendCommand(target, new GetAllObjectsCommand()));
        ReceivedResult result = client.results.poll(20, TimeUnit.SECONDS);
        assertNotNull(result);
        assertTrue(String.valueOf(result.getObject()), result.getObject() instanceof ObjectResult);

        server.getTransceiverManager().sendObjectToClient(new DeviceDeleted("dev-7"),
                server.getUserCredentialManager().getUserCredential("alice"));
        // the server's latency check may send a Ping first
        long deadline = System.currentTimeMillis() + 20000;
        ReceivedMisc notification;
        do {
            notification = client.misc.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        } while (notification != null && !(notification.getObject() instanceof DeviceDeleted));
        assertNotNull(notification);
        assertEquals("dev-7", ((DeviceDeleted) notification.getObject()).getDeviceID());

        // shutting the kernel down says goodbye to the server instead of leaving it to time out
        long start = System.currentTimeMillis();
        client.shutdown();
        client = null;
        assertTrue(System.currentTimeMillis() - start < 20000);
        while (!server.getTransceiverManager().getTransceiverList().isEmpty() && System.currentTimeMillis() - start < 60000) {
            Thread.sleep(20);
        }
        assertTrue(server.getTransceiverManager().getTransceiverList().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        target = client.connect("alice", "wrong", port);
        // the server's AUTH state answers the key that the wrong password encrypted with its
        // refusal and drops the connection: the client hears the refusal, not a dropped line
        TransceiverExceptionOccurred refusal = client.errors.poll(30, TimeUnit.SECONDS);
        assertNotNull("states: " + client.states, refusal);
        assertEquals(target, refusal.getSource());
        assertEquals(Enumerations.ErrorType.NOT_AUTHENTICATED, refusal.getException().getErrorType());
        assertTrue("states: " + client.states, client.awaitState(TransceiverState.STATE.TERMINATED, 30000));
        assertTrue(!client.states.contains(TransceiverState.STATE.WORK));
        long end = System.currentTimeMillis() + 30000;
        while (!server.getTransceiverManager().getTransceiverList().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(server.getTransceiverManager().getTransceiverList().isEmpty());
    }

    @Test
    public void aTransceiverWithoutItsControllerHasNoLatencyThroughputOrAddress() throws Exception {
        // as after a disconnect: the manager holds no controller for the identifier any more
        TransceiverIdentifier gone = TransceiverIdentifier.createIdentifierInstance("gone", server.getEnvironment());
        assertEquals(0, gone.getAverageLatency());
        assertEquals(0, gone.getIncomingThroughputPerSecond() + gone.getOutgoingThroughputPerSecond(), 0);
        assertNull(gone.getRemoteAddress());
    }

    @Test
    public void progressStatusesReachTheProgressOfTheirTransmissionAndItsRemovalDropsIt() throws Exception {
        ITransmissionManager manager = server.getTransmissionManager();
        TransmissionIdentifier sent = manager.addObject(new Transmission(new TransmissionObject("t-1", new GetAllObjectsCommand())));
        assertTrue(manager.attachResult(sent.getTransmissionID(), new ProgressResult("p-1")));
        Progress progress = sent.getProgress();
        assertTrue(manager.attachProgressStatus(new ProgressStatus("p-1", ProgressStatus.STATE.RUNNING)));
        assertEquals(ProgressStatus.STATE.RUNNING, progress.getCurrentState());
        manager.removeObject(sent);
        assertEquals(ProgressStatus.STATE.DROPPED, progress.getCurrentState());
    }

    @Test
    public void aServerFromTheDeprecatedBuilderTakesAListenerAndAcceptsAClient() throws Exception {
        int freePort;
        try (ServerSocket probe = new ServerSocket(0)) {
            freePort = probe.getLocalPort();
        }
        Server built = Product.create(ServerBuilder.class).setServerAddress("127.0.0.1").setPort(freePort).buildProduct();
        ITransceiverListener listener = new ITransceiverListener() {
            public void errorOccurred(bsc.sdk.api.transceiver.ITransceiver t, bsc.sdk.api.exception.TransceiverException e) { }
            public void stateChanged(bsc.sdk.api.transceiver.ITransceiver t, bsc.sdk.api.transceiver.ITransceiver.TransceiverState s) { }
        };
        built.addTransceiverListener(listener);
        assertTrue(built.getTransceiverListeners().contains(listener));
        try (Socket socket = new Socket("127.0.0.1", freePort)) {
            assertNotNull(built.getServerChannel().accept());
        } finally {
            built.getServerChannel().close();
            built.getExecutorServiceIoPriority().shutdownNow();
        }
    }

    @Test
    public void theKernelServerAnswersAResetPasswordCommandInsteadOfAConnectionRequest() throws Exception {
        List<TransmissionObject> written = new ArrayList<>();
        ChannelWorker channel = (ChannelWorker) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ChannelWorker.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("nextIncomingTransmission")) {
                        return new TransmissionObject("reset-1", new ResetPasswordCommand());
                    } else if (method.getName().equals("write")) {
                        written.add((TransmissionObject) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == long.class ? 0L : null;
                });
        ATransceiver[] transceiver = new ATransceiver[1];
        IConnectionAdapter connector = (IConnectionAdapter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IConnectionAdapter.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTransceiver": return transceiver[0];
                        case "handle": return new OkResult();
                        case "getApiExtensionSet": return Collections.emptySet();
                        case "getApplicationSettings": return new ApplicationSettings(null, null, null, null);
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        ITransceiverState state = new StateInit(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.INIT, connector));
        transceiver[0] = new ATransceiver("t", channel, state, connector);
        state = state.execute().execute(); // the caps, then the first message
        assertTrue(String.valueOf(state), state instanceof StateDisconnect);
        assertEquals("reset-1", written.get(0).getID());
        assertTrue(written.get(0).getObject() instanceof OkResult);
    }
}

package homecontroller;

import bsc.sdk.api.application.builder.Product;
import bsc.sdk.api.application.manager.ApplicationManagerFactory;
import bsc.sdk.api.application.server.Server;
import bsc.sdk.api.application.server.ServerBuilderSync;
import bsc.sdk.api.application.server.ServerChannelSync;
import bsc.sdk.api.objects.manager.ObjectManagerFactory;
import bsc.sdk.api.objects.manager.impl.ServerObjectManagerFactory;
import bsc.sdk.api.user.credential.manager.AUserCredentialManagerFactory;
import bsc.sdk.api.user.credential.manager.IUserCredentialManager;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.credential.manager.impl.DefaultUserCredentialManager;
import bsc.sdk.api.user.group.UserGroupIdentifier;
import bsc.sdk.api.user.group.manager.IUserGroupManager;
import bsc.sdk.api.user.group.manager.UserGroupManagerFactory;
import bsc.sdk.api.user.group.manager.impl.DefaultUserGroupManager;
import bsc.sdk.api.user.session.manager.ASessionManager;
import bsc.sdk.api.user.session.manager.ASessionManagerFactory;
import bsc.sdk.api.user.session.manager.SessionIdentifier;
import bsc.sdk.api.user.session.manager.impl.DefaultSessionManager;

import bsc.sdk.api.transceiver.ITransceiver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the home controller that the app connects to. The real controller is a server that
 * commands the machines of a home; this one is built from the SDK's own server classes (server,
 * environment, managers, extensions and their executors), so protocol, session and login are the
 * project's own code. It listens on 127.0.0.1 (port from the setting {@value #PORT_SETTING}, 2021 by
 * default), knows the users of a home file and holds that home in memory: the SDK's executors and
 * the ones that {@link HomeExecutables} installs change it and notify the subscribed clients.
 *
 * <p>Start: {@code java -cp <classes> homecontroller.HomeController [home.json]}, see the README;
 * started so, it also starts the {@link DiscoveryRegistry} and the {@link LanController}
 * announcement for it.
 */
public class HomeController {

    /** System property with the port to listen on. */
    public static final String PORT_SETTING = "controller.port";
    /** System property with the address to listen on. */
    public static final String ADDRESS_SETTING = "controller.address";
    /** System property with the path of the home file. */
    public static final String HOME_SETTING = "controller.home";

    /** System property with the VID that the controller announces and the registry answers. */
    public static final String VID_SETTING = "controller.vid";
    /** System property with the name that the controller announces on the LAN. */
    public static final String NAME_SETTING = "controller.name";
    /** System property with the port of the discovery registry's stand-in. */
    public static final String REGISTRY_PORT_SETTING = "registry.port";

    public static final int DEFAULT_PORT = 2021;
    public static final String DEFAULT_VID = "357042061363880";
    public static final String DEFAULT_NAME = "Home";
    public static final int DEFAULT_REGISTRY_PORT = 2022;
    public static final String DEFAULT_ADDRESS = "127.0.0.1";
    public static final String DEFAULT_HOME = "stubs/homecontroller/home.json";

    private final Server server;
    private final Home home;

    private HomeController(Server server, Home home) {
        this.server = server;
        this.home = home;
    }

    /**
     * Builds the server, loads the home into it and starts accepting clients.
     */
    public static HomeController start(String address, int port, File homeFile) throws IOException {
        Home home = Home.read(homeFile);
        // Executables are taken by the executors when the extensions are loaded, so they go first.
        HomeExecutables.install(home);
        HomeRules.install(home);
        // The SDK's manager factories are process-wide: they serve this server's environment and
        // are given back afterwards, for the clients that share the process.
        ObjectManagerFactory objects = ObjectManagerFactory.getDefaultFactory();
        ASessionManagerFactory sessions = ASessionManagerFactory.getCurrentFactory();
        AUserCredentialManagerFactory credentials = AUserCredentialManagerFactory.getDefaultFactory();
        UserGroupManagerFactory groups = UserGroupManagerFactory.getDefaultFactory();
        ObjectManagerFactory.setDefaultFactory(new ServerObjectManagerFactory());
        ASessionManagerFactory.setCurrentFactory(new ASessionManagerFactory() {
            @Override
            public ASessionManager createInstance() {
                return new MemorySessionManager();
            }
        });
        AUserCredentialManagerFactory.setDefaultFactory(new AUserCredentialManagerFactory() {
            @Override
            public IUserCredentialManager createInstance() {
                return new MemoryUserCredentialManager();
            }
        });
        UserGroupManagerFactory.setDefaultFactory(new UserGroupManagerFactory() {
            @Override
            public IUserGroupManager createInstance() {
                return new MemoryUserGroupManager();
            }
        });

        Server server;
        try {
            server = Product.create(ServerBuilderSync.class)
                    .setSyncServerChannelType(ServerChannelSync.ServerChannelType.SOCKET_SERVER)
                    .setApplicationManager(ApplicationManagerFactory.createNewInstance())
                    .setApplicationName("homecontroller")
                    .setServerAddress(address)
                    .setPort(port)
                    .setMaxGlobalConnectionSlots(home.getMaxConnections())
                    .setMaxUserConnectionSlots(home.getMaxConnections())
                    .buildProduct();
        } finally {
            ObjectManagerFactory.setDefaultFactory(objects);
            ASessionManagerFactory.setCurrentFactory(sessions);
            AUserCredentialManagerFactory.setDefaultFactory(credentials);
            UserGroupManagerFactory.setDefaultFactory(groups);
        }
        if (!server.isServing()) {
            throw new IOException("Cannot listen on " + address + ":" + port);
        }
        home.loadInto(server.getEnvironment());
        HomeExecutables.register(home, server.getEnvironment());
        server.serve();
        return new HomeController(server, home);
    }

    /** The SDK's session manager, holding the sessions in memory only. */
    static class MemorySessionManager extends DefaultSessionManager {
        @Override
        public boolean load() {
            return false;
        }

        @Override
        public boolean save() {
            return false;
        }

        @Override
        public boolean save(SessionIdentifier identifier) {
            return false;
        }
    }

    /** The SDK's user manager, holding the home's users in memory only. */
    static class MemoryUserCredentialManager extends DefaultUserCredentialManager {
        @Override
        public boolean load() {
            return false;
        }

        @Override
        public boolean save() {
            return false;
        }

        @Override
        public boolean save(UserCredentialIdentifier identifier) {
            return false;
        }
    }

    /** The SDK's user group manager, holding the users' groups in memory only. */
    static class MemoryUserGroupManager extends DefaultUserGroupManager {
        @Override
        public boolean load() {
            return false;
        }

        @Override
        public boolean save() {
            return false;
        }

        @Override
        public boolean save(UserGroupIdentifier identifier) {
            return false;
        }
    }

    public int getPort() {
        return server.getPort();
    }

    public Home getHome() {
        return home;
    }

    /**
     * A telegram from the sender that the controller's radio received (the radio is not rebuilt); a
     * teach-in telegram names the sender's device type (its reference), others null.
     */
    public void receive(String senderID, String referenceID) {
        HomeExecutables.received(home, senderID, referenceID);
    }

    /** Stops accepting clients and drops the connected ones, as a controller that goes off does. */
    public void stop() {
        server.shutdown();
        List<ITransceiver> connected = new ArrayList<>(server.getEnvironment().getTransceiverManager().getTransceiverList());
        // On a thread of its own: closing waits for the connection's reader, which may be busy.
        Thread dropping = new Thread(() -> connected.forEach(ITransceiver::closeChannel), "controller-stop");
        dropping.setDaemon(true);
        dropping.start();
    }

    /**
     * Starts the controller, the discovery registry's stand-in that answers its VID with its
     * address, and its announcement on the LAN; prints the {@value DiscoveryRegistry#URL_SETTING}
     * to give the app.
     */
    public static void main(String[] args) throws IOException {
        String homeFile = args.length > 0 ? args[0] : System.getProperty(HOME_SETTING, DEFAULT_HOME);
        int port = Integer.getInteger(PORT_SETTING, DEFAULT_PORT);
        String address = System.getProperty(ADDRESS_SETTING, DEFAULT_ADDRESS);
        String vid = System.getProperty(VID_SETTING, DEFAULT_VID);
        HomeController controller = start(address, port, new File(homeFile));
        System.out.println("Home controller stand-in listening on " + address + ":" + controller.getPort()
                + " with " + homeFile);
        HttpServer registry = DiscoveryRegistry.start(Integer.getInteger(REGISTRY_PORT_SETTING, DEFAULT_REGISTRY_PORT),
                vid, address + ":" + controller.getPort());
        System.out.println("Discovery registry stand-in: -D" + DiscoveryRegistry.URL_SETTING + "=" + DiscoveryRegistry.url(registry));
        LanController.announce(vid, address, System.getProperty(NAME_SETTING, DEFAULT_NAME));
        System.out.println("Announced on the LAN: VID " + vid + " at " + address);
    }
}

/*
 * Keeps one server connection for a client: it holds the connection state, the session and the
 * stored password, and passes commands to the kernel and results and pushed objects back. State,
 * mode, address and similar values live in BehaviorSubjects. The subscriptions made in
 * initSubscriptions react to state changes by starting pings or cancelling reconnect timers, react
 * to network discovery by connecting or disconnecting, and copy values into the ClientConfig.
 * Outgoing commands are posted as kernel messages and kept by transmission id until
 * handleReceivedResult settles them. Pushed objects enter through handleIncomingObject and go to
 * waiting matchers and the device repository. A client must be built through fromConfig or
 * fromCredentials so that initServices runs, and once close has run, connect throws.
 */
package com.daldalix.model.connection;

import app.discovery.model.AccessPointInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import bsc.api.Enumerations;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.commands.actor.StateCommand;
import bsc.api.modules.core.model.Group;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.m2m.model.ApiTokenContainer;
import bsc.api.modules.timer.model.Timer;
import bsc.api.modules.userconfig.commands.ChangePasswordCommand;
import bsc.api.modules.usermanagement.commands.AddUserCommand;
import bsc.api.modules.usermanagement.commands.GetUsersCommand;
import bsc.api.modules.usermanagement.model.User;
import bsc.api.modules.usermanagement.model.container.UserContainer;
import bsc.api.transport.model.Ping;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedResult;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.kernel.io.SendMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.module.GetConnectionSession;
import bsc.sdk.kernel.modules.api.MESSAGE;
import bsc.sdk.kernel.modules.io.ClientConnector;

import com.daldalix.support.EncryptionException;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.BscClient.ClientMode;
import com.daldalix.model.client.api.BscClient.ClientState;
import com.daldalix.model.client.api.ClientSettingsStore;
import com.daldalix.model.client.api.ConnectionException;
import com.daldalix.model.client.api.NetworkInfo;
import com.daldalix.model.alarm.recovery.AlarmConnection;
import com.daldalix.model.alarm.recovery.AlarmRecoveryManager;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.connection2.ConnectionRepositoryImpl;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device3.DeviceRepositoryImpl;
import com.daldalix.model.device2.GeoLocationDevice;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.camera.CameraStore;
import com.daldalix.model.camera.PrefsCameraStore;
import com.daldalix.model.messages.UserMessage;
import com.daldalix.model.messages.UserMessageRepository;
import com.daldalix.model.messages.UserMessageRepositoryImpl;
import com.daldalix.model.schedule2.ScheduleManager;
import com.daldalix.model.schedule2.ScheduleRepository;
import com.daldalix.model.user.UserAccount;
import com.daldalix.model.util.CommandUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.AEADBadTagException;

import net.engio.mbassy.common.StrongConcurrentSet;

/**
 * Client.
 */
public class ServerClient implements BscClient {

    /**
     * Prefix of the SharedPreferences file for cameras. initServices appends "." and the client
     * URI, so each client gets its own file.
     */
    private final static String CAMERAS_PREFIX = "Cameras";
    /**
     * Sensor name that enablePush sets to ENABLED on the server interface device.
     */
    private static final String PUSH_NAME = "Push";

    /**
     * Wait before each reconnect try, indexed by reconnectAttempts and capped at the last entry.
     * The first try waits 5 s, the second 10 s, and from the eleventh try on every wait is 1500 s.
     * The count goes back to 0 when the state reaches AUTHORIZED.
     */
    private static int[] RECONNECT_DELAYS_SECONDS = {5, 10, 30, 30, 60, 60, 60, 120, 240, 480, 1500};

    /**
     * Display name of the client. Every value is copied into config.setName.
     */
    private io.reactivex.subjects.BehaviorSubject<String> userSubject;

    private io.reactivex.subjects.BehaviorSubject<String> addressSubject;

    /**
     * Current connection state. connect, sendCommand and sendRequest read its value, and the
     * subscription in initSubscriptions starts or stops pings and reconnect timers from it.
     */
    private io.reactivex.subjects.BehaviorSubject<ClientState> stateSubject;

    /**
     * AUTO lets network changes, the connection end and failed pings trigger connect or
     * scheduleReconnect. MANUAL stops all of that until connect publishes AUTO again.
     */
    private io.reactivex.subjects.BehaviorSubject<ClientMode> modeSubject;

    private io.reactivex.subjects.BehaviorSubject<String> statusSubject;

    /**
     * Session id reported by the server. Its subscriber copies it into the sessionId field and
     * into config.
     */
    private io.reactivex.subjects.BehaviorSubject<String> sessionIdSubject;

    private URI uri;

    private UriFactory uriFactory;

    /**
     * Key of the remote server. It goes into the URI, the connection profile, and the match
     * against discovered access points.
     */
    private String sessionKey;

    /**
     * Session passed in the connection profile so the server can resume it. clearSession nulls
     * only this field; the subject and config keep their last value.
     */
    private String sessionId = null;

    private String user;

    /**
     * Host and port given to the connection profile. The constructor, configureGateway and the
     * network subscription overwrite them, so whichever ran last wins.
     */
    private String host;

    private int port;

    /**
     * Requests waiting for a result, keyed by transmission id. The map's own lock also guards
     * pendingCommands, so a result is looked up in both maps under one lock.
     */
    private Map<String, PendingRequest> pendingRequests = new HashMap<>();

    /**
     * Commands and pings waiting for a result, keyed by transmission id. Each is completed or
     * failed by handleReceivedResult.
     */
    private Map<String, io.reactivex.subjects.CompletableSubject> pendingCommands = new HashMap<>();

    /**
     * One matcher per topic URI. A second send with the same URI replaces the first matcher.
     */
    private Map<URI, UriObjectMatcher> objectMatchers = new HashMap<>();

    private Map<URI, UriCallback> uriCallbacks = new HashMap<>();

    /**
     * Two threads run the ping task and the delayed reconnects. close shuts it down.
     */
    private ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(2);

    /**
     * Repeating ping task, started on AUTHORIZED and cancelled on DISCONNECTED.
     */
    private ScheduledFuture pingFuture = null;

    /**
     * Transmission ids of pings not yet answered. It is a concurrent set because the ping thread
     * adds to it while result callbacks and refreshLastActivity clear it.
     */
    private Set<String> pendingPings = new StrongConcurrentSet<>();

    /**
     * Every subscription made by this client is collected here so close can dispose of
     * them all at once.
     */
    private List<io.reactivex.disposables.Disposable> subscriptions = new ArrayList<>();

    private ClientConfig config;

    /**
     * Set only by close. After that, connect always throws.
     */
    private boolean closed = false;

    /**
     * Number of reconnects scheduled since the last AUTHORIZED. It selects the entry of
     * RECONNECT_DELAYS_SECONDS.
     */
    private int reconnectAttempts = 0;

    /**
     * A scheduled connect that has not run yet. While it is set, scheduleReconnect adds no second
     * one. The state subscription cancels and clears it when the state turns CONNECTING or
     * AUTHORIZING.
     */
    private ScheduledFuture reconnectFuture = null;

    /**
     * Subscription to push tokens. It is created at most once and is also kept in subscriptions.
     */
    private volatile io.reactivex.disposables.Disposable pushSubscription = null;

    /**
     * True while the client may be used for password changes. Both the combined state subscription
     * and setReady write it, and the last write wins.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> connectedSubject;

    private io.reactivex.subjects.BehaviorSubject<String> discoveryTokenSubject;

    private final ClientSettingsStore settingsStore;

    private io.reactivex.subjects.BehaviorSubject<NetworkInfo> networkInfoSubject;

    private io.reactivex.Observable<NetworkInfo> networkInfoObservable;

    /**
     * Latest value of networkInfoObservable. connect and connectIfNeeded read it; until the first
     * emission it is null, and connect refuses.
     */
    private NetworkInfo networkInfo;

    private GeoLocationDevice geoLocationDevice;

    /**
     * Handle returned by ClientManager.connect. Every kernel message and disconnect names the
     * connection by it.
     */
    private String connectionId;

    private ConnectionRepositoryImpl connectionRepository;

    private DeviceRepositoryImpl deviceRepository;

    private ScheduleRepository scheduleRepository;

    private AlarmConnection alarmConnection;

    private CameraStore cameraStore;

    private volatile UserMessageRepository userMessages;

    private ClientManager clientManager;

    /**
     * Looks up the ClientManager singleton on first use and keeps it.
     */
    private ClientManager getClientManager() {
        if (clientManager == null)
            clientManager = ClientManager.getInstance();

        return clientManager;
    }

    /**
     * Construct a new client from configuration.
     *
     * @param config           Client configuration.
     * @param settingsStore    The settings store.
     */
    private ServerClient(ClientConfig config, ClientSettingsStore settingsStore) {
        // Subjects must exist before the fields below publish into them, so initSubjects runs
        // first.
        this.config = config;
        this.settingsStore = settingsStore;

        initSubjects();

        this.uri = URI.create(this.config.getUri());
        this.uriFactory = new UriFactory(this.uri);

        this.user = this.config.getUser();
        this.sessionKey = this.config.getSessionKey();

        if (this.config.getName() != null)
            this.userSubject.onNext(this.config.getName());

        // The address must be "host:port" with a numeric port. For example, "gateway:8000" gives
        // host "gateway" and port 8000. The split is at the first colon; without a colon,
        // substring throws, and a non-numeric port makes the Integer parse throw.
        String address = config.getAddress();
        if (address != null) {
            int idx = address.indexOf(":");
            this.addressSubject.onNext(address);
            this.host = address.substring(0, idx);
            this.port = new Integer(address.substring(idx + 1));
        }

        if (this.config.getMode() != null)
            this.modeSubject.onNext(ClientMode.valueOf(this.config.getMode()));

        if (this.config.getDiscoveryToken() != null)
            this.discoveryTokenSubject.onNext(this.config.getDiscoveryToken());

        if (this.config.getSession() != null)
            this.sessionIdSubject.onNext(this.config.getSession());

        if (this.config.getStatus() != null)
            this.statusSubject.onNext(this.config.getStatus());

        // The state always starts as DISCONNECTED, so connect and the state switch never see a
        // null value.
        this.stateSubject.onNext(ClientState.DISCONNECTED);

        this.geoLocationDevice = new GeoLocationDevice(uri);
    }

    /**
     * Construct a new client from credentials.
     *
     * @param sessionKey       Session key.
     * @param user             Username.
     * @param password         Password.
     * @param autoStore        true to store the password as given, false to hash it first.
     * @param settingsStore    The settings store.
     */
    private ServerClient(String sessionKey, String user, String password, boolean autoStore, ClientSettingsStore settingsStore) {
        // Builds a new client from credentials. The URI comes from the session key and user, and a
        // fresh ClientConfig is made from them, so nothing is read from stored settings.
        this.user = user;
        this.sessionKey = sessionKey;
        this.settingsStore = settingsStore;

        this.uri = UriFactory.encodeKey(sessionKey, user);
        this.uriFactory = new UriFactory(this.uri);

        // Subjects are created after the URI here because nothing publishes before this point; the
        // password is stored last because storing publishes DISCONNECTED.
        initSubjects();

        this.config = ClientManager.getConnectionHandler().createClientConfig(this.uri.toString(), sessionKey, user);

        // The URI string serves as the first name until rename is called.
        this.userSubject.onNext(this.uri.toString());
        this.stateSubject.onNext(ClientState.DISCONNECTED);
        this.modeSubject.onNext(ClientMode.AUTO);

        this.geoLocationDevice = new GeoLocationDevice(this.uri);

        if (autoStore)
            storePassword(password);
        else
            setPassword(password);
    }

    /**
     * Builds the repositories that receive this client, then subscribes. The order matters because
     * initSubscriptions reads deviceRepository.observeLoaded.
     */
    private void initServices(LocalDiscovery localDiscovery) {
        this.connectionRepository = new ConnectionRepositoryImpl(this);
        this.deviceRepository = new DeviceRepositoryImpl(this);
        this.deviceRepository.reloadFromDatabase();
        this.scheduleRepository = new ScheduleManager(this);
        this.alarmConnection = new AlarmRecoveryManager(this);

        // Needs the Context held by the network state, so ClientManager must be set up before a
        // client is made.
        final SharedPreferences prefs = ClientManager.getNetworkState().getContext().getSharedPreferences(CAMERAS_PREFIX + "." + uri.toString(), Context.MODE_PRIVATE);
        this.cameraStore = new PrefsCameraStore(prefs);

        initSubscriptions(localDiscovery);
    }

    private void initSubjects() {
        this.userSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.addressSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.modeSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.statusSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.sessionIdSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create(); // initialized in constructor
        this.discoveryTokenSubject = io.reactivex.subjects.BehaviorSubject.create();

        // Only these two subjects have defaults: not connected, and OFFLINE with no address.
        this.connectedSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.FALSE);
        this.networkInfoSubject = io.reactivex.subjects.BehaviorSubject.createDefault(new ClientDiscoveryState(NetworkInfo.NetworkType.OFFLINE, null, null));
    }

    /**
     * Initialise observables and subscriptions.
     */
    private void initSubscriptions(LocalDiscovery localDiscovery) {
        // The state subscription passes distinctUntilChanged, so publishing the same state twice
        // runs a case once. States not listed, such as RECONNECTING or NOT_AUTHENTICATED, change
        // nothing here.
        this.subscriptions.add(this.stateSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .distinctUntilChanged()
                .subscribe(state -> {

                    switch (state) {

                        case DISCONNECTED:
                            if (pingFuture != null) {
                                pingFuture.cancel(true);
                                pingFuture = null;
                            }
                            break;

                        case AUTHORIZED:
                            reconnectAttempts = 0;
                            pendingPings.clear();
                            // The first ping is sent 60 s after authorization and then one every
                            // 10 s. A ping still unanswered at the next tick leads to a reconnect.
                            pingFuture = scheduler.scheduleAtFixedRate(new PingTask(), 60, 10, TimeUnit.SECONDS);
                            break;

                        case CONNECTING:
                        case AUTHORIZING:
                            // A connection attempt has started, so a scheduled reconnect would be
                            // redundant and is cancelled.
                            if (reconnectFuture != null) {
                                reconnectFuture.cancel(true);
                                reconnectFuture = null;
                            }
                            break;
                    }

                }));

        // Merges two sources. One is local discovery, turned into WIFI when an access point's vid
        // equals this client's key and OFFLINE otherwise. The other is networkInfoSubject.
        // combineLatest emits only after both have emitted once.
        this.networkInfoObservable = io.reactivex.Observable.combineLatest(localDiscovery.observeConnectedClients()
                .map(accessPointInfoSet -> {
                    ClientDiscoveryState newState = new ClientDiscoveryState(NetworkInfo.NetworkType.OFFLINE, new Date(), null);
                    final List<AccessPointInfo> list = new ArrayList<>(accessPointInfoSet); // Iterate over a copy
                    for (AccessPointInfo info : list) {
                        // If several access points match, the last in the copied list wins. The
                        // address is the host plus ":" plus a fixed number, which the network
                        // subscription later parses as host and port.
                        if (info != null) if (info.getVid().equals(this.sessionKey))
                            newState = new ClientDiscoveryState(NetworkInfo.NetworkType.WIFI, new Date(), info.getHost() + ":" + 2021);
                    }
                    return newState;
                })
                // Only stream actual discoveries
                .scan((prev, clientDiscoveryState) -> {
                    // Keep the previous state if the new one is equal to it
                    boolean discoverySame = clientDiscoveryState.equals(prev);
                    return discoverySame ? prev : clientDiscoveryState;
                })
                .distinctUntilChanged(), this.networkInfoSubject, (localSub, globalSub) -> {
            // A local discovery that is not OFFLINE takes precedence over the global network
            // value.
            if (localSub != null && !localSub.getType().equals(NetworkInfo.NetworkType.OFFLINE))
                return localSub;
            return globalSub;
        });

        // Online information with an address updates host and port and may connect. Anything else
        // ends the current connection through ClientManager.
        this.subscriptions.add(this.networkInfoObservable.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(info -> {
                    networkInfo = info;

                    if (info != null && info.getType() != NetworkInfo.NetworkType.OFFLINE && info.getAddress() != null) {
                        this.addressSubject.onNext(info.getAddress());
                        // Splits at the last colon, unlike the constructor, which splits at the
                        // first.
                        int idx = info.getAddress().lastIndexOf(":");
                        host = info.getAddress().substring(0, idx);
                        port = Integer.parseInt(info.getAddress().substring(idx + 1));

                        connectIfNeeded();

                    } else {
                        getClientManager().disconnect(connectionId);
                    }
                }));

        // connected is true only while AUTHORIZED and while the device reports the change-password
        // command as available. changePassword relies on this value.
        this.subscriptions.add(io.reactivex.Observable.combineLatest(this.stateSubject, this.geoLocationDevice.observeCommand(ChangePasswordCommand.class.getName()), (state, changePasswordAllowed) -> state == ClientState.AUTHORIZED && changePasswordAllowed).subscribe(this.connectedSubject::onNext));

        // The finished full load fetches the condition collections, connections and scenes and asks
        // the server to enable push.
        this.subscriptions.add(this.deviceRepository.observeLoaded().subscribe(loaded -> {
            // Runs on every true emission, so each full reload fetches connections and asks for
            // push again.
            if (loaded) {
                connectionRepository.fetchAll();
                enablePush();
            }
        }));

        // Mirrors each subject into the config so the values persist. A BehaviorSubject replays
        // its current value on subscribe, so the values set in the constructor are also written
        // here.
        this.subscriptions.add(this.userSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(newUser -> this.config.setName(newUser)));
        this.subscriptions.add(this.addressSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(newAddress -> this.config.setAddress(newAddress)));
        this.subscriptions.add(this.sessionIdSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(newSession -> {
            this.sessionId = newSession;
            this.config.setSessionId(newSession);
        }));
        this.subscriptions.add(this.discoveryTokenSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(newToken -> this.config.setDiscoveryToken(newToken)));
        this.subscriptions.add(this.modeSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(newMode -> this.config.setMode(newMode.toString())));
        this.subscriptions.add(this.statusSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(status -> this.config.setStatus(status.toString())));
    }

    /**
     * Subscribes to push tokens only once, even though every AUTHORIZED state calls this. Each new
     * token is sent on the connection current at that time.
     */
    private synchronized void ensurePushSubscription() {
        if (pushSubscription == null) {
            pushSubscription = ClientManager.getNetworkState()
                    .observePushToken()
                    .subscribe(pushToken -> {

                        ApiTokenContainer tokenContainer = new ApiTokenContainer();
                        tokenContainer.addToken(ApiTokenContainer.TOKEN_TYPE.PUSH_MESSAGE, pushToken);

                        SendMisc command = new SendMisc(connectionId, tokenContainer);
                        getClientManager().postKernelMessage(command);

                    });

            this.subscriptions.add(pushSubscription);
        }
    }

    /**
     * Connects only in AUTO mode, with a known network that is not OFFLINE, and from DISCONNECTED.
     * A client in RECONNECTING waits for its scheduled connect.
     */
    private void connectIfNeeded() {
        if (modeSubject.getValue() == ClientMode.AUTO) {
            if (networkInfo != null && !networkInfo.getType().equals(NetworkInfo.NetworkType.OFFLINE))
                switch (stateSubject.getValue()) {

                    case DISCONNECTED:
                        connect();
                        break;

                    default:
                        break;
                }
        }
    }

    /**
     * Construct a new client.
     *
     * @param config           Client configuration.
     * @param localDiscovery   The local discovery implementation.
     * @param settingsStore    The settings store.
     */
    public static ServerClient fromConfig(ClientConfig config, LocalDiscovery localDiscovery, ClientSettingsStore settingsStore) {
        // The constructor cannot start services because the repositories take this client;
        // initServices runs once the object is complete.
        ServerClient client = new ServerClient(config, settingsStore);
        client.initServices(localDiscovery);
        return client;
    }

    /**
     * Construct a new client.
     *
     * @param sessionKey       Session key.
     * @param user             Username.
     * @param password         Password.
     * @param autoStore        true to store the password as given, false to hash it first.
     * @param localDiscovery   The local discovery implementation.
     * @param settingsStore    The settings store.
     */
    public static ServerClient fromCredentials(String sessionKey, String user, String password, boolean autoStore, LocalDiscovery localDiscovery, ClientSettingsStore settingsStore) {
        ServerClient client = new ServerClient(sessionKey, user, password, autoStore, settingsStore);
        client.initServices(localDiscovery);
        return client;
    }

    /**
     * Result handler for addUser. It turns the returned User into a UserAccount under this
     * client's URI through CommandUtils.handleResult.
     */
    private boolean onAddUser(final Object o, final Object status) {
        return CommandUtils.handleResult(o, status, (result, handler) -> {
            final User user = (User) result.getObject();
            handler.onSuccess(new UserAccount(user.getName(), getUri(), user.getPasswordHash(), user.getAllMetaInformations()));
            return null;
        }, AddUserCommand.class.getSimpleName());
    }

    /**
     * Result handler for listAccounts. It maps every returned user to a UserAccount under this
     * client's URI, in the container's order.
     */
    private boolean onGetUsers(final Object o, final Object status) {
        return CommandUtils.handleResult(o, status, (result, handler) -> {
            final UserContainer container = (UserContainer) result.getObject();
            final Collection<UserAccount> accounts = new ArrayList<>();
            for (User user : container.getUsers())
                accounts.add(new UserAccount(user.getName(), getUri(), user.getPasswordHash(), user.getAllMetaInformations()));
            handler.onSuccess(accounts);
            return null;
        }, GetUsersCommand.class.getSimpleName());
    }

    /**
     * Asks the server to enable push by setting the PUSH_NAME sensor of the server interface
     * device to ENABLED. It does nothing but log if that device or its id is missing.
     */
    private void enablePush() {
        if (geoLocationDevice == null) {
            timber.log.Timber.e("Server interface is null -- can't enable push!");
            return;
        }

        if (TextUtils.isEmpty(geoLocationDevice.getDeviceID())) {
            timber.log.Timber.e("Service interface device ID is missing -- can't enable push!");
            return;
        }

        StateCommand command = new StateCommand(geoLocationDevice.getDeviceID(), PUSH_NAME, EnabledSensor.State.ENABLED);

        // The answer is not used; the handler only returns null.
        this.sendRequest(command, (o, status) -> null);
    }

    @Override
    public ScheduleRepository getScheduleRepository() {
        return this.scheduleRepository;
    }

    @Override
    public void configureGateway(String address, int port) {
        host = address;
        this.port = port;
        this.addressSubject.onNext(address + ":" + port);
    }

    /** The stored settings that keep the client's URI lists and orders. */
    public ClientConfig getConfig() {
        return this.config;
    }

    @Override
    public CameraStore getCameraStore() {
        return cameraStore;
    }

    @Override
    public io.reactivex.Single<UserAccount> addUser(String name, String password) {
        AddUserCommand command = new AddUserCommand();
        command.setName(name);
        // The server receives only the SHA-256 hex of the password, never the plain text.
        command.setPasswordHash(CommandUtils.sha256Hex(password));
        return sendRequest(command, (o, status) -> onAddUser(o, status));
    }

    String getDiscoveryToken() {
        return this.discoveryTokenSubject.getValue();
    }

    @Override
    public void clearSession() {
        this.sessionId = null;
    }

    /**
     * Returns the label the settings store keeps for this config. connect uses the same value as
     * the password in the connection profile.
     */
    public String getPassword() {
        return this.settingsStore.getLabel(getConfig());
    }

    io.reactivex.subjects.BehaviorSubject<NetworkInfo> observeNetworkInfo() {
        return this.networkInfoSubject;
    }

    public GeoLocationDevice getGeoLocationDevice() {
        return this.geoLocationDevice;
    }

    // The server interface device, whose command offers tell what the server allows, and the
    // network state, under the names their callers use.

    public GeoLocationDevice getServerDevice() {
        return this.geoLocationDevice;
    }

    public GeoLocationDevice getOffers() {
        return this.geoLocationDevice;
    }

    public GeoLocationDevice getLocationDevice() {
        return this.geoLocationDevice;
    }

    io.reactivex.subjects.BehaviorSubject<NetworkInfo> getDiscoveryState() {
        return this.networkInfoSubject;
    }

    public String getStoredPassword() {
        return getPassword();
    }

    public ClientConfig getOrderStore() {
        return getConfig();
    }

    public AlarmConnection getAlarmStore() {
        return this.alarmConnection;
    }

    public GeoLocationDevice getCommandTracker() {
        return this.geoLocationDevice;
    }

    public static ServerClient create(ClientConfig config, LocalDiscovery localDiscovery, ClientSettingsStore settingsStore) {
        return fromConfig(config, localDiscovery, settingsStore);
    }

    public static ServerClient createWithPassword(String sessionKey, String user, String password, Boolean autoStore,
                                                  LocalDiscovery localDiscovery, ClientSettingsStore settingsStore) {
        return fromCredentials(sessionKey, user, password, autoStore, localDiscovery, settingsStore);
    }

    // What the kernel reports for this client, under the names the kernel uses.

    void handleApiTokens(ApiTokenContainer tokens) {
        // Same as handleTokens.
        handleTokens(tokens);
    }

    public void handleObjectUpdate(IIdentifiableApiObject obj) {
        handleIncomingObject(obj);
    }

    /** An object the controller listed is taken in as if it had been pushed. */
    public void registerObject(IIdentifiableApiObject obj) {
        handleIncomingObject(obj);
    }

    /** Refuses a URI that is not built on this client's URI (client URI, ";", the entity's id). */
    public void verifyUri(URI entityUri) {
        // For a client URI u, "u;5" is accepted, while "u5" and u itself are refused.
        if (!entityUri.toString().startsWith(this.uri + ";")) {
            throw new IllegalArgumentException(String.format("%s is not a URI of client %s", entityUri, this.uri));
        }
    }

    /** Marks whether the client's objects are usable; a failed full load marks them not. */
    public void setReady(boolean ready) {
        // Writes the same subject as the combined state subscription, so whichever writes last
        // sets observeConnected.
        this.connectedSubject.onNext(ready);
    }

    /** Any message from the server answers the pings sent so far. */
    public void refreshLastActivity() {
        // Clearing the set means the next ping tick sends a new ping instead of reconnecting.
        clearPendingPings();
    }

    void notifyConnectionError(boolean resetSession) {
        scheduleReconnect(resetSession);
    }

    @Override
    public AlarmConnection getAlarmConnection() {
        return this.alarmConnection;
    }

    /**
     * A push unregister token is stored with the push client under this URI. A discovery token is
     * published and so copied into config.
     */
    void handleTokens(ApiTokenContainer tokens) {
        String unregisterToken = tokens.getToken(ApiTokenContainer.TOKEN_TYPE.PUSH_UNREGISTER);
        if (unregisterToken != null) {
            ClientManager.getPushClient().storeToken(uri, unregisterToken);
        }

        String discoveryToken = tokens.getToken(ApiTokenContainer.TOKEN_TYPE.DISCOVERY_API);
        if (discoveryToken != null) {
            this.discoveryTokenSubject.onNext(discoveryToken);
        }
    }

    @Override
    public io.reactivex.Observable<NetworkInfo> observeNetwork() {
        return this.networkInfoObservable;
    }

    void handleError(Enumerations.ErrorType errorType) {
        // A lost session is dropped and a fresh connect follows. disconnect publishes MANUAL, and
        // connect then publishes AUTO again.
        if (errorType.equals(Enumerations.ErrorType.SESSION_NOT_FOUND)) {
            disconnect();
            // disconnect() returns once the connection ended, maybe before its TERMINATED state
            // reached this client: connect() would still see CONNECTING and refuse.
            this.stateSubject.onNext(ClientState.DISCONNECTED);
            clearSession();
            connect();
        } else {
            // Any other error stops automatic reconnects. Observers briefly see the state named
            // like the error, then DISCONNECTED. valueOf throws if ClientState has no constant of
            // that name.
            this.modeSubject.onNext(ClientMode.MANUAL);
            this.stateSubject.onNext(ClientState.valueOf(errorType.toString()));
            this.stateSubject.onNext(ClientState.DISCONNECTED);
        }
    }

    void handleTransceiverState(TransceiverState transceiverState) {
        // AUTH publishes AUTHORIZING and then also runs the WORK check, because the case has no
        // break. A "working" stage in the same message therefore goes straight on to AUTHORIZED.
        switch (transceiverState.getState()) {
            case AUTH:
                this.stateSubject.onNext(ClientState.AUTHORIZING);
            case WORK:
                if (transceiverState.getStage().equals("working")) {
                    this.stateSubject.onNext(ClientState.AUTHORIZED);

                    ensurePushSubscription();

                    deviceRepository.loadAllObjects();

                    // The session is read from the message right after posting, so the post has to
                    // fill it in before it returns.
                    GetConnectionSession connectionSession = new GetConnectionSession(connectionId);
                    getClientManager().postModuleMessage(connectionSession);
                    if (connectionSession.getSession().getSessionID() != null)
                        this.sessionIdSubject.onNext(connectionSession.getSession().getSessionID());
                }
                break;
            case TERMINATED:
                // The reconnect only happens in AUTO mode. After disconnect or an error that set
                // MANUAL, the client stays disconnected.
                this.stateSubject.onNext(ClientState.DISCONNECTED);
                scheduleReconnect(false);
            default:
                break;
        }
    }

    @Override
    public void sendAsyncWithHandler(Command command, UriObjectMatcher handler) {
        // The matcher is registered before sending so that an object arriving quickly finds it. If
        // the send fails, the matcher is removed and failed with that error.
        this.objectMatchers.put(handler.getUri(), handler);
        sendCommand(command)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(() -> {
                }, err -> this.objectMatchers.remove(handler.getUri()).fail(err));
    }

    /**
     * Called for each incoming object under the URI built from its ids. The matcher returns true
     * once it is done, and only then is it removed, so one matcher can receive several objects.
     */
    public void completeObjectMatcher(URI topicUri, IIdentifiableApiObject obj) {
        UriObjectMatcher handler = this.objectMatchers.get(topicUri);
        if (handler != null) {
            boolean remove = handler.matchObject(obj);
            if (remove)
                this.objectMatchers.remove(topicUri);
        }
    }

    @Override
    public void sendAsync(Command command, UriCallback callback) {
        // Works like sendAsyncWithHandler, but with a callback keyed by URI that
        // completeUriCallback later finishes.
        this.uriCallbacks.put(callback.getUri(), callback);
        sendCommand(command)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(() -> {
                }, err -> this.uriCallbacks.remove(callback.getUri()).fail(err));
    }

    public void completeUriCallback(URI topicUri) {
        UriCallback callback = this.uriCallbacks.get(topicUri);
        if (callback != null) {
            boolean remove = callback.accept(topicUri);
            if (remove)
                this.uriCallbacks.remove(topicUri);
        }
    }

    @Override
    public synchronized void connect() {
        // After close every call fails. This includes a reconnect that is already scheduled,
        // unless shutdownNow stopped it.
        if (closed)
            throw new ConnectionException();

        // Refused while a connect or authorization is in progress, and while the network is
        // unknown or OFFLINE. A refusal during RECONNECTING falls back to DISCONNECTED, so a later
        // network change can connect again.
        if (stateSubject.getValue().equals(ClientState.CONNECTING) || networkInfo == null || networkInfo.getType().equals(NetworkInfo.NetworkType.OFFLINE) || stateSubject.getValue().equals(ClientState.AUTHORIZING)) {
            System.out.println(String.format("CONNECT CALL REJECTED, state: %s | connectivity: %s",
                    stateSubject.getValue(),
                    networkInfo == null ? null : networkInfo.getType()));

            if (stateSubject.getValue().equals(ClientState.RECONNECTING))
                this.stateSubject.onNext(ClientState.DISCONNECTED);

        } else if (!this.settingsStore.isAllowed(this.config)) {
            // Without an allowed stored password the client stops retrying and reports
            // NOT_AUTHENTICATED.
            this.modeSubject.onNext(ClientMode.MANUAL);
            this.stateSubject.onNext(ClientState.NOT_AUTHENTICATED);

        } else {
            this.modeSubject.onNext(ClientMode.AUTO);
            this.stateSubject.onNext(ClientState.CONNECTING);

            try {
                ClientConnector.ConnectionProfile profile = new ClientConnector.ConnectionProfile(user, settingsStore.getLabel(this.config), host, port, sessionId, sessionKey);
                this.connectionId = getClientManager().connect(profile, this);
            } catch (EncryptionException e) {
                timber.log.Timber.e(e, "Failed to connect client while retrieving password from key store.");

                // A stored password that fails to decrypt is removed and connect is tried once
                // more. clearPassword publishes DISCONNECTED, so the retry is not refused as
                // CONNECTING. Any other encryption failure is rethrown.
                if (e.getCause() instanceof AEADBadTagException) {
                    clearPassword();
                    connect();
                } else {
                    throw e;
                }
            }
        }
    }

    @Override
    public synchronized void disconnect() {
        // MANUAL is published first, so the TERMINATED state that follows does not schedule a
        // reconnect. ClientManager is only called when a connection is in progress or established.
        this.modeSubject.onNext(ClientMode.MANUAL);

        if (this.stateSubject.getValue().equals(ClientState.CONNECTING) || this.stateSubject.getValue().equals(ClientState.AUTHORIZED) || this.stateSubject.getValue().equals(ClientState.AUTHORIZING)) {
            getClientManager().disconnect(connectionId);
        }
    }

    @Override
    public io.reactivex.Observable<String> observeStatus() {
        return this.statusSubject;
    }

    @Override
    public ConnectionRepository getConnectionRepository() {
        return this.connectionRepository;
    }

    @Override
    public URI getUri() {
        return this.uri;
    }

    @Override
    public io.reactivex.Completable setStatus(String status) {
        this.statusSubject.onNext(status);
        return io.reactivex.Completable.complete();
    }

    @Override
    public io.reactivex.Observable<ClientMode> getMode() {
        return this.modeSubject;
    }

    @Override
    public String getUser() {
        return this.user;
    }

    @Override
    public UserMessageRepository getMessageStore() {
        // Created on first use. Without the MESSAGE module, a store that holds nothing and does
        // nothing is returned.
        if (userMessages == null) {
            if (getClientManager().hasModule(MESSAGE.class))
                userMessages = new UserMessageRepositoryImpl(this);
            else
                userMessages = new NoOpTransportFeatures();
        }

        return userMessages;
    }

    @Override
    public io.reactivex.Completable close() {
        // Closed is set first so no connect can start while tearing down. The subscriptions are
        // disposed before the scheduler shuts down so the state callbacks no longer touch it, and
        // the repositories and config are released last.
        this.closed = true;
        this.disconnect();

        for (io.reactivex.disposables.Disposable subscription : this.subscriptions)
            subscription.dispose();

        this.scheduler.shutdownNow();

        getConnectionRepository().disposeAll();
        alarmConnection.dispose();
        deviceRepository.disposeAll();
        config.close();

        return io.reactivex.Completable.complete();
    }

    @Override
    public io.reactivex.Completable changePassword(String newPassword) {
        // Needs observeConnected to be true: authorized, and the server offering
        // ChangePasswordCommand, or setReady set it.
        if (this.connectedSubject.getValue().booleanValue()) {
            ChangePasswordCommand command = new ChangePasswordCommand(newPassword);
            // sendCommand has already posted the command and returns a CompletableSubject, so the
            // caller's subscription does not send it again. The hash of the new password is stored
            // only after the server confirms.
            io.reactivex.Completable sendTask = this.sendCommand(command);
            sendTask.subscribe(() -> {
                String passwordHash = CommandUtils.sha256Hex(newPassword);
                this.settingsStore.setLabel(this.config, passwordHash);
            }, err -> timber.log.Timber.e(err, "Failed to change password."));
            return sendTask;

        } else
            return io.reactivex.Completable.error(new Throwable("changePassword not allowed (IBscClient.getChangePasswordAllowedObservable). Either you're not connected or you don't have the rights on the server."));
    }

    @Override
    public io.reactivex.Observable<String> observeUser() {
        return this.userSubject;
    }

    public synchronized void scheduleReconnect(boolean resetSession) {
        // Does nothing in MANUAL mode. Otherwise it always ends the current connection, but
        // schedules at most one delayed connect at a time.
        if (modeSubject.getValue().equals(ClientMode.AUTO)) {
            getClientManager().disconnect(connectionId);

            if (resetSession)
                clearSession();

            if (reconnectFuture == null) {

                this.stateSubject.onNext(ClientState.RECONNECTING);

                // The index is the attempt count before it is increased, capped at the last entry.
                // The third call since authorization uses index 2 and waits 30 s.
                int delay = RECONNECT_DELAYS_SECONDS[Math.min(RECONNECT_DELAYS_SECONDS.length - 1, reconnectAttempts++)];
                reconnectFuture = this.scheduler.schedule(() -> {
                    connect();
                }, delay, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public io.reactivex.Completable sendCommand(Command command) {
        io.reactivex.subjects.CompletableSubject future = io.reactivex.subjects.CompletableSubject.create();

        // When not AUTHORIZED the returned Completable has already failed, and nothing is sent.
        if (this.stateSubject.getValue() != ClientState.AUTHORIZED) {
            future.onError(new Exception("NOT CONNECTED"));
        } else {
            // Registered under the lock that the result takes, so that a fast answer finds it.
            synchronized (this.pendingRequests) {
                SendCommand sendCommand = new SendCommand(connectionId, command);
                getClientManager().postKernelMessage(sendCommand);
                ITransmission transmission = sendCommand.getTransmission();
                this.pendingCommands.put(transmission.getTransmissionId(), future);
            }
        }

        return future;
    }

    @Override
    public void clearPassword() {
        this.settingsStore.remove(getConfig());
        this.stateSubject.onNext(ClientState.DISCONNECTED);
        clearSession();
    }

    @Override
    public io.reactivex.Single sendRequest(Command command, io.reactivex.functions.BiFunction onFuture) {
        io.reactivex.subjects.SingleSubject future = io.reactivex.subjects.SingleSubject.create();

        if (this.stateSubject.getValue() != ClientState.AUTHORIZED) {
            future.onError(new Exception("NOT CONNECTED"));
        } else {
            synchronized (this.pendingRequests) {
                SendCommand sendCommand = new SendCommand(connectionId, command);
                getClientManager().postKernelMessage(sendCommand);
                ITransmission transmission = sendCommand.getTransmission();
                this.pendingRequests.put(transmission.getTransmissionId(), new PendingRequest(future, onFuture));
            }
        }

        return future;
    }

    void handleReceivedResult(ReceivedResult result) {
        String transmissionID = result.getTransmission().getTransmissionId();

        PendingRequest request;
        io.reactivex.subjects.CompletableSubject completable;
        synchronized (this.pendingRequests) {
            // A request takes priority; pendingCommands is searched only when no request has this
            // id. Results for unknown ids are ignored.
            request = this.pendingRequests.remove(transmissionID);
            completable = request != null ? null : this.pendingCommands.remove(transmissionID);
        }

        if (request != null) {
            request.complete(result.getTransmission().getResult());
        } else {
            if (completable != null) {
                // A FailResult fails the command with a ClientException that carries its error
                // type. Any other result completes it.
                if (result.getTransmission().getResult() instanceof FailResult) {
                    FailResult failResult = (FailResult) result.getTransmission().getResult();
                    String msg = failResult.getErrorType().toString();
                    completable.onError(new ClientException(failResult.getErrorType(), msg));
                } else
                    completable.onComplete();
            }
        }
    }

    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    @Override
    public io.reactivex.Observable<ClientState> observeClientState() {
        return this.stateSubject;
    }

    @Override
    public DeviceManager getDeviceManager() {
        return this.deviceRepository;
    }

    /**
     * Stores the SHA-256 hex of the password. storePassword below stores the value as given. Both
     * publish DISCONNECTED and drop the session so the next connect uses the new label.
     */
    @Override
    public void setPassword(String password) {
        String passwordHash = CommandUtils.sha256Hex(password);
        this.settingsStore.setLabel(getConfig(), passwordHash);
        this.stateSubject.onNext(ClientState.DISCONNECTED);
        clearSession();
    }

    void storePassword(String password) {
        this.settingsStore.setLabel(getConfig(), password);
        this.stateSubject.onNext(ClientState.DISCONNECTED);
        clearSession();
    }

    public void handleIncomingObject(IIdentifiableApiObject obj) {
        // Branch order matters: an object that is both a sensor and a device is handled as a
        // sensor. Timers and devices both use the device id as topic, so a matcher waiting on a
        // device URI also receives that device's timers.
        if (obj instanceof Timer) {
            final UriFactory factory = getUriFactory();
            Timer timer = (Timer) obj;
            final URI timerUri = factory.withTopic(timer.getDeviceID());
            completeObjectMatcher(timerUri, obj);
            deviceRepository.updateTimer((Timer) obj);

        } else if (obj instanceof ISensor) {
            ISensor sensor = (ISensor) obj;
            completeObjectMatcher(getUriFactory().withTwoParts(sensor.getDeviceID(), sensor.getSensorID()), obj);
            deviceRepository.upsertSensor((ISensor) obj);

        } else if (obj instanceof ADevice) {
            final UriFactory factory = getUriFactory();
            ADevice device = (ADevice) obj;
            completeObjectMatcher(factory.withTopic(device.getDeviceID()), obj);
            deviceRepository.updateDevice(device);

        } else if (obj instanceof Group) {
            final UriFactory factory = getUriFactory();
            Group group = (Group) obj;
            // Groups are keyed by their numeric id, not by a device id.
            completeObjectMatcher(factory.withNumber(group.getId()), obj);
            deviceRepository.updateGroup((Group)obj);

        } else {
            timber.log.Timber.w("Don't know how to handle incoming object: %s", obj);
        }
    }

    @Override
    public Boolean isAdmin() {
        // True only when the user name equals the literal exactly, with the same case.
        boolean ready = this.user.equals("Admin");
        return ready;
    }

    @Override
    public io.reactivex.Observable<Boolean> observeConnected() {
        return this.connectedSubject;
    }

    public void clearPendingPings() {
        if (this.pendingPings.isEmpty())
            return;

        this.pendingPings.clear();
    }

    @Override
    public io.reactivex.Single<Collection<UserAccount>> listAccounts() {
        // Each call sends a new GetUsersCommand; onGetUsers completes the Single with all
        // accounts.
        return sendRequest(new GetUsersCommand(), (objectResult, status) -> onGetUsers(objectResult, status));
    }

    @Override
    public io.reactivex.Completable rename(String user) {
        // Only the local name changes: it is published and copied into config, and nothing is sent
        // to the server.
        this.userSubject.onNext(user);
        return io.reactivex.Completable.complete();
    }

    @Override
    public UriFactory getUriFactory() {
        return this.uriFactory;
    }

    /**
     * Sends a ping, or schedules a reconnect if the previous ping is still unanswered.
     */
    private class PingTask implements Runnable {

        @Override
        public void run() {
            // Any unanswered ping at the next tick counts as a lost connection. A result for the
            // ping, or any server activity through refreshLastActivity, clears the set first.
            if (!pendingPings.isEmpty()) {
                scheduleReconnect(false);

            } else {
                Ping ping = new Ping();
                SendMisc pingCommand = new SendMisc(connectionId, ping);

                io.reactivex.subjects.CompletableSubject future = io.reactivex.subjects.CompletableSubject.create();
                // Posting and registration happen under the lock that handleReceivedResult takes,
                // so a fast answer still finds the id.
                synchronized (pendingRequests) {
                    getClientManager().postKernelMessage(pingCommand);
                    pendingPings.add(pingCommand.getTransmission().getTransmissionId());
                    pendingCommands.put(pingCommand.getTransmission().getTransmissionId(), future);
                }

                // The id is removed whether the ping succeeds or fails. Only a missing answer
                // keeps it in the set.
                future.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(() -> pendingPings.remove(pingCommand.getTransmission().getTransmissionId()),
                        err -> pendingPings.remove(pingCommand.getTransmission().getTransmissionId()));

            }
        }

    }

    /**
     * Pairs a waiting Single with the function that turns the server's Result into its value.
     */
    private class PendingRequest {

        private io.reactivex.subjects.SingleSubject future;
        private io.reactivex.functions.BiFunction handler;

        PendingRequest(io.reactivex.subjects.SingleSubject future, io.reactivex.functions.BiFunction handler) {
            this.future = future;
            this.handler = handler;
        }

        @SuppressWarnings("unchecked")
        void complete(Result result) {
            try {
                // Exceptions from the handler are only logged, so the Single is settled only if
                // the handler settled it before throwing.
                this.handler.apply(future, result);
            } catch (Exception ex) {
                timber.log.Timber.e(ex, "Exception in function");
            }
        }

    }

    private static class NoOpTransportFeatures implements UserMessageRepository {

        @Override
        public io.reactivex.Observable<Boolean> observeLoaded() {
            return io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.TRUE);
        }

        @Override
        public io.reactivex.Observable<Integer> observeUnreadCount() {
            return io.reactivex.subjects.BehaviorSubject.createDefault(0);
        }

        @Override
        public io.reactivex.Observable<List<URI>> observeMessageUris() {
            return io.reactivex.subjects.BehaviorSubject.createDefault(Collections.emptyList());
        }

        @Override
        public io.reactivex.Completable deleteAll() {
            return io.reactivex.Completable.complete();
        }

        @Override
        public io.reactivex.Completable acknowledgeAll() {
            return io.reactivex.Completable.complete();
        }

        @Override
        public UserMessage getMessage(URI uri) {
            return null;
        }

    }
}

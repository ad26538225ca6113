package com.daldalix.model.connection;

import bsc.sdk.kernel.bus.messages.KernelMessage;
import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.bus.messages.module.ConnectionRequest;
import bsc.sdk.kernel.bus.messages.module.DisconnectRequest;
import bsc.sdk.kernel.modules.api.IApiExtensionModule;
import bsc.sdk.kernel.modules.io.ClientConnector;

import discovery.api.DiscoveryApi;
import app.prefs.AppPrefs;
import app.session.TokenSession;
import app.session.UserSession;
import app.session.VidSession;

import com.daldalix.model.client.api.AppEnvironment;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.ClientConnectionManager;
import com.daldalix.model.client.api.ClientRegistry;
import com.daldalix.model.client.api.MessageDatabase;
import com.daldalix.model.client.api.NetworkInfo;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.push.PushConfiguration;
import com.daldalix.model.push.PushConfigurationImpl;
import com.daldalix.support.LogUtil;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import logging.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton registry of server clients. It publishes the client map through a BehaviorSubject and
 * drives discovery from network status changes.
 */
public class ClientManager implements ClientRegistry {
    /**
     * Created lazily by getInstance; the static handler and network state should be set before the
     * first call.
     */
    private static ClientManager INSTANCE;
    private static MessageDatabase kernelConnector;
    private static AppEnvironment networkState;

    private MessageDatabase connectionHandler;
    private LocalDiscovery clientTransport;
    private DiscoveryKernel kernel;
    /**
     * The same mutable map instance is changed in place and then re-emitted, so subscribers always
     * receive one shared map object.
     */
    private BehaviorSubject<Map<URI, BscClient>> clientsSubject;
    /**
     * Maps the kernel targets created in connect to their clients, which the kernel resolves
     * through findClient.
     */
    private Map<String, ServerClient> clientsByTarget = new HashMap<>();
    private Disposable networkSubscription;
    private ClientThread clientThread;

    private void startTransport() {
        clientTransport.start();
    }

    /**
     * A running thread gets an immediate refresh, so there is no wait for its 15 s sleep.
     */
    private void ensureClientThread() {
        if (clientThread == null) {
            startClientThread();
        } else {
            clientThread.refresh();
        }
    }

    public static void setConnectionHandler(MessageDatabase kernelConnector) {
        ClientManager.kernelConnector = kernelConnector;
    }

    public static void setNetworkState(AppEnvironment newNetworkState) {
        networkState = newNetworkState;

        ClientManager instance = INSTANCE;
        // Rewires an existing instance to the new environment; without an instance it is only
        // stored for getInstance.
        if (instance != null) instance.initialize(newNetworkState);
    }

    private synchronized void shutdownKernel() {
        if (kernel != null) {
            try {
                kernel.shutdown();
            } catch (Exception e) {
                Log.exception(e, "Exception while shutting down kernel!");
            }

            // Cleared even when shutdown throws, so the next getKernel builds a fresh kernel.
            kernel = null;
        }
    }

    private void startClientThread() {
        if (clientThread == null) {
            clientThread = new ClientManager.ClientThread();
        }

        if (!clientThread.isAlive()) clientThread.start();
    }

    private void stopTransport() {
        clientTransport.stop();
    }

    private void unregisterPush(URI key) {
        try {
            // Unregistration is skipped while offline; the stale registration is removed later by
            // cleanupPushRegistrations.
            if (CollectionUtils.currentValue(getNetworkState().observeNetworkStatus()) != AppEnvironment.NetworkStatus.OFFLINE)
                getPushClient().unregisterClient(key).subscribe(
                        () -> new LoggingCompletableObserver("ClientManager#deleteClient: unregister push"),
                        Throwable::printStackTrace
                );
        } catch (Exception e) {
            Log.exception(e, "Exception while unregistering push token");
        }
    }

    private void cleanupPushRegistrations() {
        try {
            PushConfiguration client = getPushClient();
            Collection<URI> registeredIds = client.getRegisteredClients();

            // Whatever is registered but no longer in the client map is unregistered. This changes
            // the collection returned by getRegisteredClients.
            registeredIds.removeAll(clientsSubject.getValue().keySet());
            client.unregisterAll(registeredIds);
        } catch (Exception e) {
            Log.exception(e, "Exception while cleaning up push registrations");
        }
    }

    private void goOffline() {
        if (clientThread != null) clientThread.interrupt();
        stopTransport();
        Map<URI, BscClient> clients = clientsSubject.getValue();

        for (BscClient client : clients.values()) {
            // The cast assumes every client in the map is a ServerClient.
            ServerClient serverClient = (ServerClient) client;
            serverClient.getDiscoveryState().onNext(new ClientDiscoveryState(
                    NetworkInfo.NetworkType.OFFLINE,
                    new Date(),
                    null
            ));
        }
    }

    private ServerClient findClient(String target) {
        return clientsByTarget.get(target);
    }

    public static MessageDatabase getConnectionHandler() {
        return kernelConnector;
    }

    public static AppEnvironment getNetworkState() {
        return networkState;
    }

    private synchronized DiscoveryKernel getKernel() {
        if (kernel == null) {
            kernel = new DiscoveryKernel(this::findClient);
        }

        return kernel;
    }

    /**
     * Without a network state the instance has no network subscription until setNetworkState is
     * called.
     */
    public static synchronized ClientManager getInstance() {
        if (INSTANCE == null) {
            if (networkState == null) {
                INSTANCE = new ClientManager(getConnectionHandler());
            } else {
                INSTANCE = new ClientManager(getConnectionHandler(), networkState);
            }
        }

        return INSTANCE;
    }

    public static PushConfiguration getPushClient() {
        // Needs networkState set, otherwise it throws a NullPointerException.
        return PushConfigurationImpl.getInstance(networkState.getContext());
    }

    private void loadClients() {
        Map<URI, BscClient> target = clientsSubject.getValue();

        for (ClientConfig client : connectionHandler.listAll()) {
            target.put(
                    URI.create(client.getUri()),
                    ServerClient.create(
                            client,
                            clientTransport,
                            kernelConnector.getCache()
                    )
            );
        }

        clientsSubject.onNext(target);
    }

    @Override
    public void removeClient(URI key) {
        Map<URI, BscClient> clients = clientsSubject.getValue();
        // Throws a NullPointerException for an unknown key; the client is released before it is
        // removed.
        clients.get(key).release();
        clients.remove(key);

        unregisterPush(key);
        clientsSubject.onNext(clients);
    }

    @Override
    public BscClient getClient(URI key) {
        return clientsSubject.getValue().get(key);
    }

    @Override
    public void unregisterClient(BscClient client) {
        removeClient(client.getUri());
    }

    @Override
    public ClientConnectionManager getConnectionManager() {
        return clientTransport;
    }

    @Override
    public Observable<Map<URI, BscClient>> observeClients() {
        return clientsSubject;
    }

    @Override
    public BscClient createClient(String name,
                                  String fqdn,
                                  String password,
                                  Boolean isTestLab) throws Exception {
        ServerClient client = ServerClient.createWithPassword(name, fqdn, password, isTestLab,
                clientTransport, kernelConnector.getCache());

        Map<URI, BscClient> clients = clientsSubject.getValue();
        // URIs must be unique; a duplicate throws before the map changes.
        if (clients.get(client.getUri()) != null) {
            throw new Exception(String.format("Client already exists with URI: %s", client.getUri()));
        }

        clients.put(client.getUri(), client);

        this.clientsSubject.onNext(clients);
        // Triggers discovery at once, so the new client gets a state without waiting for the next
        // cycle.
        ensureClientThread();
        return client;
    }

    @Override
    public <T extends IApiExtensionModule> boolean hasModule(Class<T> module) {
        DiscoveryKernel kernel = getKernel();
        return kernel.hasModule(module);
    }

    @Override
    public void initialize(AppEnvironment environment) {
        // Only one network subscription exists at a time; re-initialising replaces the previous
        // one.
        if (networkSubscription != null) networkSubscription.dispose();

        networkSubscription = environment
                .observeNetworkStatus()
                .subscribeOn(Schedulers.computation())
                .distinctUntilChanged()
                .subscribe(status -> {
                    switch (status) {
                        case WIFI:
                            // On Wi-Fi both remote lookup and local transport run; on mobile only
                            // the remote lookup runs.
                            ensureClientThread();
                            startTransport();
                            cleanupPushRegistrations();
                            break;
                        case MOBILE:
                            stopTransport();
                            ensureClientThread();
                            cleanupPushRegistrations();
                            break;
                        case OFFLINE:
                            // Offline marks every client OFFLINE and then shuts the kernel down;
                            // the next kernel call creates it again.
                            goOffline();
                            shutdownKernel();
                            break;
                        default:
                            break;
                    }
                });
    }

    String connect(ClientConnector.ConnectionProfile profile,
                   ServerClient client) {
        ConnectionRequest request = new ConnectionRequest(profile);
        // The request is processed synchronously before the created target is read.
        getKernel().postKernelMessage(request).now();
        String target = request.getCreatedTarget();

        clientsByTarget.put(target, client);
        return target;
    }

    void disconnect(String target) {
        DisconnectRequest request = new DisconnectRequest(target);
        getKernel().postKernelMessage(request).now();

        clientsByTarget.remove(target);
    }

    void postKernelMessage(KernelMessage msg) {
        DiscoveryKernel kernel = getKernel();
        kernel.sendKernelMessage(msg);
    }

    void postModuleMessage(ModuleMessage msg) {
        DiscoveryKernel kernel = getKernel();
        kernel.sendModuleMessage(msg);
    }


    public ClientManager(MessageDatabase connectionHandler,
                         AppEnvironment networkState) {
        this(connectionHandler);
        // Replaces any kernel created during this(...) by the thread's first refresh.
        kernel = new DiscoveryKernel(this::findClient);
        this.initialize(networkState);
    }

    public ClientManager(MessageDatabase connectionHandler) {
        this.connectionHandler = connectionHandler;
        clientTransport = new LocalDiscovery();

        Map<URI, BscClient> clients = new HashMap<>();
        clientsSubject = BehaviorSubject.createDefault(clients);

        // Loads the stored clients before the discovery thread starts, so the first refresh sees
        // them.
        loadClients();
        startClientThread();
    }

    /**
     * Polls discovery every 15 s until interrupted, then clears clientThread so a later
     * ensureClientThread starts a new one.
     */
    private class ClientThread extends Thread {
        private void updateFromSessions(List<UserSession> sessions) {
            List<AppPrefs> allData = DiscoveryApi.findBySecrets(sessions.toArray(new UserSession[sessions.size()]));
            List<TokenSession> tokenSessions = new ArrayList<>(allData.size());

            for (AppPrefs data : allData) {
                // Entries without a secret or without a matching client with a username give no
                // token session.
                if (data.get(AppPrefs.SECRET_KEY) == null) continue;

                ServerClient client = findClientFor(data);
                if (client == null) continue;
                if (client.getUsername() == null) continue;

                tokenSessions.add(TokenSession.fromCredentials(
                        data.get(AppPrefs.SECRET_KEY),
                        client.getUsername()
                ));
            }

            int allSessions = tokenSessions.size();

            for (TokenSession session : tokenSessions) {
                String name = session.name;
                Object value = session.value;
            }

            if (allSessions == 0) return;

            List<AppPrefs> assembled = DiscoveryApi.findExtended(tokenSessions.toArray(new TokenSession[allSessions]));

            for (AppPrefs data : assembled) {
                LogUtil.applyFullFields(data);
                if (data.get(AppPrefs.VID_KEY) == null) continue;
                if (data.get(AppPrefs.TOKEN_KEY) == null) continue;

                if (data.get(ConnectionStateKeys.interfaceState) == null) continue;
                if (data.get(ConnectionStateKeys.onlineState) == null) continue;
                if (data.get(ConnectionStateKeys.lastInterfaceChanged) == null) continue;
                if (data.get(ConnectionStateKeys.lastStateChanged) == null) continue;

                // A combined interface and online state of 2 or more counts as reachable through the tunnel
                NetworkInfo.NetworkType type = (data.get(ConnectionStateKeys.interfaceState) + data.get(ConnectionStateKeys.onlineState)) >= 2
                        ? NetworkInfo.NetworkType.TUNNEL : NetworkInfo.NetworkType.OFFLINE;

                // Uses the later of the two change times in the stored values.
                Date timestamp = new Date(Math.max(
                        data.get(ConnectionStateKeys.lastInterfaceChanged),
                        data.get(ConnectionStateKeys.lastStateChanged)
                ));

                String hostname = null;
                if (data.getServerHost() != null) {
                    hostname = data.getServerHost() + ":" + data.getServerPort();
                }

                ServerClient client = findClientFor(data);
                if (client == null) continue;

                client.getDiscoveryState().onNext(new ClientDiscoveryState(type, timestamp, hostname));
            }
        }

        private void updateFromVids(Map<String, List<URI>> targetMap) {
            int total = targetMap.size();
            VidSession[] sessions = new VidSession[total];

            int index = 0;
            for (String key : targetMap.keySet()) {
                sessions[index] = new VidSession(key);
                ++index;
            }

            // Returns before the lookup when there are no VIDs; the array is then empty.
            if (total <= 0) return;

            List<AppPrefs> assembled = DiscoveryApi.findByVids(sessions);
            for (AppPrefs data : assembled) {
                // A VID that is missing from targetMap gives null here and the loop throws.
                List<URI> targets = targetMap.get(data.get(AppPrefs.VID_KEY));

                for (URI target : targets) {
                    if (data.get(AppPrefs.VID_KEY) == null) continue;
                    if (data.get(AppPrefs.SERVER_URL_KEY) == null) continue;

                    ServerClient client = (ServerClient) getClient(target);
                    if (client == null) continue;

                    client.getDiscoveryState().onNext(new ClientDiscoveryState(
                            NetworkInfo.NetworkType.TUNNEL,
                            null,
                            data.getServerHost() == null ? null
                                    : data.getServerHost() + ":" + data.getServerPort()
                    ));
                }
            }
        }

        private ServerClient findClientFor(AppPrefs data) {
            String key = data.get(AppPrefs.VID_KEY);
            String username = data.get(AppPrefs.USER_KEY);

            if (key != null && username != null) {
                URI uri = UriFactory.encodeKey(key, username);
                return (ServerClient) getClient(uri);
            }

            return null;
        }

        /**
         * Groups client URIs by session key, so several clients sharing a key cost one lookup.
         */
        synchronized void refresh() {
            Map<String, List<URI>> vidClients = new HashMap<>();
            List<UserSession> userClients = new ArrayList<>();

            Map<URI, BscClient> clients = clientsSubject.getValue();
            for (BscClient client : clients.values()) {
                if (!(client instanceof ServerClient)) {
                    Log.warn("Can't process client: %s", client);
                    continue;
                }

                ServerClient serverClient = (ServerClient) client;

                List<URI> relatedIds = vidClients.get(serverClient.getSessionKey()) == null
                        ? new ArrayList<>()
                        : vidClients.get(serverClient.getSessionKey());

                relatedIds.add(serverClient.getUri());
                vidClients.put(serverClient.getSessionKey(), relatedIds);
            }

            if (!vidClients.isEmpty()) updateFromVids(vidClients);
            // userClients is never filled here, so the session path does not run from refresh.
            if (!userClients.isEmpty()) updateFromSessions(userClients);
        }

        @Override
        public void run() {
            while (!currentThread().isInterrupted()) {
                refresh();

                try {
                    sleep(15000L);
                } catch (InterruptedException e) {
                    break;
                }
            }

            clientThread = null;
        }
    }
}

/*
 * Wraps one client, found by URI in the registry, and turns its ClientState stream into
 * ConnectionListener callbacks. Connect and disconnect run on a private single-thread executor.
 * connectBlocking re-subscribes to the client's mode and state streams, then calls connect only
 * when the state is DISCONNECTED. State changes go through onClientStateChanged, which drops
 * repeats and notifies a snapshot of the listeners. The client object is never kept, so every
 * access looks it up again through getClient.
 */
package com.daldalix.model.client.ui;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.client.api.BscClient.ClientMode;
import com.daldalix.model.client.api.BscClient.ClientState;
import com.daldalix.model.client.api.ClientRegistry;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.LogUtil;
import com.daldalix.support.NullSafeConsumers;
import com.daldalix.support.StringHelper;
import com.daldalix.support.UiThread;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class ConnectionManager {

    /**
     * Gateway port applied when the first constructor is given a domain.
     */
    private static final int GATEWAY_PORT = 2021;

    /**
     * A single thread runs queued calls one after another in submission order: connectAsync
     * followed by disconnectAsync finishes the whole blocking connect before disconnecting.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * A HashSet, so adding the same listener twice is ignored and does not replay the state; it is
     * guarded by its own monitor, not by this.
     */
    private final Collection<ConnectionListener> listeners = new HashSet<>();

    /**
     * The last state and mode seen on the client's streams, null right after refreshSubscriptions
     * until a value arrives. They are volatile because the is* getters and notifyListener read
     * them without the lock.
     */
    private volatile ClientState clientState;
    private volatile ClientMode clientMode;
    private volatile Disposable stateSubscription;
    private volatile Disposable modeSubscription;
    private URI uri;
    private final ProfileRegistry appEnvironment;

    /**
     * Constructor
     *
     * @param user         the user name
     * @param password     the password
     */
    ConnectionManager(@NonNull String key, @Nullable String domain, @NonNull String user, @NonNull String password, Boolean secureConfig, @NonNull ProfileRegistry appEnvironment) throws TimeoutException, ClientException {
        // Unregisters any client already under the URI derived from key and user, with 2000 ms
        // allowed through UiThread.waitFor; on a timeout only a warning is logged and creation
        // goes ahead. The new client is not kept here, and later access goes through
        // getClient(uri).
        Objects.requireNonNull(key);
        Objects.requireNonNull(user);
        Objects.requireNonNull(password);
        Objects.requireNonNull(appEnvironment);
        LogUtil.printTimestamp();

        this.appEnvironment = appEnvironment;
        final ClientRegistry clientRegistry = appEnvironment.getRepository();
        uri = UriFactory.encodeKey(key, user);

        //remove client from clients if it exists.
        final BscClient oldclient = clientRegistry.getClient(uri);

        if (null != oldclient) {
            final long deleteStart = System.currentTimeMillis();
            if (!UiThread.waitFor(2000L, () -> {
                clientRegistry.unregisterClient(oldclient);
            })) {
                Timber.w("- deleting old client timed out!");
            }
        }

        try {
            final long createStart = System.currentTimeMillis();
            // create the new client
            final BscClient client = clientRegistry.createClient(key, user, password, secureConfig);
            final long stop = System.currentTimeMillis();
            if (null != domain) {
                client.configureGateway(domain, GATEWAY_PORT);
            }
        } catch (Exception e) {
            throw new ClientException(e);
        }

    }

    /**
     * Adopts an existing client by keeping only its URI; there is no registry change and no
     * subscription until connectAsync runs.
     */
    ConnectionManager(final BscClient client, ProfileRegistry appEnvironment) {
        LogUtil.printTimestamp();
        uri = client.getUri();
        this.appEnvironment = appEnvironment;
    }

    /**
     * Resets both fields to null before subscribing, so the first emission always differs from the
     * stored value and is passed on: a client still AUTHORIZED fires onConnected again. A stream
     * that emits during subscribe calls the synchronized handlers on this thread, re-entering this
     * lock. Otherwise the field stays null and an error is logged.
     */
    private synchronized void refreshSubscriptions() {
        NullSafeConsumers.forEachNonNull(Disposable::dispose, modeSubscription, stateSubscription);
        final BscClient client = getClient();

        clientMode = null;

        modeSubscription = client.getMode()
                .subscribe(this::onClientModeChanged);

        if (null == clientMode) {
            Timber.e(formatLog("Client mode is null after refreshing subscription!"));
        }

        clientState = null;

        stateSubscription = client.observeClientState()
                .subscribe(this::onClientStateChanged);

        if (null == clientState) {
            Timber.e(formatLog("Client state is null after refreshing subscription!"));
        }
    }

    private String getStateDescription(final ClientState state) {
        final int stringId = mapState(state);
        return appEnvironment.getContext().getString(stringId);
    }

    /**
     * RECONNECTING and AUTHORIZING fall to the default and read as the unknown-state text; a null
     * state would throw NullPointerException at the switch.
     */
    private int mapState(final ClientState newState) {
        switch (newState) {
            case AUTHORIZED:
                return R.string.client_state_authorized;
            case NOT_AUTHENTICATED:
                return R.string.client_state_not_authenticated;
            case NO_SUCH_USER:
                return R.string.client_state_no_such_user;
            case USER_ALREADY_CONNECTED:
                return R.string.client_state_user_already_connected;
            case TOO_MANY_CLIENTS:
                return R.string.client_state_too_many_clients;
            case USER_NOT_ACTIVATED:
                return R.string.client_state_user_not_activated;
            case NO_PROFILE:
                return R.string.client_state_no_profile;
            case PROTOCOL_ERROR:
                return R.string.client_state_protocol_error;
            case CONNECTING:
                return R.string.client_state_connecting;
            case DISCONNECTED:
                return R.string.client_state_disconnected;
            default:
                return R.string.client_state_unknown;
        }
    }

    /**
     * Subscriptions are refreshed before the state check, so the check sees the client's latest
     * state and not a stale one. The client is called outside this lock: its state changes come
     * back to this profile's synchronized listeners while the client holds its own lock.
     */
    private void connectBlocking() {
        synchronized (this) {
            refreshSubscriptions();

            // Only connect if we're currently disconnected.
            if (!isDisconnected()) {
                Timber.w(formatLog("#connectBlocking was called, but the profile isn't disconnected (state is %s) -- aborting!", clientState));
                return;
            }
        }

        formatLog("Connect blocking, client state is %s", clientState);

        final long start = System.currentTimeMillis();

        try {
            LogUtil.printTimestamp();
            // Blocks the executor thread until connect returns. Any exception becomes a failure
            // message. A ConnectionException carries no message, so it reads as "null
            // (ConnectionException)".
            getClient().connect();
            final long stop = System.currentTimeMillis();
            formatLog("IBscClient#connect has terminated peacefully after %d ms", stop - start);
        } catch (Exception e) {
            // catch-all
            onConnectFailedMessage(String.format("%s (%s)", e.getLocalizedMessage(), e.getClass().getSimpleName()));
        }


    }

    private String formatLog(final String format, final Object... content) {
        // Prefixes each message with the user padded to 13 and this manager's hash in hex padded
        // to 8, using "<no-client>" when the registry returns no client for uri.
        final String user = StringHelper.padLeft(null != getClient() ? CollectionUtils.getFirst(getClient().observeUser()) : "<no-client>", 13);
        final String hash = StringHelper.padLeft(Integer.toHexString(hashCode()), 8);
        return String.format("%s %s | %s", user, hash, String.format(format, content));
    }

    /**
     * Unlike connectBlocking, there is no state check here. Errors are only logged, and listeners
     * learn the outcome only through the state stream.
     */
    private void disconnectBlocking() {
        formatLog("#disconnectBlocking");
        final long start = System.currentTimeMillis();


        try {
            LogUtil.printTimestamp();
            getClient().disconnect();
            final long stop = System.currentTimeMillis();
            formatLog("IBscClient#disconnect has terminated peacefully after %d ms", stop - start);
        } catch (Exception e) {
            Timber.e(e, formatLog("Exception while trying disconnect!"));
        }

    }

    private void notifyListeners(final Consumer<ConnectionListener> consumer) {
        final List<ConnectionListener> listenerList;
        synchronized (listeners) {
            // Copied under the lock so callbacks can add or remove listeners without disturbing
            // this loop; each listener's exception is logged so the remaining listeners still run.
            listenerList = new ArrayList<>(listeners);
        }
        for (ConnectionListener listener : listenerList) {
            try {
                consumer.accept(listener);
            } catch (Exception e) {
                Timber.e(e, formatLog("Exception in ConnectionListener."));
            }
        }
    }

    private synchronized void onClientModeChanged(final ClientMode newMode) {
        LogUtil.printTimestamp();
        formatLog("onClientModeChanged....%s (state is %s)", newMode, clientState);
        clientMode = newMode;
    }

    /**
     * Shares this lock with refreshSubscriptions and connectBlocking's state check, so the state
     * cannot change between that check and its read; listeners are called while the lock is held.
     */
    private synchronized void onClientStateChanged(final ClientState newState) {
        LogUtil.printTimestamp();
        formatLog("onClientStateChanged...%s (mode is %s)", newState, clientMode);

        // If the new state is the same as the old state, there's nothing to do.
        if (newState == clientState) {
            formatLog("no change, not notifying listeners!");
            return;
        }

        clientState = newState;

        // Because repeats return early, AUTHORIZED emitted twice fires onConnected once.
        // CONNECTING and RECONNECTING both fire onConnecting, while DISCONNECTED and AUTHORIZING
        // only update the field.
        switch (clientState) {
            case AUTHORIZED:
                onConnectSuccessful();
                break;
            case NOT_AUTHENTICATED:
            case NO_SUCH_USER:
            case USER_ALREADY_CONNECTED:
            case TOO_MANY_CLIENTS:
            case USER_NOT_ACTIVATED:
            case NO_PROFILE:
            case PROTOCOL_ERROR:
                onConnectFailedMessage(getStateDescription(clientState));
                break;
            case CONNECTING:
            case RECONNECTING:
                onConnecting();
                break;
            default:
                break;
        }
    }

    /**
     * Also called from connectBlocking outside the lock, so failures reach listeners from the
     * executor thread as well as from the state stream.
     */
    private void onConnectFailedMessage(final String message) {
        LogUtil.printTimestamp();
        Timber.w(formatLog("onConnectFailed........%s", message));
        notifyListeners(listener -> listener.onConnectFailed(this, message));
    }

    private void onConnectSuccessful() {
        LogUtil.printTimestamp();
        formatLog("onConnectSuccessful");
        notifyListeners(listener -> listener.onConnected(ConnectionManager.this));
    }

    private void onConnecting() {
        LogUtil.printTimestamp();
        notifyListeners(listener -> listener.onConnecting(ConnectionManager.this));
    }

    /**
     * Replays the current state to one newly added listener. AUTHORIZED is sent as connected, the
     * six states from TOO_MANY_CLIENTS to NOT_AUTHENTICATED as failed, and CONNECTING as
     * connecting. A null state and all other states send nothing.
     */
    private void notifyListener(final ConnectionListener listener) {
        if (null == clientState) {
            return;
        }
        switch (clientState) {
            case AUTHORIZED:
                listener.onConnected(this);
                break;
            case NOT_AUTHENTICATED:
            case NO_SUCH_USER:
            case USER_ALREADY_CONNECTED:
            case TOO_MANY_CLIENTS:
            case USER_NOT_ACTIVATED:
            case NO_PROFILE:
                listener.onConnectFailed(this, getStateDescription(clientState));
                break;
            case CONNECTING:
                listener.onConnecting(this);
                break;
            default:
                break;
        }
    }

    public ConnectionManager removeListener(final ConnectionListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
        return this;
    }

    /**
     * Unregisters the old client, then creates a new one from its user and session key with the
     * given passphrase and a false flag. The state and mode subscriptions stay on the old client's
     * streams until connectBlocking refreshes them.
     */
    void recreateClient(final String passphrase) throws Exception {
        final BscClient oldClient = getClient();
        final String user = oldClient.getUser();
        final String serviceId = oldClient.getSessionKey();

        appEnvironment.getRepository().unregisterClient(oldClient);
        appEnvironment.getRepository().createClient(serviceId, user, passphrase, false);
    }

    public ConnectionManager addListener(final ConnectionListener listener) {
        final boolean added;
        synchronized (listeners) {
            added = listeners.add(listener);
        }
        // Only a newly added listener gets the replay, and it runs on the caller's thread outside
        // the listeners lock.
        if (added) {
            notifyListener(listener);
        }
        return this;
    }

    public void connectAsync() {
        LogUtil.printTimestamp();
        executor.submit(this::connectBlocking);
    }

    public void disconnectAsync() {
        LogUtil.printTimestamp();
        executor.submit(this::disconnectBlocking);
    }

    /**
     * Looked up again on every call. formatLog allows for a null result, but the delegating
     * getters below call through it directly.
     */
    public BscClient getClient() {
        return appEnvironment.getRepository().getClient(uri);
    }

    // The client's services, as the screens reach them through their connection.

    public DeviceManager getDeviceManager() {
        return getClient().getDeviceManager();
    }

    public ConnectionRepository getConnectionRepository() {
        return getClient().getConnectionRepository();
    }

    public boolean isConnected() {
        return isAuthorized();
    }

    public URI getUri() {
        return uri;
    }

    public boolean isAuthorized() {
        return ClientState.AUTHORIZED == clientState;
    }

    public boolean isDisconnected() {
        return ClientState.DISCONNECTED == clientState;
    }

    public boolean isNotAuthenticated() {
        return ClientState.NOT_AUTHENTICATED == clientState;
    }

    @Override
    public String toString() {
        return String.format("[%s:%s:%s:%s:%s]", ConnectionManager.class.getSimpleName(), uri, clientState, clientMode, super.toString());
    }

    /**
     * State-driven callbacks run on whichever thread delivers the client's state, while the
     * manager's lock is held. Connect failures come from the executor thread. addListener's replay
     * runs on the caller's thread.
     */
    public interface ConnectionListener {

        void onConnected(ConnectionManager connectionManager);

        void onConnecting(ConnectionManager connectionManager);

        void onConnectFailed(ConnectionManager connectionManager, final String errorMessage);
    }

}

/*
 * Declares the gateway client: connecting and disconnecting, session and password handling,
 * sending commands, and access to its device, connection, schedule, camera, message and alarm
 * services. State and mode arrive as RxJava streams, which ConnectionManager subscribes to and
 * turns into listener callbacks. Most default methods are aliases that forward to one abstract
 * member: every typed send variant reaches sendRequest, and the service getters reach
 * getDeviceManager, getConnectionRepository, getUriFactory or getMessageStore.
 */
package com.daldalix.model.client.api;

import bsc.api.basic.commands.Command;

import com.daldalix.model.connection.UriCallback;
import com.daldalix.model.connection.UriObjectMatcher;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.alarm.recovery.AlarmConnection;
import com.daldalix.model.camera.CameraStore;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.messages.UserMessageRepository;
import com.daldalix.model.schedule2.ScheduleRepository;
import com.daldalix.model.user.UserAccount;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collection;

/**
 * Builds on BaseClient, which already supplies getUri, observeUser, close and the status and
 * rename operations that the defaults below call.
 */
public interface BscClient extends BaseClient {
    /**
     * ConnectionManager only stores the latest mode for logging and toString; no listener is told
     * when the mode changes.
     */
    enum ClientMode {
        MANUAL,
        AUTO
    }

    ScheduleRepository getScheduleRepository();

    void configureGateway(String domain, int port);

    CameraStore getCameraStore();

    Single<UserAccount> addUser(String user, String password);

    void clearSession();

    AlarmConnection getAlarmConnection();

    Observable<NetworkInfo> observeNetwork();

    Observable<Boolean> observeConnected();

    String getSessionKey();

    /**
     * Raw Single, so the result type is not checked here; each typed default below returns it
     * through an unchecked conversion, and a wrong type parameter only fails where the value is
     * used.
     */
    Single sendRequest(Command command, io.reactivex.functions.BiFunction timeoutSubscription);

    Boolean isAdmin();

    Single<Collection<UserAccount>> listAccounts();

    Observable<ClientState> observeClientState();

    UriFactory getUriFactory();

    void sendAsync(Command command, UriCallback uriCallback);

    /**
     * ConnectionException is unchecked, so the throws clause only documents it;
     * ConnectionManager.connectBlocking catches every exception from this call and reports it to
     * listeners as a connect failure.
     */
    void connect() throws ConnectionException;

    void disconnect();

    ConnectionRepository getConnectionRepository();

    /**
     * ConnectionManager logs an error unless this stream emits a mode during the subscribe call
     * itself.
     */
    Observable<ClientMode> getMode();

    String getUser();

    Completable changePassword(String newPassword);

    UserMessageRepository getMessageStore();

    DeviceManager getDeviceManager();

    Completable sendCommand(Command command);

    void setPassword(String newPassword);

    void sendAsyncWithHandler(Command command, UriObjectMatcher uriObjectMatcher);

    void clearPassword();

    // The client's services under the names their callers use.

    default DeviceManager getDeviceRepository() {
        return getDeviceManager();
    }

    default DeviceManager getDeviceRegistry() {
        return getDeviceManager();
    }

    default ConnectionRepository getLogicManager() {
        return getConnectionRepository();
    }

    default ConnectionRepository getConnections() {
        return getConnectionRepository();
    }

    default UriFactory getUriProvider() {
        return getUriFactory();
    }

    default UserMessageRepository getUserMessageRepository() {
        return getMessageStore();
    }

    /**
     * Sends the command; the handler receives the pending result's subject and the raw result and
     * completes it.
     */
    @SuppressWarnings("unchecked")
    default <T> io.reactivex.Single<T> sendForResult(Command command, io.reactivex.functions.BiFunction handler) {
        return sendRequest(command, handler);
    }

    @SuppressWarnings("unchecked")
    default <T> io.reactivex.Single<T> sendCommandForResult(Command command, io.reactivex.functions.BiFunction handler) {
        return sendRequest(command, handler);
    }

    @SuppressWarnings("unchecked")
    default <T> io.reactivex.Single<T> sendCommandWithResult(Command command, io.reactivex.functions.BiFunction handler) {
        return sendRequest(command, handler);
    }

    @SuppressWarnings("unchecked")
    default <T> io.reactivex.Single<T> sendWithCallback(Command command, io.reactivex.functions.BiFunction handler) {
        return sendRequest(command, handler);
    }

    /**
     * Overloads the abstract sendAsyncWithHandler by argument type: a BiFunction lands here and
     * goes to sendRequest, while a UriObjectMatcher selects the abstract method.
     */
    @SuppressWarnings("unchecked")
    default <T> io.reactivex.Single<T> sendAsyncWithHandler(Command command, io.reactivex.functions.BiFunction handler) {
        return sendRequest(command, handler);
    }

    @SuppressWarnings("unchecked")
    default <T> io.reactivex.Single<T> sendAsync(Command command, io.reactivex.functions.BiFunction handler) {
        return sendRequest(command, handler);
    }

    @SuppressWarnings("unchecked")
    default <T> io.reactivex.Single<T> sendQuery(Command command, io.reactivex.functions.BiFunction handler) {
        return sendRequest(command, handler);
    }

    default void sendCommandWithMatcher(Command command, UriObjectMatcher matcher) {
        // The UriObjectMatcher parameter type selects the abstract overload, not the BiFunction
        // default of the same name.
        sendAsyncWithHandler(command, matcher);
    }

    /** Closes the client for good: it disconnects and releases its repositories. */
    default void release() {
        close();
    }

    default io.reactivex.Observable<String> getName() {
        return observeUser();
    }

    default Observable<ClientState> observeState() {
        return observeClientState();
    }

    default String getUsername() {
        return getUser();
    }

    /**
     * ConnectionManager maps these: AUTHORIZED reports connected; the seven states from
     * TOO_MANY_CLIENTS to PROTOCOL_ERROR report a failure; CONNECTING and RECONNECTING report
     * connecting; DISCONNECTED and AUTHORIZING only update its stored state. A connect is
     * attempted only from DISCONNECTED.
     */
    enum ClientState {
        DISCONNECTED,
        CONNECTING,
        AUTHORIZING,
        AUTHORIZED,
        RECONNECTING,
        TOO_MANY_CLIENTS,
        NO_SUCH_USER,
        NO_PROFILE,
        USER_NOT_ACTIVATED,
        USER_ALREADY_CONNECTED,
        NOT_AUTHENTICATED,
        PROTOCOL_ERROR
    }
}

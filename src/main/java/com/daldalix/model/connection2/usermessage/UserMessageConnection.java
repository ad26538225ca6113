/*
 * Client-side wrapper around one server Connection, exposed through the BaseClient interface. The
 * constructor wraps the connection in a ConnectionEntry and publishes its name to nameSubject. The
 * condition collection setters change the local Connection and push it through that entry's
 * observable, while rename sends an UpdateConnectionCommand and emits the new name only on
 * success. The executor collection is set separately, and its first executor is kept for
 * getMessageExecutor when it is a MessageExecutor.
 */
package com.daldalix.model.connection2.usermessage;

import bsc.api.modules.connections.commands.UpdateConnectionCommand;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.MessageExecutor;

import com.daldalix.support.CollectionUtils;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.connection2.ConnectionEntry;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class UserMessageConnection implements BaseClient {

    /**
     * Holds the latest name; it is created without a default, so observers get nothing until the
     * constructor pushes the connection's name.
     */
    private BehaviorSubject<String> nameSubject;
    private ServerClient context;

    /**
     * The setters mutate this object and then push it through connectionState's observable.
     */
    private Connection connection;
    private MessageExecutor messageExecutor;

    private URI uri;
    private String label;
    private ExecutorCollection executorCollection;

    private List<io.reactivex.disposables.Disposable> subscriptions = new ArrayList<>();
    private ConnectionEntry<Connection> connectionState;

    public UserMessageConnection(URI uri, Connection connection, ServerClient context) {
        this.uri = uri;
        this.connection = connection;
        this.context = context;

        // Must run before the name is pushed below, since nameSubject is null until this call.
        initNameSubject();

        // Prepare connection entry:

        this.connectionState = new ConnectionEntry<>(uri, connection, context.getUri());

        // Apply relevant connection properties to connection state:

        nameSubject.onNext(connection.getName());

        initSubscriptions();
    }

    private void initSubscriptions() {
    }

    private void initNameSubject() {
        nameSubject = BehaviorSubject.create();
    }

    /**
     * Changes only the local Connection and notifies connectionState observers; nothing is sent to
     * the server here.
     */
    public void setConditionCollectionId(String conditionCollectionId) {
        connection.setConditionCollectionID(conditionCollectionId);

        connectionState.getObservable().onNext(connection);
    }

    /**
     * Simply sets the current executorCollection and keeps its first executor if it is a message executor.
     *
     * @param executorCollection the executor collection of this connection
     */
    public void setExecutorCollection(ExecutorCollection executorCollection) {
        this.executorCollection = executorCollection;

        // An empty executor list throws IndexOutOfBoundsException; if the first executor is not a
        // MessageExecutor, the previously kept one stays.
        AExecutor aExecutor = executorCollection.getExecutors().get(0);

        if (aExecutor instanceof MessageExecutor) {
            this.messageExecutor = (MessageExecutor) aExecutor;
        }
    }

    // Implementation of the BaseClient interface:

    @Override
    public Completable rename(String channel) {
        // The local Connection is renamed before the command is sent, so it keeps the new name
        // even if the update fails. Observers of observeUser see the new name only after success.
        // Failures are only logged here, and the caller still receives them through the returned
        // Completable.
        connection.setName(channel);

        UpdateConnectionCommand updateConnectionCommand = new UpdateConnectionCommand();
        updateConnectionCommand.setConnection(connection);
        Completable updateConnectionTask = context.sendCommand(updateConnectionCommand);

        updateConnectionTask.subscribe(() -> nameSubject.onNext(channel), th -> timber.log.Timber.e("Rename Usermessage failed: %s", th));

        return updateConnectionTask;
    }

    @Override
    public Completable setStatus(String channel) {
        return null;
    }

    @Override
    public Completable close() {
        return null;
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public Observable<String> observeUser() {
        return nameSubject;
    }

    @Override
    public Observable<String> observeStatus() {
        return null;
    }

    public String getConditionCollectionId() {
        return connection.getConditionCollectionID();
    }

    public ConnectionEntry<Connection> getStateHolder() {
        return connectionState;
    }

    public ExecutorCollection getExecutorCollection() {
        return executorCollection;
    }

    public String getId() {
        return this.connection.getID();
    }

    public MessageExecutor getMessageExecutor() {
        return this.messageExecutor;
    }

    public boolean isActive() {
        return this.connection.isActive();
    }

    /**
     * Changes only the local flag; no command is sent and connectionState is not notified.
     */
    public void setActive(boolean active) {
        this.connection.setActive(active);
    }

    /**
     * Null clears the condition collection ID; otherwise the ID is taken from the entry's current
     * collection. Both paths push the updated Connection to connectionState.
     */
    public void setConditionCollection(ConnectionEntry<ConditionCollection> conditionCollectionConnectionState) {
        if (conditionCollectionConnectionState == null) {
            // Reset

            this.connection.setConditionCollectionID(null);
            this.connectionState.getObservable().onNext(connection);

            return;
        }

        ConditionCollection conditionCollection = CollectionUtils.unwrap(conditionCollectionConnectionState.getObservable());
        this.connection.setConditionCollectionID(conditionCollection.getID());

        this.connectionState.getObservable().onNext(connection);
    }
}

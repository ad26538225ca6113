/*
 * Keeps each connection's name equal to its condition collection's name joined to its scene's
 * name, as in "Night -> Lights off". Control runs from client state to the loaded flag to the
 * connection list. AUTHORIZED subscribes to the repository's loaded flag, a true flag subscribes
 * to connections with details, and each list emission rebuilds one ConnectionBinding per
 * connection. All subscriptions live in one keyed DisposableBag, whose keyed changes run under
 * this object's monitor. DISCONNECTED drops the keyed groups, while the state subscription remains
 * until dispose.
 */
package com.daldalix.support;

import androidx.annotation.NonNull;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.executor.ExecutorCollectionModel;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class ConnectionsSubscriber implements Disposable {
    
    public ConnectionsSubscriber(@NonNull BscClient model) {
        this.model = Objects.requireNonNull(model);
        
        subscriptions = new DisposableBag(model);
        // The state subscription stays in the bag until dispose, so it outlives a disconnect.
        subscriptions.add(model.observeClientState().subscribe(this::onStateChanged));
    }
    
    /**
     * Filed under authorizationKey, so clearSubscriptions drops it together with the
     * connection-list subscription added under the same key.
     */
    private synchronized void subscribeToAuthorization() {
        subscriptions.add(authorizationKey, model.getConnectionRepository()
                               .observeConnectionsLoaded()
                               .subscribe(this::onAuthorizationChanged));
    }
    
    /**
     * A null state, and any state other than AUTHORIZED and DISCONNECTED, leaves the subscriptions
     * unchanged.
     */
    private void onStateChanged(BscClient.ClientState state) {
        if (state == null)
            return;
        
        switch (state) {
            case AUTHORIZED:
                subscribeToAuthorization();
                break;
                
            case DISCONNECTED:
                // This drops the authorization and connection subscriptions; the state
                // subscription stays, so later state changes are observed.
                clearSubscriptions();
                break;
        }
    }
    
    /**
     * Each emission replaces the whole binding set: the previous bindings under the "connections"
     * key are dropped first, then one new binding per connection is added. A list of three
     * connections therefore leaves three bindings in the bag.
     */
    private synchronized void onConnectionsChanged(Collection<ConnectionEntry<Connection>> connections) {
        subscriptions.remove(name);
        
        List<Connection> unwrapped = CollectionUtil.extractValues(connections);
        for (Connection conn : unwrapped) {
            subscriptions.add(name, new ConnectionBinding(conn));
        }
    }
    
    /**
     * Only true starts the connection-list subscription; false or null change nothing, so bindings
     * built earlier stay in place.
     */
    private void onAuthorizationChanged(Boolean authorized) {
        if (authorized == null)
            return;
        
        if (authorized) {
            // The bag is changed here under the same monitor that clearSubscriptions and
            // onConnectionsChanged use.
            synchronized (this) {
                subscriptions.add(authorizationKey, model.getConnectionRepository()
                                       .getConnectionsWithDetails()
                                       .subscribe(this::onConnectionsChanged));
            }
        }
    }
    
    private synchronized void clearSubscriptions() {
        subscriptions.remove(authorizationKey);
        subscriptions.remove(name);
    }
    
    @Override
    public synchronized void dispose() {
        subscriptions.dispose();
    }
    
    @Override
    public boolean isDisposed() {
        return subscriptions.isDisposed();
    }
    
    /**
     * One binding per connection. It watches the connection's condition collection and its scene's
     * name, and writes "condition -> scene" into the connection once both are known.
     */
    private class ConnectionBinding implements Disposable {
        
        private final Connection connection;
        private final DisposableBag subscriptions;
        /**
         * Volatile because each name is written from a subscription callback and read in
         * refreshName, which the other callback may trigger.
         */
        private volatile String conditionName;
        private volatile String sceneName;
        private final ExecutorCollectionModel scene;
        
        ConnectionBinding(Connection connection) {
            connection.getName();
            this.connection = connection;
            
            subscriptions = new DisposableBag(this);
            
            // Subscribe to the condition.
            UriFactory uriFactory = model.getUriFactory();
            ConnectionRepository db = model.getConnectionRepository();
            this.conditionName = null;
            // The condition collection URI is built with withPath, while the scene URI below uses
            // withKind.
            URI conditionUri = uriFactory.withPath(connection.getConditionCollectionID());
            ConnectionEntry<ConditionCollection> conditions = db.getConnectionConditions(conditionUri);
            // Without a condition collection the binding subscribes to nothing and never renames.
            // scene is set to null here because a final field must be assigned on every
            // constructor path.
            if (conditions == null) {
                Timber.w("- couldn't find condition collection for URI %s", conditionUri);
                this.scene = null;
                return;
            }
            
            // Subscribed before the scene lookup, so if the scene is missing the condition name
            // can still arrive, but sceneName stays null and refreshName never writes.
            subscriptions.add(conditions.getObservable().subscribe(this::onConditionsChanged));
    
            // Subscribe to the scene, which has an observable name.
            this.sceneName = null;
            URI sceneUri = uriFactory.withKind(connection.getExecutorCollectionID());
            scene = db.getExecutor(sceneUri);
            if (scene == null) {
                Timber.w("- couldn't find scene for URI %s", sceneUri);
                return;
            }
            
            // This subscription is added to the bag, so disposing the binding stops it.
            subscriptions.add(scene.observeName().subscribe(this::onSceneNameChanged));
            
            // Has an effect only if both names are already set by this point; otherwise the later
            // callbacks do the rename.
            refreshName();
        }
        
        private String describe() {
            return conditionName + " -> " + sceneName;
        }
    
        private void onConditionsChanged(ConditionCollection newConditions) {
            conditionName = newConditions.getName();
            refreshName();
        }
        
        private void onSceneNameChanged(String newName) {
            sceneName = newName;
            refreshName();
        }
        
        /**
         * Needs both names. setName is skipped when the connection already carries the combined
         * name, so repeated emissions of the same names cause no write.
         */
        private void refreshName() {
            if (sceneName == null || conditionName == null)
                return;
            
            String expectedName = describe();
            if (expectedName.equals(connection.getName()))
                return;
    
            connection.setName(expectedName);
        }
    
        @Override
        public void dispose() {
            subscriptions.dispose();
        }
    
        @Override
        public boolean isDisposed() {
            return subscriptions.isDisposed();
        }
    }
    
    private final BscClient model;
    private final DisposableBag subscriptions;
    private final String name = "connections";
    private final String authorizationKey = "authorization";
}

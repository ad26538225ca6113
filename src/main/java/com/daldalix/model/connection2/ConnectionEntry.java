/*
 * Wraps a server object, such as a Connection or a ConditionCollection, in a BehaviorSubject
 * together with two URIs. The remote URI is used to reach its client, and the local URI serves as
 * the entry's identity. One constructor restores an entry from a stored ConditionCollectionEntity;
 * the other builds it from a live object and creates such a record when that object is a
 * ConditionCollection. In both of those cases every emitted name is written back to the record.
 * Pinning, renaming and group order go through the client found for the remote URI, and close
 * deletes the stored record.
 */
package com.daldalix.model.connection2;

import androidx.annotation.NonNull;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.clientsdk.db.ConditionCollectionEntity;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.device3.DeviceRepositoryImpl;
import com.daldalix.support.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;

public class ConnectionEntry<T> implements DeviceActions {

    /**
     * Holds the current wrapped value; setValue pushes a new one, and observeUser maps each value
     * to a name.
     */
    @NonNull
    private final BehaviorSubject<T> observable;
    /**
     * uri selects the client, while displayUri is what getUri returns and what pinning uses.
     */
    private URI uri;
    private URI displayUri;
    private ConditionCollectionEntity entity;

    /**
     * The entity's value holds the remote URI and its key the local one. The wrapped value starts
     * as a bare ConditionCollection carrying only the stored name, cast to T.
     */
    public ConnectionEntry(ConditionCollectionEntity entity) {
        this.entity = entity;
        this.uri = URI.create(entity.getValue());
        this.displayUri = URI.create(entity.getKey());
        ConditionCollection conditionCollection = new ConditionCollection();
        conditionCollection.setName(entity.getName());
        this.observable = RxUtils.behaviorSubjectOf((T) conditionCollection);
        this.bindName();
    }

    /**
     * The client is looked up on each call, so it is always the one currently registered for the
     * remote URI.
     */
    private BscClient getConnection() {
        return ClientManager.getInstance().getClient(uri);
    }

    /**
     * The subscription is not kept; each emitted name, including the empty-string fallback, is
     * written to the entity.
     */
    private void bindName() {
        observeUser().subscribe(this.entity::setName);
    }

    public BehaviorSubject<T> getObservable() {
        return observable;
    }

    public void setValue(T value) {
        this.observable.onNext(value);
    }

    @Override
    public void pin() {
        ((DeviceRepositoryImpl) this.getConnection().getDeviceManager()).pinUri(getUri());
    }

    @Override
    public Observable<Boolean> isPinned() {
        // Emits true whenever the device manager's group order contains this entry's local URI.
        return this.getConnection().getDeviceManager().observeGroupOrder().map(uris -> uris.contains(getUri()));
    }

    @Override
    public Completable rename(String id) {
        // Only a ConditionCollection value is renamed: the name is set on the current value in
        // place, and that collection is sent to the connection repository.
        if (this.observable.getValue() instanceof ConditionCollection) {
            ((ConditionCollection ) this.observable.getValue()).setName(id);
            return this.getConnection().getConnectionRepository().updateConditionCollection((ConditionCollection) this.observable.getValue());
        }
        return null;
    }

    @Override
    public Completable setStatus(String channel) {
        return null;
    }

    @Override
    public URI getUri() {
        return displayUri;
    }

    @Override
    public void unpin() {
        ((DeviceRepositoryImpl) this.getConnection().getDeviceManager()).unpinUri(getUri());
    }

    @Override
    public Completable close() {
        // Deletes the entity, when there is one, before returning an already completed completable;
        // with the second constructor and a non-ConditionCollection value, entity is null here.
        if (entity != null) {
            entity.delete();
        }
        return Completable.complete();
    }

    @Override
    public Observable<String> observeUser() {
        // Prefers a Connection name, then a ConditionCollection name; a null value or missing name
        // yields an empty string and an info log.
        return observable.map(value -> {
            if (value != null) {
                if (value instanceof Connection) {
                    Connection conn = (Connection) value;
                    String name = conn.getName();
                    if (name != null) return name;
                }
                if (value instanceof ConditionCollection) {
                    ConditionCollection conColl = (ConditionCollection) value;
                    String name = conColl.getName();
                    if (name != null) return name;
                }
            }
            timber.log.Timber.i("getDisplayName has no name to return, returning empty string");
            return "";
        });
    }

    /**
     * Argument order differs from the entity constructor, with the local URI first and the remote
     * URI last. Only a ConditionCollection value gets a stored record and name binding.
     */
    public ConnectionEntry(URI localUri, T connection, URI remoteUri) {
        this.displayUri = localUri;
        this.uri = remoteUri;
        this.observable = RxUtils.behaviorSubjectOf(connection);
        if (connection instanceof ConditionCollection) {
            ConditionCollection conColl = (ConditionCollection) connection;
            // The record keeps the local URI as key and the remote URI as value, matching how the
            // first constructor reads them back.
            entity = ClientManager.getConnectionHandler().createConditionCollectionRecord(localUri.toString(), remoteUri.toString(), conColl.getName());
            bindName();
        }
    }

    @Override
    public Observable<String> observeStatus() {
        return null;
    }
}

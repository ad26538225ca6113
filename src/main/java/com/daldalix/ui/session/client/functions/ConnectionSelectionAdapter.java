/*
 * Lists the connections attached to one rule for selection. combineLatest joins two repository
 * streams: regular connections that point at the rule and whose executor exists, and user message
 * connections for the rule. After both streams have emitted once, it emits the joined URI list
 * whenever either one emits. Each URI resolves to a regular connection entry, or falls back to a
 * user message connection's state holder. Each entry gets a SceneItemViewModel that runs
 * onSelectionChanged when toggled.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.core.databinding.ItemConditionConnectionBinding;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.UriListViewModel;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.Observable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConnectionSelectionAdapter extends UriListViewModel<SessionView, ItemConditionConnectionBinding, SceneItemViewModel, ConnectionEntry<Connection>>
{
    private Runnable onSelectionChanged;

    public ConnectionSelectionAdapter(@NonNull URI ruleID, SessionView owner, Runnable onSelectionChanged)
    {
        // The joined list puts regular connections first, then user message connections.
        super(R.layout.item_condition_connection, owner,
              Observable.combineLatest(owner.getClient().getConnectionRepository().getConnectionsWithDetails().map(l -> findActiveConnections(ruleID, l, owner)),
                 owner.getClient().getConnectionRepository().getUserMessageConnectionIds().map(l -> findConnectionsForConditions(ruleID, l, owner)),
                 (l1, l2) -> { List<URI> l = new ArrayList<>(); for (URI i : l1) l.add(i); for (URI i : l2) l.add(i); return l; }));
        this.onSelectionChanged = onSelectionChanged;
    }

    /**
     * Has a side effect: a connection for this rule whose executor collection cannot be found is
     * deleted from the repository and left out of the list. IDs are turned into URIs with withPath
     * so they can be compared with the rule URI.
     */
    private static List<URI> findActiveConnections(URI ruleCollectionID, Collection<ConnectionEntry<Connection>> connections, SessionView owner)
    {
        final List<URI> result = new ArrayList<>();
        final BscClient client = owner.getClient();
        final UriFactory uriFactory = client.getUriFactory();
        for (ConnectionEntry<Connection> connectionEntry : connections)
        {
            // Reads the entry's current value rather than subscribing to it.
            Connection connection = CollectionUtils.getCurrent(connectionEntry.getObservable());
            if (!ruleCollectionID.equals(uriFactory.withPath(connection.getConditionCollectionID())))
                continue;

            URI executor = uriFactory.withPath(connection.getExecutorCollectionID());
            if (client.getConnectionRepository().getExecutor(executor) != null)
                result.add(connectionEntry.getUri());
            else
            {
                // The deletion uses a channel URI built from the connection ID, not the entry's
                // URI.
                URI connID = uriFactory.withChannel(connection.getID());
                client.getConnectionRepository().deleteConnection(connID);
            }
        }

        return result;
    }

    /**
     * Each URI in the list is resolved as a user message connection. It is kept, as the
     * connection's own URI, when the condition collection path of its current state matches the
     * rule.
     */
    private static List<URI> findConnectionsForConditions(URI ruleCollectionID, List<URI> conditionIds, SessionView owner)
    {
        final List<URI> result = new ArrayList<>();
        final BscClient client = owner.getClient();
        final UriFactory uriFactory = client.getUriFactory();
        for (URI connRef : conditionIds)
        {
            UserMessageConnection c = client.getConnectionRepository().getUserMessageConnection(connRef);
            if (uriFactory.withPath(CollectionUtils.getCurrent(c.getStateHolder().getObservable()).getConditionCollectionID())
                          .equals(ruleCollectionID))
                result.add(c.getUri());
        }

        return result;
    }

    @Override
    protected void bindItem(ItemConditionConnectionBinding binding, SceneItemViewModel model)
    {
        binding.setModel(model);
    }

    @Override
    protected SceneItemViewModel createItem(ConnectionEntry<Connection> entry)
    {
        final SceneItemWithContext model = SceneItemWithContext.create(getContext());
        model.setSession(getScreen());
        model.setTarget(entry);
        model.setOnToggled(onSelectionChanged);

        return model;
    }

    /**
     * Tries a regular connection first. If that is null, it falls back to the user message
     * connection's state holder, because the URI list mixes both kinds.
     */
    @Override
    protected ConnectionEntry<Connection> resolveItem(URI uri)
    {
        ConnectionEntry<Connection> connection = getScreen().getClient().getConnectionRepository().getConnectionEntry(uri);
        if (connection == null)
        {
            UserMessageConnection userConnection = getScreen().getClient().getConnectionRepository().getUserMessageConnection(uri);

            return userConnection.getStateHolder();
        }
        else
            return connection;
    }
}

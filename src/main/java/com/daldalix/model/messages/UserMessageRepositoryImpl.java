/*
 * Keeps the user messages of one server connection, mirrors them in a local message database, and
 * publishes a loaded flag, the ordered URI list and the unread count through behavior subjects. On
 * construction it first fills itself from the cache, then requests up to 100 messages whenever the
 * connection reports AUTHORIZED. Each server result rebuilds the URI-to-message map under a lock
 * on that map. It reuses existing message objects, inserts rows for new messages and deletes rows
 * for dropped ones. Every command sent through sendAndRefresh requests the list again once it
 * completes.
 */
package com.daldalix.model.messages;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.modules.message.commands.AcknowledgeMessagesCommand;
import bsc.api.modules.message.commands.DeleteMessagesCommand;
import bsc.api.modules.message.commands.user.AcknowledgeAllUserMessagesCommand;
import bsc.api.modules.message.commands.user.DeleteAllUserMessagesCommand;
import bsc.api.modules.message.commands.user.GetUserMessagesCommand;
import bsc.api.modules.message.model.IMessage;
import bsc.api.modules.message.model.container.UserMessageContainer;
import bsc.api.modules.message.model.user.UserMessageCount;
import bsc.api.transport.result.ObjectResult;

import com.daldalix.model.clientsdk.db.UserMessageEntity;
import com.daldalix.model.client.api.MessageDatabase;
import com.daldalix.model.client.api.BscClient.ClientState;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device2.UriFactory;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMessageRepositoryImpl implements UserMessageRepository {

    /**
     * Starts false and turns true only after a server result is handled; loading from the cache
     * never sets it.
     */
    private final BehaviorSubject<Boolean> loaded;
    private final BehaviorSubject<List<URI>> messageUris;
    /**
     * Guarded by synchronizing on the map itself; handleContainer, reloadFromCache and getMessage
     * all take that lock.
     */
    private final Map<URI, UserMessageImpl> messagesByUri;
    private final BehaviorSubject<Integer> unreadCount;
    private final ServerClient connection;

    public UserMessageRepositoryImpl(ServerClient connection) {
        this.connection = connection;
        this.messageUris = BehaviorSubject.create();
        this.loaded = BehaviorSubject.createDefault(Boolean.FALSE);
        this.messagesByUri = new HashMap<>();
        unreadCount = BehaviorSubject.createDefault(0);

        // Each AUTHORIZED emission of the connection state triggers a full message request.
        connection.observeState().subscribe(this::onAuthorizationChanged);
        // Publishes the cached messages at once, so observers have a list and an unread count
        // before the server answers.
        reloadFromCache();
    }

    private void requestMessages() {
        GetUserMessagesCommand command = new GetUserMessagesCommand();
        // Any message left out of this capped result is treated by handleContainer as removed, and
        // its cached row is deleted.
        command.setMaxResults(100);
        this.connection.sendWithCallback(command, this::onResult);
    }

    private void reloadFromCache() {
        List<URI> uris = new ArrayList<>();
        int unreadCount = 0;
        synchronized (messagesByUri) {
            messagesByUri.clear();
            for (UserMessageEntity entity : loadCachedMessages()) {
                final URI uri = URI.create(entity.getKey());
                messagesByUri.put(uri, new UserMessageImpl(this, entity));
                uris.add(uri);
                // The enabled column holds the read flag, so a false value counts as unread.
                if (!entity.isEnabled()) {
                    unreadCount++;
                }
            }
        }
        // Publishes after the lock is released, so subscribers never run while holding
        // messagesByUri.
        this.unreadCount.onNext(unreadCount);
        messageUris.onNext(uris);
    }

    private List<UserMessageEntity> loadCachedMessages() {
        return ClientManager.getConnectionHandler().listMessages(this.connection.getUri().toString());
    }

    private void onAuthorizationChanged(ClientState clientState) {
        if (clientState == ClientState.AUTHORIZED) {
            requestMessages();
        }
    }

    /**
     * Returns false to decline a callback whose handler is not a SingleSubject and true once it
     * has taken one. Only an ObjectResult wrapping a UserMessageContainer is applied, and other
     * results are ignored. Exceptions are logged and passed to the handler's onError.
     */
    private boolean onResult(Object handler, Object result) {
        if (!(handler instanceof SingleSubject)) {
            return false;
        }
        SingleSubject callbackHandler = (SingleSubject) handler;
        try {
            if (result instanceof ObjectResult) {
                ObjectResult res = (ObjectResult) result;
                IApiObject apiObject = res.getObject();
                if (apiObject instanceof UserMessageContainer) {
                    UserMessageContainer container = ((UserMessageContainer) apiObject);
                    handleContainer(container);
                }
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Exception while processing get user messages result");
            callbackHandler.onError(e);
        }
        return true;
    }

    private void handleContainer(UserMessageContainer container) {
        List<IMessage> messages = container.getMessages();

        UriFactory uriFactory = this.connection.getUriFactory();
        List<URI> uris = new ArrayList<>(messages.size());

        int unreadCount = 0;

        synchronized (messagesByUri) {

            // Snapshots the current objects so existing ones keep their identity and read subject
            // across refreshes, and so removed URIs can still be found after the map is cleared.
            Map<URI, UserMessageImpl> oldMessages = new HashMap<>(messagesByUri);
            Map<URI, UserMessageEntity> dbEntities = new HashMap<>(messagesByUri.size());

            // Indexes the cached rows by URI so updateFrom and the cleanup loop can reach each
            // message's row.
            for (UserMessageEntity entity : loadCachedMessages()) {
                dbEntities.put(URI.create(entity.getKey()), entity);
            }

            messagesByUri.clear();

            MessageDatabase db = ClientManager.getConnectionHandler();

            for (IMessage message : messages) {
                // The key is built from the server id by the connection's URI factory, so the same
                // id maps to the same key as in earlier results.
                final URI uri = uriFactory.withId(message.getId());
                UserMessageImpl UserMessageImpl = oldMessages.get(uri);
                if (UserMessageImpl == null) {
                    UserMessageImpl = new UserMessageImpl(this, message, uri);
                    // New messages get a row whose timestamp is scaled by 1000, as UserMessageImpl
                    // does, keeping both the cache and memory in milliseconds.
                    db.createMessage(uri.toString(),
                            connection.getUri().toString(), message.getId(), message.getMessage(),
                            (UserMessageContainer.MESSAGE_TYPES) message.getMessageType(),
                            Long.parseLong(message.getTimestamp()) * 1000, message.isRead());
                } else {
                    UserMessageImpl.updateFrom(message, dbEntities.get(uri));
                }
                messagesByUri.put(uri, UserMessageImpl);
                uris.add(uri);
                // The count comes from the read flags in this result, e.g. three messages with one
                // unread publish 1.
                if (!message.isRead()) {
                    unreadCount++;
                }
            }

            // Clean stored messages
            for (URI uri : oldMessages.keySet()) {
                // Only URIs known before this result and absent from it lose their cached row;
                // their objects are dropped along with the cleared map.
                if (!messagesByUri.containsKey(uri)) {
                    UserMessageEntity messageToRemove = dbEntities.get(uri);
                    messageToRemove.delete();
                }
            }
        }

        // Emits loaded, then the URIs, then the unread count, all outside the lock.
        loaded.onNext(Boolean.TRUE);
        messageUris.onNext(uris);
        this.unreadCount.onNext(unreadCount);
    }

    private Completable sendAndRefresh(final Command command) {
        // cache() runs the command once and replays its outcome to both the internal refresh
        // subscriber and the caller, instead of sending it again for each subscriber.
        Completable result = this.connection.sendCommand(command).cache();
        // On success it reloads the list from the server so new read flags and removals show. A
        // failure is only logged here and still reaches the caller through the returned
        // Completable.
        result.subscribe(this::requestMessages,
                e -> timber.log.Timber.e(e, "Exception while sending user message command"));
        return result;
    }

    @Override
    public Observable<Boolean> observeLoaded() {
        return loaded;
    }

    @Override
    public Observable<Integer> observeUnreadCount() {
        return unreadCount;
    }

    @Override
    public UserMessage getMessage(URI uri) {

        synchronized (messagesByUri) {
            // Gives null for a URI that is not in the current map.
            return messagesByUri.get(uri);
        }
    }

    @Override
    public Observable<List<URI>> observeMessageUris() {
        return messageUris;
    }

    /**
     * Deletes all messages.
     *
     * @return Returns the result of the retrieved background task.
     */
    @Override
    public Completable deleteAll() {
        return sendAndRefresh(new DeleteAllUserMessagesCommand());
    }

    /**
     * Acknowledges all messages.
     *
     * @return Returns the result of the retrieved background task.
     */
    @Override
    public Completable acknowledgeAll() {
        return sendAndRefresh(new AcknowledgeAllUserMessagesCommand());
    }


    Completable acknowledgeMessages(String... ids) {
        AcknowledgeMessagesCommand command = new AcknowledgeMessagesCommand();
        command.setMessageIDs(ids);
        return sendAndRefresh(command);
    }

    Completable deleteMessages(String... ids) {
        DeleteMessagesCommand command = new DeleteMessagesCommand();
        command.setMessageIDs(ids);
        return sendAndRefresh(command);
    }

    /**
     * Publishes the pushed count at once, then requests the full list, whose result replaces the
     * count with the one counted from the messages.
     */
    public void onCountChanged(UserMessageCount count) {
        unreadCount.onNext(count.value);
        requestMessages();
    }
}

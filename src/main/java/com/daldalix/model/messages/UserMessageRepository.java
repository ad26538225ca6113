package com.daldalix.model.messages;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.List;

/**
 * Holds the user messages of one server connection and exposes them as observables.
 */
public interface UserMessageRepository {


    /**
     * Emits false until the first server result has been processed.
     */
    Observable<Boolean> observeLoaded();

    /**
     * Emits the number of unread messages, whether counted locally or pushed by the server.
     */
    Observable<Integer> observeUnreadCount();

    UserMessage getMessage(URI uri);

    Observable<List<URI>> observeMessageUris();

    /**
     * Deletes all messages.
     *
     * @return Returns the result of the retrieved background task.
     */
    Completable deleteAll();

    /**
     * Acknowledges all messages.
     *
     * @return Returns the result of the retrieved background task.
     */
    Completable acknowledgeAll();
}

package com.daldalix.model.messages;

import e.a.b0;
import e.a.c_2;

import java.net.URI;
import java.util.List;

/**
 * Holds the user messages of one server connection and exposes them as observables.
 */
public interface UserMessageRepository {


    /**
     * Emits false until the first server result has been processed.
     */
    b0<Boolean> observeLoaded();

    /**
     * Emits the number of unread messages, whether counted locally or pushed by the server.
     */
    b0<Integer> observeUnreadCount();

    UserMessage getMessage(URI uri);

    b0<List<URI>> observeMessageUris();

    /**
     * Deletes all messages.
     *
     * @return Returns the result of the retrieved background task.
     */
    c_2 deleteAll();

    /**
     * Acknowledges all messages.
     *
     * @return Returns the result of the retrieved background task.
     */
    c_2 acknowledgeAll();
}

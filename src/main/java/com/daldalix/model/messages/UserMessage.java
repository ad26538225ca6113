package com.daldalix.model.messages;

import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.model.client.api.BaseClient;

import io.reactivex.Observable;
import io.reactivex.Completable;

/**
 * Represents a user message.
 */
public interface UserMessage extends BaseClient {
    /**
     * Returns the Message Id.
     *
     * @return The MessageId.
     */

    String getId();
    /**
     * Returns the actual message.
     *
     * @return The Message.
     */
    String getMessage();

    /**
     * Returns an observable for an object of type Boolean which returns whether the message has already been read or not.
     *
     * @return Is the message already read?
     */
    Observable<Boolean> observeRead();

    /**
     * The type of the message as reported by the server.
     */
    UserMessageContainer.MESSAGE_TYPES getMessageType();

    /**
     * Returns the Timestamp in milliseconds.
     *
     * @return The Timestamp.
     */
    long getTimestamp();

    /**
     * Deletes the message.
     *
     * @return Returns the result of the retrieved background task.
     */
    Completable delete();

    /**
     * Marks the message as read.
     *
     * @return Returns the result of the retrieved background task.
     */
    Completable acknowledge();
}

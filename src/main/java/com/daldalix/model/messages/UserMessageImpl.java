/*
 * Wraps one user message as an object built either from a server message or from its cached
 * database row. The id, text, type, URI and millisecond timestamp are fixed at construction, and
 * only the read flag changes. The read flag sits in a subject that updateFrom pushes new values
 * into, and updateFrom also writes the flag back to the row. Delete and acknowledge pass the id to
 * the owning repository, while rename, setStatus and close do nothing and complete at once.
 */
package com.daldalix.model.messages;

import bsc.api.modules.message.model.IMessage;
import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.model.clientsdk.db.UserMessageEntity;
import com.daldalix.support.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;

public class UserMessageImpl implements  UserMessage{

    /**
     * As a behavior subject it replays the latest read flag to each new subscriber of observeRead.
     */
    private final BehaviorSubject<Boolean> readSubject;
    private final String id;
    private final long timestamp;
    private final UserMessageContainer.MESSAGE_TYPES type;
    private final String text;
    private final UserMessageRepositoryImpl owner;
    private final URI uri;

    UserMessageImpl(UserMessageRepositoryImpl owner, IMessage wrapped, URI uri) {
        this.readSubject = RxUtils.behaviorSubjectOf(wrapped.isRead());
        this.id = wrapped.getId();
        this.uri = uri;
        // The server timestamp is a decimal string scaled by 1000 into milliseconds, e.g. "1500"
        // becomes 1500000; a non-numeric string throws NumberFormatException.
        this.timestamp = Long.parseLong(wrapped.getTimestamp()) * 1000;
        // The cast requires the message type to be one of the user container's MESSAGE_TYPES; any
        // other type throws ClassCastException here.
        this.type = (UserMessageContainer.MESSAGE_TYPES) wrapped.getMessageType();
        this.text = wrapped.getMessage();
        this.owner = owner;
    }

    @Override
    public Observable<Boolean> observeRead() {
        return readSubject;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Completable delete() {
        return owner.deleteMessages(this.id);
    }

    @Override
    public Completable acknowledge() {
        return owner.acknowledgeMessages(this.id);
    }

    @Override
    public Completable rename(String displayName) {
        return Completable.complete();
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public Completable setStatus(String user) {
        return Completable.complete();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getMessage() {
        return text;
    }

    @Override
    public UserMessageContainer.MESSAGE_TYPES getMessageType() {
        return type;
    }

    @Override
    public Completable close() {
        return Completable.complete();
    }

    @Override
    public Observable<String> observeName() {
        // Each call builds a fresh subject holding the text, with null text turned into an empty
        // string, so the name it gives never changes afterwards.
        return RxUtils.behaviorSubjectOf(getMessage() == null ? "" : getMessage());
    }

    /** A message has no status; like the connection entries, this gives none. */
    @Override
    public Observable<String> observeStatus() {
        return null;
    }

    @Override
    public Observable<String> observeUser() {
        return observeName();
    }

    /**
     * Pushes the server's read flag to observers and writes it into the row's enabled field, which
     * the cache constructor and the repository's reloadFromCache read back as the read flag.
     */
    void updateFrom(IMessage wrapped, UserMessageEntity userMessageEntity) {
        this.readSubject.onNext(wrapped.isRead());
        userMessageEntity.setEnabled(wrapped.isRead());
        userMessageEntity.update();
    }

    /**
     * Rebuilds a message from its cache row: key2 is the message id, key the URI, source the type
     * name and payload the text. The timestamp is already in milliseconds, so it is not scaled
     * again, and valueOf throws if source names no MESSAGE_TYPES constant.
     */
    UserMessageImpl(UserMessageRepositoryImpl owner, UserMessageEntity messageEntity) {
        this.readSubject = RxUtils.behaviorSubjectOf(messageEntity.isEnabled());
        this.id = messageEntity.getKey2();
        this.uri = URI.create(messageEntity.getKey());
        this.timestamp = messageEntity.getTimestamp();
        this.type = UserMessageContainer.MESSAGE_TYPES.valueOf(messageEntity.getSource());
        this.text = messageEntity.getPayload();
        this.owner = owner;
    }
}

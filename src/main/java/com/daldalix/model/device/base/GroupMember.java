package com.daldalix.model.device.base;

import com.daldalix.model.reactive.device.DeviceEntity;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.Collection;

/**
 * An entity that can be moved between groups while pairing is active.
 */
public interface GroupMember extends DeviceEntity {
    Observable<Boolean> isPairingActiveObservable();
    Observable<Collection<URI>> getGroupUrisObservable();

    Completable moveToGroup(URI group);

    /** The member's own name, shown before its groups. */
    default Observable<String> observeMemberName() {
        return observeUser();
    }

    /** The URIs of the groups the member belongs to. */
    default Observable<Collection<URI>> observeGroupUris() {
        return getGroupUrisObservable();
    }
}

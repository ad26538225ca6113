package com.daldalix.model.device.base;

import com.daldalix.model.reactive.device.DeviceEntity;

import e.a.b0;
import e.a.c_2;

import java.net.URI;
import java.util.Collection;

/**
 * An entity that can be moved between groups while pairing is active.
 */
public interface GroupMember extends DeviceEntity {
    b0<Boolean> isPairingActiveObservable();
    b0<Collection<URI>> getGroupUrisObservable();

    c_2 moveToGroup(URI group);
}

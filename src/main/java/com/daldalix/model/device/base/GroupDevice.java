/*
 * Describes a group as a DeviceEntity with its member URIs, numeric id, parent URI and image URL,
 * some of them settable, plus a rename that reports completion and a stream telling whether
 * renaming is allowed.
 */
package com.daldalix.model.device.base;

import com.daldalix.model.reactive.device.DeviceEntity;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.List;

public interface GroupDevice extends DeviceEntity {
    Observable<List<URI>> getGroupUris();

    int getGroupId();

    @Override
    Completable renameTo(String newName);

    Observable<Boolean> getRenameAllowed();

    Observable<URI> getParentUri();

    void setImageUrl(String url);

    Observable<String> getImageUrl();

    void setGroupUris(List<URI> uris);

    /** The group's name as shown. */
    default Observable<String> observeGroupName() {
        return observeName();
    }
}

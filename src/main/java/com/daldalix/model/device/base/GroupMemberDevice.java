/*
 * Keeps a device's group membership in step with the group objects. The group URIs live in a
 * BehaviorSubject, and each new value removes the device from its previous first group when that
 * changes and adds it to the new first group. A second subject tracks whether the offers contain
 * MoveDeviceCommand, which gates moveToGroup. close removes the device from its current group
 * before the base close.
 */
package com.daldalix.model.device.base;

import bsc.api.IMetaInformation;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.alvazo.commands.MoveDeviceCommand;

import com.daldalix.support.RxUtils;
import com.daldalix.model.connection.UriObjectMatcher;
import com.daldalix.model.device2.DeviceBase;
import com.daldalix.model.device2.DeviceInfo;
import com.daldalix.model.util.CommandUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class GroupMemberDevice extends DeviceBase implements GroupMember {
    /**
     * The DeviceInfo passed to the constructor, cast to ExecutorHolder, so any other DeviceInfo
     * type throws ClassCastException; its executor name holds the first group URI's text.
     */
    protected ExecutorHolder executor;

    protected GroupMemberDevice(final DeviceInfo deviceInfo,
                                final IMetaInformation meta,
                                final Collection<AOffer<?>> offers,
                                final Collection<Integer> groupIds) {

        super(deviceInfo, meta, offers);
        this.executor = (ExecutorHolder) deviceInfo;

        // Starts false, so moveToGroup rejects moves until an offers value containing
        // MoveDeviceCommand arrives.
        this.pairingActive = BehaviorSubject.createDefault(false);

        Collection<URI> urisGroupIds = new ArrayList<>();

        // Group ids take priority. With null ids, the stored executor name becomes the single
        // group URI, and with neither the list starts empty.
        if (groupIds != null) {
            for (final int groupId : groupIds) {
                urisGroupIds.add(getBridge().getUriFactory().groupUri(groupId));
            }
        } else {
            if (executor.getExecutorName() != null) {
                urisGroupIds.add(URI.create(executor.getExecutorName()));
            }
        }

        this.groupUris = RxUtils.behaviorSubjectOf(urisGroupIds);

        // Must follow both subject assignments, since the subscriptions read pairingActive and
        // groupUris.
        subscribeSubjects();
    }

    private void subscribeSubjects() {
        // offers changed
        subscriptions.add(
                offersSubject.map(offers -> CommandUtils.hasCommand(offers, MoveDeviceCommand.class.getName()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(aBoolean -> pairingActive.onNext(aBoolean))
        );

        // groupId changed
        subscriptions.add(groupUris.scan(new ArrayList<URI>(), (oldGroupIds, newGroupIds) -> {
                    // Worked case: old [g1] with new [g2] removes this device from g1, new [g1]
                    // keeps it, and an empty new list also removes it. Only the first URI of each
                    // list counts.
                    if (!oldGroupIds.isEmpty()) {

                        ReactiveGroup oldGroup = (ReactiveGroup) getBridge().getDeviceManager().getGroup(oldGroupIds.get(0));
                        if (oldGroup != null && (newGroupIds.isEmpty() || !((List<URI>) newGroupIds).get(0).equals(oldGroupIds.get(0)))) {
                            oldGroup.removeMember(getKey());
                        }

                    }
                    // The returned list becomes the previous list for the next step and is passed
                    // to updateGroupMembership. scan first emits its empty seed, for which nothing
                    // is added. The cast requires ArrayList values.
                    return (ArrayList<URI>) newGroupIds;
                }
        ).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(this::updateGroupMembership));

        subscriptions.add(groupUris
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> {
                    if (!uris.isEmpty()) {
                        // An empty list leaves the stored executor name unchanged.
                        executor.setExecutorName(((List<URI>) uris).get(0).toString());
                    }
                }));
    }

    private void updateGroupMembership(Object groupIds) {

        final List<URI> uris = (List<URI>) groupIds;
        if (!uris.isEmpty()) {

            final URI uri = uris.get(0);
            final ReactiveGroup newGroup = (ReactiveGroup) getBridge().getDeviceManager().getGroup(uri);
            if (newGroup != null) {
                newGroup.addMember(getKey());
            }

        }
    }


    /**
     * Refreshes the base data and replaces the group list from the ids, which must not be null.
     * Pushing the new list triggers the same removal, addition and executor-name update as after
     * construction.
     */
    protected void reinitialize(final String name,
                                final IMetaInformation meta,
                                final Collection<AOffer<?>> offers,
                                final Collection<Integer> groupIds) {
        super.refresh(name, meta, offers);

        final Collection<URI> urisGroupIds = new ArrayList<>();

        for (final int groupId : groupIds) {
            urisGroupIds.add(getBridge().getUriFactory().groupUri(groupId));
        }

        this.groupUris.onNext(urisGroupIds);
    }

    private BehaviorSubject<Boolean> pairingActive;

    @Override
    public Observable<Boolean> isPairingActiveObservable() {
        return pairingActive;
    }

    private BehaviorSubject<Collection<URI>> groupUris;

    @Override
    public Observable<Collection<URI>> getGroupUrisObservable() {
        return groupUris;
    }

    @Override
    public Completable close() {
        // Before the base close, the device is removed from its current
        // group.
        List<URI> uris = (List<URI>) groupUris.getValue();
        if (uris != null && !uris.isEmpty()) {
            final ReactiveGroup group = (ReactiveGroup) getBridge().getDeviceManager().getGroup(uris.get(0));
            if (group != null) {
                group.removeMember(getKey());
            }
        }

        return super.close();
    }

    @Override
    public Completable moveToGroup(final URI uriIntent) {
        // Reads the latest flag, which is fed on the computation scheduler and so can lag just
        // behind a fresh offers change.
        if (pairingActive.getValue()) {
            final List<Integer> newValue = new ArrayList<>();

            // A null target sends MoveDeviceCommand with an empty id list and completes with the
            // bridge's command, without waiting for any group report.
            if (uriIntent != null) {
                final ReactiveGroup group = (ReactiveGroup) getBridge().getDeviceManager().getGroup(uriIntent);
                if (group == null) {
                    return Completable.error(new Exception("MOVE TO GROUP NOT POSSIBLE " + "## " + "no group found for " + uriIntent));
                }
                // The group id is sent as the target group ID, and the matcher compares the
                // reported first group ID against the same value.
                newValue.add(group.getGroupId());

                final MoveDeviceCommand moveDeviceCommand = new MoveDeviceCommand(getDeviceID(), newValue);

                // completes once the device reports the target group as its first group
                final io.reactivex.subjects.CompletableSubject rs = io.reactivex.subjects.CompletableSubject.create();
                final UriObjectMatcher uriObjectMatcher = new UriObjectMatcher(getKey(), rs, object -> ((ADevice) object).getGrpIDs().get(0).intValue() == group.getGroupId());

                getBridge().sendCommandWithMatcher(moveDeviceCommand, uriObjectMatcher);

                // If no matching report arrives within 5 seconds, the returned Completable fails
                // with a TimeoutException, although the command has already been sent.
                return rs.timeout(5L, TimeUnit.SECONDS);
            } else {
                return getBridge().sendCommand(new MoveDeviceCommand(getDeviceID(), newValue)).timeout(5L, TimeUnit.SECONDS);
            }
        }
        // Reached whenever the flag is false, whatever the target.
        return Completable.error(new Exception("MOVE TO GROUP NOT ALLOWED " + "## " + "either Pairing is inactive or MoveDeviceCommandOffer is missing."));
    }

    /**
     * Supplies the id placed in every MoveDeviceCommand.
     */
    protected abstract String getDeviceID();
}

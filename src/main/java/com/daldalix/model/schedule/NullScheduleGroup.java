/*
 * Adapts a ReactiveDevice to ScheduleGroup by delegating name, status, URI, close and reset to the
 * device and exposing its group URIs as lists. The value, slot and group-id members return null
 * instead of streams or an ID, so callers must not subscribe to them or unbox getGroupId on this
 * type.
 */
package com.daldalix.model.schedule;

import com.daldalix.model.device.base.ReactiveDevice;
import com.daldalix.support.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A heating schedule: the controller's schedule device, its name, and the rooms it heats.
 */
public class NullScheduleGroup implements ScheduleGroup {
    private final ReactiveDevice device;

    /**
     * The device is not null-checked; every delegating member dereferences it.
     */
    public NullScheduleGroup(ReactiveDevice device) {
        this.device = device;
    }

    @Override
    public Observable<Double> observeValue() {
        return null;
    }

    @Override
    public Observable<List<URI>> observeUris() {
        // Copies each emitted URI collection into a new ArrayList to fit the List type.
        return device.getGroupUrisObservable().map(ArrayList::new);
    }

    /** Renames the schedule at the controller. */
    @Override
    public Completable rename(String str) {
        return device.rename(str);
    }

    @Override
    public Observable<String> observeStatus() {
        return device.observeStatus();
    }

    @Override
    public URI getUri() {
        return device.getUri();
    }

    @Override
    public Completable setStatus(String str) {
        return device.setStatus(str);
    }

    @Override
    public Completable close() {
        return device.close();
    }

    /** Deletes the schedule at the controller. */
    public Completable delete() {
        return device.resetDevice();
    }

    @Override
    public Completable updateSlots(List<ScheduleSlot> list) {
        return null;
    }

    @Override
    public Integer getGroupId() {
        return null;
    }

    @Override
    public Completable updateValue(Double d) {
        return null;
    }

    @Override
    public Observable<List<ScheduleSlot>> observeSlots() {
        return null;
    }

    @Override
    public Observable<String> observeUser() {
        return device.observeUser();
    }

    public List<URI> getUris() {
        // Reads the latest emission of observeUris through CollectionUtils.currentValue.
        return CollectionUtils.currentValue(observeUris());
    }
}

package com.daldalix.model.schedule;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.List;

public class NullScheduleGroup implements ScheduleGroup {
    @Override
    public Observable<Double> observeValue() {
        return null;
    }

    @Override
    public Observable<List<URI>> observeUris() {
        return null;
    }

    @Override
    public Completable getChannel(String str) {
        return null;
    }

    @Override
    public Observable<String> observeStatus() {
        return null;
    }

    @Override
    public URI getUri() {
        return null;
    }

    @Override
    public Completable openChannel(String str) {
        return null;
    }

    @Override
    public Completable getDefaultChannel() {
        return null;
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
        return null;
    }

    public List<URI> getUris() {
        return null;
    }
}

package com.daldalix.model.schedule;

import e.a.b0;
import e.a.c_2;

import java.net.URI;
import java.util.List;

public class NullScheduleGroup implements ScheduleGroup {
    @Override
    public b0<Double> observeValue() {
        return null;
    }

    @Override
    public b0<List<URI>> observeUris() {
        return null;
    }

    @Override
    public c_2 getChannel(String str) {
        return null;
    }

    @Override
    public b0<String> observeStatus() {
        return null;
    }

    @Override
    public URI getUri() {
        return null;
    }

    @Override
    public c_2 openChannel(String str) {
        return null;
    }

    @Override
    public c_2 getDefaultChannel() {
        return null;
    }

    @Override
    public c_2 updateSlots(List<ScheduleSlot> list) {
        return null;
    }

    @Override
    public Integer getGroupId() {
        return null;
    }

    @Override
    public c_2 updateValue(Double d) {
        return null;
    }

    @Override
    public b0<List<ScheduleSlot>> observeSlots() {
        return null;
    }

    @Override
    public b0<String> observeUser() {
        return null;
    }

    public List<URI> getUris() {
        return null;
    }
}

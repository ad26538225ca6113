package com.daldalix.model.device.base;

import com.daldalix.model.reactive.device.DeviceEntity;

import e.a.b0;
import e.a.c_2;

import java.net.URI;
import java.util.List;

public interface GroupDevice extends DeviceEntity {
    /**
     * URIs of the group's members, as a stream.
     */
    b0<List<URI>> getGroupUris();

    /**
     * GroupMemberDevice uses this value as the group ID in move commands.
     */
    int getGroupSize();

    @Override
    c_2 renameTo(String newName);

    b0<Boolean> getRenameAllowed();

    b0<URI> getGroupUri();

    void setGroupName(String name);

    b0<String> getGroupName();

    void setGroupUris(List<URI> uris);
}

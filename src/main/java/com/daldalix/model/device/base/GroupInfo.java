package com.daldalix.model.device.base;

import com.daldalix.model.device2.DeviceInfo;

/**
 * Group metadata: ID, size, name and description. The Integer getters may return null.
 */
public interface GroupInfo extends DeviceInfo {
    void setGroupDescription(String description);

    Integer getGroupSize();

    void setGroupId(Integer groupId);

    String getGroupDescription();

    Integer getGroupId();

    void setGroupName(String name);

    String getGroupName();

    /** The parent group's id is kept in the count column that setGroupId writes. */
    default void setParentId(Integer parentId) {
        setGroupId(parentId);
    }

    default Integer getParentId() {
        return getGroupSize();
    }
}

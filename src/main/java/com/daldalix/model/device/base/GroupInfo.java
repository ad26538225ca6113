package com.daldalix.model.device.base;

import com.daldalix.model.device2.DeviceInfo;

/**
 * Group metadata: ID, parent ID, name and description. The Integer getters may return null.
 */
public interface GroupInfo extends DeviceInfo {
    void setGroupDescription(String description);

    Integer getParentId();

    /** The parent group's id is kept in the count column. */
    void setParentId(Integer parentId);

    String getGroupDescription();

    Integer getGroupId();

    void setImageUrl(String imageUrl);

    String getImageUrl();
}

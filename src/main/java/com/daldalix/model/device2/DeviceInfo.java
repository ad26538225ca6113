package com.daldalix.model.device2;

/**
 * Persistent record behind a device; save writes the current fields.
 */
public interface DeviceInfo {
    void setDescription(String description);
    void setState(String state);
    void setName(String name);
    void save();
    String getState();
    String getDescription();
    String getName();
    String getKey();
    String getAddress();
}

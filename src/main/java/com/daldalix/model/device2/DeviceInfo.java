package com.daldalix.model.device2;

/**
 * Persistent record behind a device; delete removes it from the database.
 */
public interface DeviceInfo {
    void setDescription(String description);
    void setState(String state);
    void setName(String name);
    void delete();
    String getState();
    String getDescription();
    String getName();
    String getKey();
    String getAddress();
}

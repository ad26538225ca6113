package bsc.api.modules.qos.model;

import bsc.api.modules.qos.QoSMode;

import java.util.List;

/**
 * Represents the configuration of an integrated QoS-module.
 *
 */
public class QoSConfiguration implements IModelQoS {
    /**
     * Serialized form identifier; changing it makes previously serialized configurations
     * unreadable by this class.
     */
    private static final long serialVersionUID = 2303140040619855739L;

    /**
     * Currently configured mode of the QoS module.
     */
    private final QoSMode mode;

    /**
     * Update interval for frame updates.
     */
    private final String intervalFrames;

    /**
     * Update interval for object updates.
     */
    private final String intervalObjects;

    /**
     * Whitelist of device IDs.
     */
    private final List<String> whitelistDevices;

    /**
     * Whitelist of group IDs.
     */
    private final List<String> whitelistGroups;

    /**
     * @param mode Currently configured mode of the QoS module.
     * @param intervalObjects Update interval for object updates.
     * @param intervalFrames Update interval for frame updates.
     * @param whitelistDevices Whitelist of device IDs.
     * @param whitelistGroups Whitelist of group IDs.
     */
    public QoSConfiguration(final QoSMode mode, final String intervalObjects, final String intervalFrames, final List<String> whitelistDevices, final List<String> whitelistGroups) {
        // The argument order puts objects before frames, unlike the field order, so swapping
        // arguments silently mixes the two intervals.
        this.mode               = mode;
        this.intervalFrames     = intervalFrames;
        this.intervalObjects    = intervalObjects;
        // The fields are final, but the lists are stored by reference, so their contents can still
        // change.
        this.whitelistDevices   = whitelistDevices;
        this.whitelistGroups    = whitelistGroups;
    }

    public String getIntervalFrames() {
        return this.intervalFrames;
    }

    public String getIntervalObjects() {
        return this.intervalObjects;
    }

    public QoSMode getMode() {
        return this.mode;
    }

    public List<String> getWhitelistDevices() {
        return this.whitelistDevices;
    }

    public List<String> getWhitelistGroups() {
        return this.whitelistGroups;
    }

}

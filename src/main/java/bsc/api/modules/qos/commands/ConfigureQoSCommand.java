package bsc.api.modules.qos.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.qos.QoSMode;

import java.util.List;

/**
 * Used to configure the settings of the integrated QoS-module.
 *
 */
public class ConfigureQoSCommand extends Command implements ICommandsQoS {
    /**
     * Serialized form identifier; changing it makes previously serialized commands unreadable by
     * this class.
     */
    private static final long serialVersionUID = 866373669028265829L;

    /**
     * New operation mode of the QoS module.
     */
    private QoSMode mode;

    /**
     * New update interval for object updates.
     */
    private int updateIntervalObjects;
    /**
     * New update interval for frame updates.
     */
    private int updateIntervalFrames;

    /**
     * Whitelist of device IDs.
     */
    private List<String> deviceWhitelist;

    /**
     * Whitelist of group IDs.
     */
    private List<Integer> groupWhitelist;

    /**
     * @param mode New operation mode of the QoS module.
     * @param updateIntervalObjects New update interval for object updates.
     * @param updateIntervalFrames New update interval for frame updates.
     * @param deviceWhitelist Whitelist of device IDs.
     * @param groupWhitelist Whitelist of group IDs.
     */
    public ConfigureQoSCommand(final QoSMode mode, final int updateIntervalObjects, final int updateIntervalFrames, final List<String> deviceWhitelist, final List<Integer> groupWhitelist) {
        // Lists are kept by reference, so later changes by the caller show through in this
        // command.
        this.mode                   = mode;
        this.updateIntervalObjects  = updateIntervalObjects;
        this.updateIntervalFrames   = updateIntervalFrames;
        this.deviceWhitelist        = deviceWhitelist;
        this.groupWhitelist         = groupWhitelist;
    }

    public List<String> getDeviceWhitelist() {
        return this.deviceWhitelist;
    }

    public List<Integer> getGroupWhitelist() {
        return this.groupWhitelist;
    }

    public QoSMode getMode() {
        return this.mode;
    }

    public int getUpdateIntervalFrames() {
        return this.updateIntervalFrames;
    }

    public int getUpdateIntervalObjects() {
        return this.updateIntervalObjects;
    }

    public void setDeviceWhitelist(final List<String> deviceWhitelist) {
        this.deviceWhitelist = deviceWhitelist;
    }

    public void setGroupWhitelist(final List<Integer> groupWhitelist) {
        this.groupWhitelist = groupWhitelist;
    }

    public void setMode(final QoSMode mode) {
        this.mode = mode;
    }

    public void setUpdateIntervalFrames(final int updateInterval) {
        this.updateIntervalFrames = updateInterval;
    }

    public void setUpdateIntervalObjects(final int updateInterval) {
        this.updateIntervalObjects = updateInterval;
    }

}

/*
 * Assigns a list of monitors to the device whose ID is passed to the base device command.
 */
package bsc.api.modules.monitoring.commands;

import bsc.api.basic.commands.ADeviceCommand;
import bsc.api.modules.monitoring.model.monitoring.AMonitor;

import java.util.List;

public class SetMonitorsCommand extends ADeviceCommand implements ICommandsMonitoring {

    private static final long serialVersionUID = -1331106945371364257L;

    /**
     * Stays null until setEntries is called, so readers must handle a missing list.
     */
    protected List<AMonitor> entries = null;

    public SetMonitorsCommand(String deviceId) {
        super(deviceId);
    }

    /**
     * Get processing entries
     *
     * @return the entries
     */
    public List<AMonitor> getEntries() {
        // Returns the stored list itself, so changes by the caller affect this command.
        return entries;
    }

    /**
     * @param entries the entries to set
     */
    public void setEntries(List<AMonitor> entries) {
        this.entries = entries;
    }
}

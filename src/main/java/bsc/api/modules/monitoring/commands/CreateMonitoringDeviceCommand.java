package bsc.api.modules.monitoring.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.monitoring.model.monitoring.AMonitor;

import java.util.List;

/**
 * Request to create a monitored device from a name and a list of monitors.
 */
public class CreateMonitoringDeviceCommand extends Command implements ICommandsMonitoring {

    private static final long serialVersionUID = 8906869649049460990L;

    protected String name = null;

    protected List<AMonitor> entries = null;

    /**
     * Generates alarmmessages when monitoring check fails
     */
    protected boolean generateAlertMessage = true;

    /**
     * Time between two monitor checks
     */
    protected int secondsBetweenChecks = 60;

    /**
     * New devices are enabled by default, and alert messages are also on by default.
     */
    protected boolean enabled = true;

    /**
     * @return the entries
     */
    public List<AMonitor> getEntries() {
        // May be null when no entries were set.
        return entries;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the secondsBetweenChecks
     */
    public int getSecondsBetweenChecks() {
        return secondsBetweenChecks;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @return the generateAlertMessage
     */
    public boolean isGenerateAlertMessage() {
        return generateAlertMessage;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param entries the entries to set
     */
    public void setEntries(List<AMonitor> entries) {
        // The list is kept by reference and not copied.
        this.entries = entries;
    }

    /**
     * @param generateAlertMessage the generateAlertMessage to set
     */
    public void setGenerateAlertMessage(boolean generateAlertMessage) {
        this.generateAlertMessage = generateAlertMessage;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param secondsBetweenChecks the secondsBetweenChecks to set
     */
    public void setSecondsBetweenChecks(int secondsBetweenChecks) {
        this.secondsBetweenChecks = secondsBetweenChecks;
    }

}

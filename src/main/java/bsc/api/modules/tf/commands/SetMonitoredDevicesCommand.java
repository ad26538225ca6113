/*
 * Command that pairs a tap function identifier with a list of monitored device strings, set
 * through the constructor or the setter.
 */
package bsc.api.modules.tf.commands;

import java.util.List;

public class SetMonitoredDevicesCommand extends ATapFunctionCommand {



    private static final long serialVersionUID = 6885207704342171022L;

    protected List<String> monitoredDevices;


    public SetMonitoredDevicesCommand() {}

    /**
     * @return the monitoredDevices
     */
    public List<String> getMonitoredDevices() {

        return monitoredDevices;
    }

    /**
     * @param monitoredDevices the monitoredDevices to set
     */
    public void setMonitoredDevices(List<String> monitoredDevices) {

        this.monitoredDevices = monitoredDevices;
    }

    public SetMonitoredDevicesCommand(String tapFunctionID,
            List<String> monitoredDevices) {

        super(tapFunctionID);
        // The list is kept by reference, not copied; a null argument leaves the field null.
        this.monitoredDevices = monitoredDevices;
    }
}

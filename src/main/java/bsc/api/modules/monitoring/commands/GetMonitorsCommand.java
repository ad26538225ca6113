/*
 * Requests the monitors configured for the device whose ID is given to the base device command.
 */
package bsc.api.modules.monitoring.commands;

import bsc.api.basic.commands.ADeviceCommand;

public class GetMonitorsCommand extends ADeviceCommand implements ICommandsMonitoring {

    private static final long serialVersionUID = 8587070838529837801L;

    public GetMonitorsCommand(String deviceId) {
        super(deviceId);
    }

}

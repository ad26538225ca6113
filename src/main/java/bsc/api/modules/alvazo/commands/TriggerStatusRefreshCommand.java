package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Asks for a status refresh of one device; no null check is made here.
 */
public class TriggerStatusRefreshCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = -2103287463170255403L;

    /**
     * <p>Constructor for TriggerStatusRefreshCommand.</p>
     *
     * @param deviceID a {@link java.lang.String} object.
     */
    public TriggerStatusRefreshCommand(final String deviceID) {
        super(deviceID);
    }

}

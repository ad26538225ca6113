/*
 * Command asking for one device to be deleted; it carries nothing but the device ID held by its
 * parent class.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

import java.util.Objects;

public class DeleteDeviceCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = -5602269332799634200L;

    /**
     * <p>Constructor for DeleteDeviceCommand.</p>
     *
     * @param deviceID a {@link java.lang.String} object.
     */
    public DeleteDeviceCommand(final String deviceID) {
        // A null ID throws NullPointerException here, before the parent constructor stores it.
        super(Objects.requireNonNull(deviceID, "deviceID must not be null!"));
    }


}

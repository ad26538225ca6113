/*
 * Command asking for the device with the given ID to be locked; it carries nothing beyond that ID.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

import java.util.Objects;

public class LockAlvazoCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = 6188331220020676012L;

    /**
     * <p>Constructor for LockAlvazoCommand.</p>
     *
     * @param deviceID a {@link java.lang.String} object.
     */
    public LockAlvazoCommand(final String deviceID) {
        // A null ID throws NullPointerException here, before the parent constructor stores it.
        super(Objects.requireNonNull(deviceID, "deviceID must not be null!"));
    }
}

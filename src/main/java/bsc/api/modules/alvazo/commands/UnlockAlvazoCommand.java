/*
 * Counterpart to the lock command, asking for the device with the given ID to be unlocked.
 */
package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

import java.util.Objects;

public class UnlockAlvazoCommand extends ADeviceCommand implements ICommandsAlvazo {


    private static final long serialVersionUID = 171508735126162806L;

    public UnlockAlvazoCommand(final String deviceID) {
        // Null IDs fail fast here.
        super(Objects.requireNonNull(deviceID, "deviceID must not be null!"));
    }
}

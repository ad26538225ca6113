package bsc.api.modules.camera.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Base of the camera commands; each one is addressed to the camera device with the given ID.
 */
public abstract class CameraCommand extends ADeviceCommand implements ICommandsCamera {

    private static final long serialVersionUID = -3187390522316488129L;

    public CameraCommand(String deviceId) {
        super(deviceId);
    }
}

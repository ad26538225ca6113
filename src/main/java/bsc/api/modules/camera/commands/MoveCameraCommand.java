/*
 * Camera command that carries one movement direction for the device whose ID is given to the
 * public constructor.
 */
package bsc.api.modules.camera.commands;

import bsc.api.Enumerations;

/**
 * '<i>MoveCamera</i>'-command.
 * 
 */
public class MoveCameraCommand extends CameraCommand {

    private static final long serialVersionUID = 7702343539032725131L;

    /**
     * Defaults to HOME, so a command sent without calling the setter asks for that direction; the
     * setter accepts null unchecked.
     */
    private Enumerations.CameraDirection cameraDirection =
            Enumerations.CameraDirection.HOME;

    @SuppressWarnings("unused")
    private MoveCameraCommand() {
        super("");
    }

    /**
     * @return the cameraDirection
     */
    public Enumerations.CameraDirection getCameraDirection() {
        return cameraDirection;
    }

    /**
     * @param cameraDirection the cameraDirection to set
     */
    public void setCameraDirection(Enumerations.CameraDirection cameraDirection) {
        this.cameraDirection = cameraDirection;
    }

    public MoveCameraCommand(String deviceId) {
        super(deviceId);
    }
}

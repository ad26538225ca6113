/*
 * Camera command with no data of its own beyond the target device ID.
 */
package bsc.api.modules.camera.commands;

/**
 * '<i>StopCamera</i>'-command.
 *
 */
public class StopCameraCommand extends CameraCommand {

    private static final long serialVersionUID = 9030911809971815103L;

    public StopCameraCommand(String deviceId) {
        super(deviceId);
    }
}

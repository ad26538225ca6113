/*
 * Camera command with no data of its own beyond the target device ID.
 */
package bsc.api.modules.camera.commands;

/**
 * '<i>StartCamera</i>'-command.
 *
 */
public class StartCameraCommand extends CameraCommand {

    private static final long serialVersionUID = -2531808097134680378L;

    public StartCameraCommand(String deviceId) {
        super(deviceId);
    }
}

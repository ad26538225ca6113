/*
 * Camera command with no data of its own beyond the target device ID.
 */
package bsc.api.modules.camera.commands;

/**
 * '<i>StopStream</i>'-command.
 *
 */
public class StopStreamCommand extends CameraCommand {

    private static final long serialVersionUID = 4983668300945483903L;

    public StopStreamCommand(String deviceId) {
        super(deviceId);
    }
}

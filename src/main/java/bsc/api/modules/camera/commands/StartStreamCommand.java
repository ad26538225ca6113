package bsc.api.modules.camera.commands;

import bsc.api.Enumerations;
import bsc.api.modules.core.model.common.Point;

/**
 * '<i>StartStream</i>'-command.
 *
 */
public class StartStreamCommand extends CameraCommand {

    private static final long serialVersionUID = -4399244741787758960L;

    /**
     * Defaults describe a video-only stream: MJPEG at 320x240, audio off, 60 frames per minute.
     */
    private boolean videoEnabled = true;

    private Enumerations.VideoEncoding videoEncoding = Enumerations.VideoEncoding.MJPEG;

    private Point videoResolution = new Point(320, 240);

    private boolean audioEnabled = false;

    private Enumerations.AudioEncoding audioEncoding = Enumerations.AudioEncoding.PCM;

    /**
     * Rate is per minute, not per second: 60 means one frame each second.
     */
    private int fpm = 60;

    /**
     * Private no-arg form with an empty device id, kept for reflective creation; not for callers.
     */
    @SuppressWarnings("unused")
    private StartStreamCommand() {
        super("");
    }

    /**
     * @return the audioEncoding
     */
    public Enumerations.AudioEncoding getAudioEncoding() {
        return audioEncoding;
    }

    /**
     * @return the frames per minute
     */
    public int getFpm() {
        return this.fpm;
    }

    /**
     * @return the videoEncoding
     */
    public Enumerations.VideoEncoding getVideoEncoding() {
        return videoEncoding;
    }

    /**
     * @return the videoResolution
     */
    public Point getVideoResolution() {
        return videoResolution;
    }

    /**
     * @return the audioEnabled
     */
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    /**
     * @return the videoEnabled
     */
    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * @param audioEnabled the audioEnabled to set
     */
    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * @param audioEncoding the audioEncoding to set
     */
    public void setAudioEncoding(Enumerations.AudioEncoding audioEncoding) {
        this.audioEncoding = audioEncoding;
    }

    /**
     * No range check; zero or negative values are stored as given.
     */
    public void setFpm(int framesPerMinute) {
        this.fpm = framesPerMinute;
    }

    /**
     * @param videoEnabled the videoEnabled to set
     */
    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    /**
     * @param videoEncoding the videoEncoding to set
     */
    public void setVideoEncoding(Enumerations.VideoEncoding videoEncoding) {
        this.videoEncoding = videoEncoding;
    }

    /**
     * @param videoResolution the videoResolution to set
     */
    public void setVideoResolution(Point videoResolution) {
        // Stores the given Point itself, so later changes to it show through this command.
        this.videoResolution = videoResolution;
    }

    public StartStreamCommand(String deviceId) {
        super(deviceId);
    }
}

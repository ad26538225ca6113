/*
 * Holds one captured camera frame: raw video and audio bytes, the ID of the camera that produced
 * it, a frame number and a timestamp string. Only the camera ID is set at construction, and the
 * other fields stay null or zero until their setters run.
 */
package bsc.api.modules.camera.model;

import bsc.api.IApiObject;

/**
 * This class represents a single frame of a camera.
 * 
 */
public class CameraFrame implements IApiObject, IModelCamera {

    private static final long serialVersionUID = 1656556105667795182L;

    /**
     * Both byte arrays are stored and returned by reference, so changes made by either side show
     * in the frame.
     */
    private byte[] videoData;

    private byte[] audioData;

    private String cameraID;

    private int frameNumber;

    /**
     * Kept as a string, and no format is enforced here.
     */
    private String timestamp;

    public CameraFrame(String cameraID) {
        setCameraID(cameraID);
    }

    public byte[] getAudioData() {
        return this.audioData;
    }

    public String getCameraID() {
        return this.cameraID;
    }

    public int getFrameNumber() {
        return this.frameNumber;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public byte[] getVideoData() {
        return this.videoData;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setTimestamp(String timeStamp) {
        this.timestamp = timeStamp;
    }

    public void setVideoData(byte[] videoData) {
        this.videoData = videoData;
    }
}

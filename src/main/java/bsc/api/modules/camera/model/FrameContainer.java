/*
 * Collects camera frames in a single list that each add and remove method reaches through the
 * lazily creating getter, so none of them sees a null list.
 */
package bsc.api.modules.camera.model;

import bsc.api.basic.container.AContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Container holding multiple frames
 * 
 */
public class FrameContainer extends AContainer implements IModelCamera {

    private static final long serialVersionUID = -2743557841602713822L;

    private List<CameraFrame> frames = null;

    public void addAllFrames(Collection<CameraFrame> collection) {
        getFrames().addAll(collection);
    }

    public void addFrame(CameraFrame frame) {
        getFrames().add(frame);
    }

    /**
     * Returns the live list, so callers can change the frames directly.
     */
    public List<CameraFrame> getFrames() {
        if (frames == null) {
            frames = new ArrayList<CameraFrame>();
        }
        return frames;
    }

    public void removeAllFrames(Collection<CameraFrame> collection) {
        getFrames().removeAll(collection);
    }

    public void removeFrame(CameraFrame frame) {
        // Removes only the first equal frame; CameraFrame does not override equals, so the match
        // is by identity.
        getFrames().remove(frame);
    }
}

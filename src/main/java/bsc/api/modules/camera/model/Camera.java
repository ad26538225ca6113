/*
 * Models a camera as a device of the camera type, identified by a device ID, that accepts updates
 * only from other Camera instances.
 */
package bsc.api.modules.camera.model;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ADevice;

/**
 * This class represents the Camera.
 * 
 */
public class Camera extends ADevice implements IModelCamera
{

    private static final long serialVersionUID = 8364959436110822431L;

    public Camera()
    {
        // Uses an empty ID rather than null, unlike the ServerInterface no-argument constructor.
        this("");
    }

    @Override
    public boolean updateObject(IUpdateableObject object)
    {
        if (!(object instanceof Camera))
        {
            return false;
        }

        return super.updateObject(object);
    }

    public Camera(String deviceId)
    {
        super(Enumerations.DeviceType.Camera);

        setDeviceID(deviceId);
    }

    /**
     * Unlike the other constructors, this one passes no device type to the base; its state comes
     * only from updateObject, whose result is ignored, so a null argument copies nothing.
     */
    public Camera(Camera aCamera)
    {
        updateObject(aCamera);
    }

}

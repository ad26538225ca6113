/*
 * Offer listing the camera directions a move command may use. Comparison and update both work
 * through the lazily created direction list: dataEquals checks the base data, then list size, then
 * membership, and updateObject replaces the list contents before the base update runs.
 */
package bsc.api.modules.camera.commands.offer;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.modules.camera.commands.MoveCameraCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a '<i>MoveCamera</i> '-command-offer.
 * 
 */
public class MoveCameraOffer extends ACameraOffer<MoveCameraCommand>
{

    private static final long serialVersionUID = -2705267896989779755L;

    private List<Enumerations.CameraDirection> cameraDirections;

    @Override
    public boolean dataEquals(IUpdateableObject object)
    {
        boolean equalData = super.dataEquals(object);
        if (equalData)
        {
            // Reached only when the base comparison matched; an argument of another type that
            // passed it would throw ClassCastException here.
            MoveCameraOffer offer = (MoveCameraOffer) object;

            equalData &= this.getCameraDirections().size() == offer
                    .getCameraDirections().size();

            if (equalData)
            {
                // Runs only when the sizes match; containsAll ignores order, so lists holding the
                // same directions in different order compare equal.
                equalData &= this.getCameraDirections().containsAll(
                        offer.getCameraDirections());
            }
        }

        return equalData;
    }

    /**
     * @return the cameraDirections
     */
    public List<Enumerations.CameraDirection> getCameraDirections()
    {
        // Created on first access, so callers never get null and may add to the returned list
        // directly; a null set through the setter is replaced here.
        if (this.cameraDirections == null)
        {
            this.cameraDirections = new ArrayList<Enumerations.CameraDirection>();
        }
        return this.cameraDirections;
    }

    /**
     * @param cameraDirections
     *            the cameraDirections to set
     */
    public void setCameraDirections(List<Enumerations.CameraDirection> cameraDirections)
    {
        this.cameraDirections = cameraDirections;
    }

    @Override
    public boolean updateObject(IUpdateableObject object)
    {
        if (object instanceof MoveCameraOffer)
        {
            MoveCameraOffer offer = (MoveCameraOffer) object;

            // Clearing first makes the update a replacement rather than an append; elements are
            // copied, so the other offer keeps its own list.
            this.getCameraDirections().clear();

            /*
             * Copy the given data.
             */
            this.getCameraDirections().addAll(offer.getCameraDirections());

            return super.updateObject(object);
        }

        // Any argument that is not a MoveCameraOffer is rejected without changing this offer.
        return false;
    }
}

/*
 * Generic base that limits offers to CameraCommand subtypes and marks each of them as part of the
 * camera module.
 */
package bsc.api.modules.camera.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.camera.commands.CameraCommand;

/**
 * Base class for offers of {@link CameraCommand}s.
 * 
 */
public class ACameraOffer<T extends CameraCommand> extends AOffer<T>
        implements IOfferCamera {

    private static final long serialVersionUID = -8592749468801360848L;

}

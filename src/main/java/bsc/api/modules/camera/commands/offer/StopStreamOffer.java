/*
 * Offer for the stop-stream command, with no data beyond the camera offer base.
 */
package bsc.api.modules.camera.commands.offer;

import bsc.api.modules.camera.commands.StopStreamCommand;

/**
 * Represents a '<i>StopStream</i> '-command-offer.
 * 
 */
public class StopStreamOffer extends ACameraOffer<StopStreamCommand>
{

    private static final long serialVersionUID = -5565869635932765194L;

}

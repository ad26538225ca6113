package bsc.api.modules.vdevice.commands.offer;

import bsc.api.modules.vdevice.IModuleVDevice;

/**
 * A tag interface for all {@link Offer}s of the {@link IModuleVDevice} only implemented in
 * classes that should encapsulate such an {@link Offer}.
 * 
 */
public interface IOfferVDevice extends IModuleVDevice {

}

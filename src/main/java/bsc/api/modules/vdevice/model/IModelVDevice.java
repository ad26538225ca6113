package bsc.api.modules.vdevice.model;

import bsc.api.modules.vdevice.IModuleVDevice;

/**
 * A tag interface for all {@link IVirtualDevice}s of the {@link IModuleVDevice} only
 * implemented in classes that should encapsulate such an {@link IVirtualDevice}.
 * 
 */
public interface IModelVDevice extends IModuleVDevice {

}

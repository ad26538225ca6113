package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Virtual device creation API support
 *
 */
public class VDEVICE extends AApiExtensionModule {
    /**
     * Constructor only hands the kernel to the base class; this module adds no state of its own.
     */
    public VDEVICE(AApplicationKernel parent) {
        super(parent);
    }
}

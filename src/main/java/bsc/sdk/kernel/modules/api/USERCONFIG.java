package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * User specific configuration values support
 */
public class USERCONFIG extends AApiExtensionModule  {
    /**
     * Constructor only hands the kernel to the base class; no configuration state is kept here.
     */
    public USERCONFIG(AApplicationKernel parent) {
        super(parent);
    }
}

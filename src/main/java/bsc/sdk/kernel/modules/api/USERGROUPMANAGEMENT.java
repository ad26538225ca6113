/*
 * All behaviour is inherited from AApiExtensionModule; the constructor only forwards the owning
 * kernel.
 */
package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * User groups support module
 */
public class USERGROUPMANAGEMENT extends AApiExtensionModule {
    public USERGROUPMANAGEMENT(AApplicationKernel parent) {
        super(parent);
    }
}

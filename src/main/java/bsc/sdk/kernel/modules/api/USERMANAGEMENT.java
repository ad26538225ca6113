/*
 * Everything comes from AApiExtensionModule; the constructor merely hands the parent kernel up to
 * it.
 */
package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * User support module
 */
public class USERMANAGEMENT extends AApiExtensionModule {
    public USERMANAGEMENT(AApplicationKernel parent) {
        super(parent);
    }
}

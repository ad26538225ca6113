/*
 * Adds no code beyond a constructor handing the parent kernel to AApiExtensionModule.
 */
package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Software timer support
 *
 */
public class TIMER extends AApiExtensionModule {
    public TIMER(AApplicationKernel parent) {
        super(parent);
    }
}

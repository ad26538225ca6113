/*
 * Nothing beyond AApiExtensionModule; the constructor just forwards the parent kernel to it.
 */
package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Provides web hook support
 *
 */
public class WEBHOOK extends AApiExtensionModule {
    public WEBHOOK(AApplicationKernel parent) {
        super(parent);
    }
}

/*
 * Adds no behaviour; the constructor just passes the parent kernel to AApiExtensionModule.
 */
package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

public class ALVAZO extends AApiExtensionModule  {
    public ALVAZO(AApplicationKernel parent) {
        super(parent);
    }
}

/*
 * The constructor only forwards the parent kernel to the AApiExtensionModule superclass.
 */
package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

public class TF extends AApiExtensionModule  {
    public TF(AApplicationKernel parent) {
        super(parent);
    }
}

package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the m2m extension module. Overwrite the informing methods to add your custom implementation.
 */
public class M2M extends AApiExtensionModule {

	/**
	 * Registers under the name "M2M" through the inherited constructor.
	 */
	public M2M(AApplicationKernel kernel) {
		super(kernel);
	}

}

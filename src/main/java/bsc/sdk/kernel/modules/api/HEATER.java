package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the heater extension module. Overwrite the informing methods to add your custom implementation.
 */
public class HEATER extends AApiExtensionModule {

	/**
	 * Registers under the name "HEATER" through the inherited constructor.
	 */
	public HEATER(AApplicationKernel kernel) {
		super(kernel);
	}

}

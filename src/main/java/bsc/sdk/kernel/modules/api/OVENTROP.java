package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the oventrop extension module. Overwrite the informing methods to add your custom implementation.
 */
public class OVENTROP extends AApiExtensionModule {

	/**
	 * Registers under the name "OVENTROP" through the inherited constructor.
	 */
	public OVENTROP(AApplicationKernel kernel) {
		super(kernel);
	}

}

package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the bsc extension module. Overwrite the informing methods to add your custom implementation.
 */
public class BSC extends AApiExtensionModule {

	/**
	 * Registers under the name "BSC" through the inherited constructor.
	 */
	public BSC(AApplicationKernel kernel) {
		super(kernel);
	}

}

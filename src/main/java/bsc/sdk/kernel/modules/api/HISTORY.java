package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the history extension module. Overwrite the informing methods to add your custom implementation.
 */
public class HISTORY extends AApiExtensionModule {

	/**
	 * Registers under the name "HISTORY" through the inherited constructor.
	 */
	public HISTORY(AApplicationKernel kernel) {
		super(kernel);
	}

}

package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the connections extension module. Overwrite the informing methods to add your custom implementation.
 */
public class CONNECTIONS extends AApiExtensionModule {

	/**
	 * Registers under the name "CONNECTIONS" through the inherited constructor.
	 */
	public CONNECTIONS(AApplicationKernel kernel) {
		super(kernel);
	}
	
}

package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the message extension module. Overwrite the informing methods to add your custom implementation.
 */
public class MESSAGE extends AApiExtensionModule {

	/**
	 * Registers under the name "MESSAGE" through the inherited constructor.
	 */
	public MESSAGE(AApplicationKernel kernel) {
		super(kernel);
	}
}

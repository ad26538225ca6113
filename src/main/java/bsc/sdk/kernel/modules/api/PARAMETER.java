package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the parameter extension module. Overwrite the informing methods to add your custom implementation.
 */
public class PARAMETER extends AApiExtensionModule {

	/**
	 * Registers under the name "PARAMETER" through the inherited constructor.
	 */
	public PARAMETER(AApplicationKernel kernel) {
		super(kernel);
	}
}

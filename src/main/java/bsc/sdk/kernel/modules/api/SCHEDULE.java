package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the schedule extension module. Overwrite the informing methods to add your custom implementation.
 */
public class SCHEDULE extends AApiExtensionModule {

	/**
	 * Registers under the name "SCHEDULE" through the inherited constructor.
	 */
	public SCHEDULE(AApplicationKernel kernel) {
		super(kernel);
	}

}

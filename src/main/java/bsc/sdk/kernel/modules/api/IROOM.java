package bsc.sdk.kernel.modules.api;

import bsc.sdk.kernel.AApplicationKernel;

/**
 * Skeletal implementation of the iroom extension module. Overwrite the informing methods to add your custom implementation.
 */
public class IROOM extends AApiExtensionModule {

	/**
	 * Registers under the name "IROOM" through the inherited constructor.
	 */
	public IROOM(AApplicationKernel kernel) {
		super(kernel);
	}

}
